package app.util2;

/**
 * Another name the newer screens use for BroadcastUtils.
 */
public class BroadcastHelper extends BroadcastUtils {
}
