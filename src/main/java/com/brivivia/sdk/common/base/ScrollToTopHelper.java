/*
 * Registers itself as the trigger view's click listener and, on each click, smooth-scrolls the
 * RecyclerView given through setRecyclerView back to position 0.
 */
package com.brivivia.sdk.common.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tapping the title scrolls the screen's list back to its first row.
 */
public class ScrollToTopHelper implements View.OnClickListener {

    public RecyclerView recyclerView;

    public ScrollToTopHelper(View trigger) {
        if (trigger != null) {
            trigger.setOnClickListener(this);
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        // Clicks before setRecyclerView, or after it is set to null, do nothing.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
