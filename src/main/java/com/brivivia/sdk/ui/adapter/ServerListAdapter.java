/*
 * Binds each ServerInfo to a row with the game name from appInfo, the server name, its open-time
 * text, and an opened or upcoming status. appInfo and serverTime are shared by all rows, and each
 * setter rebinds every row, so either one can arrive before or after the servers.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import app.base.ui.BaseListAdapter;

/**
 * The side panel's open-server table (command 813): a row a server, its name, its open time and
 * whether it has opened by the server's clock.
 */
public class ServerListAdapter extends BaseListAdapter<ServerInfo, ServerListAdapter.ServerHolder> {

    public AppInfo appInfo;
    /**
     * The server's clock in seconds; 0 until a page has brought it, when every server counts as
     * upcoming.
     */
    public long serverTime;

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
        notifyDataSetChanged();
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        notifyDataSetChanged();
    }

    @Override
    public ServerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServerHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sdk_item_open_server, parent, false));
    }

    @Override
    public void onBindViewHolder(ServerHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ServerInfo server = getItem(position);
        // serverTime is in seconds and the open time in milliseconds, so serverTime is multiplied
        // by 1000 before the compare. With serverTime 1000, an open time of 999000 ms is opened
        // and 1000001 ms is upcoming. A zero serverTime makes the result upcoming before the times
        // are compared.
        boolean opened = serverTime > 0 && server.getOpenTimeMillis() <= serverTime * 1000;
        // Without appInfo the game name is set to "", so a reused row doesn't keep another game's
        // name.
        holder.gameText.setText(appInfo == null ? "" : appInfo.getAppName());
        holder.nameText.setText(server.getServerName());
        holder.timeText.setText(server.getServerTimeString());
        holder.statusText.setText(opened ? "已开服" : "即将开服");
    }

    public static class ServerHolder extends RecyclerView.ViewHolder {
        public TextView gameText;
        public TextView nameText;
        public TextView timeText;
        public TextView statusText;

        public ServerHolder(View itemView) {
            super(itemView);
            gameText = itemView.findViewById(R.id.tv_app_name);
            nameText = itemView.findViewById(R.id.tv_server_name);
            timeText = itemView.findViewById(R.id.tv_time);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
