/*
 * Shows game servers as a vertical timeline in two groups: servers whose open time is at or before
 * currentTime, and servers still to open. setCurrentTime sets that reference time, and
 * setOnItemClickListener stores an AppInfo that every row's notify button receives. Both affect
 * only rows bound after the call. onCreateViewHolder keeps the parent's context, which binding
 * uses for text colors. Each bound row compares its group with the rows next to it to decide
 * whether to draw the connecting lines and the group header, so every change of group between
 * neighbors starts a new header.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.ui.widget.button.AffairsNotifyButton;

import app.base.ui.BaseListAdapter;
import app.model.AppInfo;
import app.model.ServerInfo;
import app.sdk.utils.ResIds;

import java.text.SimpleDateFormat;

/**
 * 概述：时间轴列表适配器
 */
public class TimelineAdapter extends BaseListAdapter<ServerInfo, TimelineAdapter.TimelineViewHolder> {

    public Context context;
    /**
     * Reference time in milliseconds, compared with each server's open time. It stays 0 until
     * setCurrentTime is called, which puts every server with a positive open time in the upcoming
     * group.
     */
    public long currentTime;
    /**
     * Formats open times as month-day hour:minute in the default locale and time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    public AppInfo parent;

    /**
     * Only stores the AppInfo that each row later passes to its notify button.
     */
    public void setOnItemClickListener(AppInfo appItem) {
        this.parent = appItem;
    }

    public void setCurrentTime(long time) {
        this.currentTime = time;
    }

    @Override
    public void bindClickListeners(TimelineViewHolder holder, int position) {
        super.bindClickListeners(holder, position);
        ServerInfo itemData = getItem(position);
        if (itemData != null) {
            // Equality counts as opened: a server whose open time equals currentTime is in the
            // opened group.
            boolean today = itemData.getOpenTimeMillis() <= currentTime;

            // The top line shows on the first row and on every row whose group differs from the
            // previous row's. For example, rows opened, opened, upcoming get top lines visible,
            // gone, visible.
            if (position == 0) {
                TimelineAdapter.TimelineViewHolder.getTopLine(holder).setVisibility(View.VISIBLE);
            } else {
                boolean lastToday = getItem(position - 1).getOpenTimeMillis() <= currentTime;
                TimelineAdapter.TimelineViewHolder.getTopLine(holder)
                        .setVisibility(today == lastToday ? View.GONE : View.VISIBLE);
            }

            // The bottom line connects rows in the same group. The last row's line is always
            // hidden.
            if (position < getItemCount() - 1) {
                // Continuing the example, opened, opened, upcoming get bottom lines visible, gone,
                // and gone, the last because it is the final row.
                boolean nextToday = getItem(position + 1).getOpenTimeMillis() <= currentTime;
                TimelineViewHolder.getBottomLine(holder)
                        .setVisibility(today == nextToday ? View.VISIBLE : View.GONE);
            } else {
                TimelineViewHolder.getBottomLine(holder).setVisibility(View.GONE);
            }

            // The status header copies the top line's visibility, so it has to come after the top
            // line is set above.
            TimelineViewHolder.getStatusLayout(holder)
                    .setVisibility(TimelineViewHolder.getTopLine(holder).getVisibility());
            TimelineViewHolder.getStatusText(holder).setText(today ? "已开服" : "即将开服");
            TimelineViewHolder.getCountdownText(holder).setVisibility(today ? View.GONE : View.VISIBLE);
            // The clock icon follows the countdown's visibility, which the line above has just
            // set.
            TimelineViewHolder.getIconView(holder).setVisibility(TimelineViewHolder.getCountdownText(holder).getVisibility());
            TimelineViewHolder.getTitleText(holder)
                    .setTextColor(context.getResources().getColor(today ? ResIds.ColorIds.text_secondary : ResIds.ColorIds.text_primary));
            TimelineViewHolder.getTimeText(holder)
                    .setTextColor(context.getResources().getColor(today ? ResIds.ColorIds.text_secondary : ResIds.ColorIds.text_primary));
            // INVISIBLE instead of GONE keeps the button's space in the layout for servers that
            // have already opened.
            TimelineViewHolder.getNotifyButton(holder).setVisibility(today ? View.INVISIBLE : View.VISIBLE);
            // 更新游戏开服信息
            TimelineViewHolder.getTitleText(holder).setText(itemData.getServerName());
            TimelineViewHolder.getTimeText(holder)
                    .setText(dateFormat.format(itemData.getOpenTimeMillis()));
            // Every bind gives the button the server, the reference time and the stored AppInfo,
            // and then calls refreshState.
            TimelineViewHolder.getNotifyButton(holder).setData(itemData, currentTime, parent);
            TimelineViewHolder.getNotifyButton(holder).refreshState();
        }
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Kept for color lookups in bindClickListeners; it is null until the first row is created.
        context = parent.getContext();
        return new TimelineViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResIds.LayoutIds.item_server_timeline,
                parent,
                false));
    }

    // 时间轴列表适配器item
    public static class TimelineViewHolder extends RecyclerView.ViewHolder {
        public View topLine;
        public LinearLayout statusLayout;
        public TextView statusText;
        public TextView countdownText;
        public ImageView iconView;
        public TextView titleText;
        public TextView timeText;
        public AffairsNotifyButton notifyButton;
        public View bottomLine;

        /**
         * Static accessors return the holder's fields directly.
         */
        public static View getTopLine(TimelineViewHolder holder) {
            return holder.topLine;
        }

        public static View getBottomLine(TimelineViewHolder holder) {
            return holder.bottomLine;
        }

        public static LinearLayout getStatusLayout(TimelineViewHolder holder) {
            return holder.statusLayout;
        }

        public static TextView getStatusText(TimelineViewHolder holder) {
            return holder.statusText;
        }

        public static TextView getCountdownText(TimelineViewHolder holder) {
            return holder.countdownText;
        }

        public static ImageView getIconView(TimelineViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getTitleText(TimelineViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getTimeText(TimelineViewHolder holder) {
            return holder.timeText;
        }

        public static AffairsNotifyButton getNotifyButton(TimelineViewHolder holder) {
            return holder.notifyButton;
        }

        /**
         * Looks up each child view once when the holder is created.
         */
        public TimelineViewHolder(View view) {
            super(view);
            topLine = view.findViewById(ResIds.ViewIds.view_top_line);
            statusLayout = view.findViewById(ResIds.ViewIds.layout_status);
            statusText = view.findViewById(ResIds.ViewIds.tv_status);
            iconView = view.findViewById(ResIds.ViewIds.iv_clock);
            countdownText = view.findViewById(ResIds.ViewIds.tv_countdown);
            titleText = view.findViewById(ResIds.ViewIds.tv_title);
            timeText = view.findViewById(ResIds.ViewIds.tv_time);
            notifyButton = view.findViewById(ResIds.ViewIds.btn_notify);
            bottomLine = view.findViewById(ResIds.ViewIds.view_bottom_line);
        }
    }
}
