/*
 * Wraps an activity's window content in a frame that ViewDragHelper lets the user drag rightward
 * from the left edge. attachToActivity must run after the content exists: it moves the decor's
 * first child into this layout and puts the layout into the decor. Touches go to the drag helper
 * unless the gesture began inside the registered RecyclerView or ViewPager. The drag callback
 * stores the offset that onLayout applies, notifies listeners, and finishes the activity once the
 * content has moved a full width; computeScroll drives the slide after release.
 */
package com.brivivia.sdk.ui.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's window content and lets the user drag it to the right from the left edge;
 * let go past the threshold (or flung right) it slides out and the activity finishes, else it
 * slides back. Drags that start on the RecyclerView given by setRecyclerView stay with that list.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Share of the width past which a release finishes the activity.
     */
    public static final float SCROLL_THRESHOLD = 0.3f;

    public Activity activity;
    public View contentView;
    public final ViewDragHelper dragHelper;
    /**
     * Current left offset of the content in pixels, from 0 to its width; stored so onLayout can
     * apply it again.
     */
    public int contentLeft;
    /**
     * contentLeft as a share of the content width, from 0 to 1; for example, 300 px on a 1000 px
     * view gives 0.3.
     */
    public float scrollPercent;
    /**
     * Makes onScrollOverThreshold fire once per drag; it is cleared when an edge drag is captured.
     */
    public boolean overThreshold;
    public RecyclerView recyclerView;
    /**
     * A pager whose horizontal drags are its own, like the recycler view above.
     */
    public ViewPager viewPager;
    /**
     * Decided on ACTION_DOWN and kept for the whole gesture; it covers the view pager as well as
     * the recycler view.
     */
    public boolean touchInRecyclerView;
    public final List<SwipeListener> listeners = new ArrayList<>();

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only drags that start at the left edge are tracked.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the window content into this layout, which takes its place in the decor view.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // The decor's first child is taken as the window content. It must be removed from the
        // decor before addView, which throws for a view that still has a parent.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public final boolean isInRecyclerView(MotionEvent event) {
        return isInView(recyclerView, event);
    }

    public final boolean isInView(View view, MotionEvent event) {
        // A null or hidden view never claims the touch.
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        // Tests the event's raw position against the view's global visible rect, not against
        // coordinates local to this layout.
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchInRecyclerView = isInRecyclerView(event) || isInView(viewPager, event);
        }
        // While the gesture belongs to the list or the pager, this layout never intercepts, so
        // that child keeps every event.
        if (touchInRecyclerView) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchInRecyclerView) {
            return super.onTouchEvent(event);
        }
        // Returning true keeps the rest of the gesture coming here, so the drag helper sees every
        // move and the release.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Before attachToActivity there is no content view, and the frame lays out as usual.
        if (contentView != null) {
            // Keeps the dragged offset over layout passes during the drag.
            contentView.layout(contentLeft, 0, contentLeft + contentView.getMeasuredWidth(),
                    contentView.getMeasuredHeight());
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the slide started in onViewReleased; while it is still moving,
        // a redraw is posted, which calls computeScroll again.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // A drag is captured only on the content view and only for a touch that began on the
            // left edge.
            boolean edgeTouched = child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (edgeTouched) {
                overThreshold = false;
                for (SwipeListener listener : listeners) {
                    listener.onEdgeTouch(ViewDragHelper.EDGE_LEFT);
                }
            }
            return edgeTouched;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range is what lets the helper start a horizontal drag on this child.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between 0 and its width: a drag to -50 stays at 0, and one to 1200
            // on a 1000 px view stays at 1000.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            scrollPercent = Math.abs((float) left / changedView.getWidth());
            invalidate();
            // Listeners hear about the threshold once per drag, the first time scrollPercent
            // reaches 0.3.
            if (scrollPercent >= SCROLL_THRESHOLD && !overThreshold) {
                overThreshold = true;
                for (SwipeListener listener : listeners) {
                    listener.onScrollOverThreshold();
                }
            }
            // Reaching the full width, by dragging or by settling, finishes the activity with no
            // exit animation; the isFinishing check stops a second finish on later position
            // updates.
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A rightward fling always slides the content out, and a leftward fling brings it back
            // even past the threshold. With no velocity, the share decides: released at 400 px of
            // 1000 gives 0.4 > 0.3, so it settles at 1000.
            int left = xvel > 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD) ? releasedChild.getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Passes the helper's new drag state along with the current share of the width.
            for (SwipeListener listener : listeners) {
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }
}
