package app.sdk.utils;

/**
 * Whether the analytics (ad attribution) config has been applied.
 */
public class StatsConfig {

    public static boolean enabled = false;
}
