/*
 * Shows activity items as rows with a title and an optional tag label whose background can be
 * tinted. Binding skips null items, writes the title and tag text, and colors the label's
 * background from the tag's color string when one is given.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.model.ActivityItem;
import app.model.TagItem;
import app.sdk.utils.ResIds;

/**
 * 概述：角标列表适配器
 */
public class TagAdapter extends BaseListAdapter<ActivityItem, TagAdapter.TagViewHolder> {

    @Override
    public TagViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResIds.LayoutIds.item_tag,
                parent, false));
    }

    @Override
    public void bindClickListeners(TagViewHolder holder, int position) {
        super.bindClickListeners(holder, position);

        ActivityItem itemData = getItem(position);
        if (itemData != null) {
            TagViewHolder.getBackgroundView(holder).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Concatenating with an empty string turns a null title into the text "null" instead
            // of failing.
            TagViewHolder.getValueText(holder).setText("" + itemData.getTitle());
            TagItem tagItem = itemData.getLabel();
            // When the item has no label, the label's text and color stay as the row last had
            // them.
            if (tagItem != null) {
                TagViewHolder.getLabelText(holder).setText("" + tagItem.getTag());
                if (!TextUtils.isEmpty(tagItem.getColor())) {
                    try {
                        // mutate gives this label its own drawable state, so setting the color
                        // does not affect other views that share the same background. The cast
                        // needs the background to be a GradientDrawable.
                        GradientDrawable shape = (GradientDrawable) TagViewHolder.getLabelText(holder).getBackground().mutate();
                        shape.setColor(Color.parseColor(tagItem.getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 角标列表适配器item
     */
    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;
        public TextView valueText;
        public View backgroundView;

        /**
         * Static accessors return the holder's fields directly.
         */
        public static View getBackgroundView(TagViewHolder holder) {
            return holder.backgroundView;
        }

        public static TextView getValueText(TagViewHolder holder) {
            return holder.valueText;
        }

        public static TextView getLabelText(TagViewHolder holder) {
            return holder.labelText;
        }

        public TagViewHolder(View view) {
            super(view);
            labelText = view.findViewById(ResIds.ViewIds.tv_tag);
            valueText = view.findViewById(ResIds.ViewIds.tv_title);
            backgroundView = view.findViewById(ResIds.ViewIds.layout_tag_bg);
        }
    }
}
