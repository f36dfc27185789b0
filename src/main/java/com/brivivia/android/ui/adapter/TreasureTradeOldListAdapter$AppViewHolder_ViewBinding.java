/*
 * Binds the six views of a TreasureTradeOldListAdapter.AppViewHolder from its row view and clears
 * them. ButterKnife.bind in the holder's constructor finds this class by name and runs the
 * constructor, which stores each view found under source in the matching holder field. unbind
 * nulls the fields and the holder reference, and may run only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class TreasureTradeOldListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second call throws.
   */
  public TreasureTradeOldListAdapter.AppViewHolder holder;

  public TreasureTradeOldListAdapter$AppViewHolder_ViewBinding(
      TreasureTradeOldListAdapter.AppViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws IllegalStateException naming the field when its id is missing under
    // source or the view has another type.
    holder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    holder.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    holder.mTvWinNum = Utils.findRequiredViewAsType(source, R.id.tv_win_num, "field 'mTvWinNum'", TextView.class);
    holder.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    holder.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    TreasureTradeOldListAdapter.AppViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvIcon = null;
    holder.mTvName = null;
    holder.mTvUserName = null;
    holder.mTvWinNum = null;
    holder.mTvBuyNum = null;
    holder.mTvDate = null;
  }
}
