/*
 * Binds the search activity's views from its root layout and forwards clicks on five of them to
 * the activity's single onClick(View), which tells them apart by view id. The constructor finds
 * every view it needs, casts each to its widget type and stores it in the activity's own fields.
 * For clickable views it also keeps a reference here, so that unbind can later detach the
 * listener. unbind clears every field it set and may only run once per binding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.AutoFitLayout;

public class SearchAppActivity_ViewBinding implements Unbinder {
    public SearchAppActivity target;
    /**
     * These views are also held in the activity's typed fields; this copy lets unbind remove their
     * click listeners after the activity fields are set to null.
     */
    public View btnBackView;
    public View ivDeleteView;
    public View tvSearchView;
    public View tvNoRecommendDataTipsView;
    public View ivMsgBannerView;

    public SearchAppActivity_ViewBinding(final SearchAppActivity searchAppActivity, View view) {
        this.target = searchAppActivity;
        // findRequiredView fails at bind time if the layout has no view with this id; the
        // description string names both the field and the click method so the failure points at
        // whichever binding broke.
        View btnBack = Utils.findRequiredView(view, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
        searchAppActivity.mBtnBack = Utils.castView(btnBack, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        this.btnBackView = btnBack;
        // Through DebouncingOnClickListener, a click that arrives before the listener's debounce
        // resets is dropped, so a quick double tap reaches onClick once; the clicked view itself
        // is passed along so the activity can branch on its id.
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                searchAppActivity.onClick(view);
            }
        });
        View tvSearch = Utils.findRequiredView(view, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        searchAppActivity.mTvSearch = Utils.castView(tvSearch, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        this.tvSearchView = tvSearch;
        tvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                searchAppActivity.onClick(view);
            }
        });
        View ivDelete = Utils.findRequiredView(view, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
        searchAppActivity.mIvDelete = Utils.castView(ivDelete, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        this.ivDeleteView = ivDelete;
        ivDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                searchAppActivity.onClick(view);
            }
        });
        // The keyword box gets only a field and no click listener, so it is not tracked for
        // unbinding.
        searchAppActivity.mEtKeyword = Utils.findRequiredViewAsType(view, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
        View tvNoRecommendDataTips = Utils.findRequiredView(view, R.id.tv_no_recommend_data_tips, "field 'mTvNoRecommendDataTips' and method 'onClick'");
        searchAppActivity.mTvNoRecommendDataTips = Utils.castView(tvNoRecommendDataTips, R.id.tv_no_recommend_data_tips, "field 'mTvNoRecommendDataTips'", TextView.class);
        this.tvNoRecommendDataTipsView = tvNoRecommendDataTips;
        tvNoRecommendDataTips.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                searchAppActivity.onClick(view);
            }
        });
        searchAppActivity.mTvNoDataTips = Utils.findRequiredViewAsType(view, R.id.tv_no_data_tips, "field 'mTvNoDataTips'", TextView.class);
        searchAppActivity.mRecyclerViewRecommend = Utils.findRequiredViewAsType(view, R.id.recycler_view_recommend, "field 'mRecyclerViewRecommend'", RecyclerView.class);
        // Layout containers are bound as plain View because the activity only needs them as View,
        // for example to toggle visibility, and no cast is needed.
        searchAppActivity.mLayoutRecommend = Utils.findRequiredView(view, R.id.layout_recommend, "field 'mLayoutRecommend'");
        searchAppActivity.mLayoutHotGames = Utils.findRequiredView(view, R.id.layout_hot_games, "field 'mLayoutHotGames'");
        searchAppActivity.mRecyclerViewHotClasses = Utils.findRequiredViewAsType(view, R.id.recycler_view_hot_classes, "field 'mRecyclerViewHotClasses'", RecyclerView.class);
        searchAppActivity.mLayoutHotClasses = Utils.findRequiredView(view, R.id.layout_hot_classes, "field 'mLayoutHotClasses'");
        searchAppActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The banner container is cast to AutoFitLayout, so the layout must declare that widget at
        // this id or the cast fails.
        searchAppActivity.mLayoutMsgBanner = Utils.findRequiredViewAsType(view, R.id.layout_msg_banner, "field 'mLayoutMsgBanner'", AutoFitLayout.class);
        View ivMsgBanner = Utils.findRequiredView(view, R.id.iv_msg_banner, "field 'mIvMsgBanner' and method 'onClick'");
        searchAppActivity.mIvMsgBanner = Utils.castView(ivMsgBanner, R.id.iv_msg_banner, "field 'mIvMsgBanner'", ImageView.class);
        this.ivMsgBannerView = ivMsgBanner;
        ivMsgBanner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                searchAppActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the "still bound" flag: it is nulled first, so a second unbind call
        // finds null and reaches the IllegalStateException below.
        SearchAppActivity searchAppActivity = this.target;
        if (searchAppActivity != null) {
            this.target = null;
            searchAppActivity.mBtnBack = null;
            searchAppActivity.mTvSearch = null;
            searchAppActivity.mIvDelete = null;
            searchAppActivity.mEtKeyword = null;
            searchAppActivity.mTvNoRecommendDataTips = null;
            searchAppActivity.mTvNoDataTips = null;
            searchAppActivity.mRecyclerViewRecommend = null;
            searchAppActivity.mLayoutRecommend = null;
            searchAppActivity.mLayoutHotGames = null;
            searchAppActivity.mRecyclerViewHotClasses = null;
            searchAppActivity.mLayoutHotClasses = null;
            searchAppActivity.mRecyclerView = null;
            searchAppActivity.mLayoutMsgBanner = null;
            searchAppActivity.mIvMsgBanner = null;
            // Each stored clickable view has its listener cleared before the reference is dropped,
            // so the anonymous listener no longer holds the activity.
            this.btnBackView.setOnClickListener(null);
            this.btnBackView = null;
            this.tvSearchView.setOnClickListener(null);
            this.tvSearchView = null;
            this.ivDeleteView.setOnClickListener(null);
            this.ivDeleteView = null;
            this.tvNoRecommendDataTipsView.setOnClickListener(null);
            this.tvNoRecommendDataTipsView = null;
            this.ivMsgBannerView.setOnClickListener(null);
            this.ivMsgBannerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
