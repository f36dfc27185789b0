package app.sdk.ui.helper;

import android.app.Activity;

import sdk.core.FloatViewManager;

/**
 * Puts the float bar on the game's current screen once the player is in the game; there is one
 * float bar at a time (FloatViewManager's), moved to the screen it is refreshed on.
 */
public class FloatViewController {

    public static FloatViewController instance;

    public Activity activity;

    public static synchronized FloatViewController getInstance(Activity activity) {
        if (instance == null) {
            instance = new FloatViewController();
        }
        instance.activity = activity;
        return instance;
    }

    public void refresh() {
        FloatView floatView = FloatViewManager.getFloatView();
        if (floatView != null && floatView.activity == activity && floatView.isShowing()) {
            return;
        }
        if (floatView != null) {
            floatView.dismiss();
        }
        floatView = new FloatView(activity);
        floatView.show();
        FloatViewManager.floatView = floatView;
    }
}
