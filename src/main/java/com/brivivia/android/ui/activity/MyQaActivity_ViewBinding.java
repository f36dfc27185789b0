package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * Binds MyQaActivity's indicator and pager fields to views found by id in the source view. Each
 * lookup is required and must have the stated type. unbind clears those fields and drops the
 * target, so calling it a second time throws.
 */
public class MyQaActivity_ViewBinding implements Unbinder {
  public MyQaActivity target;

  public MyQaActivity_ViewBinding(MyQaActivity target, View source) {
    this.target = target;

    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyQaActivity target = this.target;
    // A null target means unbind has already run, and the error says so instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;
  }
}
