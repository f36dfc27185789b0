/*
 * Runs the download framework's service in the foreground while any task is running or waiting,
 * and leaves the foreground once none remain. The base class calls onStateChanged with the task
 * counts, and this class rebuilds a notification that lists every task name. The other overrides
 * give the base service its store, its config and its storage path. showNotification builds the
 * notification, registers its channel on Android O and later, and then calls startForeground.
 */
package com.brivivia.sdk.common.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.brivivia.framework.download.BaseDownloadService;

import app.download2.DownloadManager;
import app.sdk.utils.DownloadPaths;
import app.sdk.utils.ResIds;

import com.brivivia.framework.download.DownloadConfigImpl;
import com.brivivia.framework.download.DownloadConfig;
import app.download2.DownloadStore;
import app.download.DownloadTask;

import java.util.ArrayList;

/**
 * 下载服务
 */
public class DownloadService extends BaseDownloadService {

    /**
     * Calls super first so the base handling runs before the notification changes. The
     * notification stays while runCount plus waitCount is above zero, for example 0 running and 2
     * waiting. Task names are joined with a full-width comma only between entries, so tasks A, B
     * and C give "A，B，C". A null task list gives empty content text.
     */
    @Override
    public void onStateChanged(int runCount, int waitCount, int iconResId) {
        super.onStateChanged(runCount, waitCount, iconResId);

        if ((runCount + waitCount) > 0) {
            StringBuilder sb = new StringBuilder();
            ArrayList<DownloadTask> tasks = DownloadManager.getAllTasks();
            if (tasks != null) {
                int len = tasks.size();
                for (int i = 0; i < len; i++) {
                    sb.append(tasks.get(i).getName());
                    if (i + 1 < len) {
                        sb.append("，");
                    }
                }
            }
            showNotification("正在下载", sb.toString(), iconResId);
        } else {
            // Passing true also removes the notification that the last showNotification call
            // posted.
            stopForeground(true);
        }
    }

    @Override
    public boolean isLogEnabled() {
        return false;
    }

    @Override
    public DownloadStore createStore() {
        return new DownloadStore(this);
    }

    @Override
    public DownloadConfig createConfig() {
        return new DownloadConfigImpl(this);
    }

    @Override
    public String getStoragePath() {
        return DownloadPaths.storagePath;
    }

    /**
     * An icon id of zero or below, for example 0, falls back to ResIds.Drawable.notificationIcon.
     * The channel is built with lights, vibration and badge turned off and is hidden on the lock
     * screen. Creating a channel with an id that already exists does not add a second one, so this
     * runs safely on every call. startForeground always uses id 1, so each call replaces the same
     * notification.
     */
    public final void showNotification(String title, String content,
                                  int smallIconResId) {
        Notification.Builder builder = new Notification.Builder(this);
        builder.setSmallIcon(smallIconResId <= 0 ? ResIds.Drawable.notificationIcon
                : smallIconResId);
        builder.setContentTitle(title);
        builder.setContentText(content);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "btgo_chl_01";
            builder.setChannelId(channelId);
            NotificationChannel channel = new NotificationChannel(channelId,
                    "btgo_chl_download",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);
        }
        startForeground(1, builder.build());
    }
}
