/*
 * Renders goods entries with an icon and banner image, title, formatted time, current price,
 * struck-through original price, app name and platform badges. onCreateViewHolder inflates the row
 * and the holder binds its views. bindClickListeners then fills one holder from the GoodsItem at a
 * position. The item is read without a null test, so getItem must return an item for every bound
 * position.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.Paint;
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
import app.data.entity.GoodsItem;
import app.util.AppUtils;

/**
 * 市场列表适配器
 */
public class MarketListAdapter extends BaseListAdapter<GoodsItem, MarketListAdapter.AppViewHolder> {

    @Override
    public void bindClickListeners(AppViewHolder holder, int position) {
        super.bindClickListeners(holder, position);

        // Both images use the banner's context, which belongs to the same row. DATA disk caching
        // stores the fetched source data. The time value below is multiplied by 1000L, so the
        // product is computed in long arithmetic before formatting.
        GoodsItem goodsItem = getItem(position);

        // 图标
        ImageLoader.getRequestManager(holder.mIvBanner.getContext())
                .load(goodsItem.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvAppIcon);
        // 背景图
        ImageLoader.getRequestManager(holder.mIvBanner.getContext())
                .load(goodsItem.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvBanner);
        // 描述
        holder.mTvTitle.setText(goodsItem.getGoodsTitle());
        // 时间
        holder.mTvTime.setText(AppUtils.formatTime(goodsItem.getGoodsTime() * 1000L, "yyyy-MM-dd HH:mm"));
        // 现价
        holder.mTvMoney.setText("¥" + goodsItem.getGoodsMoney());
        // 名字
        holder.mTvAppName.setText(goodsItem.getAppName());
        // 原价
        holder.mTvPriceOld.getPaint().setFlags(holder.mTvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike-through flag is OR-ed into the existing paint flags, so other flags survive
        // and rebinding a recycled view leaves it set just once.
        holder.mTvPriceOld.setText("￥" + goodsItem.getTotalPay());
        // 平台
        int[] plates = goodsItem.getPlatformIds();
        // A null or empty id array hides the whole platform strip.
        if (plates == null || plates.length == 0) {
            holder.mLayoutPlatforms.setVisibility(View.GONE);
        } else {
            holder.mLayoutPlatforms.setVisibility(View.VISIBLE);
            // Both badges are reset first because holders are reused; a badge from an earlier item
            // would otherwise stay visible.
            holder.mIvAndroid.setVisibility(View.GONE);
            holder.mIvIos.setVisibility(View.GONE);
            // Ids 1 and 3 each turn on one badge, and any other id is ignored. So {1, 3} shows
            // both badges, while {2} shows the strip with neither. A duplicate id only repeats the
            // same setVisibility call.
            for (int platform : plates) {
                switch (platform) {
                    case 1:
                        holder.mIvAndroid.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.mIvIos.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_goods_list, parent, false);
        return new AppViewHolder(view);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_price_old)
        public TextView mTvPriceOld;
        @BindView(R.id.tv_money)
        public TextView mTvMoney;
        @BindView(R.id.iv_banner)
        public ImageView mIvBanner;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.layout_platforms)
        public View mLayoutPlatforms;
        @BindView(R.id.iv_android)
        public ImageView mIvAndroid;
        @BindView(R.id.iv_ios)
        public ImageView mIvIos;
        @BindView(R.id.tv_time)
        public TextView mTvTime;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
