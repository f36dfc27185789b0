/*
 * Tracks installs by the package name read from each APK. install() records name to path in
 * pendingInstalls and opens the system installer. The receiver registered by start() removes that
 * entry when the package is added or replaced, and reports error code 0 to the static callback. A
 * missing file is reported at once with code 1 and a null package name. The constructor or
 * init(Context) must set a context first; getInstance() builds the shared instance with none, so
 * start() and install() do nothing until init(Context) runs.
 */
package app.sdk.ui.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The install component: hands downloaded APKs to the system installer and reports back, through
 * the callback, when a package it installed shows up. The callback and the pending installs are
 * shared by every instance of the process; an instance only listens while started.
 */
public class SdkManager {

    public interface SdkListener {
        void onInstallStateChanged(String packageName, String filePath, int errorCode);
    }

    public static SdkManager instance;

    /**
     * Static, so setCallback on any instance replaces the single listener that every instance
     * reports to.
     */
    public static SdkListener callback;

    // package name -> apk path of installs handed to the system installer
    public static final Map<String, String> pendingInstalls = new HashMap<>();

    public Context context;

    public BroadcastReceiver packageReceiver;

    /**
     * The lazily made instance has a null context until init(Context) is called on it.
     */
    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager(null);
        }
        return instance;
    }

    public SdkManager(Context context) {
        // Only the application context is kept, so the stored context is never an activity that
        // could be destroyed.
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Makes this the shared instance only when none exists yet; a later call from another instance
     * leaves the first in place.
     */
    public void init() {
        if (instance == null) {
            instance = this;
        }
    }

    public void setCallback(SdkListener listener) {
        callback = listener;
    }

    /**
     * Listens for packages being added or replaced, to tell the callback which install finished.
     */
    public void start() {
        // Registers at most once per instance; with no context there is nothing to register on.
        if (packageReceiver != null || context == null) {
            return;
        }
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Uri data = intent.getData();
                String packageName = data != null ? data.getSchemeSpecificPart() : null;
                if (packageName == null) {
                    return;
                }
                String filePath;
                // Locked because install() writes the map on its caller's thread, while this
                // broadcast is delivered on the main thread.
                synchronized (pendingInstalls) {
                    // The entry is removed, so a later update of the same package is not reported
                    // again. Packages never passed to install() have no entry and are ignored.
                    filePath = pendingInstalls.remove(packageName);
                }
                if (filePath != null && callback != null) {
                    callback.onInstallStateChanged(packageName, filePath, 0);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry the name as a package: URI; without this data scheme the filter
        // would match none of them.
        filter.addDataScheme("package");
        context.registerReceiver(packageReceiver, filter);
    }

    public void destroy() {
        if (packageReceiver != null && context != null) {
            context.unregisterReceiver(packageReceiver);
        }
        // Clearing the field lets a later start() register again.
        packageReceiver = null;
    }

    /**
     * Opens the system installer for the APK at the given path.
     */
    public void install(String filePath) {
        if (context == null || filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            if (callback != null) {
                callback.onInstallStateChanged(null, filePath, 1);
            }
            return;
        }
        PackageInfo archiveInfo = context.getPackageManager().getPackageArchiveInfo(filePath, 0);
        // An APK whose package info can't be read gets no entry: the installer still opens, but
        // its completion is never reported.
        if (archiveInfo != null) {
            synchronized (pendingInstalls) {
                pendingInstalls.put(archiveInfo.packageName, filePath);
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the stored context is the application context, not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Packs an install event into an intent under the keys state, filePath, errorCode and
     * packageName.
     */
    public static Intent buildEventIntent(String action, int state, String filePath, int errorCode, String packageName) {
        Intent intent = new Intent(action);
        intent.putExtra("state", state);
        intent.putExtra("filePath", filePath);
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("packageName", packageName);
        return intent;
    }
}
