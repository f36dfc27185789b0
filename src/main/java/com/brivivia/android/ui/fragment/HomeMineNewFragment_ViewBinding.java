/*
 * Wires eleven clickable views of HomeMineNewFragment to its onClick method, and undoes that on
 * unbind. The constructor looks up each id in source, keeps the view in a field and gives it a
 * DebouncingOnClickListener. Each listener forwards to target.onClick, which then switches on the
 * view id. unbind may run only once: it clears target, every listener and every view field.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeMineNewFragment_ViewBinding implements Unbinder {
  /**
   * Receives the forwarded clicks; it becomes null after unbind, which also marks the binding as
   * cleared.
   */
  public HomeMineNewFragment target;

  public View loginButtonView;

  public View headView;

  public View editView;

  public View chargeView;

  public View welfareCoinView;

  public View integralView;

  public View closeEditTipView;

  public View msgView;

  public View settingView;

  public View vipTipView;

  public View vipOperateView;

  public HomeMineNewFragment_ViewBinding(final HomeMineNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string is used
    // in that failure's message.
    view = Utils.findRequiredView(source, R.id.alpha_button_login, "method 'onClick'");
    loginButtonView = view;
    // The debouncing listener ignores a click that follows another too quickly, so rapid taps do
    // not repeat the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "method 'onClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge, "method 'onClick'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_welfare_coin, "method 'onClick'");
    welfareCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alpha_image_view_close_edit_tip, "method 'onClick'");
    closeEditTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both VIP views reach the same case in onClick.
    view = Utils.findRequiredView(source, R.id.layout_vip_tip, "method 'onClick'");
    vipTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alpha_layout_vip_operate, "method 'onClick'");
    vipOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners releases the target references held by the anonymous listeners.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    headView.setOnClickListener(null);
    headView = null;
    editView.setOnClickListener(null);
    editView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    welfareCoinView.setOnClickListener(null);
    welfareCoinView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    closeEditTipView.setOnClickListener(null);
    closeEditTipView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    vipTipView.setOnClickListener(null);
    vipTipView = null;
    vipOperateView.setOnClickListener(null);
    vipOperateView = null;
  }
}
