/*
 * Looks up NewGameActivity's indicator and pager by id in the source view and assigns them,
 * failing if either is missing or has another type. unbind sets both fields and the target to
 * null, and a second unbind throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public class NewGameActivity_ViewBinding implements Unbinder {
  public NewGameActivity target;

  public NewGameActivity_ViewBinding(NewGameActivity target, View source) {
    this.target = target;

    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewGameActivity target = this.target;
    // Guards against clearing bindings twice, for example from a repeated teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;
  }
}
