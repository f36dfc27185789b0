// Stand-in for the Umeng analytics SDK (not available here): there is no analytics service to
// report to, so nothing is recorded.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}
