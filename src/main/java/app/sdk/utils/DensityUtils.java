package app.sdk.utils;

/**
 * The name the newer screens and entities use for DisplayUtils.
 */
public class DensityUtils extends DisplayUtils {
}
