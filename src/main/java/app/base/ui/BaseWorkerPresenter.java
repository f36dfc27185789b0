/*
 * Adds a background HandlerThread to the presenter: the worker methods queue messages handled in
 * onWorkerMessage off the presenter's own thread, while the inherited methods still reach
 * onMessage. The thread starts in the constructor and its looper is quit in release.
 */
package app.base.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class BaseWorkerPresenter<V> extends BasePresenter<V> {
    public HandlerThread workerThread;
    public WorkerHandler workerHandler;

    public BaseWorkerPresenter() {
        this(null);
    }

    public BaseWorkerPresenter(V view) {
        // The base constructor, and so onActionsCreated, runs before the worker thread exists, so
        // workerHandler is still null there.
        super(view);
        workerThread = new HandlerThread("background worker:" + getClass().getSimpleName());
        workerThread.start();
        workerHandler = new WorkerHandler(this, workerThread.getLooper());
    }

    public void sendWorkerEmpty(int what) {
        workerHandler.sendEmptyMessage(what);
    }

    public void sendWorkerDelayed(int what, long delayMillis) {
        workerHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public Message obtainWorkerMessage() {
        return workerHandler.obtainMessage();
    }


    @Override
    public void release() {
        super.release();
        if (workerHandler != null && workerHandler.getLooper() != null) {
            // quit drops every message still queued, delayed ones included, and the thread then
            // ends.
            workerHandler.getLooper().quit();
        }
    }

    public void sendToWorker(Message msg) {
        workerHandler.sendMessage(msg);
    }

    public void cancelWorkerMessages(int what) {
        workerHandler.removeMessages(what);
    }

    public void onWorkerMessage(Message msg) {

    }

    public static class WorkerHandler extends Handler {
        /**
         * Weak for the same reason as PresenterHandler.
         */
        public final WeakReference<BaseWorkerPresenter> presenterRef;

        public WorkerHandler(BaseWorkerPresenter presenter, Looper looper) {
            super(looper);
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (presenterRef.get() != null) {
                presenterRef.get().onWorkerMessage(msg);
            }
        }
    }
}
