package app.server;

import android.content.Context;
import android.text.TextUtils;

import app.util2.FileUtils;
import app.util2.ToastUtil;
import app.sdk.utils.EventTracker;
import app.sdk.callback.AppContext;

/**
 * 服务器地址
 */
public class ServerConfig {
    public static String host = "api.gamehub.example";
    public static String fallbackHost = "";
    public static String apkHash = null;

    static {
        //apk hash值
        Context context = AppContext.getContext();
        // Without a context, apkHash stays null and the environment lookup below is made with a
        // null key.
        if (context != null) {
            String apkFilePath = context.getApplicationContext().getPackageResourcePath();
            if (!TextUtils.isEmpty(apkFilePath)) {
                apkHash = FileUtils.getFileMd5(apkFilePath);
            }
        }

        //环境设置
        int env = loadEnvironment();
        // Any negative environment number falls back to environment 0.
        if (env >= 0) {
            setEnvironment(env);
        } else {
            setEnvironment(0);
        }
    }

    public static void setEnvironment(int env) {
        // Values other than 0, 1 and 2 leave host and fallbackHost as they were, yet env is still
        // passed to EventTracker below together with apkHash.
        switch (env) {
            case 0:
                host = "api.gamehub.example";
                fallbackHost = "";
                break;
            case 1:
                host = "t.api.gamehub.example";
                fallbackHost = "";
                ToastUtil.show("\u5f53\u524d\u4f7f\u7528\u7ebf\u4e0a\u6d4b\u8bd5\u73af\u5883");
                break;
            case 2:
                // The local server's base URL, such as "http://127.0.0.1:PORT", set by whoever
                // starts it (system property brivivia.server).
                host = System.getProperty("brivivia.server", "");
                // Both hosts point at the same local server here, so getApiUrl and getBackupUrl
                // return the same base.
                fallbackHost = host;
                ToastUtil.show("\u5f53\u524d\u4f7f\u7528\u672c\u5730\u6d4b\u8bd5\u73af\u5883");
                break;
        }
        EventTracker.getInstance().setServerHostType(apkHash, env);
    }

    public static int loadEnvironment() {
        return EventTracker.getInstance().getServerHostType(apkHash);
    }

    public static String getBackupUrl() {
        return (fallbackHost.contains("://") ? "" : "https://") + fallbackHost + "/";
    }

    public static String getApiUrl() {
        return (host.contains("://") ? "" : "https://") + host + "/";
    }
}
