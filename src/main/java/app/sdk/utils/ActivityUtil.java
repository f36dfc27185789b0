package app.sdk.utils;

/**
 * Another name some screens use for ActivityUtils.
 */
public class ActivityUtil extends ActivityUtils {
}
