/*
 * RecyclerView adapter for BuySaveMoneyInfo rows. onCreateViewHolder inflates one item layout per
 * holder, and the holder binds its views through ButterKnife once, in its constructor.
 * onBindViewHolder calls the base adapter first, then writes the insert time, card name and money
 * of the item at that position into the three text views.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BuySaveMoneyInfo;

import app.base.ui.BaseListAdapter;

public class BuySaveMoneyHistoryAdapter extends BaseListAdapter<BuySaveMoneyInfo, BuySaveMoneyHistoryAdapter.AppViewHolder> {

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_buy_save_money_history, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int position) {
        // Runs the base adapter's binding before this row's text is set.
        super.onBindViewHolder(viewHolder, position);
        BuySaveMoneyInfo info = getItem(position);
        viewHolder.mTvTime.setText(info.getInsertTime());
        viewHolder.mTvCardName.setText(info.getCardName());
        viewHolder.mTvMoney.setText(info.getMoney());
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_card_name)
        public TextView mTvCardName;
        @BindView(R.id.tv_money)
        public TextView mTvMoney;
        @BindView(R.id.layout_info)
        public LinearLayout mLayoutInfo;

        public AppViewHolder(View itemView) {
            super(itemView);
            // Binding once in the constructor means later onBindViewHolder calls on a reused
            // holder only change the text.
            ButterKnife.bind(this, itemView);
        }
    }

}
