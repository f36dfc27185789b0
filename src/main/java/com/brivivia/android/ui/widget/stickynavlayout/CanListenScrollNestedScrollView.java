package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView used inside sticky layouts; scroll changes reach the owner through the
 * inherited OnScrollChangeListener.
 */
public class CanListenScrollNestedScrollView extends NestedScrollView {

    public CanListenScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanListenScrollNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
