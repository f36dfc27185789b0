/*
 * Stores longs in the private "sdk_prefs" file, each under "long_" plus the numeric key, so key 3
 * is saved as "long_3".
 */
package app.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;

/**
 * Numbers the SDK screens keep between runs, under numeric keys.
 */
public class PrefUtils {

    public static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 for a key never written.
     */
    public static long getLong(int key) {
        return prefs().getLong("long_" + key, 0L);
    }

    /**
     * apply() updates memory at once and writes the file in the background.
     */
    public static void putLong(int key, long value) {
        prefs().edit().putLong("long_" + key, value).apply();
    }
}
