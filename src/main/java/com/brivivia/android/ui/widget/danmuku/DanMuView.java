package com.brivivia.android.ui.widget.danmuku;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bullet-comment layer over a video: each child view (a comment line from the layout) drifts from
 * the right edge out over the left edge, over and over, the lines starting one after another.
 */
public class DanMuView extends FrameLayout {
    public static final long CROSS_DURATION = 8000;
    public static final long STAGGER = 1500;

    public final List<ObjectAnimator> animators = new ArrayList<>();
    public boolean restartOnAttach;

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the drift from the beginning; a running drift is restarted.
     */
    public void start() {
        restartOnAttach = false;
        stop();
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(child, View.TRANSLATION_X,
                            getWidth(), -child.getWidth() - child.getLeft());
                    animator.setDuration(CROSS_DURATION);
                    animator.setStartDelay(i * STAGGER);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    child.setTranslationX(getWidth());
                    animator.start();
                    animators.add(animator);
                }
            }
        });
    }

    public void stop() {
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A drift stopped at detach starts again when the view is attached again.
        if (restartOnAttach) {
            start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        restartOnAttach = !animators.isEmpty();
        stop();
        super.onDetachedFromWindow();
    }
}
