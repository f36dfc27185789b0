package com.brivivia.android.ui.widget.bgbanner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages off the centre shrink (down to 85%) and fade (down to half opacity) the farther they are
 * from it, so the current banner stands out from its neighbours.
 */
public class BannerPageTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.85f;
    public static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
