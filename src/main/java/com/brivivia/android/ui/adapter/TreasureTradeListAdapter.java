/*
 * Lists purchase records, one SeizeTreasureBaseInfo per row: the buyer's avatar and name, the
 * bought count and the purchase time split into a day part and a time part. onCreateViewHolder
 * inflates the row, AppViewHolder binds its views through ButterKnife, and onBindViewHolder fills
 * them from the item at the position.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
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

public class TreasureTradeListAdapter extends BaseListAdapter<SeizeTreasureBaseInfo, TreasureTradeListAdapter.AppViewHolder> {

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        SeizeTreasureBaseInfo info = getItem(position);
        // No item means no update, so a reused row keeps what it showed before.
        if (info == null)
            return;

        UserInfo userInfo = info.getUser();
        // Without a user, the avatar shows the placeholder and the name is cleared.
        if (userInfo != null) {
            // 用户头像
            Glide.with(holder.mIvIcon.getContext())
                    .load(userInfo.getHeadUrl())
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvIcon);

            // 用户名
            holder.mTvName.setText(userInfo.getUserName());
        } else {
            // Loading a null model into the same ImageView replaces any request still running for
            // a reused row, so an earlier avatar cannot arrive late. With only a placeholder set,
            // the placeholder is what stays shown.
            Glide.with(holder.mIvIcon.getContext())
                    .load((String) null)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvIcon);
            holder.mTvName.setText("");
        }

        // 购买数量
        holder.mTvBuyNum.setText(info.getBuyCount() + "个");

        // The text before the first space goes to the day view, and the text up to any second
        // space goes to the time view; for example, "a b" gives "a" and "b". A null or empty value
        // leaves both views with their previous text.
        String buyTime = info.getBuyTime();
        try {
            if(!TextUtils.isEmpty(buyTime)) {
                String[] arr = buyTime.split(" ");
                holder.mTvDay.setText(arr[0]);
                // With no space in buyTime, the time view is cleared.
                holder.mTvTime.setText(arr.length > 1 ? arr[1] : "");
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row views come from app_item_treasure_trade_list. The row is inflated unattached so the
        // RecyclerView can add it.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_treasure_trade_list, parent, false));
    }

    /**
     * 列表项ViewHolder
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        // 用户头像
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        // 用户名
        @BindView(R.id.tv_name)
        public TextView mTvName;

        // 购买数量
        @BindView(R.id.tv_buy_num)
        public TextView mTvBuyNum;

        // 日期
        @BindView(R.id.tv_day)
        public TextView mTvDay;

        // 时间
        @BindView(R.id.tv_time)
        public TextView mTvTime;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view); // 绑定View和ViewHolder
        }
    }

}
