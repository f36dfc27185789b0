/*
 * Hosts a web game page in a WebView under a title bar and a progress bar, and exposes a
 * JavaScript bridge named "BTGO" through which the page can change orientation, title and
 * title-bar visibility, navigate, and read user, device, network and common request data. onCreate
 * reads the URL and title from the intent extras, then initView sets up the WebView, creates the
 * handler and loads the first page. PageClient and ChromeClient keep pageUrl, pageError, the title
 * and the progress bar up to date as pages load. Bridge calls arrive off the main thread, so their
 * UI work goes through WebHandler messages or runOnUiThread, and the sensitive ones first ask
 * isTrustedPage about the page currently loading.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.base.ui.BasePresenter;
import app.log.Logger;
import app.util2.NetworkUtils;
import app.sdk.ui.helper.Navigator;
import app.model.ActionInfo;
import sdk.base.BaseRequest;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏WebView容器
 *
 *
 */
public class GameWebActivity extends BaseTitleActivity {
    private static final String TAG = "GameWebActivity";
    public ProgressBar progressBar;
    public WebView webView;
    public Handler handler;
    public String title = "";
    public String url = "";
    /**
     * Set by onReceivedError; when it is true, onPageFinished hides the progress bar at once
     * instead of sending the delayed message 0.
     */
    public boolean pageError;
    /**
     * True once the page asked to hide the title bar; showProgressBar then keeps the progress bar
     * hidden.
     */
    public boolean titleHidden;

    /**
     * Checked by WebHandler, so messages still queued or delayed when onDestroy runs do nothing.
     */
    public boolean destroyed;

    /**
     * Host of the URL from the intent; it is set only in readIntentArgs, so later navigation never
     * changes which host the bridge trusts.
     */
    private String trustedHost;
    /**
     * Volatile because onPageStarted writes it on the main thread while bridge methods read it on
     * the WebView's JavaScript thread.
     */
    private volatile String pageUrl;

    private boolean isTrustedPage() {
        String current = pageUrl;
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(trustedHost)) {
            return false;
        }
        // getHost returns null for a URL with no authority, which counts as untrusted. Prefixing a
        // dot makes the suffix test match the portal domain itself and its subdomains, but not a
        // host that only ends in the same letters without a dot boundary.
        String host = Uri.parse(current).getHost();
        // The first page's host and the portal's own hosts, which loadPageUrl gives the common
        // params, keep the bridge; a page on another host that a link leads to gets no answer.
        return host != null && (host.equalsIgnoreCase(trustedHost)
                || ("." + host.toLowerCase()).endsWith(".games-portal.example"));
    }

    /**
     * 读取参数
     */
    public final void readIntentArgs() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "web_url" extra leaves url null; loadPageUrl then skips the load and the
            // page stays blank.
            url = bundle.getString("web_url");
            if (url != null) {
                // pageUrl starts at the first URL so the bridge can answer before onPageStarted
                // fires.
                trustedHost = Uri.parse(url).getHost();
                pageUrl = url;
            }
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
            }
            Logger.log(TAG, "mUrl is " + url);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.gameWebActivity;
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView history first and closes the activity only when no
        // earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because initView loads the url read here; the "加载中" title
        // shows until onReceivedTitle or the bridge replaces it.
        readIntentArgs();
        setTitle2("加载中");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the WebView is torn down so that WebHandler drops pending messages. Nulling
        // webView afterwards makes loadPageUrl, hideLoadingAndImages and goBackPage skip their
        // work.
        destroyed = true;
        if (webView != null) {
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    public final void initView() {
        setRightVisible(false);
        progressBar = findViewById(ResIds.ViewIds.progressBar);
        webView = findViewById(ResIds.ViewIds.webView);
        setupWebView();
        // The handler has to exist before loadPageUrl, which sends message 1 on it.
        handler = new WebHandler(this);
        loadPageUrl(url);
    }

    /**
     * Static and holding only a weak reference, so delayed messages in the queue do not keep a
     * finished activity alive.
     */
    public static class WebHandler extends Handler {
        public WeakReference<GameWebActivity> activityRef;

        public WebHandler(GameWebActivity activity) {
            this.activityRef = new WeakReference<GameWebActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GameWebActivity activity = activityRef.get();
            if (activity == null || activity.destroyed) {
                return;
            }
            switch (msg.what) {
                case 0:
                    activity.hideLoadingAndImages();
                    break;
                case 1:
                    activity.showProgressBar();
                    break;
                case 2:
                    activity.hideProgressBar();
                    break;
                case 3:
                    // Expects msg.obj to be the URL string; the URL is loaded as given, without
                    // the common params that loadPageUrl adds.
                    String url = (String) msg.obj;
                    activity.webView.loadUrl(url);
                    break;
                case 4:
                    // arg1 0 hides both the progress bar and the title bar; any other value only
                    // shows the title bar and leaves the progress bar as it is.
                    if (msg.arg1 == 0) {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.titleBar.setVisibility(View.GONE);
                    } else {
                        activity.titleBar.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    public final void setupWebView() {
        // Registered before any page loads, so the first page can already call window.BTGO.
        webView.addJavascriptInterface(new JsBridge(), "BTGO");
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new PageClient());

        webView.setHorizontalScrollBarEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // 允许WebView接收第三方Cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager manager = CookieManager.getInstance();
            manager.setAcceptThirdPartyCookies(webView, true);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);


        String userAgent = settings.getUserAgentString();
        // Appends "|BTGO/1/<versionCode>/<channel>" to the system agent string, so every request
        // from the WebView carries the app version and channel.
        userAgent += "|BTGO/1/" + DisplayUtils.getVersionCode()
                + "/" + DisplayUtils.getChannel();
        settings.setUserAgentString(userAgent);

        settings.setAppCachePath(getCacheDir().getAbsolutePath());
        // Failures while enabling the app cache or the database store are only logged; the
        // remaining settings are still applied.
        try {
            settings.setAppCacheEnabled(true);
            settings.setAppCachePath(getDir("cache", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            settings.setDatabaseEnabled(true);
            settings.setDatabasePath(getDir("database", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Below KitKat, images stay off while the page loads and are turned on by
        // hideLoadingAndImages once the page finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        settings.setDomStorageEnabled(true);
        // Chosen once at setup: online it is the normal HTTP caching, offline it serves cached
        // copies even when they are stale.
        if (NetworkUtils.isNetworkConnected()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        //关闭恶意网站检测，大于等于8.0系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only on API 26 and later, where this setter exists; an exception is logged and
            // ignored.
            try {
                settings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Logger.log(TAG, "mode:" + webView.getSettings().getCacheMode());
    }

    public class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated at the start of each navigation, so isTrustedPage judges the page now
            // loading and not the first one.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.log(TAG, "Loaded Url is " + view.getUrl());
            // A clean finish sends message 0 after 400 ms, which hides the progress bar and
            // enables images; an empty URL or an earlier error sends message 2, which hides the
            // bar at once.
            if (!TextUtils.isEmpty(url) && !pageError) {
                handler.sendEmptyMessageDelayed(0, 400);
            } else {
                handler.sendEmptyMessage(2);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload exists only from API 23, so on older devices errors never set
            // pageError.
            pageError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.log(TAG, "shouldOverrideUrlLoading url is " + url);
            // Non-web schemes such as "tel:" return false and are left to the WebView. A web URL,
            // compared in lower case, is loaded again through loadPageUrl so portal pages get the
            // common params, and returning true stops the WebView's own load.
            if (TextUtils.isEmpty(url) || (!url.toLowerCase().startsWith("http") && !url.toLowerCase().startsWith("https"))) {
                return false;
            }
            loadUrlOf3(url);
            return true;
        }
    }

    private void loadUrlOf3(String url) {
        loadPageUrl(url);
    }


    public class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.log(TAG, "newProgress:" + newProgress);
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice what was asked: a request for 5 MB raises the quota to 10 MB.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.log(TAG, "Title:" + title);
            // A page title is taken only while no title is stored yet. With "Game" from the
            // intent, a page titled "X" still shows "Game"; with no stored title it shows "X".
            if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(getTitleOf())) {
                setTitleOf(title);
            }
            showLoadingText(getTitleOf());
        }
    }

    private void showLoadingText(final String text) {
        setTitle2(text);
    }

    private String getTitleOf() {
        return title;
    }

    private String setTitleOf(String title) {
        this.title = title;
        return title;
    }

    public final void loadPageUrl(String url) {
        // Ignores empty URLs and calls made after onDestroy. this.url keeps the URL without the
        // appended params.
        if (!TextUtils.isEmpty(url) && webView != null) {
            this.url = url;
            // The match is on the whole URL string, not just its host. The first argument is true
            // when the URL has no "?" yet, so that the query string is started rather than
            // extended.
            if (url.toLowerCase().contains("games-portal.example") || this.url.toLowerCase().contains("192.168.0.253:7601".toLowerCase())) {
                url += BaseRequest.buildQueryString(!this.url.contains("?"), BaseRequest.getCommonParams());
            }
            // Message 1 shows the progress bar unless the page has hidden the title bar.
            handler.sendEmptyMessage(1);
            webView.loadUrl(url);
        }
    }

    public final void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    public final void hideLoadingAndImages() {
        progressBar.setVisibility(View.GONE);
        if (webView != null) {
            // Only changes anything below KitKat, where setupWebView turned automatic image
            // loading off.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }

    /**
     * These methods run on the WebView's JavaScript thread, not the main thread. Those that launch
     * other apps, open URLs, dial or return user, device or common data check isTrustedPage first
     * and do nothing, or return "", when it fails.
     */
    public class JsBridge {

        /**
         * 设置屏幕显示模式
         *
         * @param mode 0-竖屏，1-横屏，2-自适应
         */
        @JavascriptInterface
        public void setScreenMode(int mode) {
            Logger.log(TAG, "setScreenMode");
            setScreenMode3(mode);
        }

        /**
         * 设置标题
         *
         * @param title 标题内容
         */
        @JavascriptInterface
        public void setTitle(String title) {
            Logger.log(TAG, "setTitle");
            setPageTitle(title);
        }

        /**
         * 关闭界面
         */
        @JavascriptInterface
        public void finish() {
            Logger.log(TAG, "finish");
            closeActivity();
        }

        /**
         * 显示标题栏
         */
        @JavascriptInterface
        public void showTitle(int isShow) {
            Logger.log(TAG, "setIsNav");
            setTitleVisible(isShow);
        }

        /**
         * 打开浏览器打开网页
         */
        @JavascriptInterface
        public void openBrowser(String url) {
            Logger.log(TAG, "openBrowser");
            if (!isTrustedPage()) {
                return;
            }
            openBrowser2(url);
        }

        /**
         * 拨打电话
         *
         * @param tel 电话号码
         */
        @JavascriptInterface
        public void callPhone(String tel) {
            Logger.log(TAG, "callPhone");
            if (!isTrustedPage()) {
                return;
            }
            callPhone3(tel);
        }

        /**
         * 复制文字
         *
         * @param txt 文字内容
         */
        @JavascriptInterface
        public void copyText(String txt) {
            Logger.log(TAG, "copyText");
            copyText3(txt);
        }

        /**
         * 返回上一页
         */
        @JavascriptInterface
        public void goBack() {
            Logger.log(TAG, "goBack");
            goBackPage();
        }

        /**
         * 打开APP
         */
        @JavascriptInterface
        public void openApp(String pkgName) {
            Logger.log(TAG, "openApp");
            if (!isTrustedPage()) {
                return;
            }
            openAppStore(pkgName);
        }

        /**
         * 跳转原生页面
         */
        @JavascriptInterface
        public void jumpToNativePage(String json) {
            Logger.log(TAG, "jumpToNativePage：" + json);
            if (!isTrustedPage()) {
                return;
            }
            jumpToNative(json);
        }

        /**
         * 获取公共参数
         */
        @JavascriptInterface
        public String getCommonParam() {
            Logger.log(TAG, "getCommonParam");
            if (!isTrustedPage()) {
                // An untrusted page gets "", the same value as a failed build, so the page cannot
                // tell the two apart.
                return "";
            }
            return getCommonParamJson();

        }

        /**
         * 获取设备信息
         */
        @JavascriptInterface
        public String getDeviceInfo() {
            Logger.log(TAG, "getDeviceInfo");
            if (!isTrustedPage()) {
                return "";
            }
            return getDeviceInfoJson();
        }

        /**
         * 获取网络类型
         * 无网络或未知：0，WiFi：1，2G：2，3G：3，4G：4
         */
        @JavascriptInterface
        public int getNetType() {
            Logger.log(TAG, "getNetType");
            return getNetTypeCode();
        }

        /**
         * 获取用户信息
         */
        @JavascriptInterface
        public String getUserInfo() {
            Logger.log(TAG, "getUserInfo");
            if (!isTrustedPage()) {
                return "";
            }
            return getUserInfoJson();
        }

        /**
         * 显示系统Toast
         */
        @JavascriptInterface
        public void showToast(String content) {
            Logger.log(TAG, "showToast");
            showToast3(content);
        }

        /**
         * 打开指定页面
         */
        @JavascriptInterface
        public void openUrl(String url) {
            Logger.log(TAG, "openUrl");
            if (!isTrustedPage()) {
                return;
            }
            openUrl3(url);
        }
    }

    public void openUrl3(String url) {
        Navigator.openWeb(url);
    }

    public void showToast3(String content) {
        showToast(content);
    }

    public String getUserInfoJson() {
        String userInfoJson = "";
        // Returns "" when no user is logged in, when no user info is stored, or when Gson throws.
        if (UserManager.isLoggedIn()) {
            try {
                UserInfo userInfo = UserManager.getUserInfo();
                if (userInfo != null) {
                    userInfoJson = new Gson().toJson(userInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userInfoJson;
    }

    public int getNetTypeCode() {
        int netType = 0;
        // Any value other than the four listed, including null or empty, maps to 0.
        String networkType = NetworkUtils.getNetworkType();
        if (!TextUtils.isEmpty(networkType)) {
            if ("wifi".equals(networkType)) {
                netType = 1;
            } else if ("2G".equals(networkType)) {
                netType = 2;
            } else if ("3G".equals(networkType)) {
                netType = 3;
            } else if ("4G".equals(networkType)) {
                netType = 4;
            }
        }
        return netType;
    }

    public String getDeviceInfoJson() {
        String deviceInfoJson = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // platform is always 1. Any JSONException is logged and the method returns "" instead
            // of a partial object.
            jsonObject.put("platform", 1);
            jsonObject.put("mid", AppUtils.getDeviceId());
            jsonObject.put("imei", DisplayUtils.getImei());
            jsonObject.put("mac", AppUtils.getMacAddress());
            jsonObject.put("model", DisplayUtils.getModel());
            jsonObject.put("osvc", DisplayUtils.getOsVersionCode());
            jsonObject.put("osvn", DisplayUtils.getOsVersionName());
            jsonObject.put("dm", DisplayUtils.getManufacturer());
            jsonObject.put("vc", DisplayUtils.getVersionCode());
            jsonObject.put("vn", DisplayUtils.getVersionName());
            jsonObject.put("chl", DisplayUtils.getChannel());
            deviceInfoJson = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceInfoJson;
    }

    public String getCommonParamJson() {
        String strParams = "";
        try {
            Map<String, Object> params = BaseRequest.getCommonParams();
            // Builds the JSON from the same common params that loadPageUrl appends to portal URLs;
            // any failure gives "".
            JSONObject jsonObject = new JSONObject(params);
            strParams = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strParams;
    }

    public void jumpToNative(String data) {
        try {
            // Malformed JSON or a failing dispatch is logged and ignored, and the page is not
            // told.
            ActionInfo actionInfo = ActionInfo.fromJson(data);
            Navigator.dispatch(actionInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置是否显示标题栏
     *
     * @param isShow 是否显示  1-显示，0-隐藏
     */
    public void setTitleVisible(int isShow) {
        // titleHidden changes at once on the bridge thread; the view change is posted to the main
        // thread as message 4 carrying the flag in arg1.
        titleHidden = isShow == 0;
        Message message = new Message();
        message.what = 4;
        message.arg1 = isShow;
        handler.sendMessage(message);
    }

    public void goBackPage() {
        // WebView只能在主线程操作，JS回调运行在其他线程
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers a runnable that runs after onDestroy has cleared webView.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
    }

    public void callPhone3(String tel) {
        AppUtils.dialPhone(tel);
    }

    /**
     * 复制文本
     */
    public void copyText3(String txt) {
        AppUtils.copyToClipboard(txt);
    }

    /**
     * 打开应用
     */
    public void openAppStore(String pkgName) {
        AppUtils.launchApp(this, pkgName);
    }

    /**
     * 打开浏览器
     */
    public void openBrowser2(String url) {
        AppUtils.openUrl(url);
    }

    public void showProgressBar() {
        if (!titleHidden) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭当前界面
     */
    public void closeActivity() {
        finish();
    }

    /**
     * 设置当前页标题
     */
    public void setPageTitle(final String title) {
        // Stored immediately so a later onReceivedTitle keeps this title instead of the page's
        // own.
        this.title = title;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitle2(title);
            }
        });
    }

    /**
     * 设置屏幕显示模式
     */
    public void setScreenMode3(int mode) {
        // Mode 0, and any value other than 1 or 2, gives portrait.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (mode == 1) {
            // 横屏
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else if (mode == 2) {
            // 自适应
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        }

        // 调整屏幕显示模式（竖屏，横屏，自动）
        setRequestedOrientation(orientation);
    }
}
