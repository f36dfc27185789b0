/*
 * Extends the common rebate game list for search results with a second, compact row type. When
 * showSimpleItems is set, the first result keeps the full rebate row and every later result
 * becomes a single title line that opens the game detail page on tap; otherwise all rows are full.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.model.AppInfo;
import app.home.PageRouter;

/**
 * 搜索游戏适配器
 */
public class SearchAppAdapter extends CommonAppRebateAdapter {

    public boolean showSimpleItems = false;

    public void setShowSimpleItems(boolean showSimpleItems) {
        // Does not itself refresh the list; the change reaches rows only when they are next
        // rebound.
        this.showSimpleItems = showSimpleItems;
    }

    @Override
    public int getItemViewType(int position) {
        // With the flag on and five results, position 0 is type 0 and positions 1 to 4 are type 1.
        if (showSimpleItems && position > 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_search_simple, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppInfo data = (AppInfo) getItem(position);
        if (getItemViewType(position) == 0) {
            CommonAppRebateAdapter.ViewHolder viewHolder = (CommonAppRebateAdapter.ViewHolder) holder;
            // Full rows reuse the parent's binding, then hide its divider and welfare tip, which
            // search results do not show.
            super.onBindViewHolder(viewHolder, position);
            viewHolder.mViewDivider.setVisibility(View.GONE);
            viewHolder.mTvWelfareTips.setVisibility(View.GONE);
        } else {
            SimpleViewHolder viewHolder = (SimpleViewHolder) holder;
            viewHolder.mTvTitle.setText(data.getAppName());
            // The row carries its AppInfo as its tag, which simpleItemClickListener reads back to
            // know which game was tapped.
            viewHolder.mLayoutItem.setTag(data);
            viewHolder.mLayoutItem.setOnClickListener(simpleItemClickListener);
        }
    }

    public View.OnClickListener simpleItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppInfo data = (AppInfo) v.getTag();
            // 跳转游戏详情
            PageRouter.openGameDetailDefault(data.getAppId(), data.getAppName());
        }
    };

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_item)
        public LinearLayout mLayoutItem;

        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
