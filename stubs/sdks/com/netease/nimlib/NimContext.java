// Stand-in for the NetEase NIM SDK (not available here): holds the application context that
// Unicorn.init hands over; null until then.
package com.netease.nimlib;

import android.content.Context;

public class NimContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        NimContext.context = context;
    }
}
