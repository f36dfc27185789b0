package app.util;

/**
 * The name the application class uses for the app-level AppUtils, whose density adjustment it
 * calls at start.
 */
public class DensityUtils extends AppUtils {
}
