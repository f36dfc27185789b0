/*
 * Binds only the confirm button's click to the dialog's onViewClicked, with no view fields. The
 * button view is kept so that unbind can detach the listener.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrialTaskDialog_ViewBinding implements Unbinder {
  public TrialTaskDialog target;

  public View confirmView;

  public TrialTaskDialog_ViewBinding(TrialTaskDialog target, View source) {
    this.target = target;

    View view;
    // The message names only the method, because no field receives this view.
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
    // This unbind reads and clears the field directly; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes the click path into the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
