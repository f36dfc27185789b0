/*
 * Builds a horizontal row of tab titles, one clickable item per title, and restyles the items to
 * mark one selected index. Each item has a title text, a hidden underline and a hidden "NEW"
 * badge. setTitles stores the titles and rebuilds every child through refreshViews. setTab then
 * finds each item by its Integer tag and its inner views by the string tags "title" and "line". A
 * click only reports the item's index to the listener and does not change the styling, so the
 * listener has to call setTab itself.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import app.util.AppUtils;

import java.util.List;

public class HomeViewIndicator extends LinearLayout {
    /**
     * Mirrors the title count; setTab does nothing while it is zero, that is before any setTitles
     * call or after an empty list.
     */
    public int itemCount;
    /**
     * Sizes are in dp, applied with COMPLEX_UNIT_DIP; with equal defaults a selected tab differs
     * only in color, weight and underline unless a setter changes one size.
     */
    public int textSize = 14;
    public int textSelectedSize = 14;
    public int colorTextHint;
    public int colorTextSelected;
    public OnItemClickListener onItemClickListener;
    public String[] titles;

    /**
     * Reads both text colors from resources once and lays items out left to right with a 10dp left
     * inset.
     */
    public HomeViewIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.colorTextHint = getResources().getColor(R.color.ppx_text_hint);
        this.colorTextSelected = getResources().getColor(R.color.ppx_text_title);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        setPadding(dpToPx(10.0f), 0, 0, 0);
    }

    public void setColorTextSelected(int color) {
        this.colorTextSelected = color;
    }

    public void setOnIndicatorItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Restyling is posted so it runs on the UI thread after pending work, such as views just
     * rebuilt by setTitles. Example: index 2 of three titles makes item 2 bold, in the selected
     * color and selected size, with its underline visible; items 0 and 1 get the hint color,
     * normal weight and a GONE underline. An index outside the title range leaves every item
     * unselected.
     */
    public void setTab(final int index) {
        if (this.itemCount != 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < HomeViewIndicator.this.titles.length; i++) {
                        // The int is boxed and matched by equals against the Integer.valueOf(i)
                        // tag set in refreshViews.
                        FrameLayout frameLayout = (FrameLayout) HomeViewIndicator.this.findViewWithTag(i);
                        if (frameLayout != null) {
                            boolean selected = i == index;
                            // Searching inside this item keeps the shared tags "title" and "line"
                            // unambiguous, since every item reuses them.
                            TextView textView = (TextView) frameLayout.findViewWithTag("title");
                            View lineView = frameLayout.findViewWithTag("line");
                            if (textView != null) {
                                textView.setTextColor(selected ? HomeViewIndicator.this.colorTextSelected : HomeViewIndicator.this.colorTextHint);
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? HomeViewIndicator.this.textSelectedSize : HomeViewIndicator.this.textSize);
                                textView.setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                            }
                            if (lineView != null) {
                                lineView.setVisibility(selected ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                    HomeViewIndicator.this.invalidate();
                }
            });
        }
    }

    public void setTextDpSize(int size) {
        this.textSize = size;
    }

    public void setTextSelectDpSize(int size) {
        this.textSelectedSize = size;
    }

    /**
     * The titles are copied into a new array, so later changes to the list do not reach this view.
     */
    public void setTitles(List<String> list) {
        this.titles = new String[list.size()];
        list.toArray(this.titles);
        this.itemCount = list.size();
        refreshViews();
    }

    /**
     * Rounds to the nearest pixel: density 3.0 and 10dp give 30.5, truncated to 30.
     */
    public final int dpToPx(float f) {
        return (int) ((getContext().getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    /**
     * Discards all items and rebuilds them unselected, so setTab must be called again afterwards;
     * titles must already be set.
     */
    public final void refreshViews() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        int length = this.titles.length;
        for (int i = 0; i < length; i++) {
            FrameLayout frameLayout = new FrameLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only items after the first get a left margin, so spacing appears between items and
            // not before the first.
            if (i > 0) {
                layoutParams.leftMargin = AppUtils.dpToPx(10.0f);
            }
            frameLayout.setLayoutParams(layoutParams);
            // The item's index is stored as its tag so clicks and setTab can find it
            frameLayout.setTag(Integer.valueOf(i));
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (HomeViewIndicator.this.onItemClickListener != null) {
                        HomeViewIndicator.this.onItemClickListener.onItemClick((Integer) view.getTag());
                    }
                }
            });
            FrameLayout contentLayout = new FrameLayout(getContext());
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(contentParams);
            // The margin is set after setLayoutParams, but the same params object is passed again
            // to addView, so it still takes effect.
            contentParams.rightMargin = AppUtils.dpToPx(20.0f);
            TextView textView = new TextView(getContext());
            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The bottom margin leaves room under the title for the 4dp underline, which is pinned
            // to the bottom.
            titleParams.bottomMargin = AppUtils.dpToPx(10.0f);
            textView.setMinWidth(dpToPx(40.0f));
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(titleParams);
            textView.setTag("title");
            textView.setTextColor(this.colorTextHint);
            textView.setText(this.titles[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);
            contentLayout.addView(textView);
            View lineView = new View(getContext());
            FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(AppUtils.dpToPx(20.0f), AppUtils.dpToPx(4.0f));
            // The underline sits under the middle of the title.
            lineParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lineView.setBackgroundResource(R.drawable.app_shape_round_line_2);
            lineView.setTag("line");
            lineView.setVisibility(View.GONE);
            lineView.setLayoutParams(lineParams);
            contentLayout.addView(lineView);
            frameLayout.addView(contentLayout, contentParams);
            // The badge is tagged "new" and starts hidden; nothing here makes it visible, so other
            // code must find it by tag.
            TextView newTagView = new TextView(getContext());
            FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The badge is pinned to the item's top-right corner.
            newParams.gravity = Gravity.TOP | Gravity.RIGHT;
            newParams.rightMargin = dpToPx(5.0f);
            newTagView.setTag("new");
            newTagView.setLayoutParams(newParams);
            newTagView.setTextColor(Color.WHITE);
            newTagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7.0f);
            newTagView.setBackgroundResource(R.drawable.app_shape_round_red);
            // These values are set after setLayoutParams on the same params object, so they still
            // apply at layout.
            newParams.bottomMargin = dpToPx(5.0f);
            newParams.height = dpToPx(10.0f);
            newTagView.setGravity(Gravity.CENTER);
            newTagView.setMinWidth(dpToPx(15.0f));
            newTagView.setPadding(dpToPx(4.0f), 0, dpToPx(4.0f), 0);
            newTagView.setText("NEW");
            newTagView.setVisibility(View.GONE);
            frameLayout.addView(newTagView);
            addView(frameLayout, layoutParams);
        }
    }

    /**
     * Receives the index read back from the clicked item's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * Unlike the List overload, the array is stored without copying.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
        this.itemCount = titles.length;
        refreshViews();
    }
}
