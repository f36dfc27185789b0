/*
 * Sets up the application process: multidex is installed before anything else loads. Analytics,
 * SDK and module setup run only in the process whose name equals the package name. In every
 * process, onCreate builds the customer-service options and passes them, with a Glide-backed image
 * loader, to Unicorn.init. The class also owns a video proxy cache that is created on first use
 * through getVideoCache, and it destroys the SDK manager on termination. The static fields
 * sdkManager and ysfOptions stay null until onCreate fills them, and sdkManager stays null in any
 * secondary process.
 */
package com.brivivia.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.config.AppInitializer;
import app.config.ServerConfig;
import app.presenter.PushLifecycleManager;
import app.sdk.ui.helper.SdkManager;
import sdk.core.AppConfig;
import app.sdk.callback.AppContext;
import app.sdk.ui.helper.OaidHelper;
import app.util.AppUtils;
import app.sdk.utils.DisplayUtils;
import androidx.multidex.MultiDex;

import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornGifImageLoader;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import com.danikula.videocache.HttpProxyCacheServer;

public class ThisApplication extends BaseApplication {

    /**
     * Assigned only in the main process inside onCreate, which is why onTerminate checks it for
     * null before destroying it.
     */
    public static SdkManager sdkManager;

    /**
     * Set once the user has started a video by hand; videos then also play on mobile data.
     */
    public static boolean mobileNetworkPlayAllowed;
    public HttpProxyCacheServer videoCache;

    /**
     * 在线客服配置选项
     */
    public static YSFOptions ysfOptions;

    /**
     * Returns the one cache held by the application object and builds it on the first call. The
     * given context's application context is cast to ThisApplication, so the context must belong
     * to this app.
     */
    public static HttpProxyCacheServer getVideoCache(Context context) {
        ThisApplication app = ((ThisApplication) (context.getApplicationContext()));
        HttpProxyCacheServer cache = app.videoCache;
        if (cache == null) {
            cache = app.createVideoCache();
            app.videoCache = cache;
        }
        return cache;
    }

    /**
     * 获取在线客服配置信息
     */
    public static YSFOptions getYsfOptions() {
        return ysfOptions;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached so that classes in secondary dex files can
        // load before onCreate needs them.
        MultiDex.install(this);
    }

    public final HttpProxyCacheServer createVideoCache() {
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(this);
        // 524288000 bytes is 500 × 1024 × 1024, so the proxy holds at most that many bytes and at
        // most 50 files.
        builder.maxCacheSize(524288000L); // 500M
        builder.maxCacheFilesCount(50);
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs once per process, so this check keeps the one-time setup from
        // running again in any extra process the app starts.
        if (getPackageName().equals(
                AppUtils.getCurrentProcessName(this))) {
            OaidHelper.getInstance().init(BaseApplication.appContext, null);
            AppUtils.adjustDensity(BaseApplication.appContext);
            AppConfig appConfig = new AppConfig();
            appConfig.setAppId(10L);
            appConfig.setAppKey("YOUR_SDK_APP_KEY");
            appConfig.setOrientation(1);
            AppContext.init(BaseApplication.appContext, appConfig);
            //各组件模块初始化
            AppInitializer.getInstance().initModules();
            ServerConfig.loadFromCache();
            //友盟初始化
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", String.valueOf(DisplayUtils.getChannelId()),
                    UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            // The manager is initialized and then started here, and onTerminate later destroys it.
            sdkManager = new SdkManager(this);
            sdkManager.init();
            sdkManager.start();
            // The instance is not stored, so only what its constructor does takes effect.
            new PushLifecycleManager(this);
        }

        // Sits outside the process check, so the customer-service options and Unicorn.init are set
        // up in every process that runs onCreate.
        ysfOptions = new YSFOptions();
        ysfOptions.uiCustomization = new UICustomization();
        ysfOptions.statusBarNotificationConfig = new StatusBarNotificationConfig();
        ysfOptions.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_launcher;
        // Tapping the status bar notification opens MainActivity.
        ysfOptions.statusBarNotificationConfig.notificationEntrance = MainActivity.class;
        ysfOptions.gifImageLoader = new UnicornGifImageLoader() {
            @Override
            public void loadGifImage(String uri, ImageView target, String option) {
                // GIFs load through Glide, which shows the default icon both while loading and on
                // error.
                Glide.with(getAppContext()).load(uri).placeholder(R.drawable.app_img_default_icon).error(R.drawable.app_img_default_icon).into(target);
            }
        };
        Unicorn.init(this, "YOUR_QIYU_APP_KEY", ysfOptions, new UnicornImageLoader() {
            @Override
            public Bitmap loadImageSync(String s, int i, int i1) {
                return null;
            }

            @Override
            public void loadImage(String value, int imageWidth, int imageHeight, final ImageLoaderListener listener) {
                // Both requested sides must be positive to be used. A request of 200 × 150 is
                // kept, while 0 × 0 or 200 × 0 falls back to Glide's original size.
                int width = Target.SIZE_ORIGINAL;
                int height = Target.SIZE_ORIGINAL;
                if (imageWidth > 0 && imageHeight > 0) {
                    width = imageWidth;
                    height = imageHeight;
                }
                Glide.with(getAppContext()).asBitmap().load(value).into(new CustomTarget<Bitmap>(width, height) {

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The listener is called only once a bitmap is ready. The empty start,
                        // failure and clear callbacks above send it nothing.
                        if (null != listener) {
                            listener.onLoadComplete(resource);
                        }
                    }
                });
            }
        });

        // The AppUtils flag is set last, after both the main-process setup and the
        // customer-service setup.
        AppUtils.enabled = true;
    }

    @Override
    public void onTerminate() {
        if (null != sdkManager) {
            sdkManager.destroy();
        }
        super.onTerminate();
    }
}
