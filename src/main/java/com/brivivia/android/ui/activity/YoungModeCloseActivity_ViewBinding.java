/*
 * Connects YoungModeCloseActivity to its layout. The constructor looks up the close button and
 * password field in the source view and routes close-button clicks to onViewClicked, and unbind
 * undoes all of it.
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
 * 关闭青少年模式
 */
public class YoungModeCloseActivity_ViewBinding implements Unbinder {
  public YoungModeCloseActivity target;

  public View btnCloseView;

  public YoungModeCloseActivity_ViewBinding(YoungModeCloseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text names the field and the method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", AlphaButton.class);
    btnCloseView = view;
    // ButterKnife's debounced listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    YoungModeCloseActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBtnClose = null;
    target.mEtPwd = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
