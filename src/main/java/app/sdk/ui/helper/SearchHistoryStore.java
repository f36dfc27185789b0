/*
 * A singleton PrefsStore over the "search_history" file, holding one JSON array of keywords under
 * SEARCH_HISTORY_KEYS. getSearchHistory() parses the whole array with Gson, and
 * saveSearchHistory() overwrites it whole, so callers edit the list and save it back.
 */
package app.sdk.ui.helper;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.PrefsStore;

/**
 * 搜索历史：关键字列表以 JSON 保存在 "search_history" 文件中
 */
public class SearchHistoryStore extends PrefsStore {

    private static SearchHistoryStore instance;

    protected SearchHistoryStore(Context context, String name) {
        super(context, name);
    }

    public static synchronized SearchHistoryStore getInstance() {
        if (instance == null) {
            instance = new SearchHistoryStore(BaseApplication.getAppContext(), "search_history");
        }
        return instance;
    }

    /**
     * The saved keywords, newest first; an empty list when nothing was saved.
     */
    public List<String> getSearchHistory() {
        // The "[]" default makes a fresh store parse to an empty list.
        List<String> list = new Gson().fromJson(getString("SEARCH_HISTORY_KEYS", "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        // Saving a null list stores "null", which Gson parses back to null; that case also comes
        // back as a new empty list.
        return list == null ? new ArrayList<String>() : list;
    }

    public void saveSearchHistory(List<String> keys) {
        putString("SEARCH_HISTORY_KEYS", new Gson().toJson(keys));
    }
}
