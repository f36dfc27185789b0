/*
 * A RelativeLayout whose height is capped at one grid cell. The cell is the shorter screen side
 * minus a top offset, divided by a column count and then by a scale; all three values come from
 * the GridFitLayout styled attributes at construction. onMeasure passes that cap as an AT_MOST
 * height spec and leaves the width spec unchanged.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivivia.android.R;

public class FitGridRelativeLayout extends RelativeLayout {
    public int gridSize;
    public int columnCount;
    public float scale;
    public int topOffset;

    public FitGridRelativeLayout(Context context) {
        this(context, null);
    }

    public FitGridRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitGridRelativeLayout(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
        // This must run before the subtraction below, which adjusts the value it stores.
        computeGridSize();
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.GridFitLayout);
        // attribute indexes: 0 column count, 1 scale, 2 top offset
        scale = attrsArray.getFloat(1, 0);
        columnCount = attrsArray.getInteger(0, 1);
        topOffset = (int) attrsArray.getDimension(2, 0);
        // A scale of 0, which includes a missing attribute, is rejected because scale is a divisor
        // in onMeasure.
        if (scale == 0) {
            throw new IllegalArgumentException("The topOffset AutoFitLayout_scale is required.");
        }
        gridSize = gridSize - topOffset;
        attrsArray.recycle();
    }

    public final void computeGridSize() {

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        boolean widthSmaller = width < height;

        if (widthSmaller) {
            gridSize = width;
        } else {
            gridSize = height;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a shorter side of 1080 px, top offset 0, 2 columns and scale 1.5 give 1080 / 2
        // / 1.5 = 360 px as the largest allowed height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec((int) ((float) gridSize / columnCount / scale), View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
