package app.util2;

/**
 * The name some game screens use for NetworkUtils.
 */
public class DeviceUtils extends NetworkUtils {
}
