/*
 * Nested scroll view that ignores scrollTo calls unless scrolling is currently allowed. A touch
 * gesture allows it from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, as seen by
 * onInterceptTouchEvent. setCanScroll sets the flag directly, for example to allow a scroll made
 * from code.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 内部嵌套的NestedScrollView滚动隔离
 */
public class TouchToMoveNestedScrollView extends NestedScrollView {

    /**当前事件是否可滚动*/
    public boolean scrollable = false;

    public TouchToMoveNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchToMoveNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: scrollable = false; break;
            case MotionEvent.ACTION_DOWN:scrollable = true;break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Outside an active gesture or an explicit setCanScroll(true), the request is dropped and
        // the position stays the same.
        if (scrollable) {
            super.scrollTo(x, y);
        }
    }

    /**
     * 设置滚动 方便某些时候事件滚动
     * @param canScroll 是否可滚动
     */
    public void setCanScroll(boolean canScroll) {
        scrollable = canScroll;
    }
}
