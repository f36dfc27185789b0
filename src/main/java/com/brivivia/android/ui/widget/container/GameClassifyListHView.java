/*
 * Lets the user toggle game categories in a four-column grid and turns the selected ones into a
 * bracketed list of ids. Each ClassInfo carries its own selection flag, with 1 meaning selected. A
 * tap flips the flag and redraws the list, and binding marks the name view selected from that
 * flag. getOnSelectedListJson walks the adapter's current data in order and joins the selected
 * ids.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseListAdapter;
import databinding.ClassifyItemBinding;

public class GameClassifyListHView extends ItemCollectionView<ClassInfo, GameClassifyListHView.CategoryViewHolder> {

    /**
     * Keeps the generated ClassifyItemBinding, so bind reaches the row's views without lookups.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ClassifyItemBinding binding;

        public CategoryViewHolder(ClassifyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ClassifyItemBinding getBinding(CategoryViewHolder categoryViewHolder) {
            return categoryViewHolder.binding;
        }
    }

    public GameClassifyListHView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GameClassifyListHView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public BaseListAdapter<ClassInfo, CategoryViewHolder> createAdapter() {
        return new BaseListAdapter<ClassInfo, CategoryViewHolder>() {
            @Override
            public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int position) {
                super.onBindViewHolder(categoryViewHolder, position);
                ClassInfo info = getItem(position);
                CategoryViewHolder.getBinding(categoryViewHolder).tvName.setText(info.getClassName());
                // Only a flag of exactly 1 marks the name selected; any other value shows it
                // unselected.
                CategoryViewHolder.getBinding(categoryViewHolder).tvName.setSelected(info.getIsSelected() == 1);
            }

            @Override
            public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new CategoryViewHolder(ClassifyItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // With VERTICAL, items fill rows of four and the grid grows downward.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        return gridLayoutManager;
    }

    @Override
    public void onItemClick(int position, ClassInfo info) {
        // Toggled in place on the item, so the selection lives in the data list. A flag of 1
        // becomes 0, and any other value becomes 1. notifyDataChanged then rebinds so the name
        // shows the new state.
        info.setIsSelected(info.getIsSelected() == 1 ? 0 : 1);
        notifyDataChanged();
    }

    /**
     * Returns null before an adapter exists, and an empty string when nothing is selected.
     * Otherwise it returns the ids in list order inside brackets, with no quoting: selected ids 3
     * and 7 give "[3,7]".
     */
    public String getOnSelectedListJson() {
        if (adapter != null) {
            List<ClassInfo> arrayList = new ArrayList<>();
            List<ClassInfo> list = adapter.getData();
            StringBuilder builder = new StringBuilder();
            for (ClassInfo info : list) {
                if (info.getIsSelected() == 1) {
                    arrayList.add(info);
                }
            }
            if (arrayList.size() > 0) {
                builder.append("[");
                for (int i = 0; i < arrayList.size(); i++) {
                    builder.append(arrayList.get(i).getClassId());
                    // Commas go between entries only, never after the last.
                    if (i != arrayList.size() - 1) {
                        builder.append(",");
                    }
                }
                builder.append("]");
            }
            return builder.toString();
        }
        return null;
    }
}
