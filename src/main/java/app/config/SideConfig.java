package app.config;

import android.view.View;

import app.sdk.utils.ConfigUtils;

/**
 * State shared by the SDK's side-panel screens: whether the panel is open, the theme they use and
 * the size of the content area the open panel leaves.
 */
public class SideConfig {

    /**
     * Whether the side panel is open; each side screen follows it when it is shown again.
     */
    public static boolean sideOpen = true;
    public static int contentWidth;
    public static int contentHeight;

    /**
     * Side screens use their dark layouts while the system is in night mode.
     */
    public static boolean isDarkMode() {
        return ConfigUtils.isDarkMode();
    }

    public static void updateContentArea(View contentView) {
        contentWidth = contentView.getWidth();
        contentHeight = contentView.getHeight();
    }
}
