/*
 * Runs each kind of login as a worker message and reports back to a LoginView. Each public login
 * method packs its inputs into a Bundle and sends a message whose what code picks the request: 1
 * for LoginRequest, 2 for password, 3 for SMS and 4 for TokenLoginRequest. Codes 5 and 6 read
 * stored accounts instead. onWorkerMessage builds and runs the matching request. On success it
 * saves the user, records the login type and broadcasts LOGIN_SUCCESS; on failure it clears the
 * logged-in flag and posts an error. Resume and pause call onSessionReady when a user is already
 * logged in, and a LOGIN_SUCCESS broadcast calls it as well.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.base.ui.BaseWorkerPresenter;
import app.home.BtgoPreferences;
import app.home.SettingPreferences;
import app.api.request.BaseAccountRequest;
import app.api.request.LoginRequest;
import app.api.request.LoginRequest2;
import app.api.request.SmsLoginRequest;
import app.api.request.TokenLoginRequest;
import app.sdk.callback.SdkActions;
import app.cache.user.LoginStatus;
import app.cache.user.AccountManager;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.util2.BroadcastUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenter2 extends BaseWorkerPresenter<LoginPresenter2.LoginView>{

    public interface LoginView{
        void showProgress();
        void showLoginError(String msg,boolean needVerify);
        void onSessionReady();
        void showAccounts(List<UserInfo> accounts);
    }

    public LoginPresenter2(LoginView view) {
        super(view);
    }

    public void loadAccounts(){
        // Code 5 makes the worker read the saved accounts from AccountManager and post them to
        // showAccounts.
        sendWorkerEmpty(5);
    }

    public void loadHistory() {
        // Code 6 does the same with the login history from AccountManager.
        sendWorkerEmpty(6);
    }

    /**
     * The Bundle keys must match the keys read in case 1 of onWorkerMessage. A mismatched key
     * reaches the request as null.
     */
    public void loginWithToken(final String username, final String uid,
                               final String umtoken) {
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("token", uid);
        bundle.putString("userid", umtoken);

        Message message = obtainWorkerMessage();
        message.what = 1;
        message.obj = bundle;
        message.sendToTarget();

    }
    /**
     * Sent as code 3. The worker builds an SmsLoginRequest from the "phone" and "smscode" entries.
     */
    public void loginBySms(String phone,String code){
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("smscode", code);

        Message message = obtainWorkerMessage();
        message.what = 3;
        message.obj = bundle;
        message.sendToTarget();
    }
    /**
     * Sent as code 4. The worker reads "token" and "umappkey" into a TokenLoginRequest.
     */
    public void loginByUmToken(String token,String hashCode){
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("umappkey", hashCode);

        Message message = obtainWorkerMessage();
        message.what = 4;
        message.obj = bundle;
        message.sendToTarget();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause and resume both reopen the session path when a login has already stored a user.
        // The null check covers a view that has gone away.
        if (UserManager.isLoggedIn() && view != null) {
            view.onSessionReady();
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        if (UserManager.isLoggedIn() && view != null) {
            view.onSessionReady();
        }
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);

        // Stays 0 for codes 5 and 6. For logins the switch sets it, and it is saved as the last
        // login type only on success.
        int messageType = 0;

        if( msg.what == 5 ){
            final List<UserInfo> accounts = AccountManager.getAccounts();
            post(new Runnable() {
                @Override
                public void run() {
                    view.showAccounts(accounts);
                }
            });
        }else if( msg.what == 6 ){
            final ArrayList<UserInfo> accounts = AccountManager.getHistory();
            post(new Runnable() {
                @Override
                public void run() {
                    view.showAccounts(accounts);
                }
            });
        }else{
            // Stays null for any code outside 1 to 4. That leads to the failure branch with the
            // fixed fallback message.
            BaseAccountRequest request = null;

            // Progress is posted before the blocking request runs, so the view shows it while the
            // worker waits.
            if(view != null){
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.showProgress();
                    }
                });
            }

            switch (msg.what) {
                // Each case maps its message code to a different login type: code 1 gives 4, 2
                // gives 1, 3 gives 2 and 4 gives 3. For example, a password login (code 2) stores
                // 1 as the last login type.
                case 1:
                    messageType = 4;
                    Bundle b = (Bundle) msg.obj;
                    String u = b.getString("username");
                    String t = b.getString("token");
                    String i = b.getString("userid");
                    LoginRequest tokenLoginRequest = new LoginRequest();
                    tokenLoginRequest.login(u, t, i);
                    request = tokenLoginRequest;
                    break;
                case 2:
                    messageType = 1;
                    Bundle b2 = (Bundle) msg.obj;
                    String u2 = b2.getString("username");
                    String t2 = b2.getString("pwd");
                    LoginRequest2 loginRequest2 = new LoginRequest2();
                    loginRequest2.login(u2, t2);
                    request = loginRequest2;
                    break;
                case 3:
                    messageType = 2;
                    Bundle b3 = (Bundle) msg.obj;
                    String smsPhone = b3.getString("phone");
                    String smsCode = b3.getString("smscode");
                    SmsLoginRequest smsLoginRequest = new SmsLoginRequest();
                    smsLoginRequest.loginBySms(smsPhone,smsCode);
                    request = smsLoginRequest;
                    break;
                case 4:
                    messageType = 3;
                    Bundle b4 = (Bundle) msg.obj;
                    String umToken = b4.getString("token");
                    String umKey = b4.getString("umappkey");
                    TokenLoginRequest tokenLoginRequest2 = new TokenLoginRequest();
                    tokenLoginRequest2.loginByToken(umToken,umKey);
                    request = tokenLoginRequest2;
                    break;
            }

            // Success needs both a successful request and a user. A successful request that
            // returns no user is reported as a failure below, with the fixed text rather than the
            // server message.
            if(request != null && request.isSuccess()){
                final UserInfo user = request.getUser();
                if(user != null){
                    // The login type and the user are saved before LOGIN_SUCCESS is sent, so
                    // receivers of the broadcast can already read the stored user.
                    BtgoPreferences.getInstance().setLastLoginType(messageType);
                    UserManager.saveUser(user);
                    BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.LOGIN_SUCCESS));
                    SettingPreferences.getInstance().setUserLoggedOut(false);
                    LoginStatus.setLoggedIn(true);
                    // Only a flag value of 1 marks a first login. Any other value leaves the
                    // first-login state as it was.
                    if(user.getNewUserFlag() == 1){
                        LoginStatus.setFirstLogin(true);
                    }

                    if(view != null){
                        post(new Runnable() {
                            @Override
                            public void run() {
                                view.onSessionReady();
                            }
                        });
                    }
                }else{
                    LoginStatus.setLoggedIn(false);
                    if(view != null){
                        post(new Runnable() {
                            @Override
                            public void run() {
                                view.showLoginError("登录失败",false);
                            }
                        });
                    }
                }
            }else{
                LoginStatus.setLoggedIn(false);
                if(view != null){
                    String msgRes = "登录失败";
                    boolean loginFlag = false;
                    // With no request, the fixed fallback text and false are sent. With a request,
                    // its server message is used, and only a LoginRequest (code 1) can set the
                    // second argument, from isLoggedIn.
                    if(request != null){
                        msgRes = request.getMessage();
                        if(request instanceof LoginRequest){
                            loginFlag = ((LoginRequest)request).isLoggedIn();
                        }
                    }

                    final String errorMsg = msgRes;
                    final boolean loggedFlag = loginFlag;

                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.showLoginError(errorMsg,loggedFlag);
                        }
                    });
                }
            }
        }
    }


    /**
     * Sent as code 2. The keys "username" and "pwd" are read back in case 2.
     */
    public void loginByPassword(final String u, final String t) {
        Bundle bundle = new Bundle();
        bundle.putString("username", u);
        bundle.putString("pwd", t);

        Message message = obtainWorkerMessage();
        message.what = 2;
        message.obj = bundle;
        message.sendToTarget();
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);

        // This presenter's own success path sends LOGIN_SUCCESS, so every successful login here
        // also reaches onBroadcast.
        actions.add(SdkActions.LOGIN_SUCCESS);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);

        // Unlike onPause and onResume, this branch does not check UserManager. The broadcast alone
        // counts as a finished login.
        if(TextUtils.equals(SdkActions.LOGIN_SUCCESS,intent.getAction()) &&
                view != null){
            view.onSessionReady();
        }
    }
}
