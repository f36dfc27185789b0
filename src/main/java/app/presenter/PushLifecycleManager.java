/*
 * Ties push registration to the app's activity lifecycle and to login state. Every activity start
 * or resume sets up the float window, and resuming MainActivity starts the push SDK. Broadcasts
 * then drive the work. A new client id or a login queues a client bind. A logout queues a login
 * request with the saved credentials. A connected Wi-Fi or mobile network queues a task and
 * user-info fetch. Network calls run in onWorkerMessage and report back through main-thread
 * messages in onMessage, which clear the registering flag and retry a failed bind after ten
 * seconds. The credential fields are shared between threads under the instance lock.
 */
package app.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.third.getui.GeTuiIntentService;
import com.brivivia.android.ui.activity.MainActivity;
import com.igexin.sdk.PushManager;

import api.request.ClientBindRequest;
import api.request.LoginRequest;
import api.request.TaskListRequest;
import app.api.request.UserInfoRequest2;
import app.base.ui.BaseWorkerPresenter;
import app.cache.user.UserManager;
import app.config.AppInitializer;
import app.config.BroadcastActions;
import app.home.PopupManager;
import app.push.message.NotificationHelper;
import app.sdk.callback.SdkActions;
import app.sdk.callback.SdkManager;

import java.util.ArrayList;

public class PushLifecycleManager extends BaseWorkerPresenter {

  /**
   * Values 1–5 go to the main handler and 17–19 to the worker. onMessage acts on 1, 2 and 5.
   */
  private static final int MSG_MAIN_REQUEST_CLIENT_BIND_SUCCESS = 1;
  private static final int MSG_MAIN_REQUEST_CLIENT_BIND_FAILED = 2;
  private static final int MSG_MAIN_REQUEST_CLIENT_BIND_ALIAS_SUCCESS = 3;
  private static final int MSG_MAIN_REQUEST_CLIENT_BIND_ALIAS_FAILED = 4;
  private static final int MSG_MAIN_REQUEST_PUSH_INIT = 5;
  private static final int MSG_WORKER_REQUEST_CLIENT_BIND = 17;
  private static final int MSG_WORKER_REQUEST_CLIENT_BIND_ALIAS = 18;
  private static final int MSG_WORKER_REQUEST_MY_TASK = 19;

  /**
   * Set once the intent service is registered and push turned on; later initPush calls only repeat
   * initialize.
   */
  public boolean pushRegistered;
  /**
   * Set on the worker when a bind starts and cleared on the main thread by its result message. Any
   * bind request arriving in between is dropped.
   */
  public boolean registering;
  /**
   * The credentials are captured at construction and refreshed on each login broadcast; the alias
   * request takes them and clears them.
   */
  public String userId = UserManager.getUserId();
  public String userToken = UserManager.getUserToken();
  /**
   * The last client id seen in a register broadcast, used only to ignore repeats. The bind itself
   * reads GeTuiIntentService.clientId.
   */
  public String clientId;
  public String userSecret = UserManager.getUserSecret();

  public PushLifecycleManager(ThisApplication application) {
    registerLifecycleCallbacks(application);
    PopupManager.getInstance().initPopups();
  }

  public final void registerLifecycleCallbacks(Application application) {
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
        // Runs on every start and resume of any activity, so initFloatWindow is called many times.
        AppInitializer.getInstance().initFloatWindow();
      }

      @Override
      public void onActivityResumed(Activity activity) {
        AppInitializer.getInstance().initFloatWindow();
        // Only resuming MainActivity starts push, so initPush runs each time that screen returns
        // to the foreground.
        if (activity!=null&&activity instanceof MainActivity){
          initPush();
        }
      }

      @Override
      public void onActivityPaused(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
      }
    });
  }

  @Override
  public void onWorkerMessage(Message message) {
    switch (message.what) {
      case MSG_WORKER_REQUEST_CLIENT_BIND:
        // Drops this request while an earlier bind is still waiting for its result message.
        if (registering) {
          return;
        }
        registering = true;
        ClientBindRequest bindRequest = new ClientBindRequest();
        // The static client id is read when the request is sent, not the clientId field.
        bindRequest.bindClient(GeTuiIntentService.clientId);
        if (bindRequest.isSuccess()) {
          sendEmptyMessage(MSG_MAIN_REQUEST_CLIENT_BIND_SUCCESS);
        } else {
          sendEmptyMessage(MSG_MAIN_REQUEST_CLIENT_BIND_FAILED);
        }
        break;
      case MSG_WORKER_REQUEST_CLIENT_BIND_ALIAS:
        String sentSecret;
        String sentId;
        String sentToken;
        // The credentials are cleared once taken for a request, so a repeated logout sends no
        // second request with the same values.
        synchronized (this) {
          // Only the secret and the user id are required; an empty token is still sent.
          if (TextUtils.isEmpty(userSecret) || TextUtils.isEmpty(userId)) {
            return;
          }
          sentSecret = userSecret;
          sentId = userId;
          sentToken = userToken;
          userSecret = "";
          userToken = "";
          userId = "";
        }
        // The network call runs outside the lock on the local copies, so a login broadcast can
        // refresh the fields in the meantime.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.login(GeTuiIntentService.clientId, sentSecret, sentId, sentToken);
        if (loginRequest.isSuccess()) {
          sendEmptyMessage(MSG_MAIN_REQUEST_CLIENT_BIND_ALIAS_SUCCESS);
        } else {
          sendEmptyMessage(MSG_MAIN_REQUEST_CLIENT_BIND_ALIAS_FAILED);
        }
        break;
      case MSG_WORKER_REQUEST_MY_TASK:
        // Tasks and user info are fetched only while the SDK holds no login info.
        if (SdkManager.getInstance().getLoginInfo() == null) {
          new TaskListRequest().requestTasks();
          new UserInfoRequest2().fetchUserInfo();
        }
        break;
    }
  }

  public void requestPushRegister() {
    // A bind needs both a client id and a logged-in user. Whichever of the login and register
    // broadcasts comes second triggers it.
    if (!TextUtils.isEmpty(GeTuiIntentService.clientId) && UserManager.isLoggedIn()) {
      sendWorkerEmpty(MSG_WORKER_REQUEST_CLIENT_BIND);
    }
  }

  public void initPush() {
    // initialize runs on every call, including the delayed retries; context is the presenter's
    // inherited field.
    PushManager.getInstance().initialize(context, null);
    if (TextUtils.isEmpty(GeTuiIntentService.clientId)) {
      // With no client id yet, initPush runs again after 10 * 1000 ms. It keeps rescheduling
      // itself every ten seconds until an id appears.
      sendEmptyMessageDelayed(MSG_MAIN_REQUEST_PUSH_INIT, 10 * 1000);
    }
    if (!pushRegistered) {
      pushRegistered = true;
      PushManager.getInstance().registerPushIntentService(context, GeTuiIntentService.class);
      PushManager.getInstance().turnOnPush(context);
    }
  }

  public void requestBindAlias() {
    // Only the client id is checked here; the credentials are checked on the worker.
    if (!TextUtils.isEmpty(GeTuiIntentService.clientId)) {
      sendWorkerEmpty(MSG_WORKER_REQUEST_CLIENT_BIND_ALIAS);
    }
  }

  @Override
  public void onMessage(Message message) {
    switch (message.what) {
      case MSG_MAIN_REQUEST_CLIENT_BIND_SUCCESS:
        registering = false;
        break;
      case MSG_MAIN_REQUEST_CLIENT_BIND_FAILED:
        registering = false;
        // A failed bind is retried after ten seconds while the id and the login still hold, and
        // each failure can schedule another retry.
        if (!TextUtils.isEmpty(GeTuiIntentService.clientId) && UserManager.isLoggedIn()) {
          sendWorkerDelayed(MSG_WORKER_REQUEST_CLIENT_BIND, 10 * 1000);
        }
        break;
      case MSG_MAIN_REQUEST_PUSH_INIT:
        initPush();
        break;
    }
  }

  @Override
  public void onActionsCreated(ArrayList list) {
    super.onActionsCreated(list);
    list.add(SdkActions.bindPhoneSuccessAction);
    list.add(SdkActions.loginSuccessAction);
    list.add(SdkActions.logoutSuccessAction);
    list.add(BroadcastActions.GETUI_REGISTER_SUCCESS);
    list.add(ConnectivityManager.CONNECTIVITY_ACTION);
  }

  @Override
  public void onBroadcast(Context context, Intent intent) {
    super.onBroadcast(context, intent);
    if (TextUtils.equals(SdkActions.bindPhoneSuccessAction, intent.getAction())) {
      // Popups are set up again on phone binding, login and logout alike.
      PopupManager.getInstance().initPopups();
    } else if (TextUtils.equals(SdkActions.loginSuccessAction, intent.getAction())) {
      PopupManager.getInstance().initPopups();
      // This lock pairs with the worker's read-and-clear of the same fields, so neither side sees
      // a partly updated set.
      synchronized (this) {
        userId = UserManager.getUserId();
        userToken = UserManager.getUserToken();
        userSecret = UserManager.getUserSecret();
      }
      requestPushRegister();
    } else if (TextUtils.equals(SdkActions.logoutSuccessAction, intent.getAction())) {
      PopupManager.getInstance().initPopups();
      requestBindAlias();
      // All notifications are cleared through the application context on logout.
      NotificationHelper.cancelAll(context.getApplicationContext());
    } else if (TextUtils.equals(BroadcastActions.GETUI_REGISTER_SUCCESS, intent.getAction())) {
      String cid = intent.getStringExtra(GeTuiIntentService.clientIdKey);
      // An empty id, or the same id seen before, triggers no new bind.
      if (!TextUtils.isEmpty(cid) && !TextUtils.equals(cid, clientId)) {
        clientId = cid;
        requestPushRegister();
      }
    }else if (TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
      NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
      // Only a connected, available Wi-Fi or mobile network queues the task fetch. Other network
      // types and disconnections are ignored.
      if (info != null && NetworkInfo.State.CONNECTED ==  info.getState() && info.isAvailable()) {
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() ==  ConnectivityManager.TYPE_MOBILE) {
          sendWorkerEmpty(MSG_WORKER_REQUEST_MY_TASK);
        }
      }
    }
  }

}
