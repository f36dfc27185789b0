/*
 * Binds views from an inflated layout onto fields of a HomeMainBtHotFragment and routes clicks on
 * five "view all" containers to its single onViewClicked handler, using Butter Knife's runtime
 * helpers. The constructor walks the source view tree once, looking up each view by resource id,
 * checking its type and storing it on the target. Five of those views are also kept in this object
 * so that their listeners can be detached later. unbind reverses everything and may run only once,
 * after the constructor has finished; the target and the five stored views are the only state the
 * two methods share.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui.widget.HomeModuleTab;
import com.brivivia.android.ui.widget.container.HomeAmwayHView;
import com.brivivia.android.ui.widget.container.HomeClassAppListView;
import com.brivivia.android.ui.widget.container.HomeClassView;
import com.brivivia.android.ui.widget.container.HomeCommonGameHView;
import com.brivivia.android.ui.widget.container.HomeNewGameHView;
import com.brivivia.android.ui.widget.container.HomeNewServerHView;
import com.brivivia.android.ui.widget.container.HomePageGameHView;
import com.brivivia.android.ui.widget.container.HomeRankGameHView;
import com.brivivia.android.ui.widget.container.HomeSaleRoleHView;
import com.brivivia.android.ui.widget.container.HomeTopicBannerHView;
import com.brivivia.android.ui.widget.container.HomeTopicGameHView;
import com.brivivia.android.ui.widget.container.HomeVideoGameHView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class HomeMainBtHotFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A non-null value marks the binding as live,
     * which is how unbind detects a second call.
     */
    public HomeMainBtHotFragment target;

    /**
     * The five View fields hold only the containers that received click listeners. Two of them,
     * viewAllNew and viewAllRank, have no matching field on the target, so this object holds the
     * only reference unbind can use to detach their listeners.
     */
    public View viewAllNewServer;
    public View viewAllH5;
    public View viewAllSaleRole;
    public View viewAllNew;
    public View viewAllRank;

    /**
     * Precondition: source must contain every referenced id with a view of the expected type. A
     * missing or mistyped view makes the Utils call throw an exception naming the quoted field
     * description. Because the lookups run in sequence, a failure partway leaves the earlier
     * target fields already assigned and no Unbinder returned to the caller.
     */
    public HomeMainBtHotFragment_ViewBinding(final HomeMainBtHotFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call combines lookup and type check. The string argument
        // only feeds the error message, so it does not affect binding.
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        target.mViewCollectionHot = Utils.findRequiredViewAsType(source, R.id.view_collection_hot, "field 'mViewCollectionHot'", HomePageGameHView.class);
        target.mViewCollectionNew = Utils.findRequiredViewAsType(source, R.id.view_collection_new, "field 'mViewCollectionNew'", HomeNewGameHView.class);
        target.mViewCollectionRec = Utils.findRequiredViewAsType(source, R.id.view_collection_rec, "field 'mViewCollectionRec'", HomePageGameHView.class);
        target.mViewCollectionRank = Utils.findRequiredViewAsType(source, R.id.view_collection_rank, "field 'mViewCollectionRank'", HomeRankGameHView.class);
        target.mModuleTabRank = Utils.findRequiredViewAsType(source, R.id.module_tab_rank, "field 'mModuleTabRank'", HomeModuleTab.class);
        target.mViewCollectionNewServer = Utils.findRequiredViewAsType(source, R.id.view_collection_new_server, "field 'mViewCollectionNewServer'", HomeNewServerHView.class);
        target.mLayoutTitleNew = Utils.findRequiredViewAsType(source, R.id.layout_title_new, "field 'mLayoutTitleNew'", LinearLayout.class);
        target.mLayoutTitleRank = Utils.findRequiredViewAsType(source, R.id.layout_title_rank, "field 'mLayoutTitleRank'", LinearLayout.class);
        target.mViewCollectionVideo = Utils.findRequiredViewAsType(source, R.id.view_collection_video, "field 'mViewCollectionVideo'", HomeVideoGameHView.class);
        target.mLayoutTitleVideo = Utils.findRequiredViewAsType(source, R.id.layout_title_video, "field 'mLayoutTitleVideo'", LinearLayout.class);
        target.mTvTitleNew = Utils.findRequiredViewAsType(source, R.id.tv_title_new, "field 'mTvTitleNew'", TextView.class);
        target.mTvTitleVideo = Utils.findRequiredViewAsType(source, R.id.tv_title_video, "field 'mTvTitleVideo'", TextView.class);
        target.mTvTitleRec = Utils.findRequiredViewAsType(source, R.id.tv_title_rec, "field 'mTvTitleRec'", TextView.class);
        target.mLayoutTitleRec = Utils.findRequiredViewAsType(source, R.id.layout_title_rec, "field 'mLayoutTitleRec'", LinearLayout.class);
        // The lookup and the cast are split here so the untyped View can be stored for listener
        // removal while the typed LinearLayout goes to the target field. The description names
        // both the field and the method because one view serves both bindings.
        viewAllNewServer = Utils.findRequiredView(source, R.id.layout_all_new_server, "field 'mLayoutAllNewServer' and method 'onViewClicked'");
        target.mLayoutAllNewServer = Utils.castView(viewAllNewServer, R.id.layout_all_new_server, "field 'mLayoutAllNewServer'", LinearLayout.class);
        // DebouncingOnClickListener ignores clicks that arrive shortly after one it has just
        // handled. A quick double tap on this container therefore reaches doClick once rather than
        // twice.
        viewAllNewServer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners forward to the same onViewClicked with the clicked view. The
                // fragment must tell them apart by the view itself, for example by its id, such as
                // layout_all_new_server here.
                target.onViewClicked(v);
            }
        });
        target.mLayoutTitleNewServer = Utils.findRequiredViewAsType(source, R.id.layout_title_new_server, "field 'mLayoutTitleNewServer'", LinearLayout.class);
        target.mTvTitleAmway = Utils.findRequiredViewAsType(source, R.id.tv_title_amway, "field 'mTvTitleAmway'", TextView.class);
        target.mLayoutTitleAmway = Utils.findRequiredViewAsType(source, R.id.layout_title_amway, "field 'mLayoutTitleAmway'", LinearLayout.class);
        target.mViewCollectionAmway = Utils.findRequiredViewAsType(source, R.id.view_collection_amway, "field 'mViewCollectionAmway'", HomeAmwayHView.class);
        target.mLayoutTitleClassic = Utils.findRequiredViewAsType(source, R.id.layout_title_classic, "field 'mLayoutTitleClassic'", LinearLayout.class);
        target.mViewCollectionClassic = Utils.findRequiredViewAsType(source, R.id.view_collection_classic, "field 'mViewCollectionClassic'", HomePageGameHView.class);
        target.mTvTitleClassic = Utils.findRequiredViewAsType(source, R.id.tv_title_classic, "field 'mTvTitleClassic'", TextView.class);
        target.mModuleTabH5 = Utils.findRequiredViewAsType(source, R.id.module_tab_h5, "field 'mModuleTabH5'", HomeModuleTab.class);
        viewAllH5 = Utils.findRequiredView(source, R.id.layout_all_h5, "field 'mLayoutAllH5' and method 'onViewClicked'");
        target.mLayoutAllH5 = Utils.castView(viewAllH5, R.id.layout_all_h5, "field 'mLayoutAllH5'", LinearLayout.class);
        // Same wiring as for layout_all_new_server: the stored view keeps a reference for unbind,
        // and the click is passed through unchanged.
        viewAllH5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutTitleH5 = Utils.findRequiredViewAsType(source, R.id.layout_title_h5, "field 'mLayoutTitleH5'", LinearLayout.class);
        target.mViewCollectionH5 = Utils.findRequiredViewAsType(source, R.id.view_collection_h5, "field 'mViewCollectionH5'", HomeCommonGameHView.class);
        target.mIvBanner1 = Utils.findRequiredViewAsType(source, R.id.iv_banner1, "field 'mIvBanner1'", RoundedImageView.class);
        target.mLayoutBanner1 = Utils.findRequiredViewAsType(source, R.id.layout_banner1, "field 'mLayoutBanner1'", AutoFitLayout.class);
        target.mIvBanner2 = Utils.findRequiredViewAsType(source, R.id.iv_banner2, "field 'mIvBanner2'", RoundedImageView.class);
        target.mLayoutBanner2 = Utils.findRequiredViewAsType(source, R.id.layout_banner2, "field 'mLayoutBanner2'", AutoFitLayout.class);
        target.mLayoutTitleClass = Utils.findRequiredViewAsType(source, R.id.layout_title_class, "field 'mLayoutTitleClass'", LinearLayout.class);
        target.mCollectionSpecialClass = Utils.findRequiredViewAsType(source, R.id.collection_special_class, "field 'mCollectionSpecialClass'", HomeClassView.class);
        target.mTvTitleSaleRole = Utils.findRequiredViewAsType(source, R.id.tv_title_sale_role, "field 'mTvTitleSaleRole'", TextView.class);
        viewAllSaleRole = Utils.findRequiredView(source, R.id.layout_all_sale_role, "field 'mLayoutAllSaleRole' and method 'onViewClicked'");
        target.mLayoutAllSaleRole = Utils.castView(viewAllSaleRole, R.id.layout_all_sale_role, "field 'mLayoutAllSaleRole'", LinearLayout.class);
        // The third of five listeners that all share one handler. Adding another clickable id
        // means adding a stored field, a listener here and a matching detach line in unbind.
        viewAllSaleRole.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutTitleSaleRole = Utils.findRequiredViewAsType(source, R.id.layout_title_sale_role, "field 'mLayoutTitleSaleRole'", LinearLayout.class);
        target.mViewCollectionSaleRole = Utils.findRequiredViewAsType(source, R.id.view_collection_sale_role, "field 'mViewCollectionSaleRole'", HomeSaleRoleHView.class);
        target.mTvTitleTopicGame = Utils.findRequiredViewAsType(source, R.id.tv_title_topic_game, "field 'mTvTitleTopicGame'", TextView.class);
        target.mLayoutTitleTopicGame = Utils.findRequiredViewAsType(source, R.id.layout_title_topic_game, "field 'mLayoutTitleTopicGame'", LinearLayout.class);
        target.mViewCollectionTopicGame = Utils.findRequiredViewAsType(source, R.id.view_collection_topic_game, "field 'mViewCollectionTopicGame'", HomeTopicGameHView.class);
        target.mViewCollectionTopicBanner = Utils.findRequiredViewAsType(source, R.id.view_collection_topic_banner, "field 'mViewCollectionTopicBanner'", HomeTopicBannerHView.class);
        target.mViewCollectionClassAppList = Utils.findRequiredViewAsType(source, R.id.view_collection_class_app_list, "field 'mViewCollectionClassAppList'", HomeClassAppListView.class);
        target.mTvH5EmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_h5_empty_tips, "field 'mTvH5EmptyTips'", TextView.class);
        target.mTvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'mTvBottomTips'", TextView.class);
        target.mViewIndicatorHot = Utils.findRequiredViewAsType(source, R.id.view_indicator_hot, "field 'mViewIndicatorHot'", HomeModuleIndicator.class);
        target.mViewIndicatorRec = Utils.findRequiredViewAsType(source, R.id.view_indicator_rec, "field 'mViewIndicatorRec'", HomeModuleIndicator.class);
        target.mViewIndicatorClassic = Utils.findRequiredViewAsType(source, R.id.view_indicator_classic, "field 'mViewIndicatorClassic'", HomeModuleIndicator.class);
        // Bound for the click only, with no target field, so unbind needs just the
        // setOnClickListener(null) step for this view. The same holds for layout_all_rank below.
        viewAllNew = Utils.findRequiredView(source, R.id.layout_all_new, "method 'onViewClicked'");
        viewAllNew.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewAllRank = Utils.findRequiredView(source, R.id.layout_all_rank, "method 'onViewClicked'");
        viewAllRank.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before any clearing. A second unbind then sees
        // null and throws IllegalStateException instead of clearing fields that may already belong
        // to a new binding.
        HomeMainBtHotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field stops the fragment instance from keeping the old view tree
        // reachable after the views are gone. Every field assigned in the constructor is cleared
        // here, the two click-only views excepted.
        target.mViewScroll = null;
        target.mViewCollectionHot = null;
        target.mViewCollectionNew = null;
        target.mViewCollectionRec = null;
        target.mViewCollectionRank = null;
        target.mModuleTabRank = null;
        target.mViewCollectionNewServer = null;
        target.mLayoutTitleNew = null;
        target.mLayoutTitleRank = null;
        target.mViewCollectionVideo = null;
        target.mLayoutTitleVideo = null;
        target.mTvTitleNew = null;
        target.mTvTitleVideo = null;
        target.mTvTitleRec = null;
        target.mLayoutTitleRec = null;
        target.mLayoutAllNewServer = null;
        target.mLayoutTitleNewServer = null;
        target.mTvTitleAmway = null;
        target.mLayoutTitleAmway = null;
        target.mViewCollectionAmway = null;
        target.mLayoutTitleClassic = null;
        target.mViewCollectionClassic = null;
        target.mTvTitleClassic = null;
        target.mModuleTabH5 = null;
        target.mLayoutAllH5 = null;
        target.mLayoutTitleH5 = null;
        target.mViewCollectionH5 = null;
        target.mIvBanner1 = null;
        target.mLayoutBanner1 = null;
        target.mIvBanner2 = null;
        target.mLayoutBanner2 = null;
        target.mLayoutTitleClass = null;
        target.mCollectionSpecialClass = null;
        target.mTvTitleSaleRole = null;
        target.mLayoutAllSaleRole = null;
        target.mLayoutTitleSaleRole = null;
        target.mViewCollectionSaleRole = null;
        target.mTvTitleTopicGame = null;
        target.mLayoutTitleTopicGame = null;
        target.mViewCollectionTopicGame = null;
        target.mViewCollectionTopicBanner = null;
        target.mViewCollectionClassAppList = null;
        target.mTvH5EmptyTips = null;
        target.mTvBottomTips = null;
        target.mViewIndicatorHot = null;
        target.mViewIndicatorRec = null;
        target.mViewIndicatorClassic = null;

        // Each anonymous listener captures target and this binding. The listener is removed before
        // the reference is dropped so the view no longer keeps the fragment reachable through its
        // click handler.
        viewAllNewServer.setOnClickListener(null);
        viewAllNewServer = null;
        viewAllH5.setOnClickListener(null);
        viewAllH5 = null;
        viewAllSaleRole.setOnClickListener(null);
        viewAllSaleRole = null;
        // viewAllNew and viewAllRank get the same detach even though the target never held them.
        // Otherwise their listeners would still point at the fragment.
        viewAllNew.setOnClickListener(null);
        viewAllNew = null;
        viewAllRank.setOnClickListener(null);
        // After this line every field of this object is null. The instance cannot be bound again,
        // and a later unbind fails at the check above.
        viewAllRank = null;
    }
}
