/*
 * Builds a row of single-line, 15 dp high text tags from plain strings. setTextColor and
 * setBackgroundColor only store colours, so they must be called before setTags or
 * setTagsWithTextSize for the next rebuild to use them. refreshTags then replaces all children
 * with one view per string.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import app.util.AppUtils;

import java.util.List;

/**
 * 标签布局
 */
public class TagsLayout extends LinearLayout {

    public List<String> tags;

    public int textSize;

    public int textColor;

    public int tagBackgroundColor;

    public TagsLayout(Context context) {
        super(context);
    }

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTags(List<String> tags) {
        setTagsWithTextSize(tags, 10);
    }

    public void setTagsWithTextSize(List<String> tags, int textSize) {
        this.textSize = textSize;
        this.tags = tags;
        refreshTags();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Overridden so the colour tints each tag instead of this layout's own background; 0 means the
     * resource's own colour is kept.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.tagBackgroundColor = backgroundColor;
    }

    public final void refreshTags() {
        removeAllViews();
        // A null list just clears the row. Every string, empty or not, becomes a tag, and this
        // layout's visibility is left unchanged.
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                String tagInfo = tags.get(i);
                TextView textView = getTagView();
                textView.setText(tagInfo);
                addView(textView);
            }
        }
    }

    private TextView getTagView() {
        TextView textView = new TextView(getContext());
        int padding = AppUtils.dpToPx(4.0F);
        textView.setPadding(padding, 0, padding, 0);
        textView.setBackgroundResource(R.drawable.app_bg_rebate_tag);
        // mutate keeps the tint from spreading to other views that share the drawable.
        if (tagBackgroundColor != 0) {
            textView.getBackground().mutate().setTint(tagBackgroundColor);
        }
        // A stored colour of 0 falls back to the light text colour resource.
        textView.setTextColor(textColor == 0 ? getResources().getColor(R.color.ppx_text_light) : textColor);
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(15.0F));
        lp.rightMargin = AppUtils.dpToPx(5.0F);
        textView.setLayoutParams(lp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        return textView;
    }
}
