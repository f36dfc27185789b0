/*
 * Looks up the tab indicator and the pager for IntegralDetailActivity by id in the given root. The
 * lookup fails when either view is missing or has the wrong type. unbind nulls both fields and can
 * run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
    public IntegralDetailActivity target;

    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
        this.target = target;

        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        // The pager must be a ViewPager, since the activity sets an adapter and listeners on it.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        IntegralDetailActivity target = this.target;
        // The first unbind nulls target, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSimpleViewPagerIndicator = null;

        target.mViewPager = null;
    }
}
