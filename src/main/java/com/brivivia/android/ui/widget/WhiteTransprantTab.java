/*
 * Draws a row of equal-width text tabs with a short rounded bar under the current position.
 * setTitles stores the titles and builds one centered TextView per title, then highlights the
 * first. onSizeChanged and setTitles keep the per-tab width in step with the view width. A pager
 * feeds onPageScrolled, which moves the bar, and a tap on a tab reports its index to the
 * ItemClickListener. Text sizes and colors are read when tabs are built or restyled, so set them
 * before setTitles or call selectTab again.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import app.sdk.utils.DisplayUtils;

/**
 * @ClassName WhiteTransprantTab
 */
public class WhiteTransprantTab extends LinearLayout {

    /**
     * 游标画笔
     */
    public Paint indicatorPaint = new Paint();
    /**
     * 游标的x轴坐标
     */
    public float indicatorOffset;
    /**
     * 单个Item的宽度
     */
    public int itemWidth;
    /**
     * 标题数据源
     */
    public String[] titles;
    /**
     * 标题字体大小
     */
    public int textDpSize = 18;
    /**
     * 选中时标题字体大小
     */
    public int textSelectDpSize = 18;
    /**
     * 总Item数量
     */
    public int itemCount;
    /**
     * 指示器画笔颜色
     */
    public int indicatorColor = getResources().getColor(R.color.ppx_view_white);

    /**
     * Unselected titles are white at roughly half opacity; selected ones take the white text
     * resource.
     */
    public int colorTextNormal = Color.parseColor("#80ffffff");
    public int colorTextSelected = getResources().getColor(R.color.ppx_text_white);

    /**
     * Receives the index stored in each tab's tag; while null, taps are ignored.
     */
    public ItemClickListener itemClickListener;

    public WhiteTransprantTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The paint color is copied once here, so assigning indicatorColor later does not change
        // the bar.
        indicatorPaint.setColor(indicatorColor); // 设置指示器颜色
        indicatorPaint.setStrokeWidth(DisplayUtils.dpToPx(4)); // 指示器像素
    }

    public final void buildTabs() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // titles must have been set first; buildTabs reads its length directly.
        int count = titles.length;
        // Tabs sit side by side (whatever orientation the layout declares); weight sum equals the
        // title count and each item has weight 1 and no width of its own, so items share the width
        // equally.
        setOrientation(HORIZONTAL);
        // Weight sum equals the title count, and each item has weight 1 and zero width, so all
        // tabs share the width equally.
        setWeightSum(count);
        for (int i = 0; i < count; i++) {
            RelativeLayout item = new RelativeLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            item.setLayoutParams(layoutParams);
            addView(item, layoutParams);
            // The Integer index tag is what selectTab looks up and what handleItemClick casts back
            // to an int.
            item.setTag(i);
            item.setOnClickListener(v -> {
                handleItemClick(v);
            });

            TextView tv = new TextView(getContext());
            tv.setId(R.id.ppx_tv);
            RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            tv.setLayoutParams(textLayoutParams);
            // The "title" tag lets selectTab find this TextView inside its tab.
            tv.setTag("title");
            tv.setTextColor(colorTextNormal);
            tv.setText(titles[i]);
            // Every tab starts in the unselected style; selectTab applies the selected size, color
            // and bold face afterwards.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDpSize);
            tv.setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5));
            item.addView(tv);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The bar is drawn after the children so it sits on top of the tab texts.
        super.dispatchDraw(canvas);
        canvas.save();
        // Translation moves the origin to the current bar offset and 10dp above the bottom; save
        // and restore keep it from affecting later drawing.
        canvas.translate(indicatorOffset, getHeight() - dpToPx(10));
        // The bar spans the middle 40% of one tab, 3dp tall; with itemWidth 300 it runs from x=90
        // to x=210.
        RectF rect = new RectF(itemWidth * 3 / 10, 0, itemWidth * 7 / 10, dpToPx(3));
        canvas.drawRoundRect(rect, dpToPx(1.5f), dpToPx(1.5f), indicatorPaint);
        canvas.restore();
    }

    /**
     * 绑定游标的位置
     */
    public void onPageScrolled(int position, float offset) {
        // With no tabs itemWidth is meaningless, so the bar is left where it is.
        if (itemCount == 0) {
            // 没有选项卡直接返回
            return;
        }
        // The bar follows the swipe fraction: position 1 with offset 0.5 and itemWidth 200 puts it
        // at 300, halfway between tabs 1 and 2.
        indicatorOffset = (position + offset) * itemWidth;
        invalidate();
    }

    /**
     * 选中Item
     *
     * @param index 选中的角标
     */
    public void selectTab(int index) {
        // An index outside 0..count-1, such as -1, leaves every tab in the normal style.
        int count = titles.length;
        for (int i = 0; i < count; i++) {
            // findViewWithTag compares with equals, so the boxed index matches the Integer tag set
            // in buildTabs.
            ViewGroup item = findViewWithTag(i);
            if (item != null) {
                TextView tv = (TextView) item.findViewWithTag("title");
                tv.setTextColor(i == index ? colorTextSelected : colorTextNormal);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, i == index ? textSelectDpSize : textDpSize);
                tv.setTypeface(Typeface.defaultFromStyle(i == index ? Typeface.BOLD : Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (itemCount > 0) {
            // Integer division drops leftover pixels: w 1000 with 3 tabs gives itemWidth 333.
            itemWidth = w / itemCount;
        }
    }

    private void handleItemClick(View v) {
        if (itemClickListener != null) {
            // The tag is the Integer index set in buildTabs.
            itemClickListener.onItemClick((Integer) v.getTag());

        }
    }

    /**
     * 设置标题数据源
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
        itemCount = titles.length;
        // Before the first layout the width is 0, so itemWidth is left for onSizeChanged to fill
        // in.
        if (itemCount > 0 && getWidth() > 0) {
            itemWidth = getWidth() / itemCount;
        }
        buildTabs();
        // Only the text style is reset; the bar keeps its current offset until onPageScrolled
        // runs.
        selectTab(0);
    }

    public void setColorTextSelected(int colorTextSelected) {
        // Takes effect on the next selectTab call; titles already on screen keep their color until
        // then.
        this.colorTextSelected = colorTextSelected;
    }

    public void setColortextNormal(int colorTextNormal) {
        this.colorTextNormal = colorTextNormal;
    }

    /*
     * dp 转 px.
     */
    public final int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 1.5dp at density 2.75 gives
        // 4.125 + 0.5, truncated to 4.
        return (int) (0.5f + dp * getContext().getResources().getDisplayMetrics().density);
    }

    public int getColorTextSelected() {
        return colorTextSelected;
    }

    public int getColortextNormal() {
        return colorTextNormal;
    }

    public int getTextDpSize() {
        return textDpSize;
    }

    public int getTextSelectDpSize() {
        return textSelectDpSize;
    }

    /**
     * Item点击事件
     */
    public interface ItemClickListener {
        /**
         * Gets the zero-based index of the tapped tab.
         */
        void onItemClick(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTextDpSize(int textDpSize) {
        this.textDpSize = textDpSize;
    }

    public void setTextSelectDpSize(int textSelectDpSize) {
        this.textSelectDpSize = textSelectDpSize;
    }
}
