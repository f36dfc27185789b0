package app.util2;

import app.sdk.callback.AppContext;

/**
 * The pay plugins (separate APKs the WeChat plugin pay hands the order to): once a plugin's APK
 * is downloaded, it goes to the system installer, and the pay can be started again after it.
 */
public class PluginHelper {

    public static PluginHelper instance;

    public static synchronized PluginHelper getInstance() {
        if (instance == null) {
            instance = new PluginHelper();
        }
        return instance;
    }

    public void removePlugin(String apkPath) {
        ApkInstaller.install(AppContext.getContext(), apkPath);
    }
}
