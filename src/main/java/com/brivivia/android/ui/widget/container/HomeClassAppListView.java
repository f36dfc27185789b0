/*
 * Lists app categories on the home page. Each category shows a page of six apps plus either a
 * refresh button that moves to the next page or a link to the game hub. The adapter reads each
 * category's refresh count from clickTimes to choose which six apps to show and which button to
 * display. Tapping refresh raises that count and calls notifyDataChanged. Tapping the hub link
 * opens the main tab and broadcasts the category id. setDatas empties clickTimes, so new data
 * starts every category at its first page.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.base.ui.BaseListAdapter;
import app.util2.BroadcastUtils;
import app.config.BroadcastActions;
import app.data.entity.ClassGroup;
import app.home.PageRouter;
import app.model.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页游戏分类栏目列表
 */
public class HomeClassAppListView extends ItemCollectionView<ClassGroup, HomeClassAppListView.ViewHolder> {

    // 类名点击次数
    public HashMap<String, Integer> clickTimes = new HashMap<>();

    public HomeClassAppListView(Context context) {
        super(context);
    }

    public HomeClassAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeClassAppListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<ClassGroup, ViewHolder> createAdapter() {
        return new BaseListAdapter<ClassGroup, ViewHolder>() {

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ClassGroup classGroup = getItem(position);
                // The refresh count doubles as the page index: 0 shows apps 0–5, 1 shows apps
                // 6–11, and so on.
                int clickCount = getClickTimes(classGroup.getClassId());
                holder.mTvClassName.setText(classGroup.getClassName());
                // 首页分类banner只展示6条数据
                holder.mViewCollection6app.setDatas(pageApps(classGroup.getList(), clickCount));
                // listSize is the page count, ceil(size / 6): 14 apps give 3 pages, and a null
                // list gives 0.
                int listSize = classGroup.getList() != null ? (int) Math.ceil(classGroup.getList().size() / (float) 6) : 0;
                // Refresh stays visible while a later page exists and the count is at most 3. With
                // 14 apps, counts 0 and 1 show refresh and count 2 switches to the hub link. A
                // null list or one of 0 to 6 apps always shows the hub link.
                if (clickCount <= 3 && clickCount < listSize - 1) {
                    // 未超出刷新次数且还有下一批时显示“换一批”
                    holder.mLayoutRefresh.setVisibility(View.VISIBLE);
                    holder.mLayoutToGameHub.setVisibility(View.GONE);
                } else {
                    // 跳转到对应的分组里面
                    holder.mLayoutRefresh.setVisibility(View.GONE);
                    holder.mLayoutToGameHub.setVisibility(View.VISIBLE);
                }
                // Both buttons get the group as their plain tag, and the listener reads it back to
                // learn which category was tapped.
                holder.mLayoutRefresh.setTag(classGroup);
                holder.mLayoutToGameHub.setTag(classGroup);
                holder.mLayoutRefresh.setOnClickListener(HomeClassAppListView.this.itemClickListener);
                holder.mLayoutToGameHub.setOnClickListener(HomeClassAppListView.this.itemClickListener);
            }

            // Returns six apps starting at currPage * 6, wrapping with modulo so a short last page
            // is padded from the front: with 8 apps, page 1 gives indices 6, 7, 0, 1, 2, 3. A null
            // or empty list returns an empty page. Any non-empty list returns exactly six entries,
            // repeating items when it holds fewer than six.
            public final List<AppInfo> pageApps(List<AppInfo> list, int currPage) {
                List<AppInfo> page = new ArrayList<>();
                if (list == null || list.size() == 0) {
                    return page;
                }
                int pageSize = 6;
                int startIndex = currPage * pageSize;
                int stopIndex = startIndex + pageSize;
                for (int i = startIndex; i < stopIndex; i++) {
                    page.add(list.get(i % list.size()));
                }
                return page;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.app_item_home_class_app_list, parent, false));
            }
        };
    }

    /**
     * 重写设置数据
     *
     * @param items 数据集
     */
    @Override
    public void setDatas(List<ClassGroup> items) {
        // Clearing before passing on the new list restarts every category's refresh count at 0, so
        // each group opens on its first six apps.
        clickTimes.clear();
        super.setDatas(items);
    }

    /**
     * 指定项目点击事件
     */
    @Override
    public void onItemClick(int position, ClassGroup item) {

    }

    /**
     * 获取类名点击的刷新次数
     */
    public final int getClickTimes(String key) {
        // A missing key counts as 0; a null classId is a valid HashMap key and is counted like any
        // other.
        return clickTimes.get(key) == null ? 0 : clickTimes.get(key);
    }

    /**
     * 点击游戏列表的“换一批”
     */
    private void setClickTimeIncrease(String key) {
        // Only the refresh button reaches this; it stores the class id's count plus one.
        int clickTimes = getClickTimes(key);
        this.clickTimes.put(key, clickTimes + 1);
    }

    /**
     * One category row: the name, the six-app grid and the two buttons, of which binding shows
     * exactly one.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        public TextView mTvClassName;
        @BindView(R.id.view_collection_6app)
        public HomeGridAppListView mViewCollection6app;
        @BindView(R.id.layout_refresh)
        public LinearLayout mLayoutRefresh;
        @BindView(R.id.layout_to_game_hub)
        public LinearLayout mLayoutToGameHub;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 列表点击事件
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag is the ClassGroup set during binding; a view without one is ignored.
            ClassGroup classGroup = (ClassGroup) v.getTag();
            if (classGroup != null) {
                switch (v.getId()) {
                    case R.id.layout_refresh:
                        setClickTimeIncrease(classGroup.getClassId());
                        // notifyDataChanged lets the row be bound again, so it reads the new count
                        // and shows the next six apps.
                        notifyDataChanged();
                        break;
                    case R.id.layout_to_game_hub:
                        // Switches to the main tab with arguments 1, 0 and null. It then sends a
                        // local HOME_GAME_HUB_SHOW_CLASS broadcast carrying the category under
                        // "classId".
                        PageRouter.openMainTabWithSub(1, 0, null);
                        Intent intent = new Intent(BroadcastActions.HOME_GAME_HUB_SHOW_CLASS);
                        intent.putExtra("classId", classGroup.getClassId());
                        BroadcastUtils.sendLocalBroadcast(intent);
                        break;
                }
            }
        }

    };

}
