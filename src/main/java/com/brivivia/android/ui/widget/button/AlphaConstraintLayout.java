/*
 * Dims itself to 60% opacity while pressed and returns to full opacity otherwise.
 * drawableStateChanged runs on every press-state change and reapplies the alpha from isPressed.
 */
package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * @ClassName AlphaConstraintLayout
 * @Describe 描述点击布局 item 或 布局背景 透明度
 */
public class AlphaConstraintLayout extends ConstraintLayout {
    public AlphaConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void updateAlpha() {
        float alpha = isPressed() ? 0.6f : 1;
        setAlpha(alpha);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        updateAlpha();
    }
}
