package app.sdk.ui.helper;

/**
 * The names the download buttons run background work under; the same loader as AsyncLoader.
 */
public class TaskRunner extends AsyncLoader {

    public interface Background<T> extends RequestSupplier<T> {
    }

    public interface Callback<T> extends ResponseCallback<T> {
    }

    public static <T> void run(RequestSupplier<T> background, ResponseCallback<T> callback) {
        load(background, callback);
    }
}
