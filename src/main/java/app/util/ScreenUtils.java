package app.util;

/**
 * The name the newer screens use for the app-level AppUtils, with their own names for a few of
 * its helpers.
 */
public class ScreenUtils extends AppUtils {

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static String formatSize(long byteCount) {
        return formatFileSize(byteCount);
    }

    public static boolean isInstalled(String packageName) {
        return isPackageInstalled(packageName);
    }
}
