/*
 * Shows user rankings as fixed-width rows, each with an avatar, a name, a background chosen by
 * position and, from the fourth row on, a rank number. The constructor fixes one item width from
 * the type it is given. bindClickListeners applies that width to each row's root layout params
 * before it reads the item, so the width is set even when the item is null.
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
import app.data.entity.UserProfile;
import app.util.AppUtils;

/**
 * 我的用户排行列表
 */
public class MineUserRankingListAdapter extends BaseListAdapter<UserProfile, MineUserRankingListAdapter.ViewHolder> {

    /**
     * Pixel width given to every row's root, computed once in the constructor.
     */
    public int itemWidth;

    /**
     * Type 0 takes 60dp and type 1 takes 30dp off the first getScreenSize element, then splits the
     * rest four ways with integer division. Example: with 1080 and dpToPx giving 180 for 60dp and
     * 90 for 30dp, type 0 gets (1080 − 180) / 4 = 225 and type 1 gets (1080 − 90) / 4 = 247.
     */
    public MineUserRankingListAdapter(int type) {
        switch (type) {
            case 0:
                itemWidth = (AppUtils.getScreenSize()[0] - AppUtils.dpToPx(60.0F)) / 4;
                break;
            case 1:
                itemWidth = (AppUtils.getScreenSize()[0] - AppUtils.dpToPx(30.0F)) / 4;
                break;
        }
    }

    @Override
    public void bindClickListeners(ViewHolder holder, int position) {
        super.bindClickListeners(holder, position);

        // 宽度
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mLayoutItemRoot.getLayoutParams();
        // The layout params object is changed in place. The root must already carry
        // RecyclerView.LayoutParams, or the cast above throws.
        params.width = itemWidth;

        UserProfile itemInfo = getItem(position);

        if (itemInfo != null) {
            // 图片
            ImageLoader.getRequestManager(holder.itemView.getContext())
                    .load(itemInfo.getHeadUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_ic_head_default)
                    .into(holder.mIvIcon);

            // 标题
            holder.mTvTitle.setText(itemInfo.getUserName() + "");
            // The first three positions hide the rank number and show their own backgrounds. From
            // position 3 on, the number from getNo is shown over the shared other background.
            holder.mTvSort.setVisibility(position > 2 ? View.VISIBLE : View.GONE);
            // Concatenation passes a String, so setText never takes the int resource-id overload.
            holder.mTvSort.setText(itemInfo.getNo() + "");

            switch (position) {
                case 0:
                    holder.mIvIconBg.setBackgroundResource(R.drawable.app_bg_mine_user_ranking_first);
                    break;
                case 1:
                    holder.mIvIconBg.setBackgroundResource(R.drawable.app_bg_mine_user_ranking_second);
                    break;
                case 2:
                    holder.mIvIconBg.setBackgroundResource(R.drawable.app_bg_mine_user_ranking_third);
                    break;
                default:
                    holder.mIvIconBg.setBackgroundResource(R.drawable.app_bg_mine_user_ranking_other);
                    break;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but left unattached for the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_mine_user_ranking, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.iv_icon_bg)
        public ImageView mIvIconBg;
        @BindView(R.id.tv_sort)
        public TextView mTvSort;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.layout_item_root)
        public View mLayoutItemRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
