/*
 * Shows home-page entrance shortcuts in a single row, each an icon and a name, and opens the
 * target of a tapped entrance after reporting the click. createLayoutManager keeps its
 * GridLayoutManager in layoutManager, and setDatas uses it to set the span count to the number of
 * entries, putting all of them in one row. That field exists only after createLayoutManager has
 * run, so that call must come before setDatas. Each item's width is set to columnWidth at bind
 * time.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;
import java.util.List;

import app.base.ui.BaseListAdapter;
import app.view.decoration.GridSpacingItemDecoration;
import app.util.ImageOptions;
import app.home.AppDetailLauncher;
import app.sdk.utils.StatsReporter;
import app.util.AppUtils;

public class HomeTopEntranceView extends ItemCollectionView<TopEntranceInfo, HomeTopEntranceView.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_entrance)
        public ImageView mIvEntrance;
        @BindView(R.id.tv_entrance)
        public TextView mTvEntrance;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public HomeTopEntranceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public HomeTopEntranceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onItemClick(int position, TopEntranceInfo topEntranceInfo) {
        // Entrances without jump info are ignored: nothing is reported and nothing opens.
        if (topEntranceInfo != null && topEntranceInfo.getJumpInfo() != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            // The click is reported with the entrance id and name before the jump is handled.
            hashMap.put("entranceID", String.valueOf(topEntranceInfo.getJumpInfo().getId()));
            hashMap.put("entranceName", topEntranceInfo.getJumpInfo().getName());
            StatsReporter.report("NEW_ACTION_CLICK_HOME_NAVIGATE_ENTRANCE", hashMap);
            AppDetailLauncher.handleJump(topEntranceInfo.getJumpInfo());
        }
    }

    /**
     * Computed once from the screen width when the class loads; a screen 1080 pixels wide gives
     * 216.
     */
    public static int getColumnWidth() {
        return columnWidth;
    }

    @Override
    public void setDatas(List<TopEntranceInfo> list) {
        // A null or empty list leaves the span count as it was, because GridLayoutManager rejects
        // a span count below 1. Four entries give four spans, which makes one row.
        if (list != null && !list.isEmpty()) {
            layoutManager.setSpanCount(list.size());
        }
        super.setDatas(list);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Starts at five spans until setDatas replaces the count with the number of entries.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        layoutManager = gridLayoutManager;
        return gridLayoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new GridSpacingItemDecoration(0, AppUtils.dpToPx(10.0f));
    }

    @Override
    public BaseListAdapter<TopEntranceInfo, ViewHolder> createAdapter() {
        return new BaseListAdapter<TopEntranceInfo, ViewHolder>() {
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                super.onBindViewHolder(viewHolder, position);
                ((ViewGroup.MarginLayoutParams)viewHolder.itemView.getLayoutParams()).width =
                        HomeTopEntranceView.getColumnWidth();
                TopEntranceInfo info = getItem(position);
                ((RequestBuilder)((RequestBuilder)Glide.with(BaseApplication.getAppContext())
                        .load(info.getIcon()).f(ImageOptions.DEFAULT))
                        .S(R.drawable.ppx_img_default_image)).into(viewHolder.mIvEntrance);
                viewHolder.mTvEntrance.setText(info.getName());
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new ViewHolder(LayoutInflater.from(HomeTopEntranceView.this.getContext()).inflate(
                        R.layout.app_item_top_entrance, viewGroup, false));
            }
        };
    }

    // One fifth of the screen width, one column per entrance
    public static final int columnWidth = (AppUtils.getScreenSize()[0] / 5);
    /**
     * Set by createLayoutManager and read by setDatas to change the span count.
     */
    public GridLayoutManager layoutManager;
    public static boolean enabled;
}
