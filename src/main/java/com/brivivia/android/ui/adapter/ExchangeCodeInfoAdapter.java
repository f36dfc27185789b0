/*
 * Adapter that lists ExchangeGiftInfo items, each shown as a name with a count and an icon picked
 * by gift type. onBindViewHolder runs the base binding, then fills the row only when the item is
 * not null, through bindName and bindIcon.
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

import com.brivivia.android.common.entity.ExchangeGiftInfo;

public class ExchangeCodeInfoAdapter extends BaseListAdapter<ExchangeGiftInfo, ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder> {

    @Override
    public ExchangeCodeInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExchangeCodeInfoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_exchange_code, parent, false));
    }

    @Override
    public void onBindViewHolder(ExchangeCodeInfoViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        ExchangeGiftInfo info = getItem(position);
        if (info != null) {
            bindName(viewHolder, info);
            bindIcon(viewHolder, info);
        }
    }

    public final void bindName(ExchangeCodeInfoViewHolder viewHolder, ExchangeGiftInfo info) {
        // Joins the name and count around " * ". For example, name "Gold" and count 3 show as
        // "Gold * 3".
        viewHolder.mTvName.setText(info.getName() + " * " + info.getCount());
    }

    public final void bindIcon(ExchangeCodeInfoViewHolder viewHolder, ExchangeGiftInfo info) {
        // Coin is the default. It stays for any type without a case, such as 3, 0 or anything
        // above 6.
        int iconId = R.drawable.app_ic_exchange_coin;
        // For example, type 2 picks the integral icon and type 5 the VIP icon.
        switch (info.getType()) {
            case 1:
                iconId = R.drawable.app_ic_exchange_save_money_card;
                break;
            case 2:
                iconId = R.drawable.app_ic_exchange_integral;
                break;
            case 4:
                iconId = R.drawable.app_ic_exchange_coupons;
                break;
            case 5:
                iconId = R.drawable.app_ic_exchange_vip;
                break;
            case 6:
                iconId = R.drawable.app_ic_exchange_welfare;
                break;
        }
        viewHolder.mIvIcon.setImageResource(iconId);
    }

    public static class ExchangeCodeInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        public ExchangeCodeInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
