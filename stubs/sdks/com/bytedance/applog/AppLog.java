// Stand-in for the ByteDance AppLog SDK (not available here): there is no analytics service to
// report to, so nothing is recorded, and no OAID is ever loaded (as on a device without one), so
// an OAID observer is never called.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {

    public static void init(Context context, InitConfig config) {
    }

    public static void setOaidObserver(IOaidObserver observer) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
