/*
 * Keeps download, install, licence and logout settings in their own preference file, one getter
 * and setter per key through PrefsStore. The lazily created singleton uses the application
 * context.
 */
package app.home;

import android.content.Context;

import app.base.ui.PrefsStore;

import com.brivivia.framework.base.BaseApplication;

public class SettingPreferences extends PrefsStore {


    private static SettingPreferences instance;

    private SettingPreferences(Context context, String name) {
        super(context, name);
    }

    public static synchronized SettingPreferences getInstance() {
        if (instance == null) {
            instance = new SettingPreferences(BaseApplication.getAppContext(), "btgo_setting");
        }
        return instance;
    }

    public boolean isOnlyWifiDownload() {
        // Wi-Fi-only download defaults to true, as do auto-delete and auto-install.
        return getBoolean("only_wifi_download", true);
    }

    public boolean isAutoDeleteAfterInstall() {
        // This key string is shared with setAutoDeleteAfterInstall; changing it in only one place
        // loses the stored value.
        return getBoolean("atuo_delete_after_install", true);
    }

    public boolean hasShownLicence() {
        return getBoolean("has_showed_licence", false);
    }

    public void setLicenceShown(boolean shown) {
        putBoolean("has_showed_licence", shown);
    }

    public boolean isAutoInstall() {
        return getBoolean("atuo_install", true);
    }

    public boolean isUserLoggedOut() {
        // Defaults to false when never set.
        return getBoolean("user_logout", false);
    }

    public void setOnlyWifiDownload(boolean state) {
        putBoolean("only_wifi_download", state);
    }

    public void setUserLoggedOut(boolean logout) {
        putBoolean("user_logout", logout);
    }

    public void setAutoInstall(boolean state) {
        putBoolean("atuo_install", state);
    }

    public void setAutoDeleteAfterInstall(boolean state) {
        putBoolean("atuo_delete_after_install", state);
    }
}
