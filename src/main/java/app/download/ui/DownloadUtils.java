/*
 * Turns an AppInfo into a queued download and reports on tasks kept in DownloadCache and
 * DownloadDao. startDownload first fetches the package address by id when it is missing.
 * downloadOnCurrentNetwork then applies the Wi-Fi-only setting, asking for confirmation on a
 * mobile network. pauseDownload converts the app with toTaskInfo and hands it to
 * scheduleTaskRetry, which enqueues on the main looper and caches the task. Other helpers filter
 * cached tasks, mark tasks deleted, build the state-change intent and format speed, percent and
 * size text. The shared progressDialog field is the only mutable state kept here.
 */
package app.download.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import api.request.ItemDetailRequest;
import app.activity.ActivityStack;
import app.analytics.EventTracker;
import app.config.AppInitializer;
import app.config.BroadcastActions;
import app.download2.DownloadCache;
import app.download2.DownloadDao;
import app.download2.DownloadManager;
import app.download.DownloadListener;
import app.download.DownloadTask;
import app.download.DownloadFileInfo;
import app.home.SettingPreferences;
import app.model.AppInfo;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.DownloadPaths;
import d.b.c.f.dialog.ConfirmDialog;
import app.sdk.stats.DownloadStats;
import app.util.AppUtils;
import app.util2.BroadcastUtils;
import app.util2.FileUtils;
import app.util2.NetworkUtils;
import app.util2.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DownloadUtils {

    /**
     * This is shared across calls and holds the dialog of the most recent pending lookup; each
     * lookup dismisses its own dialog when its response arrives.
     */
    public static ProgressDialog progressDialog;

    /**
     * 开始下载：缺少下载地址时先请求详情补齐，再按当前网络处理。
     * @param app       被安装对象
     * @param toastMsg  开始下载toast提示
     * @param callback  流程回调
     */
    public static void startDownload(AppInfo app, String toastMsg, DownloadCallback callback) {
        if (app == null) return;

        // Reported on every call with a non-null app, before any address lookup or network check.
        DownloadStats.report(18, app.getAppId());
        EventTracker.logEvent("ACTION_CLICK_DOWNLOAD", app.getAppId(), app.getAppName());

        if (TextUtils.isEmpty(app.getPackageAddress())) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            ProgressDialog shown = null;
            if (activity != null && !activity.isFinishing()) {
                // The dialog is created only when a live activity is on top; otherwise the lookup
                // runs with no dialog and requestDialog stays null.
                progressDialog = new ProgressDialog(activity);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在获取下载数据");
                progressDialog.show();
                shown = progressDialog;
            }
            // This captured copy lets the callback dismiss its own dialog even after a later call
            // has replaced the shared field.
            final ProgressDialog requestDialog = shown;

            AsyncLoader.load(new AsyncLoader.RequestSupplier<ItemDetailRequest>() {
                @Override
                public ItemDetailRequest supply() {
                    ItemDetailRequest request = new ItemDetailRequest();
                    request.requestById(app.getAppId());
                    return request;
                }
            }, new AsyncLoader.ResponseCallback<ItemDetailRequest>() {
                @Override
                public void onResponse(ItemDetailRequest response) {
                    // A failed lookup shows the response message and queues nothing.
                    if (response.isSuccess()) {
                        AppInfo item = response.getItem();
                        // The response is applied only when it carries the same app id; otherwise
                        // nothing is queued and no toast appears, though the dialog is still
                        // dismissed.
                        if (item != null && TextUtils.equals(item.getAppId(), app.getAppId())) {
                            app.setPackageAddress(item.getPackageAddress());
                            app.setFileHash(item.getFileHash());
                            app.setPackageBytes(item.getPackageBytes());
                            // When the app has no jiasu id, the fetched address, hash and size are
                            // copied onto the related app's jiasu fields as well.
                            if (TextUtils.isEmpty(app.getJiasuAppId())
                                    && app.getRelatedApp() != null) {
                                AppInfo relatedApp = app.getRelatedApp();
                                relatedApp.setJiasuPackageBytes(app.getPackageBytes());
                                relatedApp.setJiasuFileHash(app.getFileHash());
                                relatedApp.setJiasuPackageAddress(app.getPackageAddress());
                            }
                            downloadOnCurrentNetwork(app, toastMsg, callback);
                        }
                    } else {
                        ToastUtil.show(response.getMessage());
                    }

                    if (requestDialog != null) {
                        requestDialog.dismiss();
                        // The shared field is cleared only if no newer lookup has replaced it, so
                        // a newer dialog stays reachable.
                        if (progressDialog == requestDialog) {
                            progressDialog = null;
                        }
                    }
                }
            });
        } else {
            // With an address already known, no request is made and the network step runs at once.
            downloadOnCurrentNetwork(app, toastMsg, callback);
        }
    }

    /**
     * 处理下载网络相关处理
     */
    public static void downloadOnCurrentNetwork(AppInfo app, String toastMsg, DownloadCallback callback) {
        // With Wi-Fi-only off, the last branch queues straight away on any network type.
        if (SettingPreferences.getInstance().isOnlyWifiDownload()) {
            String netType = NetworkUtils.getNetworkType();
            // With no connection, nothing is queued and the callback is not called.
            if ("unknown".equalsIgnoreCase(netType)) {
                ToastUtil.show("无法连接网络，请检查您的网络设置");
            } else if ("wifi".equalsIgnoreCase(netType)) {
                pauseDownload(app);
                if (!TextUtils.isEmpty(toastMsg)) {
                    ToastUtil.show(toastMsg);
                }
                if (callback != null)
                    callback.onProceed();
            } else {
                // 移动网络
                String msg = String.format("检测到你当前网络是移动网络，是否继续下载（当前安装包大小%s）？", AppUtils.formatFileSize(app.getPackageBytes()));
                // The prompt is built on the top activity; only the secondary continue button
                // queues the download, shows the toast and calls onProceed.
                ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), msg);
                dialog.setTitle("提示");
                dialog.setPrimaryText("取消");
                dialog.setSecondaryButton("继续下载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pauseDownload(app);
                        if (!TextUtils.isEmpty(toastMsg)) {
                            ToastUtil.show(toastMsg);
                        }
                        if (callback != null)
                            callback.onProceed();
                    }
                });
                dialog.show();
            }
        } else {
            // Each proceeding path runs the same steps in the same order: queue through
            // pauseDownload, show the optional toast, then call onProceed.
            pauseDownload(app);
            if (!TextUtils.isEmpty(toastMsg)) {
                ToastUtil.show(toastMsg);
            }
            if (callback != null)
                callback.onProceed();
        }

    }

    public static void refreshTaskProgress(String packageName) {
        // Every cached task with this package name is marked deleted through cancelTaskById, keyed
        // by its file hash; a null list does nothing.
        ArrayList<DownloadTask> taskInfoList = DownloadCache.getAll();
        if (taskInfoList != null) {
            for (DownloadTask taskInfo : taskInfoList) {
                if (TextUtils.equals(packageName, taskInfo.getPackageName())) {
                    String key = taskInfo.getFileHash();
                    cancelTaskById(key);
                }
            }
        }
    }

    public static void toggleTask(String packageName) {
        // The downloading check comes first, so a downloading task is removed; a completed one
        // gets pauseTask; any other state is left alone.
        if (DownloadManager.isDownloading(packageName)) {
            DownloadManager.removeTask(packageName);
        } else if (DownloadManager.isTaskCompleted(packageName)) {
            DownloadManager.pauseTask(packageName);
        }
    }

    /**
     * 由 AppInfo 构建下载文件信息
     */
    public static DownloadFileInfo toTaskInfo(AppInfo app) {
        String fileHash = app.getFileHash();
        String packageAddress = app.getPackageAddress();
        // Both the path and the name come from sanitizeFileName of the app name, so an empty name
        // gives null, which concatenation writes as the text null.
        String apkPath = buildApkPath(app);
        String apkFileName = buildApkFileName(app);
        long packageBytes = app.getPackageBytes();
        String appId = app.getAppId();
        String appName = app.getAppName();
        String pkgName = app.getPackageName();
        String psState = String.valueOf(app.getWarmupState());
        String versionName = app.getVersionName();
        String icon = app.getIcon();
        String className = app.getClassName();
        String couponCount = String.valueOf(app.getCouponCount());
        String uuid = app.getUuid();


        // Fields are copied one to one; the warmup state and coupon count are stored as strings,
        // and the task type is fixed at 1.
        DownloadFileInfo fileInfo = new DownloadFileInfo();

        fileInfo.setFileHash(fileHash);
        fileInfo.setPackageAddress(packageAddress);
        fileInfo.setFilePath(apkPath);
        fileInfo.setFileName(apkFileName);
        fileInfo.setPackageBytes(packageBytes);
        fileInfo.setTaskType(1);
        fileInfo.setAppId(appId);
        fileInfo.setAppName(appName);
        fileInfo.setPackageName(pkgName);
        fileInfo.setWarmupState(psState);
        fileInfo.setVersionName(versionName);
        fileInfo.setIcon(icon);
        fileInfo.setClassName(className);
        fileInfo.setCouponCount(couponCount);
        fileInfo.setUuid(uuid);


        return fileInfo;
    }

    public static void pauseTaskById(String key) {
        // Same steps as cancelTaskById: flag the cached copy if there is one, then mark the stored
        // record deleted whether or not it was cached.
        DownloadTask current = DownloadCache.get(key);
        if (current != null) {
            current.setIsDelete(1);
        }
        DownloadDao.getInstance().markDeleted(key);
    }

    public static void cancelTaskById(String key) {
        // The DAO is updated even when the key is absent from the cache.
        DownloadTask current = DownloadCache.get(key);
        if (current != null) {
            current.setIsDelete(1);
        }
        DownloadDao.getInstance().markDeleted(key);
    }

    public static Intent buildActionIntent(String key, int status, int errInfo) {
        // The extras key, fileState and errorType carry the task hash and the two codes;
        // updateTaskState passes -1 for both codes.
        Intent intent = new Intent(BroadcastActions.DOWNLOAD_STATE_CHANGED);
        intent.putExtra("key", key);
        intent.putExtra("fileState", status);
        intent.putExtra("errorType", errInfo);
        return intent;
    }

    public static void scheduleTaskRetry(final DownloadFileInfo taskInfo, final DownloadListener callback) {
        // A zero delay still posts the work to the main looper rather than running it inline.
        long delay = 0;
        // 条件成立时延迟 2 秒再入队
        if (AppInitializer.getInstance().initFloatWindow()) {
            delay = 2 * 1000;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadManager.enqueueTask(taskInfo, callback);
                // The task is looked up only after enqueueTask, and whatever findTask returns is
                // cached under the same file hash.
                DownloadTask task = DownloadManager.findTask(taskInfo.getFileHash());
                DownloadCache.put(taskInfo.getFileHash(), task);
            }
        }, delay);
    }

    public static boolean isInstalledTask(String key) {
        DownloadTask task = DownloadDao.getInstance().findByKey(key);
        // Returns true only for a stored record with status 5 whose file path still names an
        // existing file.
        if (task != null && task.getStatus() == 5) {
            String filePath = task.getFilePath();
            return FileUtils.isFile(filePath);
        }
        return false;
    }

    public static void updateTaskState(DownloadTask task, boolean notify) {
        // The cache entry is dropped after the manager update, then a state-change broadcast with
        // -1 codes is sent, an action that DownloadPresenter's onBroadcast matches.
        DownloadManager.updateTask(task, notify);
        DownloadCache.remove(task.getFileHash());
        BroadcastUtils.sendLocalBroadcast(buildActionIntent(task.getFileHash(), -1, -1));
    }

    public static AppInfo toAppInfo(DownloadTask task) {
        String fileHash = task.getFileHash();
        String packageAddress = task.getPackageAddress();
        String filePath = task.getFilePath();
        // The size comes from the task total.
        long packageBytes = task.getTotal();
        // An empty app id becomes -1 and is stored as the text -1; a non-numeric id throws
        // NumberFormatException.
        long appId = !TextUtils.isEmpty(task.getAppId()) ? Long.parseLong(task.getAppId()) : -1L;
        String appName = task.getAppName();
        String pkgName = task.getPackageName();
        // An empty version code text gives 0; other text must parse as an int or parseInt throws.
        int versionCode = !TextUtils.isEmpty(task.getVersionCodeText()) ? Integer.parseInt(task.getVersionCodeText()) : 0;
        String versionName = task.getVersionName();
        String icon = task.getIcon();
        String className = task.getClassName();
        // Only null falls back to 0 here; any other text, empty included, goes to parseInt and
        // throws if it is not a number.
        int couponCount = task.getCouponCountText() != null ? Integer.parseInt(task.getCouponCountText()) : 0;
        String uuid = task.getUuid();


        AppInfo appInfo = new AppInfo();

        appInfo.setFileHash(fileHash);
        appInfo.setAppId(String.valueOf(appId));
        appInfo.setAppName(appName);
        appInfo.setPackageName(pkgName);
        appInfo.setIcon(icon);
        appInfo.setClassName(className);
        appInfo.setCouponTip(filePath);
        appInfo.setVersionCode(versionCode);
        appInfo.setVersionName(versionName);
        appInfo.setPackageAddress(packageAddress);
        appInfo.setPackageBytes(packageBytes);
        appInfo.setCouponCount(couponCount);
        appInfo.setUuid(uuid);


        return appInfo;
    }

    public static ArrayList<DownloadTask> getVisibleTasks() {
        ArrayList<DownloadTask> taskInfoList = DownloadCache.getAll();
        ArrayList<DownloadTask> filteredList = new ArrayList<>();
        for (DownloadTask taskInfo : taskInfoList) {
            // Null entries fail both checks and are kept in the result. Example: status 5 with the
            // package not installed is kept, while any task with hide flag 1 is dropped.
            if (taskInfo != null && taskInfo.getStatus() == 5
                    && AppUtils.isPackageInstalled(taskInfo.getPackageName())) {
                // 状态为 5 且应用已安装，跳过
            } else if (taskInfo != null && taskInfo.getHideFlag() == 1) {
                // 隐藏标记为 1，跳过
            } else {
                filteredList.add(taskInfo);
            }
        }
        return filteredList;
    }

    /**
     * 状态不为 5 且未隐藏的任务
     */
    public static ArrayList<DownloadTask> getUnfinishedTasks() {
        ArrayList<DownloadTask> taskInfoList = DownloadCache.getAll();
        ArrayList<DownloadTask> filteredList = new ArrayList<>();
        for (DownloadTask taskInfo : taskInfoList) {
            // Unlike getVisibleTasks, null entries are dropped and installation is not checked.
            if (taskInfo != null && taskInfo.getStatus() != 5 && taskInfo.getHideFlag() != 1) {
                filteredList.add(taskInfo);
            }
        }
        return filteredList;
    }

    public static boolean isUnfinished(String key) {
        // Queries DownloadManager rather than the cache, so an unknown key gives false.
        DownloadTask task = DownloadManager.findTask(key);
        return task != null && task.getStatus() != 5;
    }

    /**
     * -----------------------------tool-----------------------------
     */

    public static String buildApkFileName(AppInfo app) {
        // An empty app name gives the text null.apk.
        return sanitizeFileName(app.getAppName()) + ".apk";

    }

    public static String buildApkPath(AppInfo app) {
        // Example: name A/B and package com.x give DOWNLOAD_DIR followed by AB-com.x.apk.
        return DownloadPaths.DOWNLOAD_DIR + sanitizeFileName(app.getAppName()) + "-" + app.getPackageName() + ".apk";
    }

    /**
     * 去掉文件名中的非法字符
     */
    public static String sanitizeFileName(String fileName) {
        // Null or empty input returns null; otherwise each of the nine characters \ / * ? : " < >
        // | is removed and nothing else changes.
        if (TextUtils.isEmpty(fileName))
            return null;
        fileName = fileName.replace("\\", "");
        fileName = fileName.replace("/", "");
        fileName = fileName.replace("*", "");
        fileName = fileName.replace("?", "");
        fileName = fileName.replace(":", "");
        fileName = fileName.replace("\"", "");
        fileName = fileName.replace("<", "");
        fileName = fileName.replace(">", "");
        fileName = fileName.replace("|", "");
        return fileName;
    }

    public static String formatSpeed(DownloadTask task) {
        if (task != null) {
            // Speed is read in kilobytes per second and multiplied by 1024 to get bytes before
            // formatting, so 1.5 becomes 1536 bytes, then /S is appended.
            return AppUtils.formatFileSize((long) (task.getSpeed().getKbPerSec() * 1024)) + "/S";
        }
        return "";
    }

    // 根据已下载大小与总大小计算完成百分比
    public static String formatPercent(DownloadTask task) {
        if (task != null) {
            long completedBytes = task.getDownloaded();
            long totalBytes = task.getTotal();
            // Zero downloaded or zero total returns 0 early, which also keeps the divisions below
            // from dividing by zero.
            if (0 == completedBytes || 0 == totalBytes) {
                return "0";
            }
            // This is integer division, so any downloaded count from total up to just under twice
            // total returns 100; for example, 150 of 100 gives 100.
            if (completedBytes / totalBytes == 1) {
                return "100";
            }
            if (totalBytes > 0) {
                // Example: 512 of 2048 gives 25.0; 250 of 100 is clamped and returned as 100.0.
                float ratio = (Math.abs(completedBytes / (float) totalBytes)) * 100.0f;
                ratio = Math.min(ratio, 100f);
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                return decimalFormat.format(ratio);
            }
        }

        // Reached for a null task or a negative total.
        return "0";

    }

    public static String formatProgressText(DownloadTask task) {
        if (task != null) {
            long completed = task.getDownloaded();
            long total = task.getTotal();
            // Both sizes use the same MB formatter; a null task shows --/--.
            return AppUtils.formatSizeInMb(completed) + "/" + AppUtils.formatSizeInMb(total);
        }
        return "--/--";
    }

    public static void pauseDownload(AppInfo app) {
        if (app != null) {
            // Converts the app with toTaskInfo and schedules it to be enqueued with no listener;
            // every proceeding path of startDownload queues its download here.
            DownloadFileInfo taskInfo = toTaskInfo(app);
            scheduleTaskRetry(taskInfo, null);
        }
    }

    /**
     * Called only after a download has been handed to scheduleTaskRetry, never on no network, a
     * failed lookup or an unconfirmed mobile prompt.
     */
    public interface DownloadCallback {
        public void onProceed();
    }

    /**
     * 根据已下载大小与总大小计算整数百分比
     */
    public static int percentOf(DownloadTask task) {
        if (task != null) {
            long completed = task.getDownloaded();
            long total = task.getTotal();
            if (total > 0) {
                // Float division is followed by truncation, so 999 of 1000 gives 99; abs and min
                // keep the result between 0 and 100, and a zero or negative total gives 0.
                return Math.min(Math.abs((int) ((float) completed / total * 100.0f)), 100);
            }
        }
        return 0;
    }

}
