/*
 * A row of tab cells inflated from a layout once this view finishes inflating. Cells are found by
 * string tags ("0", "1" and so on), and their dot views by "dot" plus the index. setTabs writes
 * the titles and then selects the first tab. Selection restyles the title in each cell, making the
 * chosen one larger, darker and bold, and notifies a listener only when the index actually
 * changes. Clicking a cell selects it through its tag.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import java.util.List;

public class HomeModuleTab extends LinearLayout implements View.OnClickListener {

    public int currentTab = 0;

    public List<String> tabTitles;
    public OnTabSelectedListener tabListener;

    public HomeModuleTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeModuleTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeModuleTab(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Cells exist only after this runs, so a view built only in code finds no cells and skips
        // every update.
        inflate(getContext(), R.layout.app_view_home_module_tab, this);
    }

    public void setTabs(List<String> tabTitles, OnTabSelectedListener tabListener) {
        this.tabTitles = tabTitles;
        this.tabListener = tabListener;

        if (tabTitles != null) {
            for (int i = 0; i < this.tabTitles.size(); i++) {
                String title = this.tabTitles.get(i);
                updateTab(i, title, false);
            }
        }

        // currentTab starts at 0, so a first setTabs does not notify the listener; later calls do
        // notify it when another tab was selected.
        setCurrentTab(0);
    }

    public void setCurrentTab(int tabIndex) {
        boolean changed = currentTab != tabIndex;
        currentTab = tabIndex;

        if (tabTitles != null) {
            for (int i = 0; i < this.tabTitles.size(); i++) {
                boolean isSelected = tabIndex == i;
                setTabSelected(i, isSelected);
            }
        }

        if (tabListener != null && changed) {
            tabListener.onTabSelected(tabIndex);
        }
    }

    public final void setTabSelected(int tabIndex, boolean isSelected) {
        // An empty title leaves the existing text in place, so only the style changes.
        updateTab(tabIndex, "", isSelected);
    }

    public final void updateTab(int tabIndex, String title, boolean isSelected) {
        // findViewWithTag searches this view and its children; titles beyond the cells that exist
        // are skipped.
        ViewGroup cell = (ViewGroup) findViewWithTag(String.valueOf(tabIndex));
        if (cell != null) {
            // Any update, including a selection change, makes the cell and its dot visible.
            View dot = findViewWithTag("dot" + tabIndex);
            if (dot != null) {
                dot.setVisibility(VISIBLE);
            }
            cell.setVisibility(VISIBLE);
            cell.setOnClickListener(this);
            cell.setTag(String.valueOf(tabIndex));
            // The first child of each cell must be a TextView, or this cast fails.
            TextView tvTitle = (TextView) cell.getChildAt(0);
            View indicatorLine = cell.getChildAt(1);
            if (tvTitle != null) {
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
                if (isSelected) {
                    // These sizes are in sp, the default unit of TextView.setTextSize.
                    tvTitle.setTextSize(18);
                    tvTitle.setTextColor(getContext().getResources().getColor(R.color.ppx_text_title));
                    tvTitle.getPaint().setFakeBoldText(true);
                } else {
                    tvTitle.setTextSize(13);
                    tvTitle.setTextColor(getContext().getResources().getColor(R.color.ppx_text_content));
                    tvTitle.getPaint().setFakeBoldText(false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicking the cell that is already selected restyles it but fires no callback.
        setCurrentTab(Integer.parseInt((String) v.getTag()));
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int currentTab);
    }
}
