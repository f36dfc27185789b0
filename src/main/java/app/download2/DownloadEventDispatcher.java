/*
 * Moves download events from the calling thread onto the main thread. onTaskChanged and
 * onTaskRemoved post messages 4096 and 4097 that carry the task and state, and ListenerHandler
 * turns them back into onChanged and onRemoved on the Callback. register and unregister add or
 * remove this object through PendingActionQueue, which queues it until the service is bound.
 */
package app.download2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.download.DownloadListener;
import app.download.DownloadTask;

import java.lang.ref.WeakReference;

public class DownloadEventDispatcher implements DownloadListener {
    public static class ListenerHandler extends Handler {
        /**
         * Held weakly here, but the dispatcher's cache field keeps a strong reference, so the
         * callback lives at least as long as the dispatcher.
         */
        public final WeakReference<DownloadEventDispatcher.Callback> listenerRef;
        public ListenerHandler(Looper looper, DownloadEventDispatcher.Callback listener) {
            super(looper);
            listenerRef = new WeakReference<DownloadEventDispatcher.Callback>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            DownloadEventDispatcher.Callback listener = listenerRef.get();
            if (listener == null) return;
            Object data = msg.obj;
            // A message whose obj is not a DownloadTask, such as one posted with a null task, is
            // dropped.
            if (data == null || !(data instanceof DownloadTask)) return;
            DownloadTask task = (DownloadTask)data;
            //UI线程回调
            switch (msg.what) {
                case 4096:
                    listener.onChanged(task, msg.arg1);
                    break;
                case 4097:
                    listener.onRemoved(task, msg.arg1);
                    break;
            }
        }
    }

    public static interface Callback {
        void onChanged(DownloadTask info, int state);

        void onRemoved(DownloadTask info, int state);
    }

    public Callback cache;
    public ListenerHandler handler;

    public DownloadEventDispatcher(Callback listener) {
        cache = listener;
        handler = new ListenerHandler(Looper.getMainLooper(), cache);
    }

    public void register() {
        PendingActionQueue.addListener(this);
    }

    public void unregister() {
        PendingActionQueue.removeListener(this);
    }

    @Override
    public void onTaskChanged(DownloadTask info, int state) {
        Message msg = handler.obtainMessage();
        msg.what = 4096;
        msg.obj = info;
        msg.arg1 = state;
        // Returns without waiting; the callback runs later on the main thread, in the order the
        // messages were sent.
        handler.sendMessage(msg);
    }

    @Override
    public void onTaskRemoved(DownloadTask info, int state) {
        Message msg = handler.obtainMessage();
        msg.what = 4097;
        msg.obj = info;
        msg.arg1 = state;
        handler.sendMessage(msg);
    }
}
