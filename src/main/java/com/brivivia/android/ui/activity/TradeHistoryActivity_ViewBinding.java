/*
 * Butter Knife binding for TradeHistoryActivity: the constructor finds the pager indicator and
 * ViewPager in the root view and assigns them to the activity's fields, failing if either is
 * missing or has the wrong type. No listeners are set, so unbind only nulls the two fields, and a
 * second unbind throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public class TradeHistoryActivity_ViewBinding implements Unbinder {
    public TradeHistoryActivity target;

    public TradeHistoryActivity_ViewBinding(TradeHistoryActivity tradeHistoryActivity, View view) {
        this.target = tradeHistoryActivity;
        tradeHistoryActivity.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(view, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        tradeHistoryActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TradeHistoryActivity tradeHistoryActivity = this.target;
        if (tradeHistoryActivity != null) {
            // target is cleared first so any repeated call reaches the throw below.
            this.target = null;
            tradeHistoryActivity.mSimpleViewPagerIndicator = null;
            tradeHistoryActivity.mViewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
