package app.download;

import app.sdk.ui.helper.SdkManager;

/**
 * What the download buttons ask of the install component (SdkManager): install a downloaded APK,
 * and whether a package's install is still under way.
 */
public class InstallManager {

    public static InstallManager instance;

    public static synchronized InstallManager getInstance() {
        if (instance == null) {
            instance = new InstallManager();
        }
        return instance;
    }

    /**
     * Hands the APK to the system installer.
     */
    public void install(String filePath) {
        SdkManager.getInstance().install(filePath);
    }

    /**
     * True from handing the package's APK to the installer until the package is added.
     */
    public boolean isInstalling(String packageName) {
        synchronized (SdkManager.pendingInstalls) {
            return packageName != null && SdkManager.pendingInstalls.containsKey(packageName);
        }
    }
}
