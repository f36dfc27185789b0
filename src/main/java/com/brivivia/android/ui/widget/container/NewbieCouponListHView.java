/*
 * Shows coupons in a horizontal list. Each row shows the coupon's value text, a minimum-spend line
 * and an optional VIP tag. Only the first row gets a 15 dp left inset, and a 15 dp transparent
 * divider spaces the rows. Taps on rows do nothing.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.util.AppUtils;
import app.base.ui.BaseListAdapter;
import app.model.Coupon;
import app.view.decoration.DividerItemDecoration;

public class NewbieCouponListHView extends ItemCollectionView<Coupon, NewbieCouponListHView.ViewHolder> {

    /**
     * Whether each coupon carries the VIP tag (the newbie page sets it from the experience card's
     * status); the home tab's list leaves it off.
     */
    public boolean showVip;

    /**
     * Takes effect only for rows bound after the call. Nothing here asks the adapter to rebind.
     */
    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
    }

    @Override
    public BaseListAdapter<Coupon, ViewHolder> createAdapter() {
        return new BaseListAdapter<Coupon, ViewHolder>() {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.app_item_newbie_coupon_h_list, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The cast relies on RecyclerView's row layout params extending
                // MarginLayoutParams.
                ViewGroup.MarginLayoutParams itemLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // Both branches set the margin because holders are recycled. Without the reset, a
                // former first row reused at another position would keep its 15 dp inset.
                if (position == 0) {
                    itemLayoutParams.leftMargin = AppUtils.dpToPx(15.0f);
                } else {
                    itemLayoutParams.leftMargin = AppUtils.dpToPx(0.0f);
                }

                Coupon coupon = getItem(position);
                holder.mPpxTvValue.setText(coupon.getQuotaText());
                // Example: a quota level description of "100" gives "满100可用".
                holder.mPpxTvLimit.setText(String.format("满%s可用",coupon.getQuotaLevelDesc()));
                // The VIP label is found by id on every bind because the holder has no field for
                // it.
                holder.itemView.findViewById(R.id.tv_vip).setVisibility(showVip ? VISIBLE : GONE);
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A 15 dp transparent gap between rows of the horizontal list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(LinearLayoutManager.HORIZONTAL, AppUtils.dpToPx(15.0f),
                ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
        return itemDecoration;
    }

    @Override
    public void onItemClick(int position, Coupon coupon) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ppx_tv_coin)
        public TextView mPpxTvCoin;

        @BindView(R.id.ppx_tv_value)
        public TextView mPpxTvValue;

        @BindView(R.id.ppx_tv_limit)
        public TextView mPpxTvLimit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public NewbieCouponListHView(Context context) {
        super(context);
    }

    public NewbieCouponListHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewbieCouponListHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
