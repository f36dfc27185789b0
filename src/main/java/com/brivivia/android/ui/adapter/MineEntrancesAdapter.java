/*
 * Shows a list of MenuItem entrances, each as a title and an icon loaded from the item's icon
 * value. onCreateViewHolder inflates each row, and ButterKnife binds it to the holder's fields.
 * bindClickListeners fills the row after the base class's own binding, with a placeholder image
 * set for the icon request.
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
import app.config.ImageLoader;
import app.data.entity.MenuItem;

/**
 * 我的入口列表适配器
 */
public class MineEntrancesAdapter extends BaseListAdapter<MenuItem, MineEntrancesAdapter.ChildViewHolder> {

    @Override
    public void bindClickListeners(ChildViewHolder holder, int position) {
        super.bindClickListeners(holder, position);

        MenuItem entranceInfo = getItem(position);

        // A null item leaves the row's views as they were. Concatenating the title with an empty
        // string makes setText take a String, even if the title is not one.
        if (entranceInfo != null) {
            // 标题
            holder.mTvTitle.setText(entranceInfo.getTitle() + "");
            // 图标
            ImageLoader.getRequestManager(holder.mIvIcon.getContext())
                    .load(entranceInfo.getIcon())
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvIcon);
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_mine_entrances, parent, false);
        return new ChildViewHolder(view);
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
