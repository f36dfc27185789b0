package app.sdk.ui.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivivia.sdk.common.core.SDKActions;

import app.util2.BroadcastUtils;
import sdk.core.FloatViewManager;

/**
 * Puts the float bar on the game's current screen once the player is in the game; there is one
 * float bar at a time (FloatViewManager's), moved to the screen it is refreshed on. The float icon
 * switch of the personal settings hides it and shows it again.
 */
public class FloatViewController {

    public static FloatViewController instance;

    public Activity activity;

    public static synchronized FloatViewController getInstance(Activity activity) {
        if (instance == null) {
            instance = new FloatViewController();
            IntentFilter filter = new IntentFilter(SDKActions.actionShowFloatView);
            filter.addAction(SDKActions.actionHideFloatView);
            BroadcastUtils.registerLocal(instance.switchReceiver, filter);
        }
        instance.activity = activity;
        return instance;
    }

    public BroadcastReceiver switchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SDKActions.actionShowFloatView.equals(intent.getAction())) {
                refresh();
            } else {
                FloatViewManager.removeFloatView();
            }
        }
    };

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
