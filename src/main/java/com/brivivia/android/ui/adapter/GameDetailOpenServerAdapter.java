/*
 * Lists a game's server openings as rows with a time, a name and a reminder button. The caller
 * supplies the game through setGame and a reference time through setCurrentTime. onBindViewHolder
 * compares each server's open time with that reference to decide whether it has begun. For servers
 * not yet open, and only when calendar permissions are granted, it checks whether a calendar
 * reminder exists. These two flags choose the row's text color, and the notify button receives the
 * same server, time and game.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AffairsNotifyButton;

import app.base.ui.BaseListAdapter;
import app.home.PermissionManager;
import app.model.AppInfo;
import app.model.ServerInfo;

public class GameDetailOpenServerAdapter extends BaseListAdapter<ServerInfo, GameDetailOpenServerAdapter.ChildViewHolder> {

    /**
     * Captured in onCreateViewHolder; onBindViewHolder uses it for the reminder lookup and for
     * resolving colors.
     */
    public Context context;
    /**
     * Reference time in the same unit as getOpenTimeMillis. While it is still 0, only servers
     * whose open time is ≤ 0 count as begun.
     */
    public long currentTime;

    /**
     * Set through setGame. It is passed both to buildRemindEvent and to the notify button, so
     * reminders are matched per game and server.
     */
    public AppInfo game;

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_divider_top)
        public View mViewDividerTop;

        @BindView(R.id.iv_point)
        public ImageView mIvPoint;

        @BindView(R.id.view_divider_bottom)
        public View mViewDividerBottom;

        @BindView(R.id.tv_time)
        public TextView mTvTime;

        @BindView(R.id.tv_name)
        public TextView mTvName;

        @BindView(R.id.btn_set_notify)
        public AffairsNotifyButton mBtnSetNotify;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setGame(AppInfo game) {
        this.game = game;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View contentView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.app_item_gamedetail_open_server, parent, false);
        return new ChildViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(final ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ServerInfo item = getItem(position);
        if (item == null) {
            return;
        }

        // An open time equal to the reference already counts as begun; for example, open 5000 with
        // current 5000 gives true.
        boolean isBegun = item.getOpenTimeMillis() <= this.currentTime;
        boolean isBooked = false;
        // The calendar is queried only for upcoming servers and only when permissions are granted;
        // otherwise isBooked stays false.
        if (!isBegun && PermissionManager.arePermissionsGranted(PermissionManager.calendarPermissions)) {
            isBooked = AffairsNotifyButton.isRemindSet(context, AffairsNotifyButton.buildRemindEvent(game, item));
        }

        holder.mTvTime.setText(item.getServerTimeString() + "");
        holder.mTvName.setText(item.getServerName() + "");

        // Color choice: a begun server uses the hint color, an upcoming server with a reminder
        // uses the content color, and an upcoming server without one uses the link color.
        holder.mTvTime.setTextColor(context.getResources().getColor(isBegun ? R.color.ppx_text_hint : isBooked ? R.color.ppx_text_content : R.color.ppx_text_link));
        // Copying the time's color list keeps the name's color matched to the time on every bind.
        holder.mTvName.setTextColor(holder.mTvTime.getTextColors());

        // Data is handed over before refreshState, so the button refreshes for this row's server
        // rather than the one a recycled holder showed before.
        holder.mBtnSetNotify.setData(item, this.currentTime, game);
        holder.mBtnSetNotify.refreshState();
    }

    /**
     * No notify call is made here, so rows that are already bound keep their colors until they are
     * bound again.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

}
