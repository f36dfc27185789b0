/*
 * Sends named events with string attributes to Umeng's MobclickAgent; until init has stored a
 * context, every event is dropped.
 */
package app.sdk.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the SDK's events to the analytics service.
 */
public class StatsReporter {

    public static Context context;

    public static void init(Context ctx) {
        // Only the application context is kept, so the static field does not hold on to the
        // caller's activity.
        context = ctx.getApplicationContext();
    }

    public static void report(String event) {
        report(event, new HashMap<String, String>());
    }

    public static void report(String event, Map<String, String> attributes) {
        // Before init this silently does nothing.
        if (context != null) {
            MobclickAgent.onEvent(context, event, attributes);
        }
    }

    public static void reportLogin(boolean success) {
        Map<String, String> attributes = new HashMap<>();
        // A failed login is sent as ACTION_SDK_LOGIN with result=fail.
        attributes.put("result", success ? "success" : "fail");
        report("ACTION_SDK_LOGIN", attributes);
    }
}
