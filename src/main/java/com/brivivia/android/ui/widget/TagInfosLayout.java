/*
 * Shows a horizontal row of coloured text tags, each a white single-line label on a tinted tag
 * background. Both setters lead to setTagsWithTextSize, which stores the list and text size and
 * calls refreshTags to rebuild every child. The layout hides itself when no tag passes the filter.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import app.util.AppUtils;
import app.model.TagItem;
import com.brivivia.sdk.common.entity.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签布局
 */
public class TagInfosLayout extends LinearLayout {

    public List<TagItem> tags;

    public int textSize;

    public TagInfosLayout(Context context) {
        super(context);
    }

    public TagInfosLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagInfosLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTags(List<TagItem> tags) {
        setTagsWithTextSize(tags, 10);
    }

    /**
     * Game tags, which carry a name only, shown in the theme colour.
     */
    public void setTagInfos(List<TagInfo> tagInfos) {
        List<TagItem> items = new ArrayList<>();
        if (tagInfos != null) {
            // Theme colour as an opaque #RRGGBB string with the alpha masked off, so createTagView
            // can parse it again; for example, 0xFF3366CC becomes #3366CC. A null list yields an
            // empty row, and the layout is then hidden.
            String color = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.ppx_theme));
            for (TagInfo tagInfo : tagInfos) {
                TagItem item = new TagItem();
                item.tag = tagInfo.getName();
                item.color = color;
                items.add(item);
            }
        }
        setTags(items);
    }

    public void setTagsWithTextSize(List<TagItem> tags, int textSize) {
        this.textSize = textSize;
        this.tags = tags;
        refreshTags();
    }

    public final void refreshTags() {
        // Old tag views are always discarded, and tags without text or without a colour are
        // skipped.
        removeAllViews();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                TagItem tagInfo = tags.get(i);
                if (!TextUtils.isEmpty(tagInfo.getTag()) && !TextUtils.isEmpty(tagInfo.getColor())) {
                    addView(createTagView(tagInfo));
                }
            }
        }
        setVisibility(getChildCount() == 0 ? GONE : VISIBLE);
    }

    public final TextView createTagView(TagItem mTagInfo) {
        TextView textView = new TextView(getContext());
        // Padding and margin are converted from dp, and textSize is applied in dp too, 10 when set
        // through setTags.
        int padding = AppUtils.dpToPx(2.0F);
        textView.setPadding(padding, 0, padding, 0);
        textView.setBackgroundResource(R.drawable.app_bg_game_tag);
        textView.setTextColor(getResources().getColor(R.color.ppx_view_white));
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = AppUtils.dpToPx(5.0F);
        textView.setLayoutParams(lp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setText(mTagInfo.getTag());
        //设置背景色
        if (!TextUtils.isEmpty(mTagInfo.getColor())) {
            //设置背景色
            try {
                // mutate gives this view its own drawable state, so recolouring one tag does not
                // tint others that share the same background resource. If the background is not a
                // GradientDrawable or Color.parseColor rejects the string, the exception is
                // printed and the tag keeps its default background.
                GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground().mutate();
                gradientDrawable.setColor(Color.parseColor(mTagInfo.getColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return textView;
    }
}
