/*
 * A five-tab bottom navigation bar. It inflates its tab cells, builds one TabItem per tab from
 * parallel title and icon arrays, and redraws every cell whenever the selection changes. A tab
 * click is reported to a listener by index and then selects that tab. When the home tab is
 * selected and homeCanToTop is set, that tab shows a back-to-top title, icon and color instead of
 * its own. Selection runs in a posted runnable, so the redraw and the currentTab update happen
 * after the current call returns.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomBar extends RelativeLayout implements View.OnClickListener {

    /**
     * These four arrays are read in parallel by index, so they must keep the same length and
     * order.
     */
    public static int[] tabTitles = new int[]
            {
                    R.string.app_home, R.string.app_game_hub, R.string.app_rebate_apply, R.string.app_trade, R.string.app_mine
            };

    public int[] tabIconRes = new int[]
            {
                    R.drawable.app_ic_tab_home,
                    R.drawable.app_ic_tab_game_hub,
                    R.drawable.app_ic_tab_rebate_selected,
                    R.drawable.app_ic_tab_trade,
                    R.drawable.app_ic_tab_mine,

            };

    public int[] tabSelectedIconRes = new int[]
            {
                    R.drawable.app_ic_tab_home_selected,
                    R.drawable.app_ic_tab_game_hub_selected,
                    R.drawable.app_ic_tab_rebate_selected,
                    R.drawable.app_ic_tab_trade_selected,
                    R.drawable.app_ic_tab_mine_selected,
            };

    public int[] tabViewIds = new int[]
            {
                    R.id.view_tab0,
                    R.id.view_tab1,
                    R.id.view_tab2,
                    R.id.view_tab3,
                    R.id.view_tab4,
            };

    public int currentTab;
    public int normalTextColor;
    public int selectTextColor;
    /**
     * Switches the selected home tab to its back-to-top look; the change shows at the next redraw
     * of the tabs, not when the flag is set.
     */
    public boolean homeCanToTop;

    public List<TabItem> tabItems = new ArrayList<>();

    public OnItemClickListener itemClickListener;

    public HomeBottomBar(Context context) {
        super(context);
        init(context);
    }

    public HomeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        inflate(getContext(), R.layout.app_view_bottom_bar, this);
        // A local list is built and handed to setTabList, which replaces the empty field list and
        // draws all tabs unselected.
        List<TabItem> tabItems = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(tabTitles[i]);
            tabItem.setNormalIcon(tabIconRes[i]);
            tabItem.setSelectedIcon(tabSelectedIconRes[i]);
            tabItems.add(tabItem);
        }
        setNormalTextColor(getResources().getColor(R.color.ppx_text_title));
        setSelectTextColor(getResources().getColor(R.color.ppx_bottom_bar_text_selected));
        setTabList(tabItems);
    }

    public final String getTabTitle(int index, boolean isSelected) {
        // This is checked before the item lookup, so the home tab's own title is replaced only
        // while it is selected.
        if (index == 0 && isSelected && homeCanToTop) {
            return "回到顶部";
        }
        TabItem item = tabItems.get(index);
        return getResources().getString(item.getTitle());
    }

    public final int getTabIconRes(int index, boolean isSelected) {
        if (index == 0 && isSelected && homeCanToTop) {
            return R.drawable.app_ic_tab_home_to_top;
        }
        TabItem item = tabItems.get(index);
        return isSelected ? item.getSelectedIcon() : item.getNormalIcon();
    }

    public final int getTabTextColor(int index, boolean isSelected) {
        if (index == 0 && isSelected && homeCanToTop) {
            return getResources().getColor(R.color.ppx_text_light);
        }

        return isSelected ? selectTextColor : normalTextColor;
    }

    public int getCurrentTabId() {
        return currentTab;
    }

    public int getCurrentTabTitle() {
        // Indexes the title array with currentTab, which stays 0 until a posted selection has run.
        return tabTitles[currentTab];
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener == null) {
            return;
        }
        // The tag is the string index that updateTab stored on the cell; with no listener
        // registered, a click neither notifies nor selects.
        itemClickListener.onItemClick(Integer.parseInt((String) v.getTag()));
        selectTab(Integer.parseInt((String) v.getTag()));
    }

    public void setHomeCanToTop(boolean homeCanToTop) {
        this.homeCanToTop = homeCanToTop;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setTabList(List<TabItem> tabItems) {
        // A null or empty list is ignored and the previous items remain. A non-empty list needs an
        // entry for every cell, because refreshAllTabs reads items by index up to the length of
        // the title array.
        if (tabItems == null || tabItems.size() == 0) {
            return;
        }
        this.tabItems = tabItems;
        refreshAllTabs();
    }

    public void selectTab(final int index) {
        // Posting defers the work to the view's message queue; until it runs, getCurrentTabId
        // keeps returning the old index.
        post(new Runnable() {
            @Override
            public void run() {
                // Every tab is redrawn unselected first, so the previous selection is cleared
                // without tracking which tab it was.
                refreshAllTabs();
                updateTab(index, true);
                currentTab = index;
            }
        });
    }

    public void reselectCurrentTab() {
        // Redrawing the current tab also picks up any change to homeCanToTop.
        selectTab(currentTab);
    }

    public final void refreshAllTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            updateTab(i, false);
        }
    }

    public final void updateTab(int index, boolean isSelect) {
        View view = findViewById(tabViewIds[index]);
        // The tag and click listener are set on every redraw, so a cell becomes clickable only
        // after it has been drawn once.
        view.setTag(String.valueOf(index));
        view.setOnClickListener(this);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        View redPoint = view.findViewById(R.id.red_point);
        ivIcon.setImageResource(getTabIconRes(index, isSelect));
        tvTitle.setText(getTabTitle(index, isSelect));
        tvTitle.setTextColor(getTabTextColor(index, isSelect));
    }

    public void setRedPointVisible(int index, boolean isShow) {
        // Throws if index is outside 0 to 4, the range of tabViewIds.
        View view = findViewById(tabViewIds[index]);
        View redPoint = view.findViewById(R.id.red_point);
        if (isShow) {
            redPoint.setVisibility(VISIBLE);
        } else {
            redPoint.setVisibility(GONE);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class TabItem {
        public int titleRes;
        public int normalIcon;
        public int selectedIcon;

        public int getNormalIcon() {
            return normalIcon;
        }

        public int getSelectedIcon() {
            return selectedIcon;
        }

        public int getTitle() {
            return titleRes;
        }

        public void setNormalIcon(int normalIcon) {
            this.normalIcon = normalIcon;
        }

        public void setSelectedIcon(int selectedIcon) {
            this.selectedIcon = selectedIcon;
        }

        public void setTitle(int titleRes) {
            this.titleRes = titleRes;
        }
    }

}
