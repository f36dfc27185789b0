/*
 * Reacts to download task events: state 5 may start installation and reports completion, while
 * states 1, 4, 5 and 6 and every removal send a local broadcast from
 * DownloadUtils.buildActionIntent for the UI; other states send nothing. A removal also logs a
 * failure event unless its error code is 10, 13 or 17.
 */
package app.download;

import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;

import app.analytics.EventTracker;
import app.download.ui.DownloadUtils;
import app.download.DownloadListener;
import app.download.DownloadTask;
import app.home.SettingPreferences;
import app.model.AppInfo;
import app.sdk.stats.DownloadStats;
import app.sdk.ui.helper.SdkManager;
import app.util.AppUtils;
import app.util2.BroadcastUtils;

/**
 * 下载状态监听器
 */
public class DownloadTaskListener implements DownloadListener {

    @Override
    public void onTaskChanged(DownloadTask task, int state) {
        // 1.定义参数
        String sessionId = task.getTaskId();
        AppInfo appInfo = DownloadUtils.toAppInfo(task);

        // 2.状态 = 5 时检查是否需要调用组件进行安装
        if (state == 5) {
            appInfo.getPackageName();

            // 是否有自动安装配置 or 是否已安装该应用 or 是否为本应用自身
            String key = task.getFilePath();
            // Any one condition suffices: the auto-install setting, the task's app id found in
            // InstalledAppCache, or the task being this app's own package. Until the installed-app
            // list loads, the middle test is false.
            if (SettingPreferences.getInstance().isAutoInstall()
                    || InstalledAppCache.findAppByTitle(appInfo.getAppId()) != null
                    || TextUtils.equals(task.getPackageName(), AppUtils.getSelfPackageInfo(BaseApplication.getAppContext()).packageName)) {
                // 调用组件进行安装
                SdkManager.getInstance().install(key);
                EventTracker.logEvent("ACTION_DOWNLOAD_INSTALL", String.valueOf(task.getAppId()), String.valueOf(task.getVersionCode()));
            }
        }

        // 3.发送广播通知前端界面状态变更
        if (state == 1 || state == 4 || state == 5 || state == 6) {
            // State changes pass -1 as the error code; onTaskRemoved passes the real one.
            notifyDownloadResult(sessionId, state, -1);
            // 下载完成上报
            if (state == 5) {
                DownloadStats.report(19, String.valueOf(task.getAppId()));
                EventTracker.logEvent("ACTION_DOWNLOAD_FINISH", String.valueOf(task.getAppId()), String.valueOf(task.getVersionCode()));
            }
        }

    }

    @Override
    public void onTaskRemoved(DownloadTask task, int error) {
        // 任务失败
        DownloadUtils.toAppInfo(task);
        // 错误码为 10、13、17 时不上报失败事件
        if (error != 10
                && error != 13
                && error != 17) {
            EventTracker.logEvent("ACTION_DOWNLOAD_FAILED", String.valueOf(task.getAppId()), String.valueOf(task.getVersionCode()));
        }
        // Broadcasts the task's current state rather than a value passed in.
        notifyDownloadResult(task.getTaskId(), task.getState(), error);
    }

    public final void notifyDownloadResult(String taskId, int status, int errorCode) {
        BroadcastUtils.sendLocalBroadcast(DownloadUtils.buildActionIntent(taskId, status, errorCode));
    }

}
