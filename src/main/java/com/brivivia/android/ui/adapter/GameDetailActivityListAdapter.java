/*
 * Turns a list of activity and announcement items into rows showing a title and an optional
 * colored tag label. onCreateViewHolder inflates a row, and the holder binds its views through
 * ButterKnife. onBindViewHolder then fills those views from the item at the position, skipping
 * null items. When a tag has a color string, the label's background shape is tinted with it.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;
import app.model.ActivityItem;
import app.model.TagItem;

/**
 * 详情-活动公告适配器
 */
public class GameDetailActivityListAdapter extends BaseListAdapter<ActivityItem, GameDetailActivityListAdapter.ChildViewHolder> {

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        public TextView mTvLabel;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.view_divider)
        public View mViewDivider;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.app_item_gamedetail_activitys, parent, false);
        return new ChildViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ActivityItem item = getItem(position);
        if (item == null) {
            return;
        }
        // Applied on every bind, including to recycled rows.
        holder.mViewDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Appending "" turns a null title into the text "null" rather than passing null to
        // setText.
        holder.mTvTitle.setText(item.getTitle() + "");

        // Without a tag, the label is hidden.
        TagItem tag = item.getLabel();
        if (tag != null) {
            // Set to VISIBLE explicitly because a recycled holder may still carry GONE from an
            // earlier item without a tag.
            holder.mTvLabel.setVisibility(View.VISIBLE);
            holder.mTvLabel.setText(tag.getTag() + "");
            // With an empty color, the label keeps whatever background it already has.
            if (!TextUtils.isEmpty(tag.getColor())) {
                try {
                    // mutate() gives this view its own drawable state, so tinting one label does
                    // not recolor other labels sharing the same background resource. A background
                    // that is not a GradientDrawable, or a color string Color.parseColor cannot
                    // read, ends up in the catch below.
                    GradientDrawable shapeDrawable = (GradientDrawable) holder.mTvLabel.getBackground().mutate();
                    shapeDrawable.setColor(Color.parseColor(tag.getColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            holder.mTvLabel.setVisibility(View.GONE);
        }

    }
}
