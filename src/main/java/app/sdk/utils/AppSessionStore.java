/*
 * Maps package names to account keys in the private "app_session_store" preferences; get() returns
 * "" for a package that was never saved.
 */
package app.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;

/**
 * Remembers, per package, the key of the account last saved for it.
 */
public class AppSessionStore {

    public static AppSessionStore instance;

    public SharedPreferences prefs;

    public static synchronized AppSessionStore getInstance() {
        if (instance == null) {
            instance = new AppSessionStore(BaseApplication.getAppContext());
        }
        return instance;
    }

    public AppSessionStore(Context context) {
        prefs = context.getSharedPreferences("app_session_store", Context.MODE_PRIVATE);
    }

    public void put(String packageName, String key) {
        // apply() updates the in-memory values at once and writes to disk later, so a get() right
        // after put() already sees the new key.
        prefs.edit().putString(packageName, key).apply();
    }

    public String get(String packageName) {
        return prefs.getString(packageName, "");
    }
}
