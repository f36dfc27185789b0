package app.sdk.utils;

/**
 * Another name some SDK screens use for DisplayUtils.
 */
public class AppInfoUtils extends DisplayUtils {
}
