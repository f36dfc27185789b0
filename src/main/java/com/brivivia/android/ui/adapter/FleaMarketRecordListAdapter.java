/*
 * Lists goods records as rows showing a formatted time, a title, a server name and a price text.
 * onCreateViewHolder inflates the record row layout into a holder bound by ButterKnife.
 * onBindViewHolder copies fields of the GoodsInfo at each position into that holder.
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
import com.brivivia.android.common.entity.GoodsInfo;

import app.util.AppUtils;

import app.base.ui.BaseListAdapter;

public class FleaMarketRecordListAdapter extends BaseListAdapter<GoodsInfo, FleaMarketRecordListAdapter.AppViewHolder> {

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GoodsInfo item = getItem(position);
        // A null item leaves the row showing whatever it held from its last bind.
        if (item == null) {
            return;
        }
        // The goods time is treated as seconds and multiplied into milliseconds, e.g. 60 becomes
        // 60000 ms. The 1000L literal keeps the product in long arithmetic before it is formatted
        // as yyyy-MM-dd HH:mm:ss.
        holder.mTvTime.setText(AppUtils.formatTime(item.getGoodsTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        holder.mTvTitle.setText(item.getGoodsTitle());
        holder.mTvServerName.setText(item.getServerName());
        holder.mTvMoney.setText(item.getGoodsPrice());
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_flea_market_record_list, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_server_name)
        public TextView mTvServerName;
        @BindView(R.id.tv_money)
        public TextView mTvMoney;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
