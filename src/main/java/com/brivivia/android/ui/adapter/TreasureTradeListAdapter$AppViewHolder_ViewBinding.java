/*
 * Binds the five views of a TreasureTradeListAdapter.AppViewHolder and releases them.
 * ButterKnife.bind in the holder's constructor locates this class by name. Its constructor stores
 * each view found under source in the matching holder field, and unbind nulls them once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class TreasureTradeListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  public TreasureTradeListAdapter.AppViewHolder holder;

  public TreasureTradeListAdapter$AppViewHolder_ViewBinding(TreasureTradeListAdapter.AppViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws IllegalStateException naming the field when iv_icon is absent or is not an ImageView.
    // The other lookups behave the same.
    holder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    holder.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    holder.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    holder.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TreasureTradeListAdapter.AppViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvIcon = null;
    holder.mTvName = null;
    holder.mTvBuyNum = null;
    holder.mTvDay = null;
    holder.mTvTime = null;
  }
}
