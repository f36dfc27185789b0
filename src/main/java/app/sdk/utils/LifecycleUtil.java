package app.sdk.utils;

/**
 * Another name for the SDK AppUtils' liveness check.
 */
public class LifecycleUtil extends AppUtils {
}
