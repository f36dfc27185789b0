/*
 * Looks up, removes and adds device calendar entries through the CalendarContract provider,
 * matching entries by exact title. hasEvent and deleteEvent act on every event with that title in
 * any calendar; addEvent writes the event into the first calendar the query returns, then a
 * reminder row linked to the new event's id. The calendar permissions are not requested here, so
 * callers must hold them first.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Calendar entries found by title: the reminders of reserved games.
 */
public class CalendarUtil {

    public static boolean hasEvent(Context context, String title) {
        // Only the _ID column is read, and the title goes as a selection argument, so it needs no
        // escaping.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, CalendarContract.Events.TITLE + "=?",
                new String[]{title}, null);
        // A null cursor counts as no event.
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public static void deleteEvent(Context context, String title) {
        // Removes all events with exactly this title; how many were removed is not returned.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=?", new String[]{title});
    }

    /**
     * Adds a one-hour entry at startMillis into the first calendar, with an alert remindMinutes
     * before it; false (nothing added) when the device has no calendar or the entry is refused.
     */
    public static boolean addEvent(Context context, String title, String description, long startMillis, int remindMinutes) {
        // -1 stays when the calendars query gives no row or a null cursor, and then nothing is
        // added.
        long calendarId = -1;
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    calendarId = cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        if (calendarId < 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.DTSTART, startMillis);
        // The event lasts one hour: DTEND is startMillis plus 3,600,000 ms.
        values.put(CalendarContract.Events.DTEND, startMillis + 60 * 60 * 1000L);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires a time zone for timed events; the device's default zone id is
        // used.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        if (eventUri == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        // The new event's id is the last path segment of the returned URI, so .../events/42 gives
        // 42.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // The reminder insert's result is not checked; true is returned once the event itself was
        // added.
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        return true;
    }
}
