/*
 * Coordinates login, registration and password reset for a session screen. startLogin records the
 * login type and params, stamps a new requestId and queues worker code 17, whose handler runs
 * verifyLogin on a fresh thread; codes 18 and 19 carry registration and reset fields as string
 * arrays. Worker results come back as small message codes that onMessage maps to view calls.
 * requestId is the shared guard: cancelLogin or a later startLogin changes it, and a running
 * verifyLogin then drops its result.
 */
package app.account;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.api.request.BaseAccountRequest;
import app.api.request.LoginRequest;
import app.api.request.LoginRequest2;
import app.api.request.RegisterRequest;
import app.api.request.ResetPasswordRequest;
import app.api.request.SmsLoginRequest;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.util2.ToastUtil;
import app.cache.user.LoginStatus;
import app.cache.user.AccountManager;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;

import java.util.List;

public class SessionPresenter extends BaseWorkerPresenter<SessionPresenter.SessionView> {

    /**
     * Params from the last startLogin; the keys read depend on loginType: phone and smsCode for 1,
     * username and pwd for 2, username, token and userid for 3.
     */
    public Bundle loginParams;
    /**
     * Timestamp string of the current login attempt; set to empty by clearRequestId, which no
     * timestamp token equals.
     */
    public String requestId;
    public int loginType;

    public SessionPresenter(SessionView view) {
        super(view);
    }

    /**
     * 取消进行中的登录请求
     */
    public void cancelLogin() {
        // Clearing requestId first makes a thread already inside verifyLogin stop at its next
        // check; queued code-17 work is then cancelled and message 4 shows the verify view.
        clearRequestId();
        cancelWorkerMessages(17);
        sendEmptyMessage(4);
    }

    /**
     * 异步加载账号列表（类型 1）
     */
    public void loadContacts() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<List<UserInfo>>() {
            @Override
            public List<UserInfo> supply() {
                return AccountManager.getContacts();
            }
        }, new AsyncLoader.ResponseCallback<List<UserInfo>>() {
            @Override
            public void onResponse(List<UserInfo> contacts) {
                // Contacts are reported with type 1 and recent accounts with type 0, so one view
                // method serves both lists.
                view.showContacts(contacts, 1);
            }
        });
    }

    /**
     * 异步加载账号列表（类型 0）
     */
    public void loadRecent() {

        AsyncLoader.load(new AsyncLoader.RequestSupplier<List<UserInfo>>() {
            @Override
            public List<UserInfo> supply() {
                return AccountManager.getRecent();
            }
        }, new AsyncLoader.ResponseCallback<List<UserInfo>>() {
            @Override
            public void onResponse(List<UserInfo> list) {
                view.showContacts(list, 0);
            }
        });
    }

    /**
     * 返回登录参数
     */
    public Bundle getParams() {
        return loginParams;
    }

    /**
     * 返回登录方式
     */
    public int getLoginType() {
        return loginType;
    }

    /**
     * 返回登录账户
     */
    public String getAccount() {
        // Example: type 2 with username "u1" returns "u1"; any type other than 1, 2 or 3 returns
        // the empty string.
        switch (loginType) {
            case 1:
                return loginParams.getString("phone");
            case 2:
                return loginParams.getString("username");
            case 3:
                return loginParams.getString("username");
        }

        return "";
    }

    /**
     * 清除请求ID
     */
    public void clearRequestId() {
        requestId = "";
    }

    /**
     * 重新登录
     */
    public void retryLogin() {
        // Reuses the stored type and params with a new requestId, so an earlier attempt that is
        // still running is discarded.
        startLogin(loginType, loginParams);
    }

    /**
     * 在后台线程执行登录；请求ID变化时放弃结果
     */
    public final void verifyLogin(final String token) {
        new Thread(new Runnable() {

            @Override
            public void run() {

                // requestId is checked again after each slow step; once it changes through a new
                // login or cancelLogin, this thread stops without touching the view.
                if (!token.equals(requestId)) {
                    return;
                }

                // Message 1 (showMain) is sent before the request is made, not after it succeeds.
                sendEmptyMessage(1);

                if (!token.equals(requestId)) {
                    return;
                }

                BaseAccountRequest command = null;
                if (loginType == 1) {
                    String phone = loginParams.getString("phone");
                    String smsCode = loginParams.getString("smsCode");
                    SmsLoginRequest loginRequest = new SmsLoginRequest();
                    loginRequest.loginBySms(phone, smsCode);
                    command = loginRequest;
                } else if (loginType == 2) {
                    String username = loginParams.getString("username");
                    String pwd = loginParams.getString("pwd");
                    LoginRequest2 loginRequest = new LoginRequest2();
                    loginRequest.login(username, pwd);
                    command = loginRequest;
                } else if (loginType == 3) {
                    String username = loginParams.getString("username");
                    // This local token, scoped to the type-3 branch, shadows the method argument;
                    // the check below still compares the argument.
                    String token = loginParams.getString("token");
                    String userid = loginParams.getString("userid");
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.login(username, token, userid);
                    command = loginRequest;
                }

                // Worked case: startLogin at time 1000 sets requestId to "1000"; a cancelLogin
                // during the request sets it to "", so this check returns and the user is never
                // saved.
                if (!token.equals(requestId)) {
                    return;
                }

                if (command.isSuccess() && command.getUser() != null) {
                    // The user is saved before message 2 dismisses loading.
                    UserManager.saveUser(command.getUser());
                    sendEmptyMessage(2);
                    // Only a user in state 1 is marked logged in; others are saved but LoginStatus
                    // is left as it is.
                    if (command.getUser().getState() == 1) {
                        LoginStatus.setLoggedIn(true);
                    }
                } else {
                    if (command instanceof LoginRequest) {
                        final LoginRequest loginRequest = (LoginRequest) command;
                        if (loginRequest.isLoggedIn()) {
                            // When the type-3 request reports isLoggedIn, the stored token is
                            // blanked so retryLogin will not resend it, and the view is told to
                            // clear its own copy.
                            loginParams.putString("token", "");

                            post(new Runnable() {

                                @Override
                                public void run() {
                                    if (view != null) {
                                        view.clearToken();
                                    }
                                }
                            });
                        }
                    }
                    // Every failure toasts the server message and sends message 3 (showTip).
                    showToast(command.getMessage());
                    sendEmptyMessage(3);
                }
            }
        }).start();
    }

    @Override
    public void onWorkerMessage(Message msg) {
        switch (msg.what) {
            case 17:
                String token = (String) msg.obj;
                verifyLogin(token);
                break;
            case 18:
                // Message 5 shows loading before the registration request blocks the worker.
                sendEmptyMessage(5);
                // 参数依次为：手机号、验证码、密码、邀请码
                // The values arrive as separate array entries, so a ";" inside one stays in it.
                String components[] = (String[]) msg.obj;
                String phone = components[0];
                String smsCode = components[1];
                String pwd = "";
                String inviteCode = "";

                // A four-entry array fills password and invite code; otherwise both are sent as
                // empty strings.
                if (components.length == 4) {
                    pwd = components[2];
                    inviteCode = components[3];
                }
                RegisterRequest command = new RegisterRequest();
                command.register(phone, smsCode, pwd, inviteCode);
                // Success saves the user, sends message 6 with the server message and marks the
                // session logged in; failure toasts, sends 7 (showPwdError) and marks it logged
                // out.
                if (command.isSuccess() && command.getUser() != null) {
                    UserManager.saveUser(command.getUser());
                    Message message = new Message();
                    message.what = 6;
                    message.obj = command.getMessage();
                    sendMessage(message);

                    LoginStatus.setLoggedIn(true);
                } else {
                    ToastUtil.show(command.getMessage());
                    sendEmptyMessage(7);
                    LoginStatus.setLoggedIn(false);
                }
                break;
            case 19:
                sendEmptyMessage(8);
                // Password reset gets phone, code and new password as separate array entries.
                String[] components2 = (String[]) msg.obj;
                String phone2 = components2[0];
                String smsCode2 = components2[1];
                String newPwd = components2[2];

                ResetPasswordRequest request = new ResetPasswordRequest();
                request.resetPassword(phone2, smsCode2, newPwd);
                if (request.isSuccess()) {
                    // On reset success a fresh account with an empty token is saved, then message
                    // 9 shows the forgot view; failure sends 16, which onMessage shows as a
                    // network error.
                    UserInfo user = AccountManager.newAccount();
                    user.setToken("");
                    AccountManager.saveAccount(user);

                    sendEmptyMessage(9);
                } else {
                    ToastUtil.show(request.getMessage());
                    sendEmptyMessage(16);
                }
                break;
        }
    }

    public void startLogin(int loginType, Bundle params) {
        this.loginType = loginType;
        this.loginParams = params;
        // The current time in milliseconds, as a string, becomes this attempt's id, which
        // verifyLogin compares against.
        requestId = String.valueOf(System.currentTimeMillis());

        Message message = obtainWorkerMessage();
        message.what = 17;
        message.obj = requestId;

        // Earlier queued code-17 messages are cancelled before sending; an attempt already running
        // is stopped by the requestId change instead.
        cancelWorkerMessages(17);
        sendToWorker(message);
    }

    public void requestRegister(String mobile, String smsCode, String pwd, String invited) {
        Message message = obtainWorkerMessage();
        message.what = 18;
        // Fields travel in a new array in msg.obj and are read by index in the worker: phone,
        // code, password, invite code.
        message.obj = new String[]{mobile, smsCode, pwd, invited};

        cancelWorkerMessages(18);
        sendToWorker(message);
    }

    public void requestBind(String mobile, String smsCode, String pwd) {
        Message message = obtainWorkerMessage();
        message.what = 19;
        // Three entries, read in this order by the code-19 branch: phone, code, new password.
        message.obj = new String[]{mobile, smsCode, pwd};

        cancelWorkerMessages(19);
        sendToWorker(message);
    }

    @Override
    public void onMessage(Message msg) {
        // Each code maps to one view call; code 6 also toasts the message string first when it is
        // non-empty.
        switch (msg.what) {
            case 1:
                view.showMain();
                break;
            case 2:
                view.dismissLoading();
                break;
            case 3:
                view.showTip();
                break;
            case 4:
                view.showVerify();
                break;
            case 5:
                view.showLoading();
                break;
            case 6: {
                if (msg.obj != null && !TextUtils.isEmpty((String) msg.obj)) {
                    ToastUtil.show((String) msg.obj);
                }
                view.showFailure();
                break;
            }
            case 7:
                view.showPwdError();
                break;
            case 8:
                view.showSmsError();
                break;
            case 9:
                view.showForgot();
                break;
            case 16:
                view.showNetworkError();
                break;
        }
    }

    public interface SessionView {

        void showMain();

        void showTip();

        void clearToken();

        void showFailure();

        void showLoading();

        void showContacts(List<UserInfo> contacts, int type);

        void showVerify();

        void showSmsError();

        void showPwdError();

        void showNetworkError();

        void showForgot();

        void dismissLoading();
    }
}
