/*
 * Draws a five-star rating with fractional fill and can let the user set it by touch. starSize
 * fits five square stars into the padded width and height. onDraw builds each star's outline with
 * buildStar and paints it grey, then clips to the filled fraction and paints it again in the fill
 * colour. setStarMark clamps every mark and can round it up. onTouchEvent turns the touch x into a
 * mark through setStarMark and calls the listener only when the value changes.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars showing a mark from 0 to 5, partly filled stars included. Unless set to just
 * show, a touch sets the mark (whole stars with setIntegerMark) and tells the listener.
 */
public class StarBar extends View {
    public static final int STAR_COUNT = 5;
    public static final int COLOR_FILL = 0xFFFFB400;
    public static final int COLOR_EMPTY = 0xFFE0E0E0;

    /**
     * Kept within 0..5 by setStarMark.
     */
    public float starMark;
    public boolean integerMark;
    /**
     * Defaults to true, so touches do nothing until setJustShow(false).
     */
    public boolean justShow = true;
    public OnStarChangeListener onStarChangeListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path starPath = new Path();

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        if (integerMark) {
            // Rounds up: 2.1 becomes 3 and 0 stays 0, so any touch inside a star selects that
            // whole star.
            mark = (float) Math.ceil(mark);
        }
        // Clamping keeps touches left of the row at 0 and touches past its end at 5.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public void setIntegerMark(boolean integerMark) {
        // Affects only marks set after this call; the current mark is not rounded again.
        this.integerMark = integerMark;
    }

    public void setJustShow(boolean justShow) {
        this.justShow = justShow;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    /**
     * Side of one star: the smaller of the padded height and a fifth of the padded width. For
     * example, 200 by 30 px with no padding gives min(30, 40) = 30.
     */
    public final float starSize() {
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With no height constraint the row is 20 dp tall, for example 40 px at density 2.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = (int) (20 * getResources().getDisplayMetrics().density);
        }
        // Unless the width is exact, it asks for five squares of the row's height plus padding,
        // for example 5 × 40 + 0 = 200 px.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : height * STAR_COUNT + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float size = starSize();
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * size;
            buildStar(left, top, size);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            // Fraction of star i to fill: for mark 2.5, stars 0 and 1 get 1, star 2 gets 0.5, and
            // stars 3 and 4 get 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                int save = canvas.save();
                // The clip limits the second paint of the same path to the left part of the star.
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(COLOR_FILL);
                canvas.drawPath(starPath, paint);
                canvas.restoreToCount(save);
            }
        }
    }

    public final void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        // Outer points sit at 95% of half the cell so the tips stay inside it, and inner corners
        // at 40% of that radius.
        float outer = size / 2 * 0.95f;
        float inner = outer * 0.4f;
        // Ten vertices 36 degrees apart, alternating outer and inner radius, starting straight up
        // at -90 degrees.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (justShow) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = starSize();
            // The mark is the touch x measured in star widths: with 30 px stars and no padding, x
            // = 75 gives 2.5, or 3 with integer marks.
            float mark = size > 0 ? (event.getX() - getPaddingLeft()) / size : 0;
            float old = starMark;
            setStarMark(mark);
            if (starMark != old && onStarChangeListener != null) {
                onStarChangeListener.onStarChange(starMark);
            }
            // Consuming the down event keeps the following moves and the up event coming to this
            // view.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
