/*
 * Attaches a debounced click listener on btn_submit that forwards to
 * ExchangeCodeActivity.onViewClicked, and removes it again in unbind; no view fields are bound.
 * unbind throws if called a second time, because target is already null by then.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class ExchangeCodeActivity_ViewBinding implements Unbinder {
  public ExchangeCodeActivity target;

  public View btnSubmitView;

  public ExchangeCodeActivity_ViewBinding(ExchangeCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
