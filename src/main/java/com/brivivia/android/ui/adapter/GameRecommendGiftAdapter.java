/*
 * Shows gift rows with a name and the gift content. Two constructor options control them: whether
 * the content line is visible, and the spacing placed after every row but the last. The spacing is
 * written into each row's RecyclerView layout params at bind time, so both options take effect as
 * rows are bound.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameRecommendGiftInfo;

import app.base.ui.BaseListAdapter;

public class GameRecommendGiftAdapter extends BaseListAdapter<GameRecommendGiftInfo, GameRecommendGiftAdapter.GiftViewHolder> {

    public boolean showDesc;//是否显示礼包的内容
    public int itemMargin;//item之间的间隔

    /**
     * itemMargin goes straight into rightMargin, so it is a pixel value, not dp.
     */
    public GameRecommendGiftAdapter(boolean showDesc, int itemMargin) {
        this.showDesc = showDesc;
        this.itemMargin = itemMargin;
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GameRecommendGiftInfo item = getItem(position);
        holder.mTvName.setText(item.getGiftName());
        holder.mTvDesc.setText(item.getGiftContent());
        // Both branches set visibility, because a recycled row may come from either state.
        if (showDesc) {
            holder.mTvDesc.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDesc.setVisibility(View.GONE);
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Spacing goes after each row except the last. With 3 gifts and itemMargin 20, positions 0
        // and 1 get 20 px and position 2 gets 0.
        if (position < (getItemCount() - 1)) {
            lp.rightMargin = itemMargin;
        } else {
            lp.rightMargin = 0;
        }
        holder.itemView.setLayoutParams(lp);
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_recommend_gift, parent, false));
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;

        public GiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
