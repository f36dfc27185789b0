package app.sdk.utils;

/**
 * Records when the player closed the game activity notice.
 */
public class NoticeTracker {

    public static void onNoticeClosed() {
        NoticePreferences.getInstance().putLong("NOTICE_CLOSED_TIME", System.currentTimeMillis());
    }
}
