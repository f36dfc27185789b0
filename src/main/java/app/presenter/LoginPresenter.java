/*
 * Logs a user in on the presenter's worker. submitLogin stores the credentials in fields and sends
 * an empty worker message with what 1, and onWorkerMessage runs the RegisterRequest with them. On
 * success it saves the user, updates SettingPreferences and LoginStatus, and broadcasts
 * LOGIN_SUCCESS before telling the view. On failure it marks the user as not logged in and shows
 * the server message.
 */
package app.presenter;

import android.content.Intent;
import android.os.Message;

import app.base.ui.BaseWorkerPresenter;
import app.home.SettingPreferences;
import app.api.request.RegisterRequest;
import app.sdk.callback.SdkActions;
import app.cache.user.LoginStatus;
import app.cache.user.UserManager;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;

public class LoginPresenter extends BaseWorkerPresenter<LoginPresenter.LoginView> {

    /**
     * These fields are written by submitLogin and read later by the worker handler, so a second
     * submit before the message is handled changes what gets sent.
     */
    public String account;
    public String password;

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void submitLogin(String account, String password) {
        this.account = account;
        this.password = password;
        sendWorkerEmpty(1);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == 1) {
            // View calls from this handler go through post, both for the loading state and for the
            // final result.
            post(new Runnable() {
                @Override
                public void run() {
                    view.showLoading();
                }
            });
            RegisterRequest request = new RegisterRequest();
            request.register(account, password, "", "");
            if (request.isSuccess() && request.getUser() != null) {
                UserManager.saveUserInfo(request.getUser());
                SettingPreferences.getInstance().setUserLoggedOut(false);
                BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.LOGIN_SUCCESS));
                LoginStatus.setLoggedIn(true);
                LoginStatus.setVerified(true);
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.onLoginSuccess();
                    }
                });
            } else {
                LoginStatus.setLoggedIn(false);
                ToastUtil.showToast(request.getMessage());
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.onLoginFailed();
                    }
                });
            }
        }
    }

    public interface LoginView {
        void showLoading();

        void onLoginSuccess();

        void onLoginFailed();
    }

}
