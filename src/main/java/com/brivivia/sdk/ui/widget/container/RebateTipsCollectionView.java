/*
 * Shows a list of strings as plain text lines, one per row, inside an ItemCollectionView.
 * createAdapter gives that container an adapter whose holders each wrap one TextView built in
 * code. Binding puts the item's one-based position and the 、 separator in front of the text.
 */
package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;

/**
 * Vertical list of rebate tips, one line of text each, numbered from 1.
 */
public class RebateTipsCollectionView extends ItemCollectionView<String, RebateTipsCollectionView.TipViewHolder> {

    public RebateTipsCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseListAdapter<String, TipViewHolder> createAdapter() {
        return new BaseListAdapter<String, TipViewHolder>() {
            @Override
            public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                // RecyclerView.LayoutParams are used because the TextView is a direct child of the
                // list; each line spans the full width and is as tall as its text.
                textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Converts 3 dp to pixels for the screen density, so 3 dp becomes 9 px at density
                // 3.0; the result is used only as top and bottom padding.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                        parent.getResources().getDisplayMetrics());
                textView.setPadding(0, padding, 0, padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.ppx_text_content));
                return new TipViewHolder(textView);
            }

            @Override
            public void onBindViewHolder(TipViewHolder holder, int position) {
                // The base adapter's binding runs first, then the text is set. Positions start at
                // zero, so the item at position 0 reads "1、" plus the tip and the item at position
                // 4 reads "5、".
                super.onBindViewHolder(holder, position);
                ((TextView) holder.itemView).setText((position + 1) + "、" + getItem(position));
            }
        };
    }

    /**
     * Holds only the TextView made in onCreateViewHolder; onBindViewHolder casts itemView back to
     * TextView, so the constructor takes that type.
     */
    public static class TipViewHolder extends RecyclerView.ViewHolder {
        public TipViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
