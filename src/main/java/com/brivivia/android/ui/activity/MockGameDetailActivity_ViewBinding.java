/*
 * Connects the activity's recharge tip to its onClick. The constructor finds the required view and
 * routes clicks through a debouncing listener; unbind drops the target and the listener, and a
 * second unbind throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MockGameDetailActivity_ViewBinding implements Unbinder {
  public MockGameDetailActivity target;

  public View viewRechargeTip;

  public MockGameDetailActivity_ViewBinding(final MockGameDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks iv_recharge_tip; the string names the bound
    // method for that failure.
    view = Utils.findRequiredView(source, R.id.iv_recharge_tip, "method 'onClick'");
    viewRechargeTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above.
    target = null;

    viewRechargeTip.setOnClickListener(null);
    viewRechargeTip = null;
  }
}
