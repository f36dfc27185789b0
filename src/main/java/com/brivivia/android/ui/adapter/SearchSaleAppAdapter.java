/*
 * Lists AppSummary items for sale search results, one row each with an icon, game name, category
 * name and description. Rows have a single view type, and binding fills the holder's four views
 * straight from the item.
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

import app.config.ImageLoader;
import app.data.entity.AppSummary;
import app.base.ui.BaseListAdapter;

/**
 * 搜索出售游戏适配器
 */
public class SearchSaleAppAdapter extends BaseListAdapter<AppSummary, SearchSaleAppAdapter.AppViewHolder> {

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The item is used without a null check, so every position must hold an item.
        AppSummary data = getItem(position);
        // Glide keeps the fetched source data on disk, shows the default icon until the image
        // loads, and center-crops it into the icon view.
        ImageLoader.getRequestManager(holder.itemView.getContext()).load(data.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.ppx_img_default_icon).centerCrop().into(holder.ivIcon);
        holder.tvAppName.setText(data.getAppName());
        holder.tvClassName.setText(data.getAppTypeName());
        holder.tvDesc.setText(data.getDesc());
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, which
        // RecyclerView does itself.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_sale_app, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;

        @BindView(R.id.tv_app_name)
        public TextView tvAppName;

        @BindView(R.id.tv_class_name)
        public TextView tvClassName;

        @BindView(R.id.tv_desc)
        public TextView tvDesc;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
