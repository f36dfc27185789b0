package com.brivivia.framework.download;

/**
 * Settings a download service gives its DownloadManager.
 */
public interface DownloadConfig {

    /**
     * How many tasks may download at once until a client sets another limit.
     */
    int getMaxTasks();

    /**
     * Icon of the service's "downloading" notification, handed to onStateChanged.
     */
    int getNotificationIcon();
}
