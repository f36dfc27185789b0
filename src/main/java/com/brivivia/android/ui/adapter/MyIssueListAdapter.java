/*
 * Shows the user's submitted issues, one row per IssueItem. Each holder finds its four text views
 * once, and onBindViewHolder fills them from the item at that position.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;
import app.data.entity.IssueItem;
import app.sdk.callback.AppContext;

/**
 * 查询处理结果列表适配器: one submitted issue per row, with its type, time, description and state.
 */
public class MyIssueListAdapter extends BaseListAdapter<IssueItem, MyIssueListAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context rather than the list's, and not attached to
        // parent, since RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_item_my_issue, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IssueItem item = getItem(position);
        holder.mTvTitle.setText(item.getTitle());
        // The item already supplies the time as a formatted string; nothing is formatted here.
        holder.mTvTime.setText(item.getTimeString());
        holder.mTvContent.setText(item.getContent());
        // The state shows the item's description text, not a code.
        holder.mTvState.setText(item.getStateDesc());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvTime;
        public TextView mTvContent;
        public TextView mTvState;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
