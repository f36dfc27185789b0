/*
 * Binds RedeemPayDialog's views with ButterKnife: it finds each view by id in source, assigns it
 * to the dialog's public fields and routes clicks on both payment layouts to onViewClicked. unbind
 * reverses this and may run only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class RedeemPayDialog_ViewBinding implements Unbinder {

  public RedeemPayDialog target;

  /**
   * Held so unbind can detach the click listeners after the dialog's fields have been nulled.
   */
  public View wechatView;
  public View alipayView;

  public RedeemPayDialog_ViewBinding(final RedeemPayDialog target, View source) {
    this.target = target;

    target.mBtgoTvDialogMessage = Utils.findRequiredViewAsType(source, R.id.ppx_tv_dialog_message, "field 'mBtgoTvDialogMessage'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent from source; the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat' and method 'onViewClicked'");
    target.mBtgoLayoutWechat = Utils.castView(view, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat'", LinearLayout.class);
    wechatView = view;
    // ButterKnife's DebouncingOnClickListener filters closely repeated clicks before forwarding to
    // the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay' and method 'onViewClicked'");
    target.mBtgoLayoutAlipay = Utils.castView(view, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay'", LinearLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RedeemPayDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtgoTvDialogMessage = null;
    target.mBtgoLayoutWechat = null;
    target.mBtgoLayoutAlipay = null;

    // Removing the listeners drops the views' reference to the dialog, which each anonymous
    // listener holds through target.
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
  }
}
