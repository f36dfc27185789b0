/*
 * Runs the SDK's result notifications on the Android main thread. Each notify method logs, then
 * posts a Runnable to one shared main-looper Handler. That Runnable reads the current listener
 * from AppContext when it runs, not when notify was called, and skips the call if the listener is
 * null. Login and account switch also schedule ControlPresenter checks one second later and
 * refresh the floating view of the current Activity.
 */
package app.sdk.callback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.account.ControlPresenter;
import app.sdk.utils.StatsReporter;
import app.sdk.ui.helper.FloatViewController;
import app.sdk.utils.AppUtils;
import app.log.Logger;
import sdk.core.SdkCallback;
import sdk.core.SdkListener;

public final class MainThreadPoster {

    /**
     * Bound to the main looper when the class loads, so work posted from any thread runs on the UI
     * thread in posting order.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * 用户登录或切换账号成功
     */
    public static void notifyLoginOrSwitch(final String userId, final String token, final boolean isSwitch) {
        if (isSwitch) {
            Logger.log("--switchAccountSuccess. userId=" + userId);
        } else {
            Logger.log("--notifyLoginSuccess. userId=" + userId);
        }
        // 执行用户登录后逻辑
        postDelayed(new Runnable() {

            @Override
            public void run() {
                // 开启后台在线检测任务
                ControlPresenter.getInstance().scheduleOnlineCheck();
                // getCurrentPage() is the fcm state from SdkManager's accountInfo. Before
                // accountInfo is set it is 0, so only the online check is scheduled, even though
                // getFcmInterval() then defaults to 5.
                if (SdkManager.getInstance().getCurrentPage() == 1 && SdkManager.getInstance().getFcmInterval() > 0) {
                    // 开启后台防沉迷提醒任务
                    ControlPresenter.getInstance().scheduleControlCheck();
                }
            }
        }, 1000);
        // 通知CP登录成功
        post(new Runnable() {

            // Posted with no delay, so this callback runs before the checks queued above with a
            // 1000 ms delay.
            @Override
            public void run() {
                SdkListener callback = AppContext.getAccountCallback();
                if (callback != null) {
                    // Listener exceptions are caught here so the floating view refresh below still
                    // runs and the exception does not propagate out of the Handler.
                    try {
                        // A switch is reported through onFailure(userId, token) and a fresh login
                        // through onResult. Only the fresh login goes to StatsReporter, and only
                        // when a listener is set and onResult returns normally.
                        if (isSwitch) {
                            callback.onFailure(userId, token);
                        } else {
                            callback.onResult(userId, token);
                            StatsReporter.reportLogin(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The Activity is held weakly, so this is null once it is collected or if it was
                // never set. The refresh is also skipped when AppUtils.isAlive rejects it.
                Activity currentActivity = AppContext.getCurrentActivity();
                if (currentActivity != null) {
                    if (AppUtils.isAlive(currentActivity)) {
                        FloatViewController.getInstance(currentActivity).refresh();
                    }
                }

            }
        });
    }

    /**
     * 支付成功
     */
    public static void notifyPaySuccess(final String orderId) {
        Logger.log("--notifyPaySuccess.");
        post(new Runnable() {

            @Override
            public void run() {
                // Success maps to onError(orderId), failure to onEvent(message) and cancel to
                // onClose(), all on the same SdkCallback.
                SdkCallback callback = AppContext.getPayCallback();
                if (callback != null) {
                    try {
                        callback.onError(orderId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 支付失败
     */
    public static void notifyPayFailed(final String message) {
        Logger.log("--notifyPayFailed.");
        post(new Runnable() {

            @Override
            public void run() {
                SdkCallback callback = AppContext.getPayCallback();
                if (callback != null) {
                    try {
                        callback.onEvent(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 支付取消
     */
    public static void notifyPayCancel() {
        Logger.log("--notifyPayCancel.");
        post(new Runnable() {

            @Override
            public void run() {
                SdkCallback callback = AppContext.getPayCallback();
                if (callback != null) {
                    try {
                        callback.onClose();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
