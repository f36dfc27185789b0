package app.sdk.callback;

import android.app.Activity;
import android.content.Context;

import app.cache.user.UserManager;
import app.sdk.utils.StatsReporter;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;
import app.sdk.utils.CommonHelper;
import sdk.core.AppConfig;
import sdk.core.PayInfo;
import sdk.core.SdkCallback;
import sdk.core.SdkListener;

import java.lang.ref.WeakReference;

/**
 * 全局变量类
 */
public class AppContext {

    // 应用上下文
    public static Context appContext;

    public static boolean initialized = false;

    // sdk回调接口
    public static SdkListener accountCallback;

    // 计费接口
    public static SdkCallback payCallback;

    public static PayInfo extraCallback;

    // 当前引用的Activity
    public static WeakReference<Activity> currentActivity;

    // 平台配置参数
    public static AppConfig sdkCore;

    /**
     * 初始化
     */
    public static void init(Context context, AppConfig appConfig) {
        // initialized is set only after every component step returns. If any step throws,
        // isInitialized() stays false.
        initComponents(context, appConfig);
        initialized = true;
    }

    /**
     * 初始化各组件
     */
    public static void initComponents(Context context, AppConfig appConfig) {
        // 初始化上下文
        appContext = context.getApplicationContext();
        // 初始化参数配置
        sdkCore = appConfig;
        // appConfig must be non-null. The channel id from DisplayUtils replaces whatever the
        // config held.
        sdkCore.setChannelId(DisplayUtils.getChannelId());
        // 初始化资源ID
        ResIds.init(context);
        ResIds.setPackageName("com.brivivia.sdk");

        // 初始化帮助类
        CommonHelper.init(context);
        // 初始化上报
        StatsReporter.init(context);
    }

    public static PayInfo getExtraCallback() {
        return extraCallback;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Activity getCurrentActivity() {
        // Returns null when no activity was recorded or it has been garbage collected.
        return currentActivity != null ? currentActivity.get() : null;
    }

    public static SdkListener getAccountCallback() {
        return accountCallback;
    }

    public static SdkCallback getPayCallback() {
        return payCallback;
    }

    public static long getUserId() {
        // Returns 0 before init sets sdkCore. getPlatformType also falls back to 0, and getToken
        // to null.
        return sdkCore != null ? sdkCore.getAppId() : 0;
    }

    public static int getPlatformType() {
        return sdkCore != null ? sdkCore.getOrientation() : 0;
    }

    public static String getToken() {
        return sdkCore != null ? sdkCore.getAppKey() : null;
    }

    // The names the other callers use for the same values.
    public static Context get() {
        return appContext;
    }

    public static long getAppId() {
        return getUserId();
    }

    /**
     * The pay presenters pass this where the order requests take the app id.
     */
    public static long getRequestTime() {
        return getUserId();
    }

    public static String getAppKey() {
        return getToken();
    }

    public static int getScreenOrientation() {
        return getPlatformType();
    }

    public static int getType() {
        return getPlatformType();
    }

    public static SdkListener getSdkListener() {
        return accountCallback;
    }

    /**
     * The SDK runs inside this app, so the host to return to is this app's own package.
     */
    public static String getHostPackage() {
        return appContext != null ? appContext.getPackageName() : null;
    }

    /**
     * Whether the login screen may log in with the session's token right away: only while a
     * session is kept.
     */
    public static boolean shouldStartLogin() {
        return UserManager.isLoggedIn();
    }

    public static boolean shouldRelogin() {
        return shouldStartLogin();
    }

    // 屏幕密度调整的比例
    public static float densityScale = 1.0f;

    public static void setDensityScale(float scale) {
        densityScale = scale;
    }
}
