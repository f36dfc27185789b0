package app.sdk.utils;

/**
 * The name the game web pages use for ActivityUtils.
 */
public class SdkUtils extends ActivityUtils {

    public static String getMid() {
        return getDeviceId();
    }

    public static int getVipGradeIcon(int level) {
        return getVipLevelIcon(level);
    }
}
