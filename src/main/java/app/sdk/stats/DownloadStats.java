package app.sdk.stats;

import app.analytics.EventTracker;

/**
 * Reports the steps of the download funnel: 18 download clicked, 19 download finished, 20
 * package installed; id is the app id, or the package name for step 20.
 */
public class DownloadStats {

    public static void report(int step, String id) {
        EventTracker.logEvent("DOWNLOAD_STEP_" + step, id);
    }

    public static void record(int step, String id) {
        report(step, id);
    }
}
