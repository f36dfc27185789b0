package app.base.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base for one named SharedPreferences file, opened with MODE_PRIVATE unless mode is changed.
 */
public abstract class PrefsStore {
    public Context context;
    public String name;
    public int mode;

    public PrefsStore(Context context, String name) {
        this.context = context;
        this.name = name;
        this.mode = Context.MODE_PRIVATE;
    }

    public final SharedPreferences getPrefs() {
        // The file is looked up on each call, so a change to name or mode takes effect on the next
        // read or write.
        return context.getSharedPreferences(name, mode);
    }


    /**
     * 存储String类型的键值对到SharedPreferences
     *
     * @param key   key
     * @param value value
     * @return boolean
     */
    public boolean putString(String key, String value) {
        // commit writes synchronously and returns whether the write succeeded, so callers on the
        // main thread wait for disk.
        return getPrefs().edit().putString(key, value).commit();
    }

    /**
     * 根据key获取value
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return 对应key的值
     */
    public String getString(String key, String defaultValue) {
        // The default is returned when the key is absent; a key stored with another type throws
        // ClassCastException.
        return getPrefs().getString(key, defaultValue);
    }

    /**
     * 存储int类型的键值对到SharedPreferences
     *
     * @param key   key
     * @param value value
     * @return boolean
     */
    public boolean putInt(String key, int value) {
        return getPrefs().edit().putInt(key, value).commit();
    }

    /**
     * 根据key获取int类型值
     *
     * @param key          key
     * @param defaultValue default
     * @return 对应key的值
     */
    public int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    /**
     * 存储long类型的键值校到SharedPreferences
     *
     * @param key   key
     * @param value value
     * @return boolean
     */
    public boolean putLong(String key, long value) {
        return getPrefs().edit().putLong(key, value).commit();
    }

    /**
     * 根据key获取long类型值
     *
     * @param key          key
     * @param defaultValue default
     * @return 对应key的值
     */
    public long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    /**
     * 存储boolean类型的键值对到SharedPreferences
     *
     * @param key   key
     * @param value value
     * @return boolean
     */
    public boolean putBoolean(String key, boolean value) {
        return getPrefs().edit().putBoolean(key, value).commit();
    }

    /**
     * 根据key获取boolean类型的值
     *
     * @param key          key
     * @param defaultValue default
     * @return 对应key的值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }
}
