/*
 * Connects a RecycleAltChildAdapter.ChildViewHolder to its inflated account row: the constructor
 * looks up the name, total, operate button, overtime tip and divider views by id into the holder,
 * and unbind nulls them again.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class RecycleAltChildAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public RecycleAltChildAdapter.ChildViewHolder target;

  public RecycleAltChildAdapter$ChildViewHolder_ViewBinding(
      RecycleAltChildAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // The button is looked up as AlphaButton, so the layout must use that class at this id.
    target.mBtnOperate = Utils.findRequiredViewAsType(source, R.id.btn_operate, "field 'mBtnOperate'", AlphaButton.class);
    target.mTvOverTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_overtime_tip, "field 'mTvOverTimeTip'", TextView.class);
    // The divider needs no cast, so it is fetched as a plain View.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    RecycleAltChildAdapter.ChildViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTotalMoney = null;
    target.mBtnOperate = null;
    target.mTvOverTimeTip = null;
    target.mViewLine = null;
  }
}
