/*
 * Shows a list of games, one AppInfo per row, with icon, name, class name, package size and an
 * action button. onCreateViewHolder inflates the row and binds its views, and onBindViewHolder
 * fills them from the item at the given position. The button gets the AppInfo as its tag before
 * refreshState is called, so the button can be tied to the item it represents.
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

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.util.AppUtils;
import app.model.AppInfo;

/**
 * 我的游戏列表适配器
 */
public class MyGamesListAdapter extends BaseListAdapter<AppInfo, MyGamesListAdapter.ViewHolder> {

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        // A null item leaves the views of the recycled row unchanged.
        if (appInfo != null) {
            // Appending an empty string turns a null name into the text "null" instead of passing
            // null to setText; the class name below is handled the same way.
            holder.mTvGameName.setText(appInfo.getAppName() + "");

            // 加载ICON
            ImageLoader.getRequestManager(holder.mIvIcon.getContext()).load(appInfo.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.mIvIcon);

            // 加载游戏分类
            holder.mTvClassty.setText(appInfo.getClassName() + "");
            // 加载游戏文件大小
            holder.mTvFileSize.setText(AppUtils.formatFileSize(appInfo.getPackageBytes()));

            // 设置 tag 并刷新按钮状态
            holder.mBtnMagic.setTag(appInfo);
            // Runs after setTag, so anything refreshState reads from the tag is the current item
            // and not one from a recycled row.
            holder.mBtnMagic.refreshState();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached, which leaves the attachment to
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_my_games, parent, false));
    }

    /**
     * Holder whose fields are filled by ButterKnife.bind through the matching binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_classty)
        public TextView mTvClassty;
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
