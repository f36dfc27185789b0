/*
 * Turns system package broadcasts into local broadcasts and install bookkeeping. For a removed,
 * added or replaced package it takes the package name from the intent data and sends a matching
 * local broadcast that carries the name under "packageName". An added or replaced package that
 * DownloadCache holds is recorded as finished installing. After a fresh install or a replacement
 * with a non-empty name, auto-delete handling may run, and then the package's download progress is
 * refreshed.
 */
package com.brivivia.android.common.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.analytics.EventTracker;
import app.config.BroadcastActions;
import app.download.InstalledAppCache;
import app.download.ui.DownloadUtils;
import app.home.SettingPreferences;
import app.util2.BroadcastUtils;
import app.download2.DownloadCache;
import app.download.AutoInstallManager;
import app.sdk.stats.DownloadStats;

import com.brivivia.framework.base.BaseBroadcastReceiver;

/**
 * App状态广播接收器
 */

public class AppStateReceiver extends BaseBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();

        // The data looks like "package:com.example.app", and the name is the text after the
        // prefix. The name stays empty when the data is null or lacks "package:".
        String pkgName = "";
        String datas = intent.getDataString();
        if (datas != null) {
            if (datas.contains("package:")) {
                pkgName = datas.substring("package:".length());
            }
        }
        //发生删除包事件
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            InstalledAppCache.removeAppByPackage(pkgName);
            Intent localIntent = new Intent(BroadcastActions.APP_REMOVE);
            localIntent.putExtra("packageName", pkgName);
            BroadcastUtils.sendLocalBroadcast(localIntent);
        }
        //发生安装包事件
        else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            Intent localIntent = new Intent(BroadcastActions.APP_INSTALL);
            localIntent.putExtra("packageName", pkgName);
            BroadcastUtils.sendLocalBroadcast(localIntent);

            // An update also fires ACTION_PACKAGE_ADDED, with EXTRA_REPLACING set to true, as well
            // as ACTION_PACKAGE_REPLACED. This flag check stops one update from being counted
            // twice.
            if (DownloadCache.contains(pkgName) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                DownloadStats.record(20, pkgName);
                EventTracker.logEvent("ACTION_INSTALL_FINISH", pkgName);
            }

        }

        //发生覆盖安装包事件
        else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            Intent localIntent = new Intent(BroadcastActions.APP_REPLACE);
            localIntent.putExtra("packageName", pkgName);
            BroadcastUtils.sendLocalBroadcast(localIntent);

            if (DownloadCache.contains(pkgName)) {
                DownloadStats.record(20, pkgName);
                EventTracker.logEvent("ACTION_INSTALL_FINISH", pkgName);
            }
        }

        // 无论安装或者覆盖新安装
        if (((Intent.ACTION_PACKAGE_ADDED.equals(action) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) && !TextUtils.isEmpty(pkgName)) {

            // 安装成功后是否删除安装包
            if (SettingPreferences.getInstance().isAutoDeleteAfterInstall()) {
                AutoInstallManager.getInstance().handlePackage(pkgName);
            }
            // 刷新下载进度
            DownloadUtils.refreshTaskProgress(pkgName);
        }
    }
}
