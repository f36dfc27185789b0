package app.home;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

import app.base.ui.PrefsStore;

/**
 * The user's choices about prompts, kept in the "app_settings" file.
 */
public class AppSettings extends PrefsStore {

    private static AppSettings instance;

    protected AppSettings(Context context, String name) {
        super(context, name);
    }

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings(BaseApplication.getAppContext(), "app_settings");
        }
        return instance;
    }

    /**
     * "Don't remind me again" of the game recommendation dialog.
     */
    public void setNoReminder(boolean noReminder) {
        putBoolean("GAME_RECOMMEND_NO_REMINDER", noReminder);
    }
}
