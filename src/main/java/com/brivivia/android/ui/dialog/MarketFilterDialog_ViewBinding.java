/*
 * Routes clicks on MarketFilterDialog's reset, submit and close views to its onClick. Each view is
 * found by id and keeps a reference here so unbind can remove its listener. A second unbind throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MarketFilterDialog_ViewBinding implements Unbinder {

  public MarketFilterDialog target;

  public View viewReset;

  public View viewSubmit;

  public View viewClose;

  public MarketFilterDialog_ViewBinding(final MarketFilterDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_reset, "method 'onClick'");
    viewReset = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the first
    // has been handled, then calls doClick with the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing the listeners releases the anonymous classes, and with them the captured dialog.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
