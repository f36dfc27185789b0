/*
 * Shows one small dot per banner page in a centered row and marks the current page by setting one
 * dot selected. setTotalCount rebuilds the dots, and setCurrentItem wraps any pager position onto
 * them. With fewer than two pages there are no dots and both calls have no visible effect.
 */
package com.brivivia.android.ui.widget.bgbanner;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.brivivia.android.R;

import app.util.AppUtils;

public class PageIndicatorView extends LinearLayout {

    public int count;
    /**
     * One 6dp value, converted once, used both as the dot size and as the gap between dots.
     */
    public int itemSpacing = AppUtils.dpToPx(6);

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Opts out of system force-dark on Android Q and later so the dots keep their drawable
            // colors.
            setForceDarkAllowed(false);
        }
    }

    public final void buildIndicators() {
        // With 0 or 1 page no dots are built; setTotalCount has already cleared the old ones.
        if (count < 2) return;
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            LayoutParams layoutParams = new LayoutParams(itemSpacing, itemSpacing);
            if (i != 0) {
                // Every dot but the first gets a leading gap, so 3 dots take 3×6 + 2×6 = 30dp.
                layoutParams.leftMargin = itemSpacing;
                layoutParams.setMarginStart(itemSpacing);
            }
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.app_bg_banner_indicator);
            addView(view);
        }

    }

    public void setCurrentItem(int position) {
        int childCount = getChildCount();
        if (childCount < 2) return;
        // Wraps looping positions: 500 with 5 dots selects dot 0. A negative position gives a
        // negative remainder, so no dot is selected.
        position = position % childCount;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (i == position) {
                // The selected state lets the drawable show the current-page look.
                childAt.setSelected(true);
            } else {
                childAt.setSelected(false);
            }
        }
    }


    public void setTotalCount(int count) {
        this.count = count;
        removeAllViews();
        buildIndicators();
    }
}
