// Stand-in for the NetEase NIM SDK (not available here): how customer-service messages are shown
// in the status bar.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    /**
     * The activity a tap on the notification opens.
     */
    public Class<? extends Activity> notificationEntrance;
}
