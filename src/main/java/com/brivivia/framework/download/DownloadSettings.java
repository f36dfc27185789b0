package com.brivivia.framework.download;

/**
 * Process-wide settings of the download engine: its log output and the folder that takes files
 * whose task names no path.
 */
public class DownloadSettings {

    public static DownloadLogger logger;
    public static boolean logEnabled;
    public static String storagePath;

    public static void setLogger(DownloadLogger downloadLogger) {
        logger = downloadLogger;
    }

    public static DownloadLogger getLogger() {
        return logger;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setStoragePath(String path) {
        storagePath = path;
    }

    public static String getStoragePath() {
        return storagePath;
    }
}
