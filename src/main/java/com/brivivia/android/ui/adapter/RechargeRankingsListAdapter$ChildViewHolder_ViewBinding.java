/*
 * Wires the five views of a recharge ranking row into a
 * RechargeRankingsListAdapter.ChildViewHolder, and detaches them again. The constructor finds the
 * rank, name, amount, VIP grade container and VIP icon by id. unbind nulls them, once, after
 * construction.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class RechargeRankingsListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public RechargeRankingsListAdapter.ChildViewHolder holder;

    public RechargeRankingsListAdapter$ChildViewHolder_ViewBinding(RechargeRankingsListAdapter.ChildViewHolder chiholder, View view) {
        this.holder = chiholder;
        chiholder.mTvRanking = Utils.findRequiredViewAsType(view, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
        chiholder.mTvUsername = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        chiholder.mTvRechargeSum = Utils.findRequiredViewAsType(view, R.id.tv_recharge_sum, "field 'mTvRechargeSum'", TextView.class);
        // The VIP grade container is bound as a plain View, because only its visibility is
        // changed.
        chiholder.mLayoutVipGrade = Utils.findRequiredView(view, R.id.layout_vip_grade, "field 'mLayoutVipGrade'");
        chiholder.mIvVipGrade = Utils.findRequiredViewAsType(view, R.id.iv_vip_grade, "field 'mIvVipGrade'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RechargeRankingsListAdapter.ChildViewHolder chiholder = this.holder;
        // Calling unbind again throws here, because the first call already cleared the holder
        // reference.
        if (chiholder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        chiholder.mTvRanking = null;
        chiholder.mTvUsername = null;
        chiholder.mTvRechargeSum = null;
        chiholder.mLayoutVipGrade = null;
        chiholder.mIvVipGrade = null;
    }
}
