/*
 * Lists the plans of a game and lets the user pick one. The adapter holds the current choice in
 * selected, which the caller sets and every bind compares by plan id to check one row. A tap
 * stores the tapped plan and redraws the list. It then returns the plan to the calling screen as
 * the hosting activity's result and finishes that activity.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferSchemeInfo;

import app.base.ui.BaseListAdapter;

/**
 * The plans of a game, the chosen one checked. Tapping a plan hands it back to the screen that
 * asked for it (result "KEY_RESULT") and closes the list.
 */
public class TransferSchemeAdapter extends BaseListAdapter<TransferSchemeInfo, TransferSchemeAdapter.ViewHolder> {

    /**
     * Current choice, matched by plan id rather than identity, so a plan object from the caller
     * matches a freshly loaded one with the same id; null checks no row.
     */
    public TransferSchemeInfo selected;

    public TransferSchemeAdapter(TransferSchemeInfo selected) {
        this.selected = selected;
    }

    @Override
    public String getItemKey(TransferSchemeInfo info) {
        // The plan id is the item key, the same field that decides which row is checked.
        return info.getPlanId();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final TransferSchemeInfo info = getItem(position);
        if (info == null) {
            return;
        }
        holder.nameView.setText(info.getSchemeName());
        holder.descView.setText(info.getSchemeDesc());
        // Set on every bind, since a reused row may have been checked for another plan.
        holder.checkView.setSelected(selected != null && TextUtils.equals(selected.getPlanId(), info.getPlanId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = info;
                // Redraws all rows so the check moves to the tapped plan before the screen closes.
                notifyDataSetChanged();
                // The row's context is cast to Activity to reach setResult and finish; the tapped
                // plan travels in the result extra.
                Activity activity = (Activity) v.getContext();
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("KEY_RESULT", info));
                activity.finish();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_transfer_scheme, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView descView;
        public ImageView checkView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            checkView = itemView.findViewById(R.id.iv_check);
        }
    }
}
