/*
 * Measures the size of a cache directory on the worker and reports it to the view. It also tells
 * the view the cache is cleared when a login, logout or score-change broadcast arrives.
 * calculateCache answers 0 at once for a path that is not a directory. Otherwise it queues message
 * 65537 with the path, and onWorkerMessage computes the size and posts it back.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.base.ui.BaseWorkerPresenter;
import app.sdk.callback.SdkActions;
import app.util.AppUtils;
import app.util2.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class CachePage extends BaseWorkerPresenter<CachePage.CacheView> {
    public CachePage(CacheView view) {
        super(view);
    }

    public void calculateCache(String path) {
        // For a path that is not a directory, the view hears 0 synchronously and no worker message
        // is sent.
        if (!FileUtils.isDirectory(path)) {
            if (view != null) {
                view.onCacheSize(0);
            }
            return;
        }
        Message message = new Message();
        message.what = 65537;
        message.obj = path;
        sendToWorker(message);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == 65537) {
            String path = (String) msg.obj;
            File file = new File(path);
            long size = AppUtils.getFileSize(file);
            // A negative size is reported as 0; for example, -1 becomes 0, so the view never
            // receives a negative value.
            size = size < 0 ? 0 : size;
            if (view != null) {
                // This local copy gives the runnable an effectively final value to capture, since
                // size is reassigned above.
                long cacheSize = size;
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.onCacheSize(cacheSize);
                    }
                });
            }
        }
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.LOGIN_SUCCESS);
        actions.add(SdkActions.LOGOUT);
        actions.add(SdkActions.SCORE_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // Each of the three actions leads to the same onCacheCleared callback; any other action
        // passed to super is ignored here.
        if (TextUtils.equals(SdkActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SdkActions.LOGOUT, intent.getAction())
                || TextUtils.equals(SdkActions.SCORE_CHANGED, intent.getAction())) {
            if (view != null) {
                view.onCacheCleared();
            }
        }
    }

    public interface CacheView {
        void onCacheSize(long size);

        void onCacheCleared();

    }
}
