/*
 * Shows mall products as list rows: onCreateViewHolder inflates one item layout per row,
 * ChildViewHolder binds its views through ButterKnife, and onBindViewHolder fills them from the
 * ProductInfo at that position. Spacer views alternate by position parity, while the cost, title
 * and image come from the product. The exchange button forwards its taps to the row's root view.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.data.entity.ProductInfo;

/**
 * 适配器：积分商城（商品）
 */
public class IntegralMallListAdapter extends BaseListAdapter<ProductInfo, IntegralMallListAdapter.ChildViewHolder> {

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_integral_mall, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Parity is applied before the null check so every row gets its spacing: position 3 is
        // odd, so the left spacer is gone and the right one visible, while position 4 shows only
        // the left one.
        holder.mViewPaddingLeft.setVisibility(position % 2 == 0 ? View.VISIBLE : View.GONE);
        holder.mViewPaddingRight.setVisibility(position % 2 == 0 ? View.GONE : View.VISIBLE);

        ProductInfo data = getItem(position);
        if (data == null) {
            return;
        }

        // The cost is followed by the word for points, so a cost of 500 shows as 500积分.
        holder.mTvIntegralNums.setText(data.getCost() + "积分");
        holder.mTvTitle.setText(data.getTitle() + "");

        // Glide loads the image URL into the icon, caching the fetched source data on disk and
        // showing the default icon until it arrives.
        ImageLoader.getRequestManager(holder.mIvIcon.getContext())
                .load(data.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvIcon);

        holder.mTvExchange.setTag(position);
        // Tapping exchange calls performClick on the root view, so it runs whatever click handling
        // the row's root has.
        holder.mTvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mLayoutRootView.performClick();
            }
        });
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_root_view)
        public View mLayoutRootView;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_integral_nums)
        public TextView mTvIntegralNums;
        @BindView(R.id.tv_exchange)
        public TextView mTvExchange;
        @BindView(R.id.view_padding_left)
        public View mViewPaddingLeft;
        @BindView(R.id.view_padding_right)
        public View mViewPaddingRight;

        public ChildViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


    }
}
