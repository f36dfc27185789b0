/*
 * Binds YoungModeOpenActivity to its layout. The open button becomes mBtnOpen and gets a debounced
 * listener that calls onViewClicked, the two password fields become mEtPwd1 and mEtPwd2, and
 * unbind clears them all, once only.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 开启青少年模式
 */
public class YoungModeOpenActivity_ViewBinding implements Unbinder {
  public YoungModeOpenActivity target;

  public View btnOpenView;

  public YoungModeOpenActivity_ViewBinding(YoungModeOpenActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id; the description text is used in that error message.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", AlphaButton.class);
    // The view is kept here so unbind can remove the listener after the activity's field is
    // cleared.
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'mEtPwd1'", EditText.class);
    target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtPwd2'", EditText.class);
  }

  @Override
  public void unbind() {
    YoungModeOpenActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBtnOpen = null;
    target.mEtPwd1 = null;
    target.mEtPwd2 = null;

    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
  }
}
