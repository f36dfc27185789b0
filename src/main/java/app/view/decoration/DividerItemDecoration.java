/*
 * Draws solid dividers between RecyclerView items: getItemOffsets reserves dividerSize pixels
 * after each item along the scroll axis, and onDraw paints a bar of that thickness into that gap.
 * A vertical list is routed to drawHorizontal, which paints full-width bars below children, and a
 * horizontal list to drawVertical, which paints full-height bars right of children. Color and
 * thickness are settled at construction by initPaint.
 */
package app.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.sdk.callback.AppContext;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;

/**
 * 分隔线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * When non-null it is drawn first, within the same bounds as the painted rectangle that
     * follows it.
     */
    public Drawable divider;

    public int orientation;

    /**
     * Thickness in pixels, used both for the reserved gap and the drawn bar, so spacing and
     * drawing stay equal.
     */
    public int dividerSize = -1;
    public int color = -1;

    public Paint paint;

    public DividerItemDecoration(int orientation, int dividerSize, int color) {
        // VERTICAL draws horizontal lines below each child; HORIZONTAL draws vertical lines right
        // of each child.
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.color = color;
        initPaint();
    }


    /**
     * The paint caches the color, so changing color later needs initPaint again, while dividerSize
     * is read on every draw.
     */
    public final void initPaint() {
        // -1 means use the defaults, so a color whose int value is -1 can never be requested and
        // is replaced by the resource color.
        if (color == -1) {
            color = ContextCompat.getColor(AppContext.getContext(), ResIds.ColorIds.divider);
        }
        if (dividerSize == -1) {
            dividerSize = DisplayUtils.dpToPx(1.0F);
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // Bars stop at the padding edges; e.g. height 800 with 16 padding top and bottom gives a
        // bar from 16 to 784.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        // Only attached children are counted, so only items currently laid out get a divider.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // Each divider starts past the child's right margin and spans the parent's padded
            // height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }


    /**
     * Used for vertical lists, painting one horizontal bar under each child.
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // For example, width 1080 with 24 padding on each side gives bars from 24 to 1056.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // Each divider starts below the child's bottom margin and spans the parent's padded
            // width.
            final int top = child.getBottom() + params.bottomMargin;
            // For example, child bottom 300, bottom margin 8 and size 3 give a bar from 308 to
            // 311.
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == RecyclerView.VERTICAL) {
            // Reserves dividerSize below every item, including the last, matching what
            // drawHorizontal paints.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            // Horizontal lists reserve the gap on the right, where drawVertical paints.
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // onDraw runs before the children draw, so the bars sit beneath the items.
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }
}
