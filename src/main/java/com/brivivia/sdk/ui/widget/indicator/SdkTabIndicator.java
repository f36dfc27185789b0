/*
 * Shows a horizontal row of tabs, one per SdkIndicatorInfo item, using the ItemCollectionView
 * base, which takes the adapter and layout manager built here. Each bound tab gets an equal share
 * of tabWidth, its item's title and icon, and either the selected or the normal text color; the
 * icon is visible only on selected items. A tap hands its position to onSelectedListener, and
 * nothing in this class changes an item's selected flag, so callers must update the data and
 * rebind to move the highlight.
 */
package com.brivivia.sdk.ui.widget.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.entity.SdkIndicatorInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import java.util.List;

import app.base.ui.BaseListAdapter;
import app.sdk.utils.DisplayUtils;
import com.brivivia.android.R;

/**
 * 自定义指示器
 */
public class SdkTabIndicator extends ItemCollectionView<SdkIndicatorInfo, SdkTabIndicator.TabViewHolder> {

    public OnTabSelectedListener onSelectedListener;

    /**
     * Total width in pixels for the whole row. It is divided on every bind, so a new value from
     * setTabWidth reaches only tabs bound after the change.
     */
    public int tabWidth = DisplayUtils.dipToPx(290.0F);

    public interface OnTabSelectedListener {
        void onTabSelected(int pos);
    }

    public SdkTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseListAdapter<SdkIndicatorInfo, TabViewHolder> createAdapter() {
        return new BaseListAdapter<SdkIndicatorInfo, TabViewHolder>() {

            @Override
            public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new TabViewHolder(LayoutInflater
                        .from(getContext())
                        .inflate(
                                R.layout.tab_layout_item_indicator_view,
                                parent,
                                false
                        )
                );
            }

            @Override
            public void onBindViewHolder(TabViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                List<SdkIndicatorInfo> dataList = getData();
                int count = dataList.size();
                // tabs share the total width equally
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                // Integer division drops the remainder: for example, 870 px over 4 tabs gives 217
                // px each and leaves 2 px unused. The count is read from the current data on each
                // bind, so a list change resizes tabs only as they rebind.
                layoutParams.width = tabWidth / count;
                holder.itemView.setLayoutParams(layoutParams);
                SdkIndicatorInfo info = getItem(position);
                holder.getTextView(holder).setText(info.getTitle());
                holder.getImageView(holder).setImageResource(info.getIconResId());
                if (info.isSelected()) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so both color fields of every item must hold a valid color such as
                    // "#FF0000".
                    holder.getTextView(holder).setTextColor(Color.parseColor(info.getSelectedTextColor()));
                    holder.getImageView(holder).setVisibility(VISIBLE);
                } else {
                    holder.getTextView(holder).setTextColor(Color.parseColor(info.getNormalTextColor()));
                    // INVISIBLE rather than GONE keeps the icon's space, so the tab's contents do
                    // not shift when selection changes.
                    holder.getImageView(holder).setVisibility(INVISIBLE);
                }
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void onItemClick(int pos, SdkIndicatorInfo data) {
        // The listener is optional; with none set, taps do nothing here.
        if (onSelectedListener != null) {
            onSelectedListener.onTabSelected(pos);
        }
    }

    public static int getTabWidth(SdkTabIndicator indicator) {
        return indicator.tabWidth;
    }

    public void setOnSelectedListener(OnTabSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setTabWidth(int tabWidth) {
        this.tabWidth = tabWidth;
    }

    /**
     * Looks up the three child views once per created row, so binds do not search the view tree
     * again; the casts require those ids to exist in the inflated layout with these view types.
     */
    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView textView;
        public ImageView imageView;

        public TabViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.tab_layout);
            textView = (TextView) itemView.findViewById(R.id.tab_text_view);
            imageView = (ImageView) itemView.findViewById(R.id.tab_icon);
        }

        public static TextView getTextView(TabViewHolder holder) {
            return holder.textView;
        }

        public static ImageView getImageView(TabViewHolder holder) {
            return holder.imageView;
        }
    }

}
