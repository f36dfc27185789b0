/*
 * A single-line TextView that scrolls its text as an endless marquee; all three constructors run
 * the same setup in initMarquee.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
        initMarquee();
    }

    /**
     * A repeat limit of -1 makes the marquee repeat indefinitely; the marquee only runs while the
     * view counts as focused, which the isFocused override always reports.
     */
    public void initMarquee() {
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(true);
        setMarqueeRepeatLimit(-1);
        setFocusableInTouchMode(true);
    }

    public MarqueeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initMarquee();
    }

    public MarqueeTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initMarquee();
    }

    // Always report focus so the marquee keeps scrolling
    @Override // android.view.View
    public boolean isFocused() {
        return true;
    }
}
