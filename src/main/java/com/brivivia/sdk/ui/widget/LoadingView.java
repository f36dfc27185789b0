/*
 * Builds one endless, linear full-turn rotation in the constructor, then starts or clears it
 * whenever the view's shown state may have changed: on attach, on any visibility change of itself
 * or an ancestor, and always on detach. updateRotation is the single place that decides, and it
 * keys on isShown rather than on this view's own visibility flag.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * ImageView that spins its picture about its centre, one turn a second, while it is shown.
 */
public class LoadingView extends ImageView {
    public RotateAnimation rotation;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRotation();
    }

    @Override
    public void onDetachedFromWindow() {
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRotation();
    }

    public final void updateRotation() {
        // Skips any call made while rotation is still unset, such as one arriving during the
        // superclass constructor.
        if (rotation == null) {
            return;
        }
        if (isShown()) {
            // Starting the same running animation again would reset it to 0 degrees; this check
            // keeps it turning smoothly through repeated visibility callbacks.
            if (getAnimation() != rotation) {
                startAnimation(rotation);
            }
        } else {
            clearAnimation();
        }
    }
}
