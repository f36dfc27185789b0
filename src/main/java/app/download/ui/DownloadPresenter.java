/*
 * Connects a download screen to download events. It adds install, remove, replace and
 * download-state actions to the broadcast action list supplied by the base presenter. onCreate
 * creates and registers a DownloadEventDispatcher, and release unregisters it. Dispatcher
 * callbacks and matching broadcasts are forwarded to the view as task state, progress or a general
 * refresh. onCreate must run before release, because release dereferences taskHelper.
 */
package app.download.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.download2.DownloadEventDispatcher;
import app.download.DownloadTask;
import sdk.base.BasePresenter;

import java.util.ArrayList;

public class DownloadPresenter<V extends DownloadPresenter.DownloadView, M>
        extends BasePresenter<V, M> implements DownloadEventDispatcher.Callback {
    /**
     * Null until onCreate; this dispatcher is what calls onRemoved and onChanged on the presenter.
     */
    public DownloadEventDispatcher taskHelper;

    public DownloadPresenter(V view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        // Extends the list passed in by the base class; an action added here reaches the view only
        // if onBroadcast also checks for it.
        actions.add(app.config.BroadcastActions.APP_INSTALL);
        actions.add(app.config.BroadcastActions.APP_REMOVE);
        actions.add(app.config.BroadcastActions.APP_REPLACE);
        actions.add(app.config.BroadcastActions.INSTALL_STATE_CHANGED);
        actions.add(app.config.BroadcastActions.DOWNLOAD_STATE_CHANGED);
        actions.add(app.config.BroadcastActions.DOWNLOAD_SERVICE_BIND);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        taskHelper = new DownloadEventDispatcher(this);
        taskHelper.register();
    }

    @Override
    public void release() {
        super.release();
        // Calling release without an earlier onCreate throws, since taskHelper is still null.
        taskHelper.unregister();
    }

    @Override
    public void onRemoved(DownloadTask task, int enqueued) {
        // The int received as enqueued is passed to the view unchanged as its newState argument.
        view.onTaskStateChanged(task, enqueued);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // 安装或下载相关广播到达时通知界面刷新
        if (TextUtils.equals(intent.getAction(), app.config.BroadcastActions.APP_INSTALL)
                || TextUtils.equals(intent.getAction(), app.config.BroadcastActions.APP_REMOVE)
                || TextUtils.equals(intent.getAction(), app.config.BroadcastActions.APP_REPLACE)
                || TextUtils.equals(intent.getAction(), app.config.BroadcastActions.INSTALL_STATE_CHANGED)
                || TextUtils.equals(intent.getAction(), app.config.BroadcastActions.DOWNLOAD_STATE_CHANGED)
                || TextUtils.equals(intent.getAction(), app.config.BroadcastActions.DOWNLOAD_SERVICE_BIND)) {
            // All six actions lead to the same full refresh; no intent extras are read here.
            view.onDownloadChanged();
        }
    }

    @Override
    public void onChanged(DownloadTask task, int errorType) {
        // The second argument is forwarded unchanged as an error type alongside the task.
        view.onTaskProgress(task, errorType);
    }

    /**
     * Implemented by the screen; each of its three callbacks is invoked only from this presenter.
     */
    public interface DownloadView<M> extends BasePresenter.ViewCallback<M> {
        void onTaskStateChanged(DownloadTask task, int newState);

        void onTaskProgress(DownloadTask task, int errorType);

        void onDownloadChanged();
    }
}
