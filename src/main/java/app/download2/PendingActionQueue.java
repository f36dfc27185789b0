/*
 * Gives static access to the download service's binder once bound. Each task call forwards to the
 * binder when one is set, and otherwise does nothing or returns null or false. Listeners added
 * before binding wait in pendingListeners and are handed to the service's startTask in
 * onServiceConnected. bindService starts and binds DownloadService through a new ContextWrapper
 * and records the connection; unbindService drops it and clears the binder once no connection
 * remains.
 */
package app.download2;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brivivia.sdk.common.download.DownloadService;

import app.download.DownloadFileInfo;
import app.download.DownloadListener;
import app.download.DownloadServiceListener;
import app.download.DownloadTask;

import java.util.ArrayList;
import java.util.HashMap;

public class PendingActionQueue {

    public static com.brivivia.framework.download.DownloadBinder service;
    /**
     * Kept even while unbound so onServiceConnected can apply it to a newly bound service; it is 0
     * until setTaskLimit runs.
     */
    public static int taskLimit;
    /**
     * Keyed by the wrapper each bindService call creates, so two binds of the same context give
     * two entries.
     */
    public static HashMap<Context, DownloadServiceConnection> connections = new HashMap<Context, DownloadServiceConnection>();
    public static ArrayList<DownloadListener> pendingListeners = new ArrayList<DownloadListener>();

    public static com.brivivia.framework.download.DownloadBinder getService() {
        return service;
    }

    public static int getTaskLimit() {
        return taskLimit;
    }

    public static ArrayList<DownloadListener> getPendingListeners() {
        return pendingListeners;
    }

    /**
     * Binding is judged only by whether a binder is stored; onServiceDisconnected and unbinding
     * the last connection both set it back to null.
     */
    public static boolean isServiceBound() {
        return getService() != null;
    }

    public static com.brivivia.framework.download.DownloadBinder setService(com.brivivia.framework.download.DownloadBinder b) {
        service = b;
        return service;
    }

    /**
     * Stored first, so a limit set before binding still takes effect when the service connects.
     */
    public static void setTaskLimit(int limit) {
        taskLimit = limit;
        if (isServiceBound()) {
            getService().setMaxThreads(limit);
        }
    }

    public static DownloadTask findTask(String key) {
        if (isServiceBound()) {
            return getService().getTaskInfo(key);
        }
        return null;
    }

    public static boolean isDownloading(String taskId) {
        if (isServiceBound()) {
            return getService().isDownloading(taskId);
        }
        return false;
    }

    public static boolean isTaskCompleted(String key) {
        if (isServiceBound()) {
            return getService().hasTask(key);
        }
        return false;
    }

    public static boolean startTask(String resId, String url, DownloadListener listener) {
        if (isServiceBound()) {
            return getService().enqueueTask(resId, url, listener);
        }
        return false;
    }

    public static boolean enqueueTask(DownloadFileInfo task, DownloadListener listener) {
        if (isServiceBound()) {
            return getService().enqueueFile(task, listener);
        }
        return false;
    }

    public static void pauseTask(String key) {
        if (isServiceBound()) {
            getService().pauseTask(key);
        }
    }

    /**
     * When bound, the listener goes to the service's startTask; when unbound, it is queued once,
     * with duplicates found by equals.
     */
    public static void addListener(DownloadListener listener) {
        if (isServiceBound()) {
            getService().startTask(listener);
        }
        else {
            if (!getPendingListeners().contains(listener)) {
                getPendingListeners().add(listener);
            }
        }
    }

    /**
     * When bound, this calls resumeTask instead of startTask, but a queued listener is later
     * passed to startTask like any other, because the queue does not record how it got there.
     */
    public static void attachListener(DownloadListener listener) {
        if (isServiceBound()) {
            getService().resumeTask(listener);
        }
        else {
            if (!getPendingListeners().contains(listener)) {
                getPendingListeners().add(listener);
            }
        }
    }

    /**
     * When unbound, only the queue is touched; ArrayList.remove drops the first equal entry.
     */
    public static void removeListener(DownloadListener listener) {
        if (isServiceBound()) {
            getService().removeTask(listener);
        }
        else {
            getPendingListeners().remove(listener);
        }
    }

    public static void removeTask(String key) {
        if (isServiceBound()) {
            getService().cancelTask(key);
        }
    }

    /**
     * Despite the name, asks the service's cancelAll: every running and waiting task stops and
     * keeps what it has downloaded, as pauseTask does.
     */
    public static void resumeAll() {
        if (isServiceBound()) {
            getService().cancelAll();
        }
    }

    /**
     * Null when unbound, which callers must tell apart from an empty list.
     */
    public static ArrayList<DownloadTask> getAllTasks() {
        if (isServiceBound()) {
            return getService().getAllTasks();
        }
        return null;
    }

    public static void updateTask(DownloadTask task, boolean refresh) {
        if (isServiceBound()) {
            getService().updateTaskInfo(task, refresh);
        }
    }

    /**
     * Not queued when unbound, unlike listeners, so a callback registered before binding is not
     * kept.
     */
    public static void registerCallback(DownloadServiceListener callback) {
        if (isServiceBound()) {
            getService().setDownloadListener(callback);
        }
    }

    public static interface BindCallback {
        public void onBound();
    }

    public static class DownloadServiceConnection implements ServiceConnection {
        public BindCallback callback;
        public DownloadServiceConnection(BindCallback cb) {
            callback = cb;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Any other binder is ignored, leaving the service unset and the pending listeners
            // waiting.
            if (service == null || !(service instanceof com.brivivia.framework.download.DownloadBinder)) return;
            PendingActionQueue.setService((com.brivivia.framework.download.DownloadBinder)service);
            getService().setMaxThreads(getTaskLimit());
            if (callback != null) {
                // Runs after the binder is stored but before queued listeners are flushed, so
                // listeners added inside onBound reach the service first.
                callback.onBound();
            }
            if (getPendingListeners() != null && getPendingListeners().size() > 0) {
                for (DownloadListener each : getPendingListeners()) {
                    getService().startTask(each);
                }
                getPendingListeners().clear();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the binder for every caller, not only for this connection; the entry stays in
            // connections until unbindService.
            PendingActionQueue.setService(null);
        }
    }

    public static class ServiceHolder {
        public ContextWrapper wrapper;
        public ServiceHolder(ContextWrapper w) {
            wrapper = w;
        }
    }

    public static ServiceHolder bindService(Context context, BindCallback callback) {
        ContextWrapper wrapper;
        try {
            wrapper = new ContextWrapper(context);
            // Started before binding because the bind flags are 0, without BIND_AUTO_CREATE, so
            // binding alone would not create the service.
            wrapper.startService(new Intent(wrapper, DownloadService.class));
            DownloadServiceConnection conn = new DownloadServiceConnection(callback);
            boolean succ = wrapper.bindService(
                new Intent().setClass(wrapper, DownloadService.class),
                conn, 0);
            // The connection is recorded only when binding succeeded; null is returned on failure
            // or on any exception.
            if (succ) {
                connections.put(wrapper, conn);
                return new ServiceHolder(wrapper);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void unbindService(ServiceHolder holder) {
        if (holder == null) return;
        ContextWrapper wrapper = holder.wrapper;
        // A holder that was already unbound or never recorded returns here, so a second call does
        // not unbind twice.
        DownloadServiceConnection conn = connections.remove(wrapper);
        if (conn == null) return;
        wrapper.unbindService(conn);
        // The binder is dropped only when the last recorded connection is gone.
        if (connections.isEmpty()) {
            // no bound context left
            service = null;
        }
    }
}
