/*
 * A two-tab bottom bar drawn into views from an inflated layout, with the tab views looked up by
 * id. Construction inflates the layout, builds TabItems from the parallel title and icon arrays,
 * then draws every tab unselected. A tab click reports the tab index to the listener; on a later
 * message-queue pass the bar redraws all tabs unselected, draws the clicked one selected and
 * records it as current. When homeCanToTop is set, tab 0 in its selected state shows its own icon,
 * text and color.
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

public class MockBottomBar extends RelativeLayout implements View.OnClickListener {

    /**
     * This flag is only read while drawing, so changing it shows no effect until tabs are redrawn.
     */
    public boolean homeCanToTop;

    public int normalTextColor;

    public int selectTextColor;

    public OnTabClickListener onTabClickListener;

    /**
     * Holds the index of the last tab applied by selectTab and starts at 0.
     */
    public int currentTabId;
    public List<TabItem> mTabs;
    /**
     * Entry i is the view for tab i, and updateTab indexes into this array, so it must be at least
     * as long as titles.
     */
    public int[] tabViewIds;
    /**
     * This array is static and shared by every instance. Its length sets how many tabs are built
     * and refreshed, and both icon arrays must be at least that long.
     */
    public static String[] titles = {"首页", "我的"};
    public int[] normalIcons = {R.drawable.app_ic_tab_game_hub, R.drawable.app_ic_tab_mine};
    public int[] selectedIcons = {R.drawable.app_ic_tab_game_hub_selected, R.drawable.app_ic_tab_mine_selected};

    public interface OnTabClickListener {
        void onTabSelected(int index);
    }

    /**
     * Holds one tab's title and its normal and selected drawable resource ids.
     */
    public static class TabItem {

        public String title;

        public int normalIcon;

        public int selectedIcon;

        public int getNormalIcon() {
            return this.normalIcon;
        }

        public int getSelectedIcon() {
            return this.selectedIcon;
        }

        public String getTitle() {
            return this.title;
        }

        public void setNormalIcon(int normalIcon) {
            this.normalIcon = normalIcon;
        }

        public void setSelectedIcon(int selectedIcon) {
            this.selectedIcon = selectedIcon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public MockBottomBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tabViewIds = new int[]{R.id.view_tab0, R.id.view_tab1};
        this.mTabs = new ArrayList<>();
        initView(context);
    }

    /**
     * Draws every tab, one per title, in its unselected state.
     */
    public final void refreshAllTabs() {
        int index = 0;
        while (true) {
            String[] tabTitles = titles;
            if (index < tabTitles.length) {
                updateTab(index, false);
                index++;
            } else {
                return;
            }
        }
    }

    public final void initTabs() {
        ArrayList<TabItem> arrayList = new ArrayList<>();
        int index = 0;
        while (true) {
            String[] strArr = titles;
            if (index < strArr.length) {
                TabItem tabItem = new TabItem();
                tabItem.setTitle(strArr[index]);
                tabItem.setNormalIcon(normalIcons[index]);
                tabItem.setSelectedIcon(selectedIcons[index]);
                arrayList.add(tabItem);
                index++;
            } else {
                setTabList(arrayList);
                return;
            }
        }
    }

    // The selected home tab turns into a "back to top" button when enabled.
    public final int getTabIcon(int index, boolean selected) {
        return (index == 0 && selected && this.homeCanToTop) ? R.drawable.app_ic_tab_home_to_top : selected ? this.mTabs.get(index).getSelectedIcon() : this.mTabs.get(index).getNormalIcon();
    }

    public final String getTabText(int index, boolean selected) {
        return (index == 0 && selected && this.homeCanToTop) ? "回到顶部" : this.mTabs.get(index).getTitle();
    }

    public final int getTabTextColor(int index, boolean selected) {
        // The home-to-top state uses its own light text color, ignoring selectTextColor.
        return (index == 0 && selected && this.homeCanToTop) ? getResources().getColor(R.color.ppx_text_light) : selected ? this.selectTextColor : this.normalTextColor;
    }

    /**
     * The colors are set before initTabs and refreshAllTabs, so the first draw uses them. Both
     * come from the same resource, so selected and unselected text look alike until a caller sets
     * them apart.
     */
    public final void initView(Context context) {
        View.inflate(getContext(), R.layout.app_view_mock_bottom_bar, this);
        setNormalTextColor(getResources().getColor(R.color.ppx_text_title));
        setSelectTextColor(getResources().getColor(R.color.ppx_text_title));
        initTabs();
        refreshAllTabs();
    }

    public final void updateTab(int index, boolean selected) {
        View findViewById = findViewById(this.tabViewIds[index]);
        // The index is stored as a string tag so onClick can parse the clicked view back into its
        // tab index.
        findViewById.setTag(String.valueOf(index));
        findViewById.setOnClickListener(this);
        TextView textView = (TextView) findViewById.findViewById(R.id.tv_title);
        ImageView imageView = (ImageView) findViewById.findViewById(R.id.iv_icon);
        findViewById.findViewById(R.id.red_point);
        imageView.setImageResource(getTabIcon(index, selected));
        textView.setText(getTabText(index, selected));
        textView.setTextColor(getTabTextColor(index, selected));
    }

    @Override
    public void onClick(View view) {
        // Without a listener, a click neither notifies anyone nor changes the selection.
        if (this.onTabClickListener == null) {
            return;
        }
        this.onTabClickListener.onTabSelected(Integer.parseInt((String) view.getTag()));
        // The listener hears of the click first. The visual change happens later, because
        // selectTab posts it.
        selectTab(Integer.parseInt((String) view.getTag()));
    }

    public void setHomeCanToTop(boolean homeCanToTop) {
        this.homeCanToTop = homeCanToTop;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setOnItemClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setTabList(List<TabItem> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // The list is kept by reference. A null or empty list leaves the current tabs in place.
        this.mTabs = list;
    }

    public int getCurrentTabId() {
        return this.currentTabId;
    }

    public void selectTab(final int index) {
        // Posting defers the work to a later pass of the view's message queue. currentTabId
        // therefore changes only when the runnable runs, not when selectTab returns.
        post(new Runnable() {
            @Override
            public void run() {
                MockBottomBar.this.refreshAllTabs();
                // refreshAllTabs resets every tab first, so only this index ends up drawn
                // selected.
                MockBottomBar.this.updateTab(index, true);
                MockBottomBar.this.currentTabId = index;
            }
        });
    }
}
