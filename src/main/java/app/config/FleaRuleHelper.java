package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.callback.AppContext;

/**
 * Shows the 1-fold market's rules once per account: the first visit of each user id.
 */
public class FleaRuleHelper {

    public static final String PREFS_NAME = "flea_market_rule";

    public static FleaRuleHelper instance;

    public static synchronized FleaRuleHelper getInstance() {
        if (instance == null) {
            instance = new FleaRuleHelper();
        }
        return instance;
    }

    /**
     * True the first time for a user id; the visit is remembered at once.
     */
    public boolean shouldShowRule(String userId) {
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = "shown_" + userId;
        if (prefs.getBoolean(key, false)) {
            return false;
        }
        prefs.edit().putBoolean(key, true).apply();
        return true;
    }
}
