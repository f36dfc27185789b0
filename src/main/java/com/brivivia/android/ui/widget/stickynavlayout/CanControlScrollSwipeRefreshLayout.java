package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout whose owner can report that the content is scrolled away from its top (for
 * example a collapsed sticky header); the pull to refresh then stays off.
 */
public class CanControlScrollSwipeRefreshLayout extends SwipeRefreshLayout {
    public boolean canChildScrollUp;

    public CanControlScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanChildScrollUp(boolean canChildScrollUp) {
        this.canChildScrollUp = canChildScrollUp;
    }

    @Override
    public boolean canChildScrollUp() {
        return canChildScrollUp || super.canChildScrollUp();
    }
}
