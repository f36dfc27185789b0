/*
 * Shows AppInfo entries as rows with an icon and an app name. onCreateViewHolder inflates the row,
 * and the holder constructor binds its views through Butter Knife. onBindViewHolder runs the base
 * adapter's bind first, then fills those views from the item at that position.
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
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.ImageLoader;
import app.base.ui.BaseListAdapter;
import app.model.AppInfo;
import app.sdk.callback.AppContext;

/**
 * 选择游戏列表适配器
 *
 */
public class SelectGameListAdapter extends BaseListAdapter<AppInfo, SelectGameListAdapter.AppViewHolder> {

    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final AppInfo info = getItem(position);
        // Glide loads the icon into the ImageView and shows the default icon drawable until the
        // image arrives. The DATA strategy keeps the fetched source data in the disk cache.
        ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(info.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(holder.mIvAppIcon);
        holder.mTvAppName.setText(info.getAppName());
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup group, int position) {
        // Passing false for attachToRoot gives the row the parent's layout params while leaving
        // RecyclerView to attach it.
        return new AppViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_item_select_game, group, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_divider)
        public View mViewDivider;

        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;

        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
