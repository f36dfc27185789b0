/*
 * Binds ActivityAndStrategyActivity's views. The constructor assigns the five required views to
 * the activity, and the gift icon is also given a debounced click listener that forwards to
 * target.onViewClick. That icon is the only view with a listener, so it is the only one stored
 * here for unbind to detach.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public class ActivityAndStrategyActivity_ViewBinding implements Unbinder {
    public ActivityAndStrategyActivity target;
    public View viewTitleGift;

    public ActivityAndStrategyActivity_ViewBinding(final ActivityAndStrategyActivity target, View source) {
        this.target = target;

        View view;
        // Missing ids make findRequiredView or findRequiredViewAsType throw IllegalStateException
        // naming the field.
        target.mLayoutGift = Utils.findRequiredView(source, R.id.layout_title_gift, "field 'mLayoutGift'");
        view = Utils.findRequiredView(source, R.id.iv_title_gift, "field 'mIvTitleGift' and method 'onViewClick'");
        // The icon is looked up as a plain View for the click binding and then cast to ImageView.
        // castView throws if the layout declares it as another type.
        target.mIvTitleGift = Utils.castView(view, R.id.iv_title_gift, "field 'mIvTitleGift'", ImageView.class);
        viewTitleGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mViewTitleGiftRedDot = Utils.findRequiredView(source, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'");
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ActivityAndStrategyActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutGift = null;
        target.mIvTitleGift = null;
        target.mViewTitleGiftRedDot = null;
        target.mSimpleViewPagerIndicator = null;
        target.mViewPager = null;

        viewTitleGift.setOnClickListener(null);
        viewTitleGift = null;
    }
}
