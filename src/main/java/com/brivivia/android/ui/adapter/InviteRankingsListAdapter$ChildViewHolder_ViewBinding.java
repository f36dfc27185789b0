/*
 * Connects an InviteRankingsListAdapter.ChildViewHolder to four text views of its item layout,
 * looked up by id when constructed and set back to null by unbind.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class InviteRankingsListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public InviteRankingsListAdapter.ChildViewHolder target;

  public InviteRankingsListAdapter$ChildViewHolder_ViewBinding(
      InviteRankingsListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvRechargeSum = Utils.findRequiredViewAsType(source, R.id.tv_recharge_sum, "field 'mTvRechargeSum'", TextView.class);
    target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'mTvInviteCount'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteRankingsListAdapter.ChildViewHolder target = this.target;
    // A cleared target marks the binding as spent, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRanking = null;
    target.mTvUsername = null;
    target.mTvRechargeSum = null;
    target.mTvInviteCount = null;
  }
}
