/*
 * Keeps the notice settings in a preferences store named "sdk_notice", reached through one shared
 * instance made on first use with the application context.
 */
package app.sdk.utils;

import android.content.Context;

import app.base.ui.PrefsStore;
import app.sdk.callback.AppContext;

/**
 * The game activity notice's settings: the player's "don't show again" choice.
 */
public class NoticePreferences extends PrefsStore {

    public static NoticePreferences instance;

    public NoticePreferences(Context context, String name) {
        super(context, name);
    }

    /**
     * Synchronized so two threads asking at once still get the same single instance.
     */
    public static synchronized NoticePreferences getInstance() {
        if (instance == null) {
            instance = new NoticePreferences(AppContext.getContext(), "sdk_notice");
        }
        return instance;
    }

    /**
     * Stored under the key "DONT_SHOW_NOTICE".
     */
    public void setDontShowNotice(boolean dontShow) {
        putBoolean("DONT_SHOW_NOTICE", dontShow);
    }
}
