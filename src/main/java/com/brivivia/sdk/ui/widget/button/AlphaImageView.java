package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that dims while pressed or disabled.
 */
public class AlphaImageView extends ImageView {
    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void updateAlpha() {
        // Pressed dims to 60% opacity, disabled to 40%; full opacity again when released or enabled.
        float alpha = !isEnabled() ? 0.4f : isPressed() ? 0.6f : 1;
        setAlpha(alpha);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        updateAlpha();
    }
}
