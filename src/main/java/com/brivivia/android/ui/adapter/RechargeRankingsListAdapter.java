/*
 * Shows the recharge ranking as a list of users with rank, name, amount and optional VIP badges.
 * The row position decides the rank display: the first three positions get medal backgrounds and
 * the rest get a one-based number. Two switches from UserManager decide whether the VIP grade
 * container and the VIP icon are shown. ViewHolders are built from a fixed layout and bound
 * through ButterKnife.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;
import app.sdk.utils.AppUtils;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;

/**
 * 说明：充值排行列表适配器
 */
public class RechargeRankingsListAdapter extends BaseListAdapter<UserInfo, RechargeRankingsListAdapter.ChildViewHolder> {

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        UserInfo userInfo = getItem(position);
        // The text is cleared first because the top three rows show only a medal background.
        // Without this, a recycled numbered row would keep its old number over the medal.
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
            // Positions from 3 onward get a transparent background and a one-based rank, so
            // position 3 shows "4".
            default:
                holder.mTvRanking.setBackgroundResource(R.color.ppx_view_transparent);
                holder.mTvRanking.setText("" + (position + 1));
                break;
        }
        if (userInfo != null) {
            // Concatenating with "" always passes setText a String; a null name appears as the
            // text "null".
            holder.mTvRechargeSum.setText( "" + userInfo.getRechargeAmount());
            holder.mTvUsername.setText("" + userInfo.getUserName());
            // The grade container needs the switch to be exactly 1. The icon below shows for any
            // non-zero switch value, so the two switches are tested differently.
            if (1 == UserManager.getVipGradeSwitch()) {
                holder.mLayoutVipGrade.setVisibility(View.VISIBLE);
            } else {
                holder.mLayoutVipGrade.setVisibility(View.GONE);
            }
            if (UserManager.getVipIconSwitch() != 0) {
                holder.mIvVipGrade.setVisibility(View.VISIBLE);
                // AppUtils picks the icon drawable from the user's VIP level.
                holder.mIvVipGrade.setImageResource(AppUtils.getVipLevelIcon(userInfo.getVipLevel()));
            } else {
                holder.mIvVipGrade.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_recharge_rankings, parent, false));
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking)
        public TextView mTvRanking;
        @BindView(R.id.tv_username)
        public TextView mTvUsername;
        @BindView(R.id.tv_recharge_sum)
        public TextView mTvRechargeSum;
        @BindView(R.id.layout_vip_grade)
        public View mLayoutVipGrade;
        @BindView(R.id.iv_vip_grade)
        public ImageView mIvVipGrade;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
