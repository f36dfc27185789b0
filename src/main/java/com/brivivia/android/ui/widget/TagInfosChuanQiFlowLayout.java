/*
 * A FlowLayout that shows a list of strings as clickable text chips. setTags stores the list and
 * rebuilds the children, one TextView per non-empty string, in list order. The inherited flow
 * measurement then wraps the chips into rows. A click passes the chip's displayed text to the
 * listener, if one is set.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import app.util.AppUtils;

import java.util.List;

public class TagInfosChuanQiFlowLayout extends FlowLayout {

    /**
     * The list is kept by reference. Later changes to it show only when setTags or rebuildTags
     * runs again.
     */
    public List<String> tags;

    public OnTagClickListener onTagClickListener = null;

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    public TagInfosChuanQiFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void dispatchTagClick(View view) {
        if (this.onTagClickListener != null) {
            // The value is read back from the TextView's text rather than from the list.
            this.onTagClickListener.onTagClick(((TextView) view).getText().toString());
        }
    }

    public final TextView createTagView(String tag) {
        TextView textView = new TextView(getContext());
        int paddingV = AppUtils.dpToPx(5.0f);
        int paddingH = AppUtils.dpToPx(10.0f);
        textView.setPadding(paddingH, paddingV, paddingH, paddingV);
        textView.setTextColor(Color.parseColor("#D2D2D2"));
        textView.setBackgroundResource(R.drawable.app_bg_chuanqi_tabs_search);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // LinearLayout.LayoutParams extends MarginLayoutParams, which FlowLayout casts to.
        // FlowLayout reads only the margins, so the gravity set here has no effect on placement.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 15 dp right margin counts toward FlowLayout's wrap test. A chip therefore wraps when
        // its width plus 15 dp would pass the inner edge.
        layoutParams.rightMargin = AppUtils.dpToPx(15.0f);
        layoutParams.topMargin = AppUtils.dpToPx(15.0f);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        textView.setText(tag);
        textView.setOnClickListener(view -> dispatchTagClick(view));
        return textView;
    }

    public final void rebuildTags() {
        // Each rebuild starts from scratch, dropping the old chips and their click listeners.
        removeAllViews();
        if (this.tags != null) {
            for (int index = 0; index < this.tags.size(); index++) {
                String tag = this.tags.get(index);
                // Null and empty strings get no chip.
                if (!TextUtils.isEmpty(tag)) {
                    addView(createTagView(tag));
                }
            }
        }
        // With no tags the view becomes INVISIBLE, so it keeps its space. Otherwise it becomes
        // VISIBLE.
        setVisibility(getChildCount() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setTags(List<String> list) {
        this.tags = list;
        rebuildTags();
    }

    public TagInfosChuanQiFlowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
