package app.download;

import android.text.TextUtils;

import app.download2.DownloadCache;
import app.util2.FileUtils;

/**
 * Clears up after an install: deletes the downloaded APK of the package that was installed.
 */
public class AutoInstallManager {

    public static AutoInstallManager instance;

    public static synchronized AutoInstallManager getInstance() {
        if (instance == null) {
            instance = new AutoInstallManager();
        }
        return instance;
    }

    /**
     * Deletes the files of the finished downloads of this package.
     */
    public void handlePackage(String packageName) {
        for (DownloadTask task : DownloadCache.getAll()) {
            if (task.getState() == 5 && TextUtils.equals(packageName, task.getPackageName())) {
                FileUtils.deleteFileOrDir(task.getFilePath());
            }
        }
    }
}
