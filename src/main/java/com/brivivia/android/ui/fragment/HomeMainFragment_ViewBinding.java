/*
 * Looks up the views of the fragment's layout by resource id, checks that each has the expected
 * type, and stores them in fields of the HomeMainFragment passed in. Twelve of those views also
 * get click listeners, and every one of them forwards to the same target.onClick(View), so the
 * fragment must tell the clicks apart by the clicked view's id. The constructor does all the
 * binding in one pass, and unbind undoes it. The fragment's fields and listeners are only valid
 * between those two calls. Each binder instance can be unbound only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.FitGridRelativeLayout;
import com.brivivia.android.ui.widget.SmallBannerLayout;
import com.brivivia.android.ui.widget.bannerlayout.BannerLayout;
import com.brivivia.android.ui.widget.container.HomeHeadRecGameHView;
import com.brivivia.android.ui.widget.container.NewbieCouponListHView;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * The binding object for one HomeMainFragment. The view fields below each hold a view that got a
 * click listener, kept only so unbind can detach that listener again. Views bound without a
 * listener are stored just in the fragment's fields.
 */
public class HomeMainFragment_ViewBinding implements Unbinder {
    /**
     * Points at the fragment while bindings are live and is set to null by unbind. That null is
     * the flag that makes a second unbind fail instead of clearing things twice.
     */
    public HomeMainFragment target;

    /**
     * Search bar, kept for listener removal. It is also stored in the fragment as mLayoutSearch.
     */
    public View viewLayoutSearch;

    public View viewBtnNewbieCouponGet;

    public View viewLayoutEntrance1;

    public View viewLayoutEntrance2;

    public View viewLayoutEntrance3;

    public View viewLayoutEntrance5;

    public View viewLayoutEntrance6;

    public View viewLayoutEntrance4;

    public View viewBtnHotRec;

    public View viewBtnNew;

    /**
     * This view and viewIvTitleService get a listener but have no matching field in the fragment,
     * so this binder is the only place that holds them.
     */
    public View viewLayoutTitleDownload;

    public View viewIvTitleService;

    /**
     * The source must be the root that contains every id used below. A missing id, or a view of
     * the wrong class, makes the ButterKnife Utils lookup throw an exception whose message
     * includes the quoted description string. So the fragment never ends up half bound without an
     * error.
     */
    public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the typed cast in one call. A view with the
        // id that is not an ImageView fails here and is not assigned.
        target.mIvHotRec = Utils.findRequiredViewAsType(source, R.id.iv_hot_rec, "field 'mIvHotRec'", ImageView.class);
        target.mTvHotRec = Utils.findRequiredViewAsType(source, R.id.tv_hot_rec, "field 'mTvHotRec'", TextView.class);
        target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class);
        target.mTvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mTvNew'", TextView.class);
        target.mIvHotRecNow = Utils.findRequiredViewAsType(source, R.id.iv_hot_rec_now, "field 'mIvHotRecNow'", ImageView.class);
        target.mIvNewNow = Utils.findRequiredViewAsType(source, R.id.iv_new_now, "field 'mIvNewNow'", ImageView.class);
        target.mTvTitleDownloadNum = Utils.findRequiredViewAsType(source, R.id.tv_title_download_num, "field 'mTvTitleDownloadNum'", TextView.class);
        // One local reused for every view that needs both a field and a listener, because the
        // listener is attached to the uncast View.
        View view;
        // The description mentions both the field and the 'onClick' method. A failure message
        // therefore shows that the view was needed for both.
        view = Utils.findRequiredView(source, R.id.layout_search, "field 'mLayoutSearch' and method 'onClick'");
        // castView runs on the view already found, so the lookup is not repeated. It only adds the
        // check that this view is a LinearLayout before it is stored.
        target.mLayoutSearch = Utils.castView(view, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
        // The reference is kept here, separately from the fragment's field, so unbind can still
        // reach the view after it nulls the fragment's fields.
        viewLayoutSearch = view;
        // DebouncingOnClickListener passes a click on to doClick only while no other debounced
        // click is pending. Further taps are dropped until the main thread runs its next posted
        // task, so a quick double tap calls target.onClick once. The blocking flag is shared by
        // all these listeners, not kept per view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click handler in this class calls the same method, so adding a new
                // clickable view here needs a matching id branch inside onClick.
                target.onClick(v);
            }
        });
        target.mIvEntrance1 = Utils.findRequiredViewAsType(source, R.id.iv_entrance1, "field 'mIvEntrance1'", ImageView.class);
        target.mTvEntrance1 = Utils.findRequiredViewAsType(source, R.id.tv_entrance1, "field 'mTvEntrance1'", TextView.class);
        target.mIvEntrance2 = Utils.findRequiredViewAsType(source, R.id.iv_entrance2, "field 'mIvEntrance2'", ImageView.class);
        target.mTvEntrance2 = Utils.findRequiredViewAsType(source, R.id.tv_entrance2, "field 'mTvEntrance2'", TextView.class);
        target.mIvEntrance3 = Utils.findRequiredViewAsType(source, R.id.iv_entrance3, "field 'mIvEntrance3'", ImageView.class);
        target.mTvEntrance3 = Utils.findRequiredViewAsType(source, R.id.tv_entrance3, "field 'mTvEntrance3'", TextView.class);
        target.mIvEntrance4 = Utils.findRequiredViewAsType(source, R.id.iv_entrance4, "field 'mIvEntrance4'", ImageView.class);
        target.mTvEntrance4 = Utils.findRequiredViewAsType(source, R.id.tv_entrance4, "field 'mTvEntrance4'", TextView.class);
        // Entrance 6's image is bound before entrance 5's text and image. The order has no effect,
        // because each lookup is independent and writes a different field.
        target.mIvEntrance6 = Utils.findRequiredViewAsType(source, R.id.iv_entrance6, "field 'mIvEntrance6'", ImageView.class);
        target.mTvEntrance5 = Utils.findRequiredViewAsType(source, R.id.tv_entrance5, "field 'mTvEntrance5'", TextView.class);
        target.mIvEntrance5 = Utils.findRequiredViewAsType(source, R.id.iv_entrance5, "field 'mIvEntrance5'", ImageView.class);
        target.mTvEntrance6 = Utils.findRequiredViewAsType(source, R.id.tv_entrance6, "field 'mTvEntrance6'", TextView.class);
        target.mLayoutNewbieCoupon = Utils.findRequiredViewAsType(source, R.id.layout_newbie_coupon, "field 'mLayoutNewbieCoupon'", RelativeLayout.class);
        // The coupon button is cast to AlphaButton, the only clickable view here that is not a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.btn_newbie_coupon_get, "field 'mBtnNewbieCouponGet' and method 'onClick'");
        target.mBtnNewbieCouponGet = Utils.castView(view, R.id.btn_newbie_coupon_get, "field 'mBtnNewbieCouponGet'", AlphaButton.class);
        viewBtnNewbieCouponGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvNewbieCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_newbie_coupon_tips, "field 'mTvNewbieCouponTips'", TextView.class);
        target.mCollectionNewbieCoupon = Utils.findRequiredViewAsType(source, R.id.collection_newbie_coupon, "field 'mCollectionNewbieCoupon'", NewbieCouponListHView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", CanControlScrollSwipeRefreshLayout.class);
        target.mBannerlayout = Utils.findRequiredViewAsType(source, R.id.bannerlayout, "field 'mBannerlayout'", BannerLayout.class);
        target.mLayoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'mLayoutBanner'", FitGridRelativeLayout.class);
        // findRequiredView without a type returns a plain View. The red-dot indicators are stored
        // untyped, so only methods of View can be used on them without a cast.
        target.mViewRedDotEntrance1 = Utils.findRequiredView(source, R.id.view_red_dot_entrance1, "field 'mViewRedDotEntrance1'");
        view = Utils.findRequiredView(source, R.id.layout_entrance1, "field 'mLayoutEntrance1' and method 'onClick'");
        target.mLayoutEntrance1 = Utils.castView(view, R.id.layout_entrance1, "field 'mLayoutEntrance1'", LinearLayout.class);
        viewLayoutEntrance1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mViewRedDotEntrance2 = Utils.findRequiredView(source, R.id.view_red_dot_entrance2, "field 'mViewRedDotEntrance2'");
        view = Utils.findRequiredView(source, R.id.layout_entrance2, "field 'mLayoutEntrance2' and method 'onClick'");
        target.mLayoutEntrance2 = Utils.castView(view, R.id.layout_entrance2, "field 'mLayoutEntrance2'", LinearLayout.class);
        viewLayoutEntrance2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Entrance 3 is bound before its red dot, unlike entrances 1 and 2. Lookups only read the
        // tree, so this ordering is harmless.
        view = Utils.findRequiredView(source, R.id.layout_entrance3, "field 'mLayoutEntrance3' and method 'onClick'");
        target.mLayoutEntrance3 = Utils.castView(view, R.id.layout_entrance3, "field 'mLayoutEntrance3'", LinearLayout.class);
        viewLayoutEntrance3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mViewRedDotEntrance3 = Utils.findRequiredView(source, R.id.view_red_dot_entrance3, "field 'mViewRedDotEntrance3'");
        target.mViewRedDotEntrance6 = Utils.findRequiredView(source, R.id.view_red_dot_entrance6, "field 'mViewRedDotEntrance6'");
        view = Utils.findRequiredView(source, R.id.layout_entrance5, "field 'mLayoutEntrance5' and method 'onClick'");
        target.mLayoutEntrance5 = Utils.castView(view, R.id.layout_entrance5, "field 'mLayoutEntrance5'", LinearLayout.class);
        viewLayoutEntrance5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_entrance6, "field 'mLayoutEntrance6' and method 'onClick'");
        target.mLayoutEntrance6 = Utils.castView(view, R.id.layout_entrance6, "field 'mLayoutEntrance6'", LinearLayout.class);
        viewLayoutEntrance6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mViewRedDotEntrance4 = Utils.findRequiredView(source, R.id.view_red_dot_entrance4, "field 'mViewRedDotEntrance4'");
        target.mViewRedDotNew = Utils.findRequiredView(source, R.id.view_red_dot_new, "field 'mViewRedDotNew'");
        // Entrance 4 is wired last among the six entrances. The order of listener setup does not
        // matter, since each view holds its own listener.
        view = Utils.findRequiredView(source, R.id.layout_entrance4, "field 'mLayoutEntrance4' and method 'onClick'");
        target.mLayoutEntrance4 = Utils.castView(view, R.id.layout_entrance4, "field 'mLayoutEntrance4'", LinearLayout.class);
        viewLayoutEntrance4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVfFlipper = Utils.findRequiredViewAsType(source, R.id.vf_flipper, "field 'mVfFlipper'", ViewFlipper.class);
        target.mLayoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'mLayoutMessage'", RelativeLayout.class);
        target.mTvWelfareGamesTitle = Utils.findRequiredViewAsType(source, R.id.tv_welfare_games_title, "field 'mTvWelfareGamesTitle'", TextView.class);
        target.mViewCollectionRec = Utils.findRequiredViewAsType(source, R.id.view_collection_rec, "field 'mViewCollectionRec'", HomeHeadRecGameHView.class);
        target.mIdStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'", LinearLayout.class);
        target.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", LinearLayout.class);
        target.mIdStickynavlayoutViewgroup = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewgroup, "field 'mIdStickynavlayoutViewgroup'", FrameLayout.class);
        target.mLayoutWelfareGamesTitle = Utils.findRequiredViewAsType(source, R.id.layout_welfare_games_title, "field 'mLayoutWelfareGamesTitle'", LinearLayout.class);
        target.mStickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'mStickynavlayout'", StickyNavLayout.class);
        target.mRlRootContainer = Utils.findRequiredViewAsType(source, R.id.rl_root_container, "field 'mRlRootContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_hot_rec, "field 'mBtnHotRec' and method 'onClick'");
        target.mBtnHotRec = Utils.castView(view, R.id.btn_hot_rec, "field 'mBtnHotRec'", LinearLayout.class);
        viewBtnHotRec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_new, "field 'mBtnNew' and method 'onClick'");
        target.mBtnNew = Utils.castView(view, R.id.btn_new, "field 'mBtnNew'", LinearLayout.class);
        viewBtnNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field is filled from id layout_cover even though it is named mViewCover. Any change
        // to one must keep the id and the field name in step.
        target.mViewCover = Utils.findRequiredView(source, R.id.layout_cover, "field 'mViewCover'");
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        target.mSmallBannerLayout = Utils.findRequiredViewAsType(source, R.id.view_small_bannerlayout, "field 'mSmallBannerLayout'", SmallBannerLayout.class);
        // Bound only for its click. The description names just the method, and no fragment field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.layout_title_download, "method 'onClick'");
        viewLayoutTitleDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like the download layout, the service icon gets a listener but no fragment field. Its
        // only reference from this binder is viewIvTitleService.
        view = Utils.findRequiredView(source, R.id.iv_title_service, "method 'onClick'");
        viewIvTitleService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local first so the fragment's fields can still be cleared after this.target
        // has been set to null.
        HomeMainFragment target = this.target;
        // Calling unbind twice throws here. Callers must unbind exactly once per binding,
        // typically when the fragment's view is destroyed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binder itself stops holding the fragment even if a
        // later step throws.
        this.target = null;

        // Setting every bound field to null lets the old view tree be garbage-collected while the
        // fragment instance stays alive. Code in the fragment that runs after unbind must expect
        // null here, not a stale view.
        target.mIvHotRec = null;
        target.mTvHotRec = null;
        target.mIvNew = null;
        target.mTvNew = null;
        target.mIvHotRecNow = null;
        target.mIvNewNow = null;
        target.mTvTitleDownloadNum = null;
        target.mLayoutSearch = null;
        target.mIvEntrance1 = null;
        target.mTvEntrance1 = null;
        target.mIvEntrance2 = null;
        target.mTvEntrance2 = null;
        target.mIvEntrance3 = null;
        target.mTvEntrance3 = null;
        target.mIvEntrance4 = null;
        target.mTvEntrance4 = null;
        target.mIvEntrance6 = null;
        target.mTvEntrance5 = null;
        target.mIvEntrance5 = null;
        target.mTvEntrance6 = null;
        target.mLayoutNewbieCoupon = null;
        target.mBtnNewbieCouponGet = null;
        target.mTvNewbieCouponTips = null;
        target.mCollectionNewbieCoupon = null;
        target.mSwipeRefreshLayout = null;
        target.mBannerlayout = null;
        target.mLayoutBanner = null;
        target.mViewRedDotEntrance1 = null;
        target.mLayoutEntrance1 = null;
        target.mViewRedDotEntrance2 = null;
        target.mLayoutEntrance2 = null;
        target.mLayoutEntrance3 = null;
        target.mViewRedDotEntrance3 = null;
        target.mViewRedDotEntrance6 = null;
        target.mLayoutEntrance5 = null;
        target.mLayoutEntrance6 = null;
        target.mViewRedDotEntrance4 = null;
        target.mViewRedDotNew = null;
        target.mLayoutEntrance4 = null;
        target.mVfFlipper = null;
        target.mLayoutMessage = null;
        target.mTvWelfareGamesTitle = null;
        target.mViewCollectionRec = null;
        target.mIdStickynavlayoutTopview = null;
        target.mIdStickynavlayoutIndicator = null;
        target.mIdStickynavlayoutViewgroup = null;
        target.mLayoutWelfareGamesTitle = null;
        target.mStickynavlayout = null;
        target.mRlRootContainer = null;
        target.mBtnHotRec = null;
        target.mBtnNew = null;
        target.mViewCover = null;
        target.mIvArrow = null;
        target.mSmallBannerLayout = null;

        // Each anonymous listener captures target, so the view would keep the fragment reachable.
        // Removing the listener breaks that link. It also stops clicks on a detached view from
        // reaching onClick, which would otherwise run against fields that are now null.
        viewLayoutSearch.setOnClickListener(null);
        // Set to null after the listener is removed, because removal needs the reference. Swapping
        // these two lines would throw a NullPointerException.
        viewLayoutSearch = null;
        viewBtnNewbieCouponGet.setOnClickListener(null);
        viewBtnNewbieCouponGet = null;
        viewLayoutEntrance1.setOnClickListener(null);
        viewLayoutEntrance1 = null;
        viewLayoutEntrance2.setOnClickListener(null);
        viewLayoutEntrance2 = null;
        viewLayoutEntrance3.setOnClickListener(null);
        viewLayoutEntrance3 = null;
        viewLayoutEntrance5.setOnClickListener(null);
        viewLayoutEntrance5 = null;
        viewLayoutEntrance6.setOnClickListener(null);
        viewLayoutEntrance6 = null;
        viewLayoutEntrance4.setOnClickListener(null);
        viewLayoutEntrance4 = null;
        viewBtnHotRec.setOnClickListener(null);
        viewBtnHotRec = null;
        viewBtnNew.setOnClickListener(null);
        viewBtnNew = null;
        // These two views appear only in this listener cleanup, because they have no fragment
        // field to clear above.
        viewLayoutTitleDownload.setOnClickListener(null);
        viewLayoutTitleDownload = null;
        viewIvTitleService.setOnClickListener(null);
        viewIvTitleService = null;
    }
}
