package com.brivivia.framework.download;

/**
 * The download engine's log: writes to DownloadSettings' logger while logging is enabled.
 */
public class Logger {

    public static Logger instance;

    public static synchronized Logger getLogger() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void log(String tag, String message) {
        DownloadLogger out = DownloadSettings.getLogger();
        if (DownloadSettings.isLogEnabled() && out != null) {
            out.log(tag, message);
        }
    }
}
