/*
 * Lists invite ranking rows. Each row shows a rank badge chosen by its position and, from the
 * RewardSummary at that position, the user's display name, coin amount and invite total.
 * ChildViewHolder binds its four text views through ButterKnife.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;
import app.data.entity.RewardSummary;

/**
 * 适配器：邀请排行榜列表
 */
public class InviteRankingsListAdapter extends BaseListAdapter<RewardSummary, InviteRankingsListAdapter.ChildViewHolder> {

    @Override
    public InviteRankingsListAdapter.ChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_invite_rankings, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RewardSummary data = getItem(position);
        // The text is cleared first because a recycled row may still hold a number from a lower
        // rank; only the default branch writes a number back.
        holder.mTvRanking.setText("");
        switch (position) {
            case 0:
                holder.mTvRanking.setBackgroundResource(R.drawable.app_ic_first);
                break;
            case 1:
                holder.mTvRanking.setBackgroundResource(R.drawable.app_ic_second);
                break;
            case 2:
                holder.mTvRanking.setBackgroundResource(R.drawable.app_ic_third);
                break;
            // Ranks from fourth on get a transparent background and a one-based number, so
            // position 4 shows 5.
            default:
                holder.mTvRanking.setBackgroundResource(R.color.ppx_view_transparent);
                holder.mTvRanking.setText("" + (position + 1));
                break;
        }

        // The badge is set before this check, so a row without data still shows its rank while its
        // other texts keep their previous content.
        if (data == null) {
            return;
        }


        // Appending an empty string turns each value into text; a null value shows as the word
        // null.
        holder.mTvRechargeSum.setText(data.getCoin() + "");
        holder.mTvUsername.setText(data.getShowName() + "");
        holder.mTvInviteCount.setText(data.getTotal() + "");
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ranking)
        public TextView mTvRanking;
        @BindView(R.id.tv_username)
        public TextView mTvUsername;
        @BindView(R.id.tv_recharge_sum)
        public TextView mTvRechargeSum;
        @BindView(R.id.tv_invite_count)
        public TextView mTvInviteCount;
        public ChildViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
