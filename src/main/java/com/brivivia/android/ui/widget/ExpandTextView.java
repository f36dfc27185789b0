/*
 * A TextView that clamps its text to a given number of lines, with two separate toggle views that
 * expand it to full height or collapse it again by animating the view's height. bindToggles
 * attaches the toggles' click listeners, then waits for the first pre-draw, when the line count is
 * known, to decide whether the toggles are needed and to store the collapsed line count. The
 * expand listener measures the unclamped height and animates to it, and the collapse listener
 * animates back to the stored count. Both swap the toggles' visibility and report the new state to
 * an optional listener.
 */
package com.brivivia.android.ui.widget;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.util.AppUtils;

public class ExpandTextView extends TextView {
    public int currentLines;
    public View expandView;
    public View collapseView;
    public OnExpandStateListener stateListener;
    /**
     * Expanding removes the line limit, so text of any length grows to its full measured height.
     */
    public OnClickListener expandClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            expandTextOf(ExpandTextView.this, ExpandTextView.this);
            if (expandView != null) {
                expandView.setVisibility(View.GONE);
            }
            if (collapseView != null) {
                collapseView.setVisibility(View.VISIBLE);
            }

            if (stateListener != null) {
                stateListener.onStateChanged(1);
            }
        }
    };
    public OnClickListener collapseClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses currentLines, which is set only when the pre-draw check found more lines than
            // the limit; otherwise it is still 0.
            animateLinesOf(ExpandTextView.this, ExpandTextView.this, ExpandTextView.getCurrentLines(ExpandTextView.this), true);
            if (expandView != null) {
                expandView.setVisibility(View.VISIBLE);
            }
            if (collapseView != null) {
                collapseView.setVisibility(View.GONE);
            }

            if (stateListener != null) {
                stateListener.onStateChanged(0);
            }
        }
    };

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each static helper below only forwards to the instance field or method of the given view.
     */
    public static void expandTextOf(ExpandTextView expandTextView, TextView textView) {
        expandTextView.animateExpand(textView);
    }

    public static int getCurrentLines(ExpandTextView expandTextView) {
        return expandTextView.currentLines;
    }

    public static View getExpandView(ExpandTextView expandTextView) {
        return expandTextView.expandView;
    }

    public static View getCollapseView(ExpandTextView expandTextView) {
        return expandTextView.collapseView;
    }

    public static void animateLinesOf(ExpandTextView expandTextView, TextView textView, int lines, boolean needAnimation) {
        expandTextView.animateToLines(textView, lines, needAnimation);
    }

    public static int setCurrentLines(ExpandTextView expandTextView, int lines) {
        expandTextView.currentLines = lines;
        return lines;
    }

    public void bindToggles(final int lines, View expandView, View collapseView) {
        if (expandView != null) {
            this.expandView = expandView;
            expandView.setOnClickListener(expandClickListener);
        }
        if (collapseView != null) {
            this.collapseView = collapseView;
            collapseView.setOnClickListener(collapseClickListener);
        }

        // The check waits for a pre-draw pass because getLineCount only gives a real value once
        // the text has been laid out at its width.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the check runs once for each bindToggles
                // call.
                getViewTreeObserver().removeOnPreDrawListener(this);
                int linesCount = getLineCount();
                if (linesCount > lines) {
                    setCurrentLines(ExpandTextView.this, lines);
                    if (getExpandView(ExpandTextView.this) != null) {
                        getExpandView(ExpandTextView.this).setVisibility(View.VISIBLE);
                    }
                    if (getCollapseView(ExpandTextView.this) != null) {
                        getCollapseView(ExpandTextView.this).setVisibility(View.GONE);
                    }
                    animateLinesOf(ExpandTextView.this, ExpandTextView.this, lines, false);
                } else {
                    if (getExpandView(ExpandTextView.this) != null) {
                        getExpandView(ExpandTextView.this).setVisibility(View.GONE);
                    }
                    if (getCollapseView(ExpandTextView.this) != null) {
                        getCollapseView(ExpandTextView.this).setVisibility(View.GONE);
                    }
                    animateLinesOf(ExpandTextView.this, ExpandTextView.this, linesCount, false);

                }

                // Returning false cancels the current frame, so the first frame that is drawn
                // already has the new height.
                return false;
            }
        });
    }

    private void setHeightByLineCount(int lineCount) {
        setHeight(lineCount * getLineHeight() + AppUtils.dpToPx(2.0F));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void animateExpand(TextView textView) {
        // The height is pinned to the current measured height before maxLines is lifted, so the
        // text does not jump to full size before the animator starts.
        int initialHeight = textView.getMeasuredHeight();
        textView.setHeight(initialHeight);
        textView.setMaxLines(Integer.MAX_VALUE);

        // Measuring with an unspecified height gives the height that all lines need at the current
        // width.
        textView.measure(
                View.MeasureSpec.makeMeasureSpec(textView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));
        int finalHeight = textView.getMeasuredHeight();

        // ObjectAnimator drives the height property through setHeight for 250 ms.
        final ObjectAnimator animator = ObjectAnimator.ofInt(textView, "height", initialHeight, finalHeight);
        animator.setDuration(250);
        animator.start();
    }

    public void setOnExpandStateListener(OnExpandStateListener stateListener) {
        this.stateListener = stateListener;
    }


    public final void animateToLines(TextView textView, int lines, boolean needAnimation) {
        int initialHeight = textView.getMeasuredHeight();
        textView.setHeight(initialHeight);
        textView.setMaxLines(lines);
        textView.measure(
                View.MeasureSpec.makeMeasureSpec(textView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));
        // The target height comes from the line count, not from the measurement: the line height
        // times lines, plus 2 dp converted to pixels by AppUtils.dpToPx.
        int finalHeight = lines * getLineHeight() + AppUtils.dpToPx(2.0F);

        final ObjectAnimator animator = ObjectAnimator.ofInt(textView, "height", initialHeight, finalHeight);
        // The 10 ms duration makes the initial clamp effectively immediate while still going
        // through the same animator.
        animator.setDuration(needAnimation ? 250 : 10);
        animator.start();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    /**
     * state is 1 after expanding, 0 after collapsing.
     */
    public interface OnExpandStateListener {
        void onStateChanged(int state);
    }

}
