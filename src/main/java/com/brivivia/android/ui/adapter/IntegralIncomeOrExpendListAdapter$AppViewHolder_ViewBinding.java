/*
 * Binds the time, score and type labels of IntegralIncomeOrExpendListAdapter.AppViewHolder to the
 * matching TextViews in the item layout, and releases them in unbind. Each lookup is required, so
 * the layout must contain all three ids. unbind throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class IntegralIncomeOrExpendListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public IntegralIncomeOrExpendListAdapter.AppViewHolder target;

  public IntegralIncomeOrExpendListAdapter$AppViewHolder_ViewBinding(IntegralIncomeOrExpendListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralIncomeOrExpendListAdapter.AppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvScore = null;
    target.mTvType = null;
  }
}
