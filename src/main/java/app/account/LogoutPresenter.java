/*
 * Logs the user out for a LogoutView. logout calls onRequestStart and queues a worker message. The
 * worker case runs a UserInfoRequest2 fetch and then sends MSG_CODE_LOGOUT whatever the fetch
 * returned. onMessage then calls onLoggedOut.
 */
package app.account;

import android.app.Activity;
import android.os.Message;

import app.api.request.UserInfoRequest2;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.utils.AppUtils;

public class LogoutPresenter extends BaseWorkerPresenter<LogoutPresenter.LogoutView> {
    private static final int MSG_CODE_LOGOUT = 1;
    private static final int WORKER_ACTION_LOGOUT = 17;

    public LogoutPresenter(LogoutView view) {
        super(view);
    }

    public void logout() {
        view.onRequestStart();
        sendWorkerEmpty(WORKER_ACTION_LOGOUT);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        switch (msg.what) {
            case WORKER_ACTION_LOGOUT:
                new UserInfoRequest2().fetchUserInfo();
                sendEmptyMessage(MSG_CODE_LOGOUT);
                break;
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case MSG_CODE_LOGOUT:
                // When the view is an Activity that AppUtils reports as not alive, the callback is
                // dropped; any other kind of view always gets onLoggedOut.
                if (view != null && view instanceof Activity && !AppUtils.isAlive((Object) (Activity) view)) {
                    return;
                }
                view.onLoggedOut();
                break;
        }
    }

    public interface LogoutView {
        void onRequestStart();

        void onLoggedOut();
    }
}
