/*
 * Lays out children left to right and starts a new row when a child's margin box would pass the
 * available width. onMeasure measures every child first, then computeLayoutSizes works out each
 * child's Rect, stores it in the child's tag and returns the total content size. onLayout later
 * reads those tags back, so it relies on a measure pass having run for the current set of
 * children. Margins come from MarginLayoutParams, which the layout-param overrides supply and the
 * layout casts to.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FlowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Places the children row by row and stores each child's bounds as its tag.
    public final Map<String, Integer> computeLayoutSizes(int maxWidth) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        // paddingTop is reused as the current row's top and paddingLeft, further down, as the
        // running x cursor. rowTop keeps the row top set by the previous child.
        int rowTop = paddingTop;
        int rowHeight = 0;
        boolean singleRow = true;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            int childWidth = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin + measuredWidth;
            int childHeight = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin + measuredHeight;
            int max = Math.max(rowHeight, childHeight);
            int right = paddingLeft + childWidth;
            // Wrap test, for example: with maxWidth 300, a cursor at 250 and an 80 px child, 330 >
            // 300, so the child moves to the left padding below the previous row's tallest child.
            // A first child wider than maxWidth also takes this branch, but rowHeight is still 0,
            // so it stays on the first row while still clearing singleRow.
            if (right > maxWidth) {
                right = getPaddingLeft() + childWidth;
                paddingTop = rowTop + rowHeight;
                rowHeight = childHeight;
                singleRow = false;
            } else {
                rowHeight = max;
            }
            // The stored Rect is the child's margin box with the margins removed, in this view's
            // coordinates.
            childAt.setTag(new Rect((right - childWidth) + marginLayoutParams.leftMargin, marginLayoutParams.topMargin + paddingTop, right - marginLayoutParams.rightMargin, (childHeight + paddingTop) - marginLayoutParams.bottomMargin));
            rowTop = paddingTop;
            paddingLeft = right;
        }
        HashMap<String, Integer> hashMap = new HashMap<>();
        // Without a wrap, the width is the cursor after the last child, which includes the left
        // padding but not the right. After any wrap, the full maxWidth is reported.
        if (singleRow) {
            hashMap.put("allChildWidth", paddingLeft);
        } else {
            hashMap.put("allChildWidth", maxWidth);
        }
        // This is the last row's top, plus its tallest child, plus the bottom padding. With no
        // children it is just the top and bottom padding.
        hashMap.put("allChildHeight", rowHeight + rowTop + getPaddingBottom());
        return hashMap;
    }

    // Children inflated from XML or added without params get margin params, which
    // computeLayoutSizes reads.
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap-content size and zero margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            // Each child's tag must still hold the Rect written during the last measure pass,
            // because it is cast and used directly here.
            Rect rect = (Rect) getChildAt(index).getTag();
            childAt.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Subtracting the right padding means a row wraps once a child's right margin edge passes
        // the inner right edge.
        Map<String, Integer> sizes = computeLayoutSizes(size - getPaddingRight());
        // For UNSPECIFIED the measured size is 0.
        if (mode == View.MeasureSpec.EXACTLY) {
            width = size;
        } else {
            width = mode == View.MeasureSpec.AT_MOST ? sizes.get("allChildWidth").intValue() : 0;
        }
        // Height follows the same three-way rule. EXACTLY gives the spec size and UNSPECIFIED
        // gives 0. AT_MOST gives the content height without capping it at the spec size.
        setMeasuredDimension(width, heightMode != View.MeasureSpec.EXACTLY ? heightMode == View.MeasureSpec.AT_MOST ? sizes.get("allChildHeight").intValue() : 0 : heightSize);
    }
}
