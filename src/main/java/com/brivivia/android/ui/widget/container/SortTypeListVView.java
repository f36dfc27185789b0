/*
 * Shows a vertical list of categories with exactly one selected position. The selected row gets
 * bold link-colored text on white, the rows just above and below get top and bottom edge
 * backgrounds, and the others a plain background. A click changes the selection through
 * onItemClick, and code outside uses selectByKey. Both paths reach onSortSelected, which rebinds
 * all rows, notifies the SortTypeAction listener, and 200 ms later scrolls so the selection sits
 * near the middle of the visible rows.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.ScrollSpeedLinearLayoutManger;

import app.data.entity.ClassInfo;
import app.base.ui.BaseListAdapter;
import app.util.AppUtils;

public class SortTypeListVView extends ItemCollectionView<ClassInfo, SortTypeListVView.ViewHolder> {

    /**
     * Notified with the newly selected ClassInfo. It may be null, in which case selection changes
     * only restyle the list.
     */
    public SortTypeAction sortTypeAction;

    /**
     * Adapter index of the selected category. It starts at 0, so the first row is styled as
     * selected until something changes it.
     */
    public int selectedPosition;

    public static int getSelectedPosition(SortTypeListVView view) {
        return view.selectedPosition;
    }

    public static BaseListAdapter getItemAdapter(SortTypeListVView view) {
        return view.adapter;
    }

    @Override
    public BaseListAdapter<ClassInfo, ViewHolder> createAdapter() {
        return new BaseListAdapter<ClassInfo, ViewHolder>() {

            // Items are keyed by class id, the same id selectByKey passes to indexOfId.
            @Override
            public String getItemKey(ClassInfo item) {
                return item.getClassId();
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.app_item_sort_type, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ClassInfo classInfo = getItem(position);
                holder.mTvSort.setText(classInfo.getClassName());
                // Example: with selectedPosition 3, row 3 is highlighted, row 2 gets the top-edge
                // background, row 4 the bottom-edge one, and the rest the plain background. Every
                // branch sets color, boldness and background, because holders are recycled.
                if (selectedPosition == position) {
                    holder.mTvSort.setTextColor(ContextCompat.getColor(getContext(), R.color.ppx_text_link));
                    holder.mTvSort.getPaint().setFakeBoldText(true);
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ppx_view_white));
                } else {
                    if (position == selectedPosition - 1) {
                        holder.mTvSort.setTextColor(ContextCompat.getColor(getContext(), R.color.ppx_text_content));
                        holder.mTvSort.getPaint().setFakeBoldText(false);
                        holder.itemView.setBackgroundResource(R.drawable.app_bg_sort_type_top);
                    } else if (position == selectedPosition + 1) {
                        holder.mTvSort.setTextColor(ContextCompat.getColor(getContext(), R.color.ppx_text_content));
                        holder.mTvSort.getPaint().setFakeBoldText(false);
                        holder.itemView.setBackgroundResource(R.drawable.app_bg_sort_type_bottom);
                    } else {
                        holder.mTvSort.setTextColor(ContextCompat.getColor(getContext(), R.color.ppx_text_content));
                        holder.mTvSort.getPaint().setFakeBoldText(false);
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ppx_view_bg));
                    }
                }
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        layoutManager.setOrientation(ScrollSpeedLinearLayoutManger.VERTICAL);
        // Sets the speed factor this layout manager applies to its smooth scrolls.
        layoutManager.setSpeedFactor(0.13f);
        return layoutManager;
    }

    @Override
    public void onItemClick(int position, ClassInfo classInfo) {
        // Tapping the row that is already selected neither rebinds nor notifies the listener.
        if (selectedPosition != position) {
            selectedPosition = position;
            onSortSelected(classInfo);
        }
    }

    public void setSortTypeAction(SortTypeAction sortTypeAction) {
        this.sortTypeAction = sortTypeAction;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sort)
        public TextView mTvSort;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SortTypeListVView(Context context) {
        super(context);
    }

    public SortTypeListVView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 根据分类ID联动选中分类，点击分类的时候，不走这里
    public void selectByKey(String classId) {
        // The position updates at once, but the listener is told only 200 ms later.
        selectedPosition = adapter.indexOfId(classId);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                SortTypeListVView view = SortTypeListVView.this;
                // selectedPosition is read when the runnable fires, so a click during the 200 ms
                // wait changes which item is reported.
                view.onSortSelected((ClassInfo) getItemAdapter(view).getItem(getSelectedPosition(SortTypeListVView.this)));
            }
        }, 200);
    }

    public SortTypeListVView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onSortSelected(ClassInfo classInfo) {
        // Rebinding every row restyles both the old and new selection and their neighbors.
        super.notifyDataChanged();
        if (sortTypeAction != null) {
            sortTypeAction.onSelected(classInfo);
        }
        // 固定选中item始终显示在列表中间位置
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Gives up if, 200 ms on, AppUtils.isAlive reports false for this view or no
                // adapter is attached.
                if (!AppUtils.isAlive(SortTypeListVView.this)) {
                    return;
                }
                RecyclerView.Adapter adapter = getAdapter();
                if (adapter == null) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Half the visible span, truncated. Example: rows 2 to 9 visible gives (9 - 2) / 2
                // = 3.5, so 3. Selected 3 sits 1 below the first row, which is under 3, so the
                // target is max(0, 3 - 3) = 0. Selected 8 sits 6 below, so the target is min(count
                // - 1, 11).
                int middleItemCount = (int) ((lastVisibleItemPosition - firstVisibleItemPosition) / 2f);
                int scrollToPosition;
                if ((selectedPosition - firstVisibleItemPosition) < middleItemCount) {
                    scrollToPosition = Math.max(0, selectedPosition - middleItemCount);
                } else {
                    scrollToPosition = Math.min(adapter.getItemCount() - 1, selectedPosition + middleItemCount);
                }
                // Scrolling to a row about half a screen beyond the selection draws the selected
                // row toward the middle. Clamping keeps the target within 0 and the last index.
                smoothScrollToPosition(scrollToPosition);
            }
        }, 200);
    }

    /**
     * Callback for selection changes made by click or by selectByKey.
     */
    public interface SortTypeAction {
        void onSelected(ClassInfo classInfo);
    }
}
