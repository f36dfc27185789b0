/*
 * Wires YoungModeMainActivity to its layout. The constructor fills all six view fields. For the
 * change-password, close and open buttons it also keeps the view and installs a debounced listener
 * that forwards to onViewClicked, where the view id picks the action. unbind clears the target,
 * the fields and the three listeners, and may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 青少年模式主页
 */
public class YoungModeMainActivity_ViewBinding implements Unbinder {
  public YoungModeMainActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still detach the listener after the
   * target's fields are nulled.
   */
  public View btnChangePwdView;

  public View btnCloseView;

  public View btnOpenView;

  public YoungModeMainActivity_ViewBinding(YoungModeMainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mViewWebview'", WebView.class);
    // Throws if the id is missing; the description names both the field and the handler for the
    // error text.
    view = Utils.findRequiredView(source, R.id.btn_change_pwd, "field 'mBtnChangePwd' and method 'onViewClicked'");
    // castView checks that the view is an AlphaButton and throws with the field name if it is not.
    target.mBtnChangePwd = Utils.castView(view, R.id.btn_change_pwd, "field 'mBtnChangePwd'", AlphaButton.class);
    btnChangePwdView = view;
    // Debounced by ButterKnife so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", AlphaButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", AlphaButton.class);
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two views are display-only and get no listener.
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
  }

  @Override
  public void unbind() {
    YoungModeMainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is nulled before anything else, so a second call hits the check above.
    this.target = null;

    target.mViewWebview = null;
    target.mBtnChangePwd = null;
    target.mBtnClose = null;
    target.mBtnOpen = null;
    target.mIvState = null;
    target.mTvState = null;

    btnChangePwdView.setOnClickListener(null);
    btnChangePwdView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
  }
}
