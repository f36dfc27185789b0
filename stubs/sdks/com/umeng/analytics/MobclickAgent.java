// Stand-in for the Umeng analytics SDK (not available here): there is no analytics service to
// report to, so nothing is sent; the events handed to it are kept in memory (sent), where a test
// can read them as the service would have received them.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    /**
     * One event as the service would have received it.
     */
    public static class Event {
        public final String id;
        public final Map<String, String> attributes;

        public Event(String id, Map<String, String> attributes) {
            this.id = id;
            this.attributes = attributes;
        }
    }

    public static final List<Event> sent = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        synchronized (sent) {
            sent.add(new Event(eventId, attributes == null ? null : new HashMap<>(attributes)));
        }
    }
}
