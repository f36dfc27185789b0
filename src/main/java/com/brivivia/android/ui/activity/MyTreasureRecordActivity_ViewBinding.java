/*
 * Fills the activity's indicator and pager fields from the layout by id and type, and unbind sets
 * them back to null. Each binder unbinds once; a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import butterknife.internal.Utils;

public class MyTreasureRecordActivity_ViewBinding implements Unbinder {
  public MyTreasureRecordActivity target;

  public MyTreasureRecordActivity_ViewBinding(MyTreasureRecordActivity target, View source) {
    this.target = target;

    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its views can still be
    // nulled after the guard.
    MyTreasureRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;
  }
}
