/*
 * A RelativeLayout that passes its children a copy of the window insets in which only the bottom
 * system inset survives. Any inset-driven fitting below it therefore reacts to the bottom edge
 * alone.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

public class FitSysRelativeLayout extends RelativeLayout {
    public FitSysRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FitSysRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Only the bottom system inset is kept; top, left and right are dropped.
    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        // replaceSystemWindowInsets returns a new WindowInsets object, so the caller's insets stay
        // unchanged and only the reduced copy is dispatched.
        return super.onApplyWindowInsets(windowInsets.replaceSystemWindowInsets(0, 0, 0, windowInsets.getSystemWindowInsetBottom()));
    }
}
