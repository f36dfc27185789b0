/*
 * Holds download tasks in a static Hashtable keyed by task key. loadFromDatabase fills it once per
 * process from the Download table on a background thread, and class-synchronized static methods
 * then read and change it. loadFromDatabase returns before loading ends, so for a while get and
 * getAll can see a partly filled or empty map. Unlike get and remove, contains matches tasks by
 * their ext3 value rather than by map key.
 */
package app.download2;

import android.text.TextUtils;

import app.download.DownloadTask;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public class DownloadCache {

    // global in-memory cache of download tasks, keyed by task key
    public static Hashtable<String, DownloadTask> cache = new Hashtable<String, DownloadTask>();

    /**
     * Set before the loader thread starts, so a second loadFromDatabase call returns at once even
     * while the first load is still running; no shown code sets it back to false.
     */
    public static boolean initialized = false;

    public static Hashtable getCache() {
        return cache;
    }

    /**
     * Returns a new list, so callers may change it without touching the cache; its order follows
     * the Hashtable's enumeration, not insertion order.
     */
    public synchronized static ArrayList<DownloadTask> getAll() {
        Enumeration keys = cache.keys();
        ArrayList<DownloadTask> list = new ArrayList<>();
        while (keys.hasMoreElements()) {
            Object keyObj = keys.nextElement();
            DownloadTask downloadInfo = cache.get(keyObj);
            if (downloadInfo != null) {
                list.add(downloadInfo);
            }
        }
        return list;
    }

    public synchronized static void loadFromDatabase() {
        if (initialized) return;
        initialized = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Clears on the worker thread, so entries put by put before this point are
                // dropped.
                getCache().clear();
                List<DownloadTask> infos = DownloadDao.getInstance().query(
                        null,
                        null,
                        null);
                if (infos != null && infos.size() > 0) {
                    for (DownloadTask each : infos) {
                        // A record enters the cache only when both its key and its ext2 are
                        // non-empty.
                        if (!TextUtils.isEmpty(each.getKey()) && !TextUtils.isEmpty(each.getExt2())) {
                            getCache().put(each.getKey(), each);
                        }
                        else { //delete records without key or ext2
                            DownloadDao.getInstance().deleteById(each.getId());
                        }
                    }
                }
            }
        }).start();
    }

    public synchronized static void put(String key, DownloadTask info) {
        // Hashtable throws on a null key or value, so this guard turns null or empty input into a
        // silent no-op.
        if (cache == null || TextUtils.isEmpty(key) || info == null) {
            return;
        }
        cache.put(key, info);
    }

    public synchronized static DownloadTask get(String key) {
        if (!TextUtils.isEmpty(key) && cache != null) {
            return cache.get(key);
        }
        return null;
    }

    /**
     * Scans every entry and compares key with each task's ext3, so contains(k) can be false while
     * get(k) returns a task stored under k; a null key matches a task whose ext3 is null.
     */
    public synchronized static boolean contains(String key) {
        Enumeration enu = cache.keys();
        while (enu.hasMoreElements()) {
            Object keyObj = enu.nextElement();
            DownloadTask downloadInfo = cache.get(keyObj);
            if (downloadInfo != null && TextUtils.equals(key, downloadInfo.getExt3())) {
                return true;
            }
        }
        return false;
    }

    public synchronized static void remove(String key) {
        if (!TextUtils.isEmpty(key) && cache != null) {
            cache.remove(key);
        }
    }
}
