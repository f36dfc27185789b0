/*
 * Lists the installed packages that are neither flagged FLAG_SYSTEM nor this app itself, turning
 * each into an AppInfo with a trimmed label, package name, version code and name, and APK size.
 * trimFullWidthSpaces strips ordinary whitespace along with ideographic (U+3000) and no-break
 * (U+00A0) spaces from both ends. The scan runs on the caller's thread; InstalledAppCache calls it
 * from a background thread.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;

import app.model.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用扫描
 */
public class InstalledAppScanner {

    /**
     * 扫描已安装的非系统应用列表
     */
    public static ArrayList<AppInfo> scanInstalledApps(Context context) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = null;
        try {
            // If the query throws, the result is an empty list rather than an exception.
            packages = pm.getInstalledPackages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packages != null) {
            // An exception on one package skips only that package; the scan goes on with the rest.
            for (int i = 0, N = packages.size(); i < N; i++) {
                try {
                    PackageInfo packageInfo = packages.get(i);
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    if (isSystemApp(applicationInfo)) {
                        continue;
                    }

                    AppInfo app = new AppInfo();
                    String appName = applicationInfo.loadLabel(pm).toString();
                    app.setAppName(trimFullWidthSpaces(appName));

                    app.setPackageName(applicationInfo.packageName);
                    app.setVersionCode(packageInfo.versionCode);
                    app.setVersionName(packageInfo.versionName);

                    // 计算apk文件大小
                    String apkPath = applicationInfo.publicSourceDir;
                    // File.length() returns 0 for a missing or unreadable file instead of
                    // throwing; a null publicSourceDir makes the File constructor throw, which
                    // skips that package.
                    long size = new File(apkPath).length();
                    app.setPackageBytes(size);

                    apps.add(app);

                } catch (Exception e) {
                    continue;
                }

            }
        }
        return apps;
    }


    /**
     * Null or empty input comes back unchanged, and inner spaces stay. Each removed character is
     * followed by trim(), so mixed runs are peeled off: U+3000, a space, "Game", U+00A0 loses the
     * U+3000, then the space, then the U+00A0, giving "Game".
     */
    public static String trimFullWidthSpaces(String str) {
        String fullSpaceRegex = "\u3000";
        if (!TextUtils.isEmpty(str)) {

            str = str.trim();
            while (str.startsWith(fullSpaceRegex) || str.startsWith("\u00a0")) {
                final int length = str.length();
                str = str.substring(1, length).trim();
            }

            while (str.endsWith(fullSpaceRegex) || str.endsWith("\u00a0")) {
                final int length = str.length();
                str = str.substring(0, length - 1).trim();
            }
            // The passes above also strip no-break spaces, so these loops normally find nothing left.
            String nbsp = Character.toString((char) 160);
            while (str.startsWith(nbsp)) {
                final int length = str.length();
                str = str.substring(1, length).trim();
            }
            while (str.endsWith(nbsp)) {
                final int length = str.length();
                str = str.substring(0, length - 1).trim();
            }
        }
        return str;
    }

    /**
     * The running app's own package counts as system so the scan leaves it out; otherwise the
     * FLAG_SYSTEM bit decides.
     */
    public static boolean isSystemApp(ApplicationInfo applicationInfo) {
        //排除平台自己
        if (BaseApplication.getAppContext().getPackageName().equals(applicationInfo.packageName)) {
            return true;
        }
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

}
