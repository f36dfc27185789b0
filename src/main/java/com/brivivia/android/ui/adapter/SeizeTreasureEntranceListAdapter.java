/*
 * Lists treasure draws as rows with an icon, name, points cost and draw progress, plus a start
 * button. onBindViewHolder fills a row from its entry. The start button forwards its tap to the
 * row itself through performStartClick, so both lead to the same row click handling.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.base.ui.BaseListAdapter;

/**
 * 夺宝入口列表适配器
 */
public class SeizeTreasureEntranceListAdapter extends BaseListAdapter<SeizeTreasureBaseInfo, SeizeTreasureEntranceListAdapter.ChildViewHolder> {

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        SeizeTreasureBaseInfo seizeTreasureInfo = getItem(position);
        if (seizeTreasureInfo == null) {
            return;
        }

        // Loads the icon as a bitmap with no placeholder. The default preferential-activity image
        // appears only if the load fails.
        Glide.with(holder.mIvIcon.getContext())
                .asBitmap()
                .load(seizeTreasureInfo.getIcon())
                .error(R.drawable.app_img_preferential_activity_default_image)
                .into(holder.mIvIcon);

        holder.mTvTitle.setText(seizeTreasureInfo.getName() + "");
        holder.mTvIntro.setText(seizeTreasureInfo.getScore() + "积分");
        int progress = 0;
        // Whole-percent progress, truncated. For example, 5 sold of 8 gives 62.5, which shows as
        // "62%". A total of 0 or less leaves progress at 0 and avoids dividing by zero.
        if (seizeTreasureInfo.getTotal() > 0) {
            progress = (int) ((float) seizeTreasureInfo.getSoldNum() / seizeTreasureInfo.getTotal() * 100);
        }
        holder.mProgressBar.setProgress(progress);
        holder.mProgress.setText("开奖进度" + progress + "%");

        // Set on every bind, so the listener refers to the holder it was bound with.
        holder.mBtStart.setOnClickListener(v -> performStartClick(holder, v));
    }


    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_seize_treasure_entrance_list, parent, false));
    }


    /**
     * Triggers the row's own click through performClick, so the start button acts exactly like
     * tapping the row.
     */
    public static void performStartClick(ChildViewHolder holder, View v) {
        holder.itemView.performClick();
    }


    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_intro)
        public TextView mTvIntro;
        @BindView(R.id.tv_progress)
        public TextView mProgress;
        @BindView(R.id.progressBar)
        public ProgressBar mProgressBar;
        @BindView(R.id.bt_start)
        public AlphaButton mBtStart;
        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
