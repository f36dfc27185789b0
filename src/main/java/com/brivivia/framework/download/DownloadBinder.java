package com.brivivia.framework.download;

import app.download.DownloadFileInfo;
import app.download.DownloadListener;
import app.download.DownloadServiceListener;
import app.download.DownloadTask;

import java.util.ArrayList;

/**
 * What a bound client may ask of the download service (BaseDownloadService.LocalBinder); each
 * call goes to the service's DownloadManager of the same name.
 */
public interface DownloadBinder {

    void setDownloadListener(DownloadServiceListener listener);

    boolean enqueueTask(String url, String destinationPath, DownloadListener listener);

    boolean enqueueFile(DownloadFileInfo fileInfo, DownloadListener listener);

    void startTask(DownloadListener listener);

    void resumeTask(DownloadListener listener);

    void removeTask(DownloadListener listener);

    void pauseTask(String taskId);

    void cancelTask(String taskId);

    void cancelAll();

    boolean hasTask(String taskId);

    boolean isDownloading(String taskId);

    DownloadTask getTaskInfo(String taskId);

    ArrayList<DownloadTask> getAllTasks();

    void updateTaskInfo(DownloadTask info, boolean force);

    void setMaxThreads(int maxTheads);
}
