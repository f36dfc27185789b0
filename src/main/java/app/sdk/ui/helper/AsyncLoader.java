package app.sdk.ui.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a blocking request off the main thread and hands its result to a callback on the main
 * thread. Suppliers and callbacks implement whichever one of their method names they use.
 */
public class AsyncLoader {

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface RequestSupplier<T> {
        default T get() {
            return supply();
        }

        default T supply() {
            return create();
        }

        default T create() {
            return doInBackground();
        }

        default T doInBackground() {
            return null;
        }
    }

    public interface ResponseCallback<T> {
        default void onResult(T result) {
            onResponse(result);
        }

        default void onResponse(T result) {
        }
    }

    public interface AsyncLoaderTask<T> extends RequestSupplier<T> {
    }

    public interface AsyncLoaderCallback<T> extends ResponseCallback<T> {
    }

    public static <T> void load(final RequestSupplier<T> supplier, final ResponseCallback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final T value;
                try {
                    value = supplier.get();
                } catch (Exception e) {
                    // A supplier that fails has no result to hand over, so the callback gets null.
                    e.printStackTrace();
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(null);
                            }
                        });
                    }
                    return;
                }
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(value);
                        }
                    });
                }
            }
        });
    }

    public static <T> void execute(RequestSupplier<T> supplier, ResponseCallback<T> callback) {
        load(supplier, callback);
    }
}
