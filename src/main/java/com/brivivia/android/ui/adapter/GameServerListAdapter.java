/*
 * Lists apps with their first server entry, reusing the common app row from
 * AppListCommonPartAdapter. After the superclass binds the shared parts, onBindViewHolder hides
 * the top divider on the first row. It shows the first server's time and name as the title, or
 * hides the title when there are no servers. The welfare tips are hidden on every row.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.model.AppInfo;
import app.model.ServerInfo;

public class GameServerListAdapter extends AppListCommonPartAdapter<GameServerListAdapter.ViewHolder> {

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // INVISIBLE rather than GONE keeps the divider's space, so the first row's height matches
        // the others.
        holder.mViewDividerTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        AppInfo item = getItem(position);

        if (item != null) {
            if (item.getServerList() == null || item.getServerList().size() == 0) {
                holder.mTvTitle.setVisibility(View.GONE);
            } else {
                holder.mTvTitle.setVisibility(View.VISIBLE);
                // Only the first server is shown. For example, the time "10:00" and the name "S1"
                // give the title "10:00 S1".
                ServerInfo serverInfo = item.getServerList().get(0);
                holder.mTvTitle.setText(serverInfo.getServerTimeString() + " "
                        + serverInfo.getServerName());
            }
        }

        holder.mTvWelfareTips.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_subscribe, parent, false));
    }

    public static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.view_divider_top)
        public View mViewDividerTop;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
