/*
 * Bound service that owns one DownloadManager and exposes it to clients through a LocalBinder.
 * onCreate builds the manager from the subclass's store and optional config and registers the
 * service as its event listener. It also sets the download library's logging and storage path from
 * the subclass. Each binder call delegates straight to the manager. onDestroy cancels all
 * downloads and tells the registered client listener it has been disconnected.
 */
package com.brivivia.framework.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import app.download.DownloadFileInfo;
import app.download.DownloadListener;
import app.download.DownloadServiceListener;
import app.download.DownloadTask;
import app.download2.DownloadStore;

import java.util.ArrayList;

public abstract class BaseDownloadService extends Service implements
        DownloadManager.DownloadEventListener {

    /**
     * 下载管理器
     */
    public DownloadManager downloadManager;

    /**
     * 绑定接口
     */
    public IBinder binder = new LocalBinder();

    /**
     * 下载回调
     */
    public DownloadServiceListener downloadListener;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 创建下载管理器
        downloadManager = new DownloadManager(createStore(), Logger.getLogger());
        downloadManager.setEventListener(this);
        DownloadConfig config = createConfig();
        // A null config skips setConfig, leaving the manager's own configuration untouched.
        if (config != null) {
            downloadManager.setConfig(config);
        }

        // 方便调试下载库
        DownloadSettings.setLogger(new DownloadLogger() {
            @Override
            public void log(String tag, String message) {
                Log.d(tag, message);
            }
        });
        DownloadSettings.setLogEnabled(isLogEnabled());
        DownloadSettings.setStoragePath(getStoragePath());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Downloads are cancelled before the client listener hears onDisconnected; a client that
        // never set a listener gets no notice.
        downloadManager.cancelAll();
        if (downloadListener != null) {
            downloadListener.onDisconnected();
        }
    }

    /**
     * Empty by default; the manager reports status, progress and block index here, and subclasses
     * override it to react.
     */
    @Override
    public void onStateChanged(int status, int progress, int blockIndex) {

    }

    /**
     * 创建Store
     */
    public abstract DownloadStore createStore();

    /**
     * 创建配置
     */
    public abstract DownloadConfig createConfig();

    /**
     * 是否开启日志
     */
    public abstract boolean isLogEnabled();

    /**
     * 获取存储路径
     */
    public abstract String getStoragePath();

    /**
     * Binder handed to clients; each method passes its arguments straight to the service's
     * downloadManager and returns its result unchanged, so every behaviour here is the manager's.
     */
    public class LocalBinder extends Binder implements DownloadBinder {

        @Override
        public void setDownloadListener(DownloadServiceListener listener) {
            // Replaces any listener set earlier; passing null stops the disconnect notice.
            BaseDownloadService.this.downloadListener = listener;
        }

        @Override
        public boolean enqueueTask(String url, String destinationPath,
                                   DownloadListener listener) {
            return downloadManager.enqueueTask(url, destinationPath, listener);
        }

        @Override
        public boolean enqueueFile(DownloadFileInfo fileInfo,
                                   DownloadListener listener) {
            return downloadManager.enqueueFile(fileInfo, listener);
        }

        @Override
        public void startTask(DownloadListener listener) {
            downloadManager.startTask(listener);
        }

        @Override
        public void resumeTask(DownloadListener listener) {
            downloadManager.resumeTask(listener);
        }

        @Override
        public void removeTask(DownloadListener listener) {
            downloadManager.removeTask(listener);
        }

        @Override
        public void pauseTask(String taskId) {
            downloadManager.pauseTask(taskId);
        }

        @Override
        public void cancelTask(String taskId) {
            downloadManager.cancelTask(taskId);
        }

        @Override
        public void cancelAll() {
            downloadManager.cancelAll();
        }

        @Override
        public boolean hasTask(String taskId) {
            return downloadManager.hasTask(taskId);
        }

        @Override
        public boolean isDownloading(String taskId) {
            return downloadManager.isDownloading(taskId);
        }

        @Override
        public DownloadTask getTaskInfo(String taskId) {
            return downloadManager.getTaskInfo(taskId);
        }

        @Override
        public ArrayList<DownloadTask> getAllTasks() {
            return downloadManager.getAllTasks();
        }

        @Override
        public void updateTaskInfo(DownloadTask info, boolean force) {
            downloadManager.updateTaskInfo(info, force);
        }

        @Override
        public void setMaxThreads(int maxTheads) {
            // No range check here; the value goes to the manager as given.
            downloadManager.setMaxThreads(maxTheads);
        }
    }
}
