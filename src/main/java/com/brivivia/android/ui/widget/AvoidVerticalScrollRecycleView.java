/*
 * A horizontally scrolling RecyclerView that stops its scrolls and flings from being offered to a
 * nested-scrolling parent while the finger moves sideways. onTouchEvent measures the drag distance
 * from the first move event against the paging touch slop and sets a shared flag.
 * dispatchNestedPreScroll and dispatchNestedPreFling read that flag to refuse the nested pre-pass.
 * RecyclerView still handles every touch event as usual.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AvoidVerticalScrollRecycleView extends RecyclerView {
    public float downX = 0;
    public float downY = 0;
    /**
     * True while the current drag has moved farther horizontally than touchSlop; reset on up and
     * cancel.
     */
    public boolean horizontalScrolling = false;
    /**
     * Read from ViewConfiguration when the view is attached; it stays 0 until then, so before
     * attachment any horizontal movement counts.
     */
    public int touchSlop;

    public AvoidVerticalScrollRecycleView(Context context) {
        super(context);
    }

    public AvoidVerticalScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvoidVerticalScrollRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        // Returning false reports that no parent consumed the pre-fling, so the fling is left to
        // this view.
        if(horizontalScrolling || velocityX > velocityY) {
            return false;
        }
        return super.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // Returning false skips the parent's pre-scroll and leaves the consumed array untouched,
        // so the whole delta stays with this view.
        if(horizontalScrolling || dx > dy) {
            return false;
        }
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        touchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
        // A horizontal layout manager is set only when none has been set in XML or code beforehand.
        if (getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            setLayoutManager(layoutManager);
        }
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Start coordinates are recorded on the first move, not on down: they are 0 before
                // any gesture and -1 after up or cancel, and both values pass this check. Example:
                // a first move at (300, 800) stores those coordinates; a later move at (330, 805)
                // with touchSlop 16 gives diffX 30, which sets the flag.
                if(downY <= 0) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                }

                float diffX = Math.abs(event.getRawX() - downX);
                float diffY = Math.abs(event.getRawY() - downY);
                if(diffX > touchSlop) {
                    horizontalScrolling = true;
                } else {
                    horizontalScrolling = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                downX = -1;
                downY = -1;
                horizontalScrolling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                downX = -1;
                downY = -1;
                horizontalScrolling = false;
                break;
        }
        return super.onTouchEvent(event);
    }
}
