/*
 * Builds one equal-weight tab per title, each a FrameLayout centring a row of a title TextView and
 * a count TextView, and keeps those views in arrays indexed like titles and counts. bindTab copies
 * text, colour and count visibility from the arrays into one tab; setTitles, setCount and select
 * all go through it. The underline is painted over the children in dispatchDraw from
 * scrollPosition, which scroll moves in fractions and select snaps to a whole tab. The badge style
 * is chosen only while setTitles builds the views, so setHasRedNumBackground must come before it.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivivia.android.R;

/**
 * Row of equal-width tabs for a ViewPager: the selected title takes the theme colour and a line
 * under the tabs follows the pager's scroll. Each tab can carry a count, shown after the title or,
 * with setHasRedNumBackground, as a red badge.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    /**
     * Empty arrays rather than null, so setTitlePaddingTop and dispatchDraw work before any
     * setTitles call.
     */
    public String[] titles = new String[0];
    public int[] counts = new int[0];
    public TextView[] titleViews = new TextView[0];
    public TextView[] countViews = new TextView[0];
    /**
     * Drives title and count colours only; the line follows scrollPosition instead.
     */
    public int selectedIndex;
    /**
     * Line position in tab units, for example 1.5 while the pager is halfway from tab 1 to tab 2.
     */
    public float scrollPosition;
    public boolean hasRedNumBackground;
    public int titlePaddingTop;
    public int normalColor;
    public int selectedColor;
    public Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int indicatorHeight;
    public OnIndicatorItemClickListener onIndicatorItemClickListener;

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Clears the will-not-draw flag that a ViewGroup sets by default.
        setWillNotDraw(false);
        normalColor = ContextCompat.getColor(context, R.color.ppx_text_content);
        selectedColor = ContextCompat.getColor(context, R.color.ppx_theme);
        indicatorPaint.setColor(selectedColor);
        // 2 dp in pixels for this screen, for example 6 px at density 3.
        indicatorHeight = dp(2);
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.onIndicatorItemClickListener = listener;
    }

    public void setHasRedNumBackground(boolean hasRedNumBackground) {
        this.hasRedNumBackground = hasRedNumBackground;
    }

    public void setTitlePaddingTop(int titlePaddingTop) {
        this.titlePaddingTop = titlePaddingTop;
        // Only titles are repadded; count views keep the top padding they got in setTitles.
        for (TextView titleView : titleViews) {
            titleView.setPadding(0, titlePaddingTop, 0, 0);
        }
    }

    /**
     * Rebuilds the tabs. counts may be shorter than titles; missing counts are 0.
     */
    public void setTitles(String[] titles, int[] counts) {
        this.titles = titles;
        // Always a fresh array of the titles' length, so bindTab can index any tab: 3 titles with
        // counts {5} give {5, 0, 0}, and null counts give all zeros.
        this.counts = new int[titles.length];
        if (counts != null) {
            System.arraycopy(counts, 0, this.counts, 0, Math.min(counts.length, titles.length));
        }
        removeAllViews();
        titleViews = new TextView[titles.length];
        countViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView titleView = new TextView(getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            titleView.setPadding(0, titlePaddingTop, 0, 0);
            row.addView(titleView);
            TextView countView = new TextView(getContext());
            if (hasRedNumBackground) {
                GradientDrawable badge = new GradientDrawable();
                badge.setCornerRadius(dp(8));
                badge.setColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_light));
                countView.setBackground(badge);
                countView.setTextColor(ContextCompat.getColor(getContext(), R.color.ppx_text_white));
                countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                countView.setGravity(Gravity.CENTER);
                countView.setMinWidth(dp(16));
                countView.setPadding(dp(4), 0, dp(4), 0);
                // A fixed 16 dp height with a 16 dp minimum width and 8 dp corners keeps one digit
                // round and makes longer counts a pill.
                LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16));
                badgeParams.leftMargin = dp(2);
                row.addView(countView, badgeParams);
            } else {
                countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // Same top padding as the title, so the plain count sits on the title's line.
                countView.setPadding(dp(2), titlePaddingTop, 0, 0);
                row.addView(countView);
            }
            tab.addView(row, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIndicatorItemClickListener != null) {
                        onIndicatorItemClickListener.onItemClick(index);
                    }
                }
            });
            // Zero width with weight 1 splits the bar's width equally among the tabs.
            addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titleViews[i] = titleView;
            countViews[i] = countView;
        }
        // Bound only once every view exists; selectedIndex may now lie outside the new titles, and
        // then no tab shows as selected.
        for (int i = 0; i < titles.length; i++) {
            bindTab(i);
        }
        invalidate();
    }

    public void setCount(int index, int count) {
        // An index outside the current tabs is ignored.
        if (index >= 0 && index < counts.length) {
            counts[index] = count;
            bindTab(index);
        }
    }

    /**
     * Moves the line under the tabs; called from the pager's onPageScrolled.
     */
    public void scroll(int position, float positionOffset) {
        // For example position 1 with offset 0.25 gives 1.25; colours stay on the old tab until
        // select runs.
        scrollPosition = position + positionOffset;
        invalidate();
    }

    /**
     * Marks the tab at position selected and puts the line under it.
     */
    public void select(int position) {
        selectedIndex = position;
        scrollPosition = position;
        for (int i = 0; i < titleViews.length; i++) {
            bindTab(i);
        }
        invalidate();
    }

    public final void bindTab(int index) {
        TextView titleView = titleViews[index];
        TextView countView = countViews[index];
        int color = index == selectedIndex ? selectedColor : normalColor;
        titleView.setText(titles[index]);
        titleView.setTextColor(color);
        int count = counts[index];
        // Zero or negative counts use GONE, so the centred row shrinks to the title alone.
        if (count > 0) {
            countView.setVisibility(VISIBLE);
            if (hasRedNumBackground) {
                // The badge caps at "99+" (150 shows "99+"); plain text shows the full number in
                // the title's colour.
                countView.setText(count > 99 ? "99+" : String.valueOf(count));
            } else {
                countView.setText(String.valueOf(count));
                countView.setTextColor(color);
            }
        } else {
            countView.setVisibility(GONE);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // No tabs means no line, and it avoids dividing by zero.
        if (titles.length == 0) {
            return;
        }
        // The line is a third of a tab wide, centred under the tab it is passing.
        float tabWidth = (float) getWidth() / titles.length;
        float lineWidth = tabWidth / 3;
        // With width 900 and 3 tabs: tabWidth 300, lineWidth 100, and at scrollPosition 1.5 left =
        // 450 + 100 = 550, so the line spans 550 to 650.
        float left = tabWidth * scrollPosition + (tabWidth - lineWidth) / 2;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + lineWidth, getHeight(), indicatorPaint);
    }

    public final int dp(float value) {
        // The cast truncates toward zero, so 2.5 px becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnIndicatorItemClickListener {
        void onItemClick(int position);
    }
}
