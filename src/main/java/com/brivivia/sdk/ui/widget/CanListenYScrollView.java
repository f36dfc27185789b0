/*
 * Hands only the new vertical offset from each onScrollChanged to one optional listener and drops
 * the horizontal and old values; with no listener set it scrolls like a plain ScrollView.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position to a listener on every change.
 */
public class CanListenYScrollView extends ScrollView {
    /**
     * At most one listener; a later setOnScrollListener call replaces it, and null stops the
     * reports.
     */
    public OnScrollListener onScrollListener;

    public CanListenYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int y);
    }
}
