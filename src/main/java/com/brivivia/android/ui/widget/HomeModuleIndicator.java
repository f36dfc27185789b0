/*
 * A row of page-indicator dots in which the current page is shown as a wider pill. setCount
 * rebuilds both shapes and the child image views, marking the stored current index as selected.
 * setCurrentTab then swaps the two shared drawables on the existing children. Calling
 * setCurrentTab before any setCount finds no children to update.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivivia.android.R;

import app.util.AppUtils;

public class HomeModuleIndicator extends LinearLayout {

    public int currentTab;
    /**
     * Both values are converted to pixels once, when the view is created.
     */
    public int dotPadding = AppUtils.dpToPx(4.0F);
    public int dotSize = AppUtils.dpToPx(4.0F);

    public LayerDrawable normalDrawable;
    public LayerDrawable selectedDrawable;

    public HomeModuleIndicator(Context context) {
        super(context);
    }

    public HomeModuleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeModuleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int count) {
        GradientDrawable disabledDrawable = new GradientDrawable();
        disabledDrawable.setShape(GradientDrawable.OVAL);
        disabledDrawable.setColor(getResources().getColor(R.color.ppx_view_disable));
        disabledDrawable.setSize(dotSize, dotSize);
        // All unselected dots share this one drawable instance, and all selected ones share the
        // other.
        normalDrawable = new LayerDrawable(new Drawable[]{disabledDrawable});

        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setShape(GradientDrawable.RECTANGLE);
        selectedDrawable.setColor(getResources().getColor(R.color.ppx_view_disable));
        // The selected shape is 20 dp wide and dotSize tall, with a corner radius of half its
        // height, which gives it rounded ends; it uses the same color as the plain dots.
        selectedDrawable.setSize(AppUtils.dpToPx(20.0F), dotSize);
        selectedDrawable.setCornerRadius(dotSize / 2);
        this.selectedDrawable = new LayerDrawable(new Drawable[]{selectedDrawable});

        // Old children are removed so that repeated calls do not stack dots. Example: count 3 with
        // currentTab 1 gives dot, pill, dot.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setPadding(dotPadding, dotPadding, dotPadding, dotPadding);
            // currentTab is kept across calls, so a rebuilt row keeps its selection; an index that
            // is not below count leaves every dot plain.
            imageView.setImageDrawable(i == currentTab ? this.selectedDrawable : normalDrawable);
            addView(imageView);
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(i == this.currentTab ? this.selectedDrawable : normalDrawable);
        }
    }
}
