package app.util;

/**
 * Another name the newer screens use for the app-level AppUtils.
 */
public class FormatUtils extends AppUtils {
}
