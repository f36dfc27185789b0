/*
 * Wires the detail activity's view fields to views found under a given source view, and routes
 * clicks on the buy button and the my-codes row to the activity's onClick. The constructor fills
 * every field and attaches the two listeners. Later, unbind nulls those fields and detaches the
 * listeners, and it may run only once per instance.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeizeTreasureDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the bindings as already released.
     */
    public SeizeTreasureDetailActivity target;

    /**
     * Kept so that unbind can remove the click listeners set in the constructor.
     */
    public View buyCodeView;
    public View myTreasureView;

    public SeizeTreasureDetailActivity_ViewBinding(final SeizeTreasureDetailActivity activity, View source) {
        this.target = activity;

        // Each lookup throws if the id is missing from source or the view has another type; the
        // quoted text names the field in that error.
        activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", CanControlScrollSwipeRefreshLayout.class);
        activity.mStickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'mStickynavlayout'", StickyNavLayout.class);
        activity.mLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop'");
        activity.mLayoutTitleBar = Utils.findRequiredView(source, R.id.layout_titlebar, "field 'mLayoutTitleBar'");
        activity.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", SimpleViewPagerIndicator.class);
        activity.mIdStickynavlayoutViewgroup = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewgroup, "field 'mIdStickynavlayoutViewgroup'", ViewPager.class);
        activity.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);


        // The buy button is both a bound field and a click source, so it is found once as a View
        // and then cast to AlphaButton for the field.
        View view = Utils.findRequiredView(source, R.id.bt_buy_code, "field 'mBtBuyCode' and method 'onClick'");
        activity.mBtBuyCode = Utils.castView(view, R.id.bt_buy_code, "field 'mBtBuyCode'", AlphaButton.class);
        this.buyCodeView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks, then passes the view on
        // so that onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });

        // Follows the same pattern as the buy button; the row shares the activity's single
        // onClick.
        View view2 = Utils.findRequiredView(source, R.id.ll_my_treasure, "field 'mLlMyTreasure' and method 'onClick'");
        activity.mLlMyTreasure = Utils.castView(view2, R.id.ll_my_treasure, "field 'mLlMyTreasure'", LinearLayout.class);
        this.myTreasureView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });

        activity.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        activity.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        activity.mTvMyCodes = Utils.findRequiredViewAsType(source, R.id.tv_my_codes, "field 'mTvMyCodes'", TextView.class);
        activity.mTvTreasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_treasure_title, "field 'mTvTreasureTitle'", TextView.class);
        activity.mTvProductOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_product_open_num, "field 'mTvProductOpenNum'", TextView.class);
        activity.mTvProductStatus = Utils.findRequiredViewAsType(source,R.id.tv_product_status,"field 'mTvProductStatus'",TextView.class);
    }

    @Override
    public void unbind() {
        SeizeTreasureDetailActivity activity = this.target;
        // A second call throws, because the first call nulls target.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field set by the constructor, so the activity holds no view references after
        // unbinding.
        activity.mSwipeRefreshLayout = null;
        activity.mStickynavlayout = null;
        activity.mLayoutTop = null;
        activity.mLayoutTitleBar = null;
        activity.mIdStickynavlayoutIndicator = null;
        activity.mIdStickynavlayoutViewgroup = null;
        activity.mBanner = null;
        activity.mBtBuyCode = null;
        activity.mLlMyTreasure = null;

        activity.mProgressBar = null;
        activity.mTvProgress = null;
        activity.mTvMyCodes = null;
        activity.mTvTreasureTitle = null;

        activity.mTvProductOpenNum = null;
        activity.mTvProductStatus = null;
        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        this.buyCodeView.setOnClickListener(null);
        this.buyCodeView = null;

        this.myTreasureView.setOnClickListener(null);
        this.myTreasureView = null;

    }
}
