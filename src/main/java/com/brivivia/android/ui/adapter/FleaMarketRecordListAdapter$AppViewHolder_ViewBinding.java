/*
 * Assigns the four text fields of the record row holder from the inflated row, and clears them on
 * unbind. Each lookup uses a resource id and the TextView type. unbind empties the stored holder
 * before nulling the fields, so a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

/**
 * FleaMarketRecordListAdapter.AppViewHolder
 */
public class FleaMarketRecordListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public FleaMarketRecordListAdapter.AppViewHolder target;

  public FleaMarketRecordListAdapter$AppViewHolder_ViewBinding(FleaMarketRecordListAdapter.AppViewHolder target, View source) {
    this.target = target;

    // If any id is missing or is not a TextView, binding stops with an error naming the quoted
    // field.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'mTvServerName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    FleaMarketRecordListAdapter.AppViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvServerName = null;
    target.mTvMoney = null;
  }
}
