/*
 * Binds the four row views of SelectRoleListAdapter.AppViewHolder by id when constructed, and
 * nulls them in unbind. The holder constructor creates this binding through ButterKnife.bind.
 * unbind may be called once; a second call throws because target is already null.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SelectRoleListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public SelectRoleListAdapter.AppViewHolder target;

  public SelectRoleListAdapter$AppViewHolder_ViewBinding(SelectRoleListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    // view_state and view_divider are typed as plain View because the adapter only changes their
    // background and visibility.
    target.mViewState = Utils.findRequiredView(source, R.id.view_state, "field 'mViewState'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  public void unbind() {
    SelectRoleListAdapter.AppViewHolder target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");;
    this.target = null;

    target.mViewState = null;
    target.mTvName = null;
    target.mTvPayMoney = null;
    target.mViewDivider = null;
  }
}
