package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;

import com.brivivia.android.R;

/**
 * Vertical layout of a header (id_stickynavlayout_topview), a nav bar
 * (id_stickynavlayout_indicator) and the content (id_stickynavlayout_viewgroup). Scrolling up
 * first slides the header away until the nav bar sticks at the top (less the
 * "do not scroll" distance kept for a title bar); scrolling down brings the header back once the
 * content is at its own top. The content takes the height left under the stuck nav bar.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent2 {

    public View topView;
    public View navView;
    public View contentView;
    public int donotToScrollDistance;
    public boolean disableScroll;
    public boolean hasSpecifyNestedScrollingChildView;
    public View specifyNestedScrollingChildView;
    public OnStickyNavListener onStickyNavListener;
    public boolean sticky;
    public int touchSlop;
    public float lastY;
    public boolean dragging;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.id_stickynavlayout_topview);
        navView = findViewById(R.id.id_stickynavlayout_indicator);
        contentView = findViewById(R.id.id_stickynavlayout_viewgroup);
    }

    public void setOnStickyNavLayoutListener(OnStickyNavListener listener) {
        this.onStickyNavListener = listener;
    }

    public void setDisableScoll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }

    /**
     * Height in pixels at the top that the header never leaves, e.g. a title bar drawn over it.
     */
    public void setDonotToScrollDistance(int distance) {
        this.donotToScrollDistance = distance;
        requestLayout();
    }

    public void setHasSpecifyNestedScrollingChildView(boolean hasSpecify) {
        this.hasSpecifyNestedScrollingChildView = hasSpecify;
    }

    /**
     * The view whose top decides when the header may come back down; null while none is set.
     */
    public void setSpecifyNestedScrollingChildView(View view) {
        this.specifyNestedScrollingChildView = view;
    }

    public boolean isSticky() {
        return getScrollY() >= getMaxScrollY();
    }

    public int getMaxScrollY() {
        return Math.max(0, topView.getMeasuredHeight() - donotToScrollDistance);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content fills what is under the stuck nav bar, so it can scroll on its own once the
        // header is gone.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int contentHeight = getMeasuredHeight() - navView.getMeasuredHeight() - donotToScrollDistance;
        if (params.height != contentHeight) {
            params.height = contentHeight;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(),
                topView.getMeasuredHeight() + navView.getMeasuredHeight() + contentView.getMeasuredHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollTo(0, getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = getMaxScrollY();
        if (y < 0) {
            y = 0;
        }
        if (y > max) {
            y = max;
        }
        boolean changed = y != getScrollY();
        super.scrollTo(x, y);
        if (onStickyNavListener != null) {
            if (changed) {
                onStickyNavListener.onScrollChanged(y);
            }
            boolean nowSticky = max > 0 && y >= max;
            if (nowSticky != sticky) {
                sticky = nowSticky;
                onStickyNavListener.onStickyChanged(nowSticky);
            }
        }
    }

    public final boolean canContentScrollUp(View target) {
        View child = hasSpecifyNestedScrollingChildView ? specifyNestedScrollingChildView : target;
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return !disableScroll && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        int scrollY = getScrollY();
        boolean hideTop = dy > 0 && scrollY < getMaxScrollY();
        boolean showTop = dy < 0 && scrollY > 0 && !canContentScrollUp(target);
        if (hideTop || showTop) {
            scrollBy(0, dy);
            consumed[1] = getScrollY() - scrollY;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // What the content could not scroll down any more brings the header back.
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    /**
     * A vertical drag that starts on the header or nav bar moves the header itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disableScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                boolean onHeader = lastY + getScrollY() < contentView.getTop();
                if (onHeader && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return !disableScroll;
            case MotionEvent.ACTION_MOVE:
                if (!disableScroll) {
                    float dy = event.getY() - lastY;
                    if (!dragging && Math.abs(dy) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        scrollBy(0, (int) -dy);
                        lastY = event.getY();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface OnStickyNavListener {
        /**
         * The header moved; scrollY is how far it has slid up.
         */
        void onScrollChanged(int scrollY);

        /**
         * The nav bar became stuck at the top, or left it.
         */
        void onStickyChanged(boolean isSticky);
    }
}
