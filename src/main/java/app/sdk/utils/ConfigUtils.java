package app.sdk.utils;

import android.content.res.Configuration;


/**
 * Which look the SDK screens take: the channel's own gradient colours once the channel config is
 * there, and the dark variants while the system is in night mode.
 */
public class ConfigUtils {

    public static boolean isChannelMode() {
        return AppConfigManager.getInstance().getChlConfInfo() != null;
    }

    public static boolean isGradientTheme() {
        return isChannelMode();
    }

    public static boolean useGradientStyle() {
        return isChannelMode();
    }

    public static boolean isDarkMode() {
        int mode = AppUtils.context().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
