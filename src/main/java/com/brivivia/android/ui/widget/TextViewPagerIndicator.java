/*
 * Holds the style and state of a text tab indicator: text sizes, colors, paddings, red-point flags
 * and an item click listener, with getters and setters for several of them. The shown code only
 * stores these values. No setter redraws anything, and no field is read here beyond its own
 * getter.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.sdk.utils.ResIds;

public class TextViewPagerIndicator extends LinearLayout {

    public boolean hasRedNumBackground;

    public boolean redPoint;

    /**
     * Holds 0 until setFixTabWidth is called.
     */
    public int fixTabWidth;

    /**
     * The text sizes stay in dp units as plain ints, while textPaddingV and textPaddingH hold
     * pixels.
     */
    public int textDpSize;

    public int textSelectDpSize;

    public int indicatorBackgroundRes;

    public int textColor;

    public int selectedTextColor;

    public int redPointColor;

    public int redNumTextColor;

    public int textPaddingV;

    public int textPaddingH;

    /**
     * The listener type belongs to the SDK's SimpleViewPagerIndicator. It is stored here but never
     * invoked.
     */
    public SimpleViewPagerIndicator.OnIndicatorItemClickListener onIndicatorItemClickListener;

    public TextViewPagerIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.redPoint = false;
        this.textDpSize = 15;
        this.textSelectDpSize = 15;
        this.indicatorBackgroundRes = R.drawable.app_bg_text_indicator_r15;
        this.textColor = getResources().getColor(R.color.ppx_text_content);
        // The selected-text, red-point and red-number colors come from ResIds color ids rather
        // than this app's R.
        this.selectedTextColor = getResources().getColor(ResIds.ColorRes.selectedText);
        this.redPointColor = getResources().getColor(ResIds.ColorRes.redPoint);
        this.redNumTextColor = getResources().getColor(ResIds.ColorRes.redNumText);
        // The paddings are converted to pixels once, at construction, with the density at that
        // time.
        this.textPaddingV = dpToPx(5.0f);
        this.textPaddingH = dpToPx(15.0f);
    }

    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel. For example, 5 dp at density 2.75 gives 13.75 plus 0.5,
        // which truncates to 14 px.
        return (int) ((dp * getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public int getFixTabWidth() {
        return this.fixTabWidth;
    }

    public int getTextDpSize() {
        return this.textDpSize;
    }

    public int getTextPaddingH() {
        return this.textPaddingH;
    }

    public int getTextPaddingV() {
        return this.textPaddingV;
    }

    public int getTextSelectDpSize() {
        return this.textSelectDpSize;
    }

    public void setFixTabWidth(int fixTabWidth) {
        this.fixTabWidth = fixTabWidth;
    }

    public void setHasRedNumBackground(boolean hasRedNumBackground) {
        this.hasRedNumBackground = hasRedNumBackground;
    }

    public void setOnIndicatorItemClickListener(SimpleViewPagerIndicator.OnIndicatorItemClickListener listener) {
        this.onIndicatorItemClickListener = listener;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public void setTextDpSize(int textDpSize) {
        this.textDpSize = textDpSize;
    }

    public void setTextPaddingH(int textPaddingH) {
        this.textPaddingH = textPaddingH;
    }

    public void setTextPaddingV(int textPaddingV) {
        this.textPaddingV = textPaddingV;
    }

    public void setTextSelectDpSize(int textSelectDpSize) {
        this.textSelectDpSize = textSelectDpSize;
    }
}
