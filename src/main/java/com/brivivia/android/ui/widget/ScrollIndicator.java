/*
 * A SeekBar used as a horizontal scroll indicator for a HorizontalScrollView. setScrollView waits
 * 200 ms, and then bindScrollView compares the viewport and content widths. It sizes the thumb to
 * the visible fraction, sets the range to the scrollable distance and mirrors each scroll offset
 * into the progress value.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;

public class ScrollIndicator extends SeekBar {
    public ScrollIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Sizes the thumb to the visible part of the content and follows the scroll position.
    private void bindScrollView(HorizontalScrollView horizontalScrollView) {
        int width = horizontalScrollView.getWidth();
        // The content width comes from the scroll view's first child, which must exist and be
        // measured by this point.
        int measuredWidth = horizontalScrollView.getChildAt(0).getMeasuredWidth();
        // When all of the content fits, the indicator is hidden and no listener is
        // attached.
        if (width >= measuredWidth) {
            setVisibility(View.GONE);
            return;
        }
        int indicatorWidth = getWidth();
        int height = getHeight();
        ((GradientDrawable) getThumb()).setSize((indicatorWidth * width) / measuredWidth, height);
        // Max equals the largest possible scrollX, so progress tracks scrollX one to one.
        setMax(measuredWidth - width);
        // This replaces any scroll-change listener already set on the scroll view.
        horizontalScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ScrollIndicator.this.onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
    }

    private void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        setProgress(scrollX);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // With zero padding and zero thumb offset, the thumb reaches both edges exactly at
        // progress 0 and at max.
        setPadding(0, 0, 0, 0);
        setThumbOffset(0);
    }

    public void setScrollView(final HorizontalScrollView horizontalScrollView) {
        // View.OnScrollChangeListener needs API 23, so older devices skip binding and the
        // indicator keeps its current state.
        if (horizontalScrollView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Binding reads getWidth values, which stay 0 until layout has run, so the work is
        // deferred 200 ms rather than done during this call.
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                ScrollIndicator.this.bindScrollView(horizontalScrollView);
            }
        }, 200L);
    }

    public ScrollIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
