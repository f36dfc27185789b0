/*
 * Binds the area dialog's two pickers and its confirm and cancel labels by id. Clicks on both
 * labels go through debouncing listeners to the dialog's onClick, which tells them apart by view
 * id. unbind clears the dialog's fields, then detaches and drops the two click views; it can run
 * only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.PickerView;

public class AreaSelectDialog_ViewBinding implements Unbinder {
  public AreaSelectDialog target;

  public View confirmView;
  public View cancelView;

  public AreaSelectDialog_ViewBinding(AreaSelectDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all four views.
    target.mPvProvince = Utils.findRequiredViewAsType(source, R.id.app_pv_province, "field 'mPvProvince'", PickerView.class);
    target.mPvCity = Utils.findRequiredViewAsType(source, R.id.app_pv_city, "field 'mPvCity'", PickerView.class);
    view = Utils.findRequiredView(source, R.id.app_tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.app_tv_confirm, "field 'mTvConfirm'", TextView.class);
    // The confirm view is kept so that unbind can detach its listener later.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.app_tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AreaSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPvProvince = null;
    target.mPvCity = null;
    target.mTvConfirm = null;
    target.mTvCancel = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
