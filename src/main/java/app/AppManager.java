package app;

import android.app.Activity;

import app.activity.ActivityStack;

/**
 * The name some screens use for the activity stack: the activity shown on top.
 */
public class AppManager {

    public static AppManager instance;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    public Activity getCurrentActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }
}
