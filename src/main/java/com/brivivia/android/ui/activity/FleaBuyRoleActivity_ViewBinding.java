/*
 * Binds FleaBuyRoleActivity to its inflated layout. Each required view is looked up by id and
 * stored into the activity's fields, and the WeChat, Alipay and pay views get debounced listeners
 * that forward to the activity's onClick. The three listener views are also kept here so that
 * unbind can detach them. unbind nulls the activity fields and may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FleaBuyRoleActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private FleaBuyRoleActivity target;

  private View viewWechat;

  private View viewAlipay;

  private View viewPay;

  public FleaBuyRoleActivity_ViewBinding(final FleaBuyRoleActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing from the layout, and the quoted
    // field description goes into the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat' and method 'onClick'");
    target.mBtgoLayoutWechat = Utils.castView(view, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat'", LinearLayout.class);
    viewWechat = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick, so one quick
    // double tap on pay does not launch payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay' and method 'onClick'");
    target.mBtgoLayoutAlipay = Utils.castView(view, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay'", LinearLayout.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_btn_pay, "field 'mBtgoBtnPay' and method 'onClick'");
    target.mBtgoBtnPay = Utils.castView(view, R.id.ppx_btn_pay, "field 'mBtgoBtnPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
    target.mBtgoTvTips = Utils.findRequiredViewAsType(source, R.id.ppx_tv_tips, "field 'mBtgoTvTips'", TextView.class);
    target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
    target.mTvTransTips = Utils.findRequiredViewAsType(source, R.id.tv_trans_tips, "field 'mTvTransTips'", TextView.class);
  }

  @Override
  public void unbind() {
    FleaBuyRoleActivity target = this.target;
    // A second call fails here because target was already cleared by the first.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mRecyclerView = null;
    target.mBtgoLayoutWechat = null;
    target.mBtgoLayoutAlipay = null;
    target.mBtgoBtnPay = null;
    target.mLayoutContent = null;
    target.mBtgoTvTips = null;
    target.mTvNeedPay = null;
    target.mTvTransTips = null;

    // Removing the listeners drops the views' references back to the activity, whose fields were
    // nulled above.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
