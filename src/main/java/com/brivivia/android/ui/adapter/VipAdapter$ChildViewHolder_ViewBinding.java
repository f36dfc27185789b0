/*
 * Looks up the level and amount text views of a VIP row by id and stores them in the row holder.
 * It clears them again on unbind. The constructor throws if either id is missing or has the wrong
 * view type.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class VipAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public VipAdapter.ChildViewHolder target;

  public VipAdapter$ChildViewHolder_ViewBinding(VipAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    VipAdapter.ChildViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLevel = null;
    target.mTvPayMoney = null;
  }
}
