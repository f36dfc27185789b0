/*
 * Reminder state lives only in the system calendar: an entry whose title and start match the built
 * RemindEvent counts as set, so refreshState and onClick rebuild the event and query each time
 * instead of storing a flag. setData must come first, since with no server both refreshState and
 * taps do nothing. currentTime is the caller's clock and decides whether the opening has passed.
 * Without calendar permission a tap only asks for it, and the state reads as not set.
 */
package com.brivivia.sdk.ui.widget.button;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.provider.CalendarContract;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.model.AppInfo;
import app.model.ServerInfo;
import app.util.CalendarUtil;

/**
 * Button for a server that has not opened yet: a tap puts a reminder into the system calendar
 * (10 minutes before the opening), a second tap takes it out again. Once the server is open the
 * button is off.
 */
public class AffairsNotifyButton extends AlphaButton implements View.OnClickListener {
    /**
     * Both are required; hasCalendarPermission fails if either one is missing.
     */
    public static final String[] CALENDAR_PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    /**
     * Passed to CalendarUtil as the reminder lead time and shown in the success toast.
     */
    public static final int REMIND_MINUTES = 10;

    public ServerInfo serverInfo;
    public AppInfo appInfo;
    /**
     * Changed only by setData and never advanced, so refreshState compares against the time given
     * there.
     */
    public long currentTime;
    /**
     * The left drawable the layout gives; shown only after setShowLeftDrawable(true).
     */
    public Drawable leftDrawable;

    public AffairsNotifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept before hiding it, because setShowLeftDrawable(false) drops it from the compound
        // drawables and it could not be read back afterwards.
        leftDrawable = getCompoundDrawables()[0];
        setShowLeftDrawable(false);
        setOnClickListener(this);
    }

    public void setData(ServerInfo serverInfo, long currentTime, AppInfo appInfo) {
        this.serverInfo = serverInfo;
        this.currentTime = currentTime;
        this.appInfo = appInfo;
    }

    public void setShowLeftDrawable(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the top, right and bottom drawables as they are.
        setCompoundDrawablesWithIntrinsicBounds(show ? leftDrawable : null, drawables[1], drawables[2], drawables[3]);
    }

    public void refreshState() {
        if (serverInfo == null) {
            return;
        }
        // An opening time equal to currentTime already counts as opened.
        if (serverInfo.getOpenTimeMillis() <= currentTime) {
            setEnabled(false);
            // Cleared so a reminder set earlier no longer shows as selected.
            setSelected(false);
            setText("已开服");
            return;
        }
        setEnabled(true);
        // Queries the calendar on every refresh; without permission this reads as not set.
        boolean set = isRemindSet(getContext(), buildRemindEvent(appInfo, serverInfo));
        setSelected(set);
        setText(set ? "已提醒" : "开服提醒");
    }

    @Override
    public void onClick(View v) {
        if (serverInfo == null) {
            return;
        }
        Context context = getContext();
        if (!hasCalendarPermission(context)) {
            // The user taps again once the permission is granted.
            if (context instanceof Activity) {
                // Request code 0; the result is not handled here.
                ActivityCompat.requestPermissions((Activity) context, CALENDAR_PERMISSIONS, 0);
            }
            return;
        }
        RemindEvent event = buildRemindEvent(appInfo, serverInfo);
        // Whether this tap adds or removes follows from what the calendar holds now, not from the
        // button's selected state.
        if (isRemindSet(context, event)) {
            deleteRemind(context, event);
            Toast.makeText(context, "已取消开服提醒", Toast.LENGTH_SHORT).show();
        } else if (addRemind(context, event)) {
            Toast.makeText(context, "已设置提醒，开服前" + REMIND_MINUTES + "分钟提醒您", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "设置提醒失败", Toast.LENGTH_SHORT).show();
        }
        // Queries again so the label shows the calendar's new content.
        refreshState();
    }

    /**
     * The calendar entry for one server of one game: its title names both, it starts at the
     * opening time.
     */
    public static RemindEvent buildRemindEvent(AppInfo appInfo, ServerInfo serverInfo) {
        RemindEvent event = new RemindEvent();
        // A missing appInfo leaves the game name out of the title.
        String appName = appInfo == null ? "" : appInfo.getAppName();
        event.title = "《" + appName + "》" + serverInfo.getServerName() + "开服";
        event.description = event.title;
        // Title and start together form the match key that isRemindSet and deleteRemind look up.
        event.startMillis = serverInfo.getOpenTimeMillis();
        return event;
    }

    public static boolean hasCalendarPermission(Context context) {
        for (String permission : CALENDAR_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the calendar holds an entry with the event's title and start; false without the
     * calendar permission.
     */
    public static boolean isRemindSet(Context context, RemindEvent event) {
        if (!hasCalendarPermission(context)) {
            return false;
        }
        // Only the id column is fetched; any number of matching rows counts as set.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
                new String[]{event.title, String.valueOf(event.startMillis)}, null);
        // The resolver may return null, and that reads as not set.
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public static boolean addRemind(Context context, RemindEvent event) {
        // CalendarUtil's result decides which toast onClick shows.
        return CalendarUtil.addEvent(context, event.title, event.description, event.startMillis, REMIND_MINUTES);
    }

    public static void deleteRemind(Context context, RemindEvent event) {
        // Removes every entry with the same title and start, not only one.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
                new String[]{event.title, String.valueOf(event.startMillis)});
    }

    public static class RemindEvent {
        public String title;
        public String description;
        public long startMillis;
    }
}
