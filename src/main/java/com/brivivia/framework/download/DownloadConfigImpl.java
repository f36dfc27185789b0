package com.brivivia.framework.download;

import android.content.Context;

/**
 * The app's download settings: three downloads at a time, notified with the app's icon.
 */
public class DownloadConfigImpl implements DownloadConfig {

    public Context context;

    public DownloadConfigImpl(Context context) {
        this.context = context;
    }

    @Override
    public int getMaxTasks() {
        return 3;
    }

    @Override
    public int getNotificationIcon() {
        return context.getApplicationInfo().icon;
    }
}
