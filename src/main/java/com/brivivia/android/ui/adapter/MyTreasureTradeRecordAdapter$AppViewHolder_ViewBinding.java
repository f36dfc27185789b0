/*
 * Wires the views of one trade-record row into its holder's public fields, and clears them on
 * unbind. Each lookup is required, so a missing id or a mismatched view type throws while the
 * holder is being created. The binding keeps the holder as its target until unbind, which nulls
 * all of those fields.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class MyTreasureTradeRecordAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public MyTreasureTradeRecordAdapter.AppViewHolder target;

  public MyTreasureTradeRecordAdapter$AppViewHolder_ViewBinding(
      MyTreasureTradeRecordAdapter.AppViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_open_num, "field 'mTvProductCode'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mClCheckDetail = Utils.findRequiredViewAsType(source, R.id.cl_check_detail, "field 'mClCheckDetail'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyTreasureTradeRecordAdapter.AppViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind call throws here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvProductCode = null;
    target.mTvBuyNum = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
    target.mTvStatus = null;
    target.mClCheckDetail = null;
  }
}
