package com.brivivia.framework.download;

/**
 * Where the download engine's log lines go (see DownloadSettings).
 */
public interface DownloadLogger {

    void log(String tag, String message);
}
