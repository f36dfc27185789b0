package com.brivivia.sdk.ui.widget.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout managers for lists.
 */
public class LayoutManagerFactory {

    /**
     * A vertical grid of spanCount columns for the given list.
     */
    public static GridLayoutManager createGrid(RecyclerView recyclerView, int spanCount) {
        return new GridLayoutManager(recyclerView.getContext(), spanCount);
    }
}
