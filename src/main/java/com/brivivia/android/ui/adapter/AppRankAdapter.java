/*
 * Fills rows of a ranked app list from AppInfo items. Each row shows an icon, an optional score,
 * the app name, an optional class label, an optional file size, ratio tags, and an action button.
 * onCreateViewHolder inflates the row and lets ButterKnife fill the holder's view fields.
 * onBindViewHolder then writes one item into those views. Views are shown and hidden in both
 * directions because recycled holders keep whatever state their previous item left.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.model.AppInfo;
import app.util.AppUtils;

/**
 * Items come from BaseListAdapter, and getItem is used to look them up by position.
 */
public class AppRankAdapter extends BaseListAdapter<AppInfo, AppRankAdapter.AppViewHolder> {
    @Override
    public String getItemKey(AppInfo items) {
        // Rows are keyed by app id, so two items sharing an id produce the same key.
        return items.getAppId();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // The base class binds first; this method then overwrites the row's views.
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = this.getItem(position);
        // A null item leaves the recycled holder showing whatever it showed before.
        if (appInfo != null) {
            // The icon is loaded through Glide with the application context.
            // DiskCacheStrategy.DATA keeps the fetched source data on disk. The placeholder shows
            // until the load finishes.
            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvAppIcon);
            // The score block is hidden entirely when the item has no star info, so getAscore is
            // read only when that info exists.
            if (appInfo.getStarInfo() != null) {
                holder.mLayoutScore.setVisibility(View.VISIBLE);
                holder.mTvScore.setText(appInfo.getStarInfo().getAscore());
            } else {
                holder.mLayoutScore.setVisibility(View.GONE);
            }
            holder.mTvGameName.setText(appInfo.getAppName());
            // The tag-info layout is always hidden in this list.
            holder.mTagInfosLayout.setVisibility(View.GONE);
            // The class label is hidden when the name is null or empty. The text is still set
            // either way.
            holder.mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            holder.mTvClass.setText(appInfo.getMargeName());
            // Sizes below 1 byte, that is zero or negative, hide the label. For example, 0 bytes
            // gives GONE, while any positive count shows the formatted MB text.
            holder.mTvFileSize.setVisibility(appInfo.getPackageBytes() < 1 ? View.GONE : View.VISIBLE);
            holder.mTvFileSize.setText(AppUtils.formatSizeInMb(appInfo.getPackageBytes()));
            holder.mTagsLayout.setTags(appInfo.getRatioTips());
            // The item is attached as the button's tag before refreshState runs, so the refresh
            // happens with this row's item in place.
            holder.mBtnMagic.setTag(appInfo);
            holder.mBtnMagic.refreshState();
        }
    }

    @Override
    public AppRankAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for correct layout params, but it is not
        // attached; RecyclerView attaches it itself.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_rank_app_list, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.taginfos_layout)
        public TagInfosLayout mTagInfosLayout;
        @BindView(R.id.tags_layout)
        public TagsLayout mTagsLayout;
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        public AppViewHolder(View view) {
            super(view);
            // Binding must run in the constructor, because onBindViewHolder reads these fields
            // directly.
            ButterKnife.bind(this, view);
        }
    }
}
