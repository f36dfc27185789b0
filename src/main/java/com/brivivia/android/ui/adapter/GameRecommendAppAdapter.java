/*
 * Shows recommended apps as rows with a name, a score followed by a unit character, and an icon
 * loaded through Glide. Binding also sets each row's right margin, so consecutive items are spaced
 * apart while the last one ends flush.
 */
package com.brivivia.android.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameRecommendAppInfo;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import app.sdk.utils.DisplayUtils;

import app.base.ui.BaseListAdapter;

public class GameRecommendAppAdapter extends BaseListAdapter<GameRecommendAppInfo, GameRecommendAppAdapter.AppViewHolder> {

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GameRecommendAppInfo item = getItem(position);
        holder.mTvName.setText(item.getAppName());
        // The score is concatenated with a suffix, so a score of 8.5 shows as 8.5分; SetTextI18n is
        // suppressed for this literal text.
        holder.mTvScore.setText(item.getScore() + "分");
        // Glide is given the application context, so the load follows the application's lifetime
        // rather than the screen's.
        Glide.with(BaseApplication.getAppContext()).load(item.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon).into(holder.mIvIcon);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Every row except the last gets a 15 dp right margin. With 4 items, positions 0 to 2 get
        // 15 dp and position 3 gets 0. The else branch matters because a recycled row may still
        // carry the margin from an earlier position.
        if (position < (getItemCount() - 1)) {
            lp.rightMargin = DisplayUtils.dpToPx(15);
        } else {
            lp.rightMargin = 0;
        }
        // Setting the params back makes the view lay out again with the new margin.
        holder.itemView.setLayoutParams(lp);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_recommend_app, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_score)
        public TextView mTvScore;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
