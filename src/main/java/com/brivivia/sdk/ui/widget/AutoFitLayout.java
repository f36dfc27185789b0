package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivivia.android.R;

/**
 * RelativeLayout whose height follows its width: height = width / scale, with scale (width over
 * height) read from the AutoFitLayout styleable. Without a scale it measures like a plain
 * RelativeLayout.
 */
public class AutoFitLayout extends RelativeLayout {
    public float scale;

    public AutoFitLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFitLayout);
        scale = a.getFloat(R.styleable.AutoFitLayout_scale, 0);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scale > 0) {
            // For example, 1000 px wide with scale 2.5 gives exactly 400 px high.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width / scale), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
