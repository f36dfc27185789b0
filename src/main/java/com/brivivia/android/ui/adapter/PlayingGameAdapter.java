/*
 * Lists games being played, binding each AppInfo to a row with an icon, name, category, package
 * size and an action button. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder after the base adapter's bind step; a null item leaves the row as it was. The
 * row's root view is tagged with the app id, and the button with the whole AppInfo.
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
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.ImageLoader;
import app.base.ui.BaseListAdapter;
import app.model.AppInfo;
import app.util.AppUtils;

public class PlayingGameAdapter extends BaseListAdapter<AppInfo, PlayingGameAdapter.AppViewHolder> {
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_class_name)
        public TextView mTvClassName;
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.view_divider)
        public View mViewDivider;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        AppInfo appInfo = getItem(i);
        if (appInfo != null) {
            // Glide gets the application context, so the load is not tied to one screen's
            // lifecycle. DATA keeps the fetched source image on disk rather than resized copies,
            // and the placeholder shows until the icon arrives.
            ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(viewHolder.mIvAppIcon);
            viewHolder.itemView.setTag(appInfo.getAppId());
            viewHolder.mTvAppName.setText(appInfo.getAppName());
            viewHolder.mTvClassName.setText(appInfo.getClassName());
            // The size comes from the package byte count, formatted by AppUtils.
            viewHolder.mTvFileSize.setText(AppUtils.formatFileSize(appInfo.getPackageBytes()));
            viewHolder.mBtnMagic.setTag(appInfo);
            viewHolder.mBtnMagic.refreshState();
        }
    }

    @Override
    public PlayingGameAdapter.AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_playing_game, viewGroup, false));
    }
}
