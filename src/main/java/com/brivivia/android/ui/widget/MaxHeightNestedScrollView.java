/*
 * A NestedScrollView whose height can be capped by a dimension read from its XML attributes. Both
 * constructors load that dimension into maxHeight, and onMeasure turns a positive value into an
 * AT_MOST height spec before normal measuring.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.brivivia.android.R;

public class MaxHeightNestedScrollView extends NestedScrollView {
    public int maxHeight;

    public MaxHeightNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadAttributes(context, attributeSet);
    }

    public final void loadAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightScrollView);
        // This reads index 0 of the MaxHeightScrollView styleable. When the attribute is absent,
        // the field's current value, 0 at construction, is kept. match_parent and wrap_content
        // give negative values, so they leave the height uncapped.
        this.maxHeight = obtainStyledAttributes.getLayoutDimension(0, this.maxHeight);
        obtainStyledAttributes.recycle();
    }

    // A positive maxHeight caps the measured height.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int limit = this.maxHeight;
        if (limit > 0) {
            // The incoming height spec is discarded, not combined. For example, a maxHeight of 400
            // px turns any spec, EXACTLY included, into AT_MOST 400.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        loadAttributes(context, attributeSet);
    }
}
