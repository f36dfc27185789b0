package app.sdk.ui.helper;

/**
 * Another name the home widgets use for AsyncLoader.
 */
public class AsyncTaskHelper extends AsyncLoader {

    public interface Task<T> extends RequestSupplier<T> {
    }

    public interface Callback<T> extends ResponseCallback<T> {
    }
}
