/*
 * Shows a list of pay levels as two-column rows, one for the level and one for the amount paid.
 * Each row is inflated from one layout, and its holder gets its text views through ButterKnife.
 * Binding fills both columns by position, and position zero is treated as a header row.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;
import app.model.PayLevel;

public class VipAdapter extends BaseListAdapter<PayLevel, VipAdapter.ChildViewHolder> {

    @Override
    public void onBindViewHolder(ChildViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);
        PayLevel payLevel = getItem(position);
        // A null item returns early, so a recycled row keeps the text and colours from its
        // previous use.
        if (payLevel == null) {
            return;
        }
        vh.mTvLevel.setText(payLevel.getLevel() + "");
        // Row zero acts as a header: it shows the level value and a fixed caption in place of the
        // amount, both on the header background. Both branches set both background colours, so a
        // recycled row never keeps the header colour.
        if (position == 0) {
            vh.mTvLevel.setBackgroundColor(vh.mTvLevel.getResources().getColor(R.color.ppx_view_bg));
            vh.mTvPayMoney.setBackgroundColor(vh.mTvPayMoney.getResources().getColor(R.color.ppx_view_bg));
            vh.mTvPayMoney.setText("充值金额");
        } else {
            vh.mTvLevel.setBackgroundColor(Color.parseColor("#ffffff"));
            vh.mTvPayMoney.setBackgroundColor(Color.parseColor("#ffffff"));
            vh.mTvPayMoney.setText(payLevel.getPayMoney() + "元");
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to its
        // parent.
        return new ChildViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_vip, parent, false));
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_level)
        public TextView mTvLevel;
        @BindView(R.id.tv_pay_money)
        public TextView mTvPayMoney;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
