/*
 * Runs real-name verification on the worker. login stores phone, code, name and extra, then queues
 * code 16, which shows loading, calls RealNameRequest and, on success, updates the current user
 * before reporting state and messages to the view. scheduleStart queues code 17 after a delay of
 * 300 to query existing real-name data with the session and open id, calling onAccountReady only
 * when the reply's state is 1. Every view call made from the worker handler is wrapped in post.
 */
package app.account;

import android.os.Message;

import app.api.request.RealNameRequest;
import app.api.request.RealNameRequest2;
import app.base.ui.BaseWorkerPresenter;
import app.cache.user.UserManager;

public class LoginPresenter extends BaseWorkerPresenter<LoginPresenter.LoginView> {

    public String phone;
    public String code;
    public String name;
    public String extra;

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void scheduleStart() {
        sendWorkerDelayed(17, 300);
    }

    public void login(String phone, String code, String name, String extra) {
        this.phone = phone;
        this.code = code;
        this.name = name;
        this.extra = extra;
        sendWorkerEmpty(16);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case 16:

                post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoading();
                    }
                });

                final RealNameRequest realName = new RealNameRequest();
                realName.verifyRealName(phone, code, name, extra);
                if (realName.isSuccess()) {
                    // The current user gets state 1, the name and extra as idcard before the
                    // success callback is posted, so the view already sees the updated user.
                    UserManager.getCurrentUser().setState(1);
                    UserManager.getCurrentUser().setName(name);
                    UserManager.getCurrentUser().setIdcard(extra);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.onLoginSuccess(realName.getState(), realName.getMessage5(), realName.getMessage());
                        }
                    });
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.onError(realName.getMessage());
                        }
                    });
                }
                break;
            case 17:
                String openid = UserManager.getSession();
                String cookie = UserManager.getOpenId();
                final RealNameRequest2 request = new RealNameRequest2();
                request.submitRealName(openid, cookie);
                // A successful reply with any state other than 1 is ignored: no callback and no
                // error.
                if (request.isSuccess() && request.getState() == 1) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.onAccountReady(request.getName(), request.getIdcard());
                        }
                    });
                }
                break;
        }
    }

    public interface LoginView {
        void showLoading();

        void onLoginSuccess(int state, String message5, String message);

        void onError(String message);

        void onAccountReady(String name, String idcard);
    }
}
