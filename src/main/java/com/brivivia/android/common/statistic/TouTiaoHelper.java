/*
 * Wraps AppLog reporting for login, register, purchase, checkout and level events, and handles
 * OAID lookup. initToutiaoSdk always calls AppLog.init, but only in the main process does it set
 * the initialized flag, register the OAID observer and forward activity resume and pause to
 * AppLog. Every other method returns early while the flag is false. The OAID is kept in a static
 * field that the observer fills when its callback arrives, so getToutiaoOaid returns an empty
 * string until a non-empty id has been delivered.
 */
package com.brivivia.android.common.statistic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;

import app.log.Logger;
import com.brivivia.android.common.statistic.PurchaseValidator;
import app.sdk.utils.AppUtils;

/**
 * 数据统计（头条）工具类<br/>
 */
public class TouTiaoHelper {

    /**
     * Set to true only by initToutiaoSdk in the main process and never cleared.
     */
    public static boolean initialized = false;

    /**
     * Filled by the observer callback registered in initToutiaoOaid, or by a direct setOaid call.
     */
    public static String oaid;

    public static String getOaid() {
        return oaid;
    }

    /**
     * 获取 OAID，result 为空时，请下次重新获取
     */
    public static synchronized String getToutiaoOaid() {
        if (!initialized) {
            return "";
        }

        if (!TextUtils.isEmpty(getOaid())) {
            return getOaid();
        }

        initToutiaoOaid();
        return "";
    }

    /**
     * OAID 为空时注册 OAID 加载监听
     */
    public static void initToutiaoOaid() {
        if (!initialized) {
            return;
        }

        // The observer is registered only while no id is known, so calls made after an id has
        // arrived register nothing.
        if (TextUtils.isEmpty(getOaid())) {
            AppLog.setOaidObserver(new IOaidObserver() {
                @Override
                public void onOaidLoaded(final Oaid oaid) {
                    // Null or empty ids are ignored and the field is left as it was, so a later
                    // call can try again.
                    if (null != oaid && !TextUtils.isEmpty(oaid.id)) {
                        setOaid(oaid.id);
                        Logger.log("sdkstatis", "----initToutiaoOaid. mToutiaoOaid=" + getOaid());
                    }
                }
            });
        }
    }

    /**
     * Returns its argument so a caller can store and use the id in one expression.
     */
    public static String setOaid(String oaid) {
        TouTiaoHelper.oaid = oaid;
        return oaid;
    }

    public static void initToutiaoSdk(Context context, String appId, String channelId) {
        InitConfig config = new InitConfig(appId, channelId);
        config.setUriConfig(0);
        config.setLogger(new ILogger() {
            @Override
            public void log(String s, Throwable throwable) {
                Log.d("sdkstatis", s, throwable);
            }
        });
        // All options are set on the config before AppLog.init receives it.
        config.setEnablePlay(true);
        config.setAutoStart(true);
        AppLog.init(context, config);
        // AppLog.init runs in every process, but event methods and lifecycle forwarding are
        // enabled only in the main process.
        if (AppUtils.isMainProcess(context)) {
            initialized = true;
            Logger.log("sdkstatis", "--initToutiaoSdk. appId=" + appId + ", channelId=" + channelId);
            initToutiaoOaid();
            // Each main-process call to initToutiaoSdk registers another set of callbacks, so a
            // second call would forward every resume and pause twice.
            registerActivityCallbacks(context);
        }
    }

    public static void onEventLogin(final boolean isSuccessed) {
        if (!initialized) {
            return;
        }
        GameReportHelper.onEventLogin("btgo_app_login", isSuccessed);
        Logger.log("sdkstatis", "--onEventLogin. isSuccess=" + isSuccessed);
    }

    /*
     * @param isSuccessed true ——注册成功; false ——注册失败
     */
    public static void onEventRegister(final boolean isSuccessed) {
        if (!initialized) {
            return;
        }
        GameReportHelper.onEventRegister("btgo_app_register", isSuccessed);
        Logger.log("sdkstatis", "--onEventRegister. isSuccess=" + isSuccessed);
    }

    /**
     * 上报付费事件。
     *
     * @param outChannelId 支付方式
     * @param isSuccessed  true ——购买成功; false ——购买失败
     * @param priceFen     购买金额（单位：分）
     */
    public static void onEventPurchase(int outChannelId, final boolean isSuccessed, int priceFen) {
        if (!initialized) {
            return;
        }
        // 校验支付方式和购买金额
        if (!PurchaseValidator.isValidPurchase(outChannelId, priceFen)) {
            return;
        }

        // Content type and name are fixed to "unknown", the content id to "1" and the count to 1.
        // The pay type is built from the channel, so channel 3 becomes "paytype_3". The amount in
        // fen is sent with the ¥ currency symbol.
        GameReportHelper.onEventPurchase("unknown", "unknown",
                "1", 1, "paytype_" + outChannelId, "¥", isSuccessed, priceFen);
        Logger.log("sdkstatis", "--onEventPurchase. payType=" + outChannelId
                + ", isSuccess=" + isSuccessed + ", currencyAmount=" + priceFen);
    }

    /**
     * 进行计算金额上报
     *
     * @param isSuccess 是否支付成功
     * @param price     订单金额（单位：分）
     */
    public static void onEventCheckOut(final boolean isSuccess, int price) {
        if (!initialized) {
            return;
        }
        // Sends empty content fields, a count of 0 and a false flag. Unlike onEventPurchase, the
        // amount here is not checked by PurchaseValidator.
        GameReportHelper.onEventCheckOut("", "", "", 0, false,
                "", "¥", isSuccess, price);
        Logger.log("sdkstatis", "--onEventCheckOut. isSuccess=" + isSuccess + ", currencyAmount=" + price);
    }

    public static void onEventUpdateLevel(final int nowLevel) {
        if (!initialized) {
            return;
        }
        GameReportHelper.onEventUpdateLevel(nowLevel);
        Logger.log("sdkstatis", "--onEventUpdateLevel. newLevel=" + nowLevel);
    }

    public static void registerActivityCallbacks(Context context) {
        // Uses the application context, so an activity context also works. If that context is not
        // an Application, no callbacks are registered.
        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Only resume and pause are forwarded to AppLog. The other lifecycle callbacks
                    // do nothing.
                    AppLog.onResume(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    AppLog.onPause(activity);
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
    }
}
