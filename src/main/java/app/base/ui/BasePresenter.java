/*
 * Base for presenters holding a view reference, the application context and a Handler. During
 * construction a subclass fills the action list through onActionsCreated; if any are added, one
 * receiver is registered for them and routes each broadcast to onBroadcast until release
 * unregisters it. Messages sent through the helper methods arrive in onMessage on the looper of
 * the thread that built the presenter.
 */
package app.base.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.brivivia.framework.base.BaseBroadcastReceiver;

import app.sdk.callback.AppContext;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BasePresenter<V> {

    public V view;
    public Context context;
    /**
     * Built without a looper argument, so it binds to the constructing thread's looper, and that
     * thread needs one.
     */
    public Handler handler;
    public ArrayList<String> actions;
    public BaseBroadcastReceiver receiver;

    public BasePresenter() {
        this(null);
    }

    public BasePresenter(V view) {
        this.view = view;
        context = AppContext.getContext();
        handler = new PresenterHandler(this);
        actions = new ArrayList<>();
        // Runs inside the base constructor, before a subclass's own field initializers, so an
        // override can only use what it is handed.
        onActionsCreated(actions);


        // With no actions no receiver is made, and release then has nothing to unregister.
        if (actions != null && actions.size() > 0) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            receiver = new BaseBroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    onBroadcast(context, intent);
                }
            };
            BroadcastUtils.register(receiver, filter);
        }
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void sendMessage(Message message) {
        handler.sendMessage(message);
    }


    public Message obtainMessage() {
        return handler.obtainMessage();
    }

    public void onActionsCreated(ArrayList<String> actions) {

    }

    public void onBroadcast(Context context, Intent intent) {

    }

    public void onMessage(Message msg) {
    }

    public void onCreate() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    /**
     * PresenterFragment calls this from its onDestroy.
     */
    public void release() {
        if (receiver != null) {
            BroadcastUtils.unregister(receiver);
        }
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }


    public static class PresenterHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep the presenter alive; a message arriving after
         * it is collected is dropped.
         */
        public final WeakReference<BasePresenter> presenterRef;

        public PresenterHandler(BasePresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (presenterRef.get() != null) {
                presenterRef.get().onMessage(msg);
            }
        }
    }
}
