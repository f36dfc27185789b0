/*
 * Binds each GameActivityInfo to a row with its title and an optional label. The label view is
 * shown with the label's name only when the event has a label, and is hidden otherwise.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.GameActivityInfo;

import app.base.ui.BaseListAdapter;

/**
 * The game's events in the side panel and its activity notice (command 814): the label, when the
 * event has one, and the title.
 */
public class GameActivityListAdapter extends BaseListAdapter<GameActivityInfo, GameActivityListAdapter.ActivityHolder> {

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sdk_item_game_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(ActivityHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GameActivityInfo info = getItem(position);
        // Visibility is set in both branches because holders are reused; a row that once showed a
        // label would otherwise keep it for an event without one.
        if (info.getLabel() != null) {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText(info.getLabel().getName());
        } else {
            holder.labelText.setVisibility(View.GONE);
        }
        // The title is set on every bind, and a null title leaves the view empty.
        holder.titleText.setText(info.getTitle());
    }

    public static class ActivityHolder extends RecyclerView.ViewHolder {
        public TextView labelText;
        public TextView titleText;

        public ActivityHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.tv_label);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
