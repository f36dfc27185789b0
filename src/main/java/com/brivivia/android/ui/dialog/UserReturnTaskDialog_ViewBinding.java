/*
 * Assigns the timer and title views and routes clicks from the close icon and the confirm button
 * to onViewClicked. Both click views are kept so that unbind can detach their listeners after
 * clearing the fields.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserReturnTaskDialog_ViewBinding implements Unbinder {
  public UserReturnTaskDialog target;

  public View closeView;
  public View confirmView;

  public UserReturnTaskDialog_ViewBinding(UserReturnTaskDialog target, View source) {
    this.target = target;

    View view;
    // The timer view must be a TimerTextView, or the lookup throws.
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The close icon has no field; it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.onViewClicked(arg0);
      }
    });
    // The local view variable is reused for the confirm button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.onViewClicked(arg0);
      }
    });
  }

  @Override
  public void unbind() {
    UserReturnTaskDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTimer = null;
    target.mTvTitle = null;

    // Both listeners are removed so that neither view can call the dialog once it is unbound.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
