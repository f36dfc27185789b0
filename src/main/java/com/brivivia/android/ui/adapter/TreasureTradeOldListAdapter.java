/*
 * Lists past draws, one SeizeTreasureBaseInfo per row: icon, issue title, winning code, bought
 * count, draw time and winner name. onCreateViewHolder inflates the row, and AppViewHolder binds
 * its views through ButterKnife. onBindViewHolder fills them from the item at the position, with a
 * fixed label before each value.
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
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

import app.base.ui.BaseListAdapter;

public class TreasureTradeOldListAdapter extends BaseListAdapter<SeizeTreasureBaseInfo, TreasureTradeOldListAdapter.AppViewHolder> {

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        SeizeTreasureBaseInfo info = getItem(position);
        // Without an item the row is left as it was, so a reused row keeps the previous draw's
        // content.
        if (info == null)
            return;

        // 图标
        Glide.with(holder.mIvIcon.getContext())
                .load(info.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvIcon);

        // 标题
        holder.mTvName.setText(info.getOpenIssue() + "期");
        // 获奖号码
        holder.mTvWinNum.setText("获奖号码：" + info.getWinningCode());
        // 购买数量
        holder.mTvBuyNum.setText("购买数量：" + info.getBuyCount());
        // 日期
        holder.mTvDate.setText("开奖时间：" + info.getOpenTime());

        // 获奖用户
        UserInfo userInfo = info.getUser();
        // Without a winner the user line is cleared.
        if (userInfo != null) {
            // The label is added only when a winner exists. Without one the view is empty rather
            // than showing a bare label.
            holder.mTvUserName.setText("获奖用户：" + userInfo.getUserName());
        } else {
            holder.mTvUserName.setText("");
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from app_item_treasure_trade_old_list without attaching, which is left to the
        // RecyclerView.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_treasure_trade_old_list, parent, false));
    }


    /**
     * 列表项ViewHolder
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        // 图标
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        // 标题
        @BindView(R.id.tv_name)
        public TextView mTvName;

        // 获奖用户
        @BindView(R.id.tv_user_name)
        public TextView mTvUserName;

        // 中奖号码
        @BindView(R.id.tv_win_num)
        public TextView mTvWinNum;

        // 购买数量
        @BindView(R.id.tv_buy_num)
        public TextView mTvBuyNum;

        // 开奖时间
        @BindView(R.id.tv_date)
        public TextView mTvDate;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view); // 绑定View和ViewHolder
        }
    }

}
