/*
 * Binds YoungModeFindPwdActivity to its layout. It fills the WebView field and attaches a
 * debounced click listener on the service button that calls onViewClicked, and unbind clears both.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * 找回青少年模式密码
 */
public class YoungModeFindPwdActivity_ViewBinding implements Unbinder {
  public YoungModeFindPwdActivity target;

  public View btnServiceView;

  public YoungModeFindPwdActivity_ViewBinding(YoungModeFindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mViewWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mViewWebview'", WebView.class);
    // The service button has no field in the activity; this binding keeps the only reference, so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    btnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    YoungModeFindPwdActivity target = this.target;
    // Calling unbind a second time throws, because target was already nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewWebview = null;

    btnServiceView.setOnClickListener(null);
    btnServiceView = null;
  }
}
