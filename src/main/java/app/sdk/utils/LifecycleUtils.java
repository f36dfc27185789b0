package app.sdk.utils;

/**
 * The name some fragments use for the SDK AppUtils' liveness check.
 */
public class LifecycleUtils extends AppUtils {
}
