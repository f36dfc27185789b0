/*
 * Holds the installed-app list that the server returns after the scanned apps are uploaded, with
 * lookups by package name or app id and removal by package. loadInstalledApps fills it: it scans
 * and uploads on a background thread and stores the server's result list, so the field stays null
 * until such a request succeeds, and lookups return null meanwhile.
 */
package app.download;

import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;

import app.model.AppInfo;
import api.request.AppListUploadRequest;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppCache {

    public static List<AppInfo> installedApps;

    /**
     * The raw List is stored unchecked; each lookup and removal reads its elements as AppInfo.
     */
    public static List setInstalledApps(List resultList) {
        installedApps = resultList;
        return resultList;
    }



    /**
     * 在已安装应用列表中查找对应包名所属的应用
     */
    public static AppInfo findAppByPackage(String packageName) {
        if (installedApps != null && !TextUtils.isEmpty(packageName)) {

            for (AppInfo info : installedApps) {
                // The stored name is trimmed but the argument is not: a stored " a.b " matches
                // "a.b", while an argument " a.b" matches nothing.
                if (packageName.equals(info.getPackageName().trim())) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * 从已安装应用列表中移除对应包名的应用
     */
    public static void removeAppByPackage(String packageName) {
        if (installedApps != null && !TextUtils.isEmpty(packageName)) {
            List<AppInfo> uninstallApps = new ArrayList<>();

            for (AppInfo info : installedApps) {
                // Like findAppByPackage, the stored package name is trimmed before comparing.
                if (packageName.equals(info.getPackageName().trim())) {
                    uninstallApps.add(info);
                }
            }

            // Matches are collected first and removed afterwards, since removing inside the
            // for-each loop would throw ConcurrentModificationException; every duplicate goes.
            if(uninstallApps.size() > 0)
                installedApps.removeAll(uninstallApps);


        }

    }

    /**
     * 异步扫描已安装应用并上传
     */
    public static synchronized void loadInstalledApps() {
        if (installedApps != null) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppInfo> result = InstalledAppScanner.scanInstalledApps(BaseApplication.getAppContext());
                // An empty scan skips the upload, and a failed request leaves the field null, so a
                // later call scans again.
                if (result != null && result.size() > 0) {
                    try {
                        AppListUploadRequest request = new AppListUploadRequest();
                        request.uploadAppList(result);
                        if (request.isSuccess()) {
                            setInstalledApps(request.getResultList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();



    }

    /**
     * 在已安装应用列表中查找对应appid所属的应用
     */
    public static AppInfo findAppByTitle(String appId) {
        if (TextUtils.isEmpty(appId))
            return null;
        if (installedApps != null && !TextUtils.isEmpty(appId)) {

            for (AppInfo info : installedApps) {
                if (appId.equals(info.getAppId().trim())) {
                    return info;
                }
            }
        }
        return null;
    }

}
