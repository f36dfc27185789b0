/*
 * Sets up the app's shared services at startup and tears them down in release. initModules runs
 * the sequence: trim the image cache, bind the download service, initialise SdkManager with an
 * install-state callback, apply the advertising config, load the download and installed-app
 * caches, watch package broadcasts and install a ButterKnife binding delegate. Once bound, onBound
 * wires in the task listener and broadcasts DOWNLOAD_SERVICE_BIND. configLoaded, which parseConfig
 * may set from a background thread, decides whether startSplash checks for updates at once or
 * after a delay.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.app.AppStateReceiver;
import com.brivivia.android.common.statistic.GdtHelper;
import com.brivivia.android.common.statistic.TouTiaoHelper;
import com.brivivia.android.ui.activity.SplashActivity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.download.DownloadService;

import app.activity.ActivityStackHelper;
import app.download.DownloadStateCallback;
import app.download.DownloadTaskListener;
import app.download.InstalledAppCache;
import app.download2.DownloadCache;
import app.download2.DownloadManager;
import app.download.DownloadServiceListener;
import app.download.DownloadListener;
import app.log.Logger;
import app.sdk.utils.StatsConfig;
import app.sdk.ui.helper.SdkManager;
import app.sdk.utils.ConfigLoader;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.SdkPreferences;
import app.util.AppUtils;
import app.util.ImageCachePaths;
import app.util2.BroadcastUtils;

import org.json.JSONObject;

/**
 * 平台初始化管理
 */
public final class AppInitializer implements DownloadManager.BindCallback, DownloadServiceListener {

    /**
     * Volatile so a write made by parseConfig on the config thread is seen by main-thread readers
     * such as startSplash. It becomes true only after a config string parses without throwing, and
     * no code here resets it.
     */
    public volatile boolean configLoaded;

    public static AppInitializer instance;

    /**
     * Lazily builds the shared instance; synchronized so two first calls cannot both construct
     * one. The global context must be a ThisApplication, or the cast throws ClassCastException.
     */
    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer((ThisApplication) BaseApplication.getAppContext());
        }
        return instance;
    }

    public ThisApplication app;
    public AppStateReceiver appStateReceiver;
    /**
     * Handle returned by bindService; initFloatWindow treats it as the already-bound marker and
     * release passes it to unbindService.
     */
    public DownloadManager.ServiceHolder floatWindow;
    public SdkManager.SdkListener downloadCallback;
    public DownloadListener eventListener;


    public AppInitializer(ThisApplication app) {
        this.app = app;
        this.downloadCallback = new DownloadStateCallback();
        this.eventListener = new DownloadTaskListener();
    }

    @Override
    public void onBound() {
        // The listener and callback are attached before the broadcast goes out, so receivers of
        // DOWNLOAD_SERVICE_BIND find the manager already set up.
        DownloadManager.attachListener(eventListener);
        DownloadManager.registerCallback(this);

        BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.DOWNLOAD_SERVICE_BIND));
    }

    @Override
    public void onDisconnected() {

    }

    /**
     * With a non-empty SplashActivity.sdkUsername the check calls startUpdate with that name,
     * token and id, otherwise tryAutoUpdate; a loaded config lets it run immediately.
     */
    public void startSplash(){
        if(isConfigLoaded()){
            // 检测更新
            if (TextUtils.isEmpty(SplashActivity.sdkUsername)) {
                AppUtils.tryAutoUpdate();
            } else {
                AppUtils.startUpdate(SplashActivity.sdkUsername, SplashActivity.sdkToken, SplashActivity.sdkUserId);
            }
        }else{
            // 配置尚未加载完成时延迟1.5秒再检测
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                // Posted to the main looper 1500 ms later; it does not consult isConfigLoaded
                // again, so the check runs whether or not the config has arrived by then.
                @Override
                public void run() {
                    // 检测更新
                    if (TextUtils.isEmpty(SplashActivity.sdkUsername)) {
                        AppUtils.tryAutoUpdate();
                    } else {
                        AppUtils.startUpdate(SplashActivity.sdkUsername, SplashActivity.sdkToken, SplashActivity.sdkUserId);
                    }
                }
            }, 1500);
        }
    }


    /**
     * Returns false without binding when a handle exists and the manager reports the service
     * bound; a null handle or an unbound service leads to a fresh bind and true.
     */
    public boolean initFloatWindow() {
        // 绑定下载服务
        if (floatWindow != null && DownloadManager.isServiceBound()) {
            return false;
        }
        floatWindow = DownloadManager.bindService(app, this);
        // Three downloads at a time, as DownloadConfigImpl sets for the service.
        DownloadManager.setTaskLimit(3);
        return true;
    }

    public Context getAppContext() {
        return app.getApplicationContext();
    }

    public void initModules() {
        // 清理缓存
        ImageCachePaths.trimCache();

        // 初始化下载组件
        initFloatWindow();
        SdkManager.getInstance().init(app);
        SdkManager.getInstance().setCallback(downloadCallback);

        // 先加载记录的配置，再去拉取最新配置参数
        loadConfig();

        // 加载下载缓存以及已安装应用缓存
        DownloadCache.loadFromDatabase();
        // loadConfig has already parsed any cached config on this thread. loadInstalledApps
        // returns at once if the list exists, else scans on its own thread, so the cache may still
        // be null here.
        InstalledAppCache.loadInstalledApps();
        AppUtils.runCheckAsync(null);

        registerPackageReceiver();

        // 注册ButterKnife绑定代理
        ActivityStackHelper.setDelegate(new ActivityStackHelper.ActivityStackDelegate() {
            // ActivityStackHelper calls these hooks to bind an activity, or a parent with its
            // view, and gets back ButterKnife's binding object; notifyObject receives that object
            // to undo it.
            @Override
            public Object resolveActivity(Activity activity) {
                return ButterKnife.bind(activity);
            }

            @Override
            public Object resolveView(Object parent, View view) {
                return ButterKnife.bind(parent, view);
            }

            @Override
            public void notifyObject(Object unbinder) {
                if (unbinder != null && unbinder instanceof Unbinder) {
                    ((Unbinder) unbinder).unbind();
                }
            }
        });
    }

    /**
     * 拉取广告渠道配置参数(如头条, 广点通配置信息)，优先使用本地缓存的配置
     */
    public final void loadConfig() {
        // A cached config is parsed synchronously here, so configLoaded can be true when this
        // returns, and a fresh fetch runs on a new thread. Without one, fetch and parse both run
        // in the background and configLoaded turns true later, if the string parses.
        String configStr = SdkPreferences.getInstance().getSavedConfig();
        if (!TextUtils.isEmpty(configStr)) {
            Logger.log("sdkstatis", "--configStr from sp");
            parseConfig(configStr);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 重新拉取配置
                    ConfigLoader.loadConfig();
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 请求接口获取配置参数
                    String configStr = ConfigLoader.loadConfig();
                    Logger.log("sdkstatis", "--configStr from net, empty:" + TextUtils.isEmpty(configStr));
                    applyConfig(AppInitializer.this, configStr);
                }
            }).start();
        }

    }

    public static void applyConfig(AppInitializer appInitializer, String configStr) {
        appInitializer.parseConfig(configStr);
    }

    /**
     * 判断服务器配置是否拉取成功
     */
    public boolean isConfigLoaded() {
        return configLoaded;
    }

    /**
     * 解析服务器配置参数
     */
    public final void parseConfig(String configStr) {
        // 广点通/头条配置
        if (!TextUtils.isEmpty(configStr)) {
            // A null or empty string leaves both flags untouched. Example:
            // {"adtype":"gdt","params":{"userActionSetID":"1","appSecretKey":"k"}} calls
            // GdtHelper.init; optString returns a nested object as its JSON text, so params may be
            // an object or an encoded string.
            try {
                JSONObject object = new JSONObject(configStr);
                String adType = object.optString("adtype");
                String params = object.optString("params");
                if ("toutiao".equals(adType)) {
                    // A missing params key gives "", and new JSONObject("") throws, so the catch
                    // below runs and configLoaded stays as it was.
                    JSONObject jParams = new JSONObject(params);
                    String appId = jParams.optString("appId");
                    if (!TextUtils.isEmpty(appId)) {
                        TouTiaoHelper.initToutiaoSdk(app, appId, String.valueOf(DisplayUtils.getVersionCode()));
                    }
                } else if ("gdt".equals(adType)) {
                    JSONObject jParams = new JSONObject(params);
                    String userActionSetId = jParams.optString("userActionSetID");
                    String appSecretKey = jParams.optString("appSecretKey");
                    if (!TextUtils.isEmpty(userActionSetId) && !TextUtils.isEmpty(appSecretKey)) {
                        GdtHelper.init(app, userActionSetId, appSecretKey);
                    }
                }
                // Reached for every adtype, including unknown or missing ones, as long as nothing
                // above threw; {"adtype":"other"} still enables stats and marks the config loaded.
                StatsConfig.enabled = true;
                configLoaded = true;
            } catch (Exception e) {
                // JSON errors and exceptions from the SDK init calls both end here, leaving the
                // flags as they were.
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册广播接收器
     */
    public final void registerPackageReceiver() {
        // The "package" data scheme is needed because package broadcasts carry a package: URI;
        // without it none of the three actions match. release unregisters whichever receiver is
        // stored last.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        appStateReceiver = new AppStateReceiver();
        BroadcastUtils.registerGlobal(appStateReceiver, intentFilter);
    }

    /**
     * 释放管理器资源
     */
    public void release(boolean removeWindow) {
        // All downloads are paused even when removeWindow is false: resumeAll asks the service's
        // cancelAll, which stops every task and keeps what it has downloaded. Any failure while
        // releasing is only logged.
        try {
            DownloadManager.resumeAll();
            if (removeWindow) {
                if (floatWindow != null) {
                    // floatWindow keeps the old handle after unbinding, so a later initFloatWindow
                    // relies on isServiceBound to decide whether to bind again.
                    DownloadManager.unbindService(floatWindow);
                }
                // Stopped explicitly because unbinding alone does not end a service that was also
                // started.
                app.stopService(new Intent(app, DownloadService.class));
                if (appStateReceiver != null) {
                    BroadcastUtils.unregisterGlobal(appStateReceiver);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
