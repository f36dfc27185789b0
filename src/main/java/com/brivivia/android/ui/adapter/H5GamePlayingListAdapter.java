/*
 * Lists recently played H5 games. onBindViewHolder loads each icon, sets the name, stores the row
 * position as a tag on the icon keyed by the icon's own id, and prepares the MagicButton with the
 * item. The shared click listener reads that tag back to find the item and opens the game's detail
 * page through PageRouter. The tag therefore has to be set before any click.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.model.AppInfo;

/**
 * 功能：H5游戏 - 最近游玩列表适配器
 */

public class H5GamePlayingListAdapter extends BaseListAdapter<AppInfo, H5GamePlayingListAdapter.AppViewHolder> {
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        ImageLoader.getRequestManager(holder.mIvAppIcon.getContext()).load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvAppIcon);
        // itemClickListener4 reads the position back with this same key. It is rewritten on every
        // bind, so a recycled holder carries the position of its current row.
        holder.mIvAppIcon.setTag(holder.mIvAppIcon.getId(), position);
        // Appending an empty string turns a null name into the text "null" instead of passing
        // null.
        holder.mTvGameName.setText(item.getAppName() + "");

        holder.mIvAppIcon.setOnClickListener(itemClickListener4);
        holder.mTvStartToPlay.setIfFixedH5State(true);
        holder.mTvStartToPlay.setTag(item);
        holder.mTvStartToPlay.refreshState();
    }

    /**
     * One listener instance is shared by all rows. Only clicks on iv_app_icon do anything, and a
     * position whose item is null is ignored.
     */
    public View.OnClickListener itemClickListener4 = v -> {
        switch (v.getId()) {
            case R.id.iv_app_icon:
                AppInfo item = getItem((Integer) v.getTag(v.getId()));
                if (item != null) {
                    PageRouter.openGameDetailDefault(item.getAppId(), item.getAppName());
                }
                break;
        }
    };

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_h5_game_playing, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_start_to_play)
        public MagicButton mTvStartToPlay;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
