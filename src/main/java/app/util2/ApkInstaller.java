package app.util2;

import android.content.Context;

import app.sdk.ui.helper.SdkManager;

/**
 * Opens the system installer for an APK.
 */
public class ApkInstaller {

    public static void install(Context context, String filePath) {
        new SdkManager(context).install(filePath);
    }
}
