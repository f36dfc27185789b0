package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.c_2;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class RecycleAltChildAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public RecycleAltChildAdapter.ChildViewHolder target;

  /**
   * Assigns each bound field of the holder from the inflated view, looked up by its layout id.
   */
  public RecycleAltChildAdapter$ChildViewHolder_ViewBinding(
      RecycleAltChildAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mTvName = c_2.b(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTotalMoney = c_2.b(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mBtnOperate = c_2.b(source, R.id.btn_operate, "field 'mBtnOperate'", AlphaButton.class);
    target.mTvOverTimeTip = c_2.b(source, R.id.tv_overtime_tip, "field 'mTvOverTimeTip'", TextView.class);
    // Bound through a separate call with no class argument, matching its plain View type.
    target.mViewLine = c_2.a(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    RecycleAltChildAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTotalMoney = null;
    target.mBtnOperate = null;
    target.mTvOverTimeTip = null;
    target.mViewLine = null;
  }
}
