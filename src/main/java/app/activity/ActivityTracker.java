package app.activity;

import android.app.Activity;

/**
 * The name some screens use for ActivityStack; record puts a screen on it.
 */
public class ActivityTracker extends ActivityStack {

    public static void record(Activity activity) {
        getInstance().push(activity);
    }
}
