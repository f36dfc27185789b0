/*
 * Hosts a web page in a side-title activity and gives it a JavaScript bridge named BTGO. onCreate
 * reads the URL and title from the intent. initView then finds the views, configures the WebView
 * in initWebView, creates the WeakHandler and calls loadUrl. That order matters because loadUrl
 * posts to mHandler and returns early while webView is null. PageClient and ChromeClient turn page
 * start, finish, errors, progress and titles into handler messages that show or hide the progress
 * bar and title bar on the main thread. Bridge calls that leave the page or return device, user or
 * common-param data first check isTrustedPage, which compares pageUrl, updated on the UI thread,
 * with trustedHost.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.ui.helper.ContactUtils;

import android.content.Context;
import android.content.Intent;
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

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import app.cache.user.UserManager;

import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;

import java.lang.ref.WeakReference;

import app.base.ui.BasePresenter;

import app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.NetworkUtils;

import sdk.base.BaseRequest;

public class GameWebSideActivity extends BaseSideTitleActivity {
    /**
     * Last URL passed to loadUrl, without the common params appended; it starts as the intent's
     * web_url and is null when that extra is missing.
     */
    public String url = "";
    /**
     * Title shown in the title bar; a value from the intent or from the page's setTitle call wins
     * over the document title, because onReceivedTitle only fills it while it is empty.
     */
    public String pageTitle = "";
    public ProgressBar progressBar;
    public WebView webView;
    public Handler mHandler;
    /**
     * Set in onDestroy so WeakHandler ignores messages still queued after the WebView is gone.
     */
    public boolean destroyed;
    /**
     * True after the page calls showTitle(0); showProgress then keeps the progress bar hidden as
     * well.
     */
    public boolean navHidden;
    /**
     * Set by onReceivedError; nothing in this class resets it, so after one failure every
     * onPageFinished sends message 2 instead of the delayed message 0.
     */
    public boolean loadFailed;
    /**
     * Host of the intent's web_url, fixed in readIntentExtras; isTrustedPage compares the current
     * page's host with it.
     */
    private String trustedHost;
    /**
     * Written in onPageStarted on the UI thread and read by bridge methods, which the WebView runs
     * on its own background thread, hence volatile.
     */
    private volatile String pageUrl;

    /**
     * A null or empty pageUrl, or a URL without a host, is untrusted. Putting a dot before the
     * host means the suffix test passes the partner domain itself and any subdomain of it, but
     * fails a host whose last label only ends in the same letters. Both comparisons ignore case.
     */
    private boolean isTrustedPage() {
        String host = TextUtils.isEmpty(pageUrl) ? null : Uri.parse(pageUrl).getHost();
        // The first page's host and the partner hosts, which loadUrl gives the common params, keep
        // the bridge; a page on another host that a link leads to gets no answer.
        return host != null && (host.equalsIgnoreCase(trustedHost)
                || ("." + host.toLowerCase()).endsWith(".partner-games.example"));
    }

    /**
     * Does nothing on an empty URL or after onDestroy has cleared webView. Otherwise it stores the
     * bare URL, shows the progress bar through message 1 and loads the page. mHandler must already
     * exist, which initView ensures by creating it before its own call here.
     */
    public final void loadUrl(String url) {
        if (TextUtils.isEmpty(url) || webView == null) {
            return;
        } else {
            this.url = url;
        }
        String currUrl = url;
        // 指定域名的链接附加公共参数
        if (this.url.toLowerCase().contains("partner-games.example") || this.url.toLowerCase().contains("203.0.113.74:7601".toLowerCase())) {
            currUrl = this.url + BaseRequest.buildQueryString(!this.url.contains("?"), BaseRequest.getCommonParams());
        }
        // Runs on the handler's main thread after this method returns, and shows the bar only if
        // the title bar is not hidden.
        mHandler.sendEmptyMessage(1);
        webView.loadUrl(currUrl);
    }

    /**
     * Must run before the first load. It installs the bridge and both client classes, and turns on
     * JavaScript, DOM storage and databases. It picks the cache mode once from the network state
     * at setup time.
     */
    public final void initWebView() {
        webView.addJavascriptInterface(new JsBridge(), "BTGO");
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new PageClient());

        webView.setHorizontalScrollBarEnabled(false);

        //开启调试模式
        WebView.setWebContentsDebuggingEnabled(true);

        CookieManager cookieManager = CookieManager.getInstance();
        // Lets pages in this WebView store and send cookies for hosts other than the page's own.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");  //设置web页面的字符集支持

        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Adds '|BTGO/1/<versionCode>/<channel>' to the default user agent, so a page can tell
        // where it runs; e.g. version 12 on channel 'a' adds '|BTGO/1/12/a'.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "|BTGO/1/" + DisplayUtils.getVersionCode() + "/" + DisplayUtils.getChannel());
        webSetting.setAppCachePath(getCacheDir().getAbsolutePath());
        // If setAppCacheEnabled throws, the cache-dir path set above stays in effect; otherwise it
        // is replaced by the app-private 'cache' directory.
        try {
            webSetting.setAppCacheEnabled(true);
            webSetting.setAppCachePath(getDir("cache", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            webSetting.setDatabaseEnabled(true);
            // getDir creates the app-private 'database' directory if it does not exist yet.
            webSetting.setDatabasePath(getDir("database", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        int sysVersion = Build.VERSION.SDK_INT;
        webSetting.setLoadsImagesAutomatically(true);

        webSetting.setDomStorageEnabled(true);

        // When online, pages use normal HTTP caching; when offline, they take any cached copy,
        // even an expired one, before trying the network. The check is not repeated on later
        // loads.
        if (NetworkUtils.isNetworkAvailable()) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // setSafeBrowsingEnabled exists only from API 26, hence the version check; the call turns
        // Safe Browsing checks off for this WebView.
        if (sysVersion >= Build.VERSION_CODES.O)
            try {
                webSetting.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        Logger.debug("GameWebSDKActivity", "mode:" + webView.getSettings().getCacheMode());
    }

    /**
     * 在主线程中显示加载中动画
     */
    public void showProgress() {
        // Reached through message 1; while the page has hidden the title bar, the progress bar
        // stays hidden too.
        if (!navHidden)
            this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 在主线程中隐藏加载中动画
     */
    public final void hideProgress() {
        // Reached through message 2, sent when a page finishes after an error or with an empty
        // URL.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Page script calls these as BTGO.name(...) on a WebView background thread, so setPageTitle,
     * goBackInWebView and setNavVisible move their view work to the main thread. openUrl, openApp,
     * openBrowser, jumpToNativePage, callPhone and the device, common-param and user getters check
     * isTrustedPage first. If that check fails they do nothing or return an empty string. The
     * other calls have no check.
     */
    public class JsBridge {

        @JavascriptInterface
        public void openUrl(String url) {
            Logger.debug("GameWebSDKActivity", "openUrl");
            if (!isTrustedPage()) {
                return;
            }
            openUrl2(url);
        }

        @JavascriptInterface
        public void openApp(String url) {
            Logger.debug("GameWebSDKActivity", "openApp");
            if (!isTrustedPage()) {
                return;
            }
            openApp2(url);
        }

        @JavascriptInterface
        public void setTitle(String title) {
            Logger.debug("GameWebSDKActivity", "setTitle");
            setPageTitle(title);
        }

        @JavascriptInterface
        public void finish() {
            Logger.debug("GameWebSDKActivity", "finish");
            finishPage();
        }

        @JavascriptInterface
        public void setScreenMode(int type) {
            Logger.debug("GameWebSDKActivity", "setScreenMode");
            setScreenOrientation(type);
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            Logger.debug("GameWebSDKActivity", "openBrowser");
            if (!isTrustedPage()) {
                return;
            }
            openBrowser2(url);
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            Logger.debug("GameWebSDKActivity", "getDeviceInfo");
            if (!isTrustedPage()) {
                return "";
            }
            return getDeviceInfoJson();
        }

        @JavascriptInterface
        public int getNetType() {
            Logger.debug("GameWebSDKActivity", "getNetType");
            return getNetworkType();
        }

        @JavascriptInterface
        public String getCommonParam() {
            Logger.debug("GameWebSDKActivity", "getCommonParam");
            if (!isTrustedPage()) {
                return "";
            }
            return getCommonParamJson();
        }

        @JavascriptInterface
        public void copyText(String text) {
            Logger.debug("GameWebSDKActivity", "copyText");
            copyText2(text);
        }

        @JavascriptInterface
        public void showCenterToast(String msg) {
            Logger.debug("GameWebSDKActivity", "showCenterToast");
            showToast(msg);
        }

        @JavascriptInterface
        public void goBack() {
            Logger.debug("GameWebSDKActivity", "goBack");
            goBackInWebView();
        }

        @JavascriptInterface
        public void jumpToNativePage(String jsonInfo) {
            Logger.debug("GameWebSDKActivity", "jumpToNativePage：" + jsonInfo);
            if (!isTrustedPage()) {
                return;
            }
            jumpToNativePage2(jsonInfo);
        }

        @JavascriptInterface
        public void callPhone(String phone) {
            Logger.debug("GameWebSDKActivity", "callPhone");
            if (!isTrustedPage()) {
                return;
            }
            callPhone2(phone);
        }

        @JavascriptInterface
        public void showTitle(int status) {
            // Passes 0 to hide the title bar and any other value to show it.
            Logger.debug("GameWebSDKActivity", "setIsNav");
            setNavVisible(status);
        }

        @JavascriptInterface
        public String getUserInfo() {
            Logger.debug("GameWebSDKActivity", "getUserInfo");
            if (!isTrustedPage()) {
                return "";
            }
            return getUserInfoJson();
        }
    }

    /**
     * Serializes the cached UserInfo with Gson. Returns an empty string when logged out, when no
     * info is cached, or when reading or serializing throws.
     */
    public String getUserInfoJson() {
        String result = "";
        if (UserManager.isLoggedIn()) {
            try {
                UserInfo selfInfo = UserManager.getUserInfo();
                if (selfInfo != null) {
                    result = new Gson().toJson(selfInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Any failure to parse or jump is only logged, so malformed JSON from the page has no visible
     * effect.
     */
    public void jumpToNativePage2(String jsonInfo) {
        try {
            JumpInfo jumpInfo = JumpInfo.fromJson(jsonInfo);
            ContactUtils.jump(jumpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * canGoBack and goBack are posted to the UI thread, where the WebView expects its calls.
     * webView may already be null by the time the runnable runs, if onDestroy came in between.
     */
    public void goBackInWebView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
    }

    public void callPhone2(String phone) {
        AppUtils.dialPhone(phone);
    }

    public void copyText2(String text) {
        AppUtils.copyToClipboard(text);
    }

    /**
     * Maps the type name to the codes the page reads: wifi to 1, 2G to 2, 3G to 3 and 4G to 4.
     * Empty, unknown or other names such as '5G' give 0. Matching is case-sensitive, so 'WIFI'
     * also gives 0.
     */
    public int getNetworkType() {
        String type = NetworkUtils.getNetworkTypeName();
        if (!TextUtils.isEmpty(type)) {
            if ("wifi".equals(type)) {
                return 1;
            } else if ("2G".equals(type)) {
                return 2;
            } else if ("3G".equals(type)) {
                return 3;
            } else if ("4G".equals(type)) {
                return 4;
            }
        }
        return 0;
    }

    /**
     * Builds one flat JSON object in which platform is always 1. Returns an empty string only if a
     * put throws JSONException.
     */
    public String getDeviceInfoJson() {
        try {
            JSONObject result = new JSONObject();
            result.put("platform", 1);
            result.put("mid", AppUtils.getDeviceId());
            result.put("imei", DisplayUtils.getImei());
            result.put("mac", AppUtils.getMacAddress());
            result.put("model", DisplayUtils.getModel());
            result.put("osvc", DisplayUtils.getOsVersionCode());
            result.put("osvn", DisplayUtils.getOsVersionName());
            result.put("dm", DisplayUtils.getDisplayMetrics());
            result.put("vc", DisplayUtils.getVersionCode());
            result.put("vn", DisplayUtils.getVersionName());
            result.put("chl", DisplayUtils.getChannel());

            return result.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Turns the common request params into a JSON string; any failure gives an empty string.
     */
    public String getCommonParamJson() {
        String result = "";
        try {
            result = new JSONObject(BaseRequest.getCommonParams()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void openBrowser2(String url) {
        AppUtils.openBrowser(url);
    }

    /**
     * Type 1 gives sensor landscape and 2 follows the sensor in any orientation. Every other
     * value, including 0, locks portrait.
     */
    public void setScreenOrientation(int type) {
        int requestedOrientation;

        if (type == 1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else if (type == 2) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        setRequestedOrientation(requestedOrientation);
    }

    public void openUrl2(String url) {
        ContactUtils.openUrl(url);
    }

    public void openApp2(String url) {
        AppUtils.openApp(this, url);
    }

    public void finishPage() {
        finish();
    }

    /**
     * pageTitle is set at once on the calling thread, so a later onReceivedTitle keeps it; the
     * text view is updated on the UI thread.
     */
    public void setPageTitle(final String title) {
        this.pageTitle = title;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitleText(title);
            }
        });
    }

    /**
     * navHidden is set here, before message 4 is handled, so a showProgress that runs in between
     * already respects it.
     */
    public void setNavVisible(int visible) {
        navHidden = visible == 0;
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = visible;
        mHandler.sendMessage(msg);
    }

    public void showToast(String msg) {
        showMessage(msg);
    }

    /**
     * Back first walks the WebView history and closes the screen only when there is none.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, whose loadUrl reads this.url.
        readIntentExtras();
        // Placeholder title shown until the page or the intent supplies one.
        setTitleText("加载中");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after the parent teardown but before the WebView is destroyed, so queued handler
        // messages are dropped.
        destroyed = true;
        if (webView != null) {
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            // With webView null, loadUrl and goBackInWebView stop touching the destroyed view.
            webView = null;
        }
    }

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activityGameWebSide;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen handles everything itself.
        return null;
    }

    /**
     * 解析Intent传递过来的数据
     */
    public final void readIntentExtras() {
        // A missing web_url leaves url null, so loadUrl later returns without loading anything.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.url = bundle.getString("web_url");
            if (url != null) {
                trustedHost = Uri.parse(url).getHost();
                // Seeding pageUrl lets bridge calls made before the first onPageStarted be judged
                // against the start URL.
                pageUrl = url;
            }
            // A title extra overrides the document's own title, because onReceivedTitle only fills
            // an empty pageTitle.
            if (bundle.containsKey("title")) {
                this.pageTitle = bundle.getString("title");
            }
            Logger.debug("GameWebSDKActivity", "mUrl is " + url);
        }
    }

    /**
     * 初始化视图
     */
    public final void initView() {
        setBackVisible(true);
        setVersionVisible(false);
        if (titleText != null) {
            titleText.setTextSize(15);
            titleText.setTextColor(getResources().getColor(ResIds.ColorRes.webTitleText));
        }
        progressBar = findViewById(ResIds.IdRes.progressBar);
        webView = findViewById(ResIds.IdRes.webView);
        initWebView();
        // Created on the main thread, after initWebView but before loadUrl, which posts message 1
        // to it.
        mHandler = new WeakHandler(this);
        loadUrl(this.url);
    }

    /**
     * 自定义WebViewClient类
     */
    public class PageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Records each page as it starts, so isTrustedPage judges the page now loading rather
            // than the first one.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.debug("GameWebSDKActivity", "Loaded Url is " + view.getUrl());
            // After an error the bar is hidden at once. Otherwise message 0 hides it 400 ms later
            // through restoreImageLoading.
            if (loadFailed) {
                mHandler.sendEmptyMessage(2);
            } else {
                if (TextUtils.isEmpty(url)) {
                    mHandler.sendEmptyMessage(2);
                } else
                    mHandler.sendEmptyMessageDelayed(0, 400);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            loadFailed = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug("GameWebSDKActivity", "shouldOverrideUrlLoading url is " + url);
            if (!TextUtils.isEmpty(url)) {
                if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https")) {
                    loadUrl(url);
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        showToast("未检测到支付宝客户端，请安装后重试。");
                    }
                    return true;
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * 自定义ChromeClient类
     */
    public class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.debug("GameWebSDKActivity", "newProgress:" + newProgress);
            // Takes the WebView's 0 to 100 progress value directly; progressBar is found in
            // initView before the first load.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.debug("GameWebSDKActivity", "Title:" + title);
            // The document title fills pageTitle only when no title came from the intent or from
            // setTitle; either way, the current pageTitle is shown.
            if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(pageTitle)) {
                pageTitle = title;
            }
            setTitleText(pageTitle);
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the space requested each time the app cache fills, e.g. 1 MB needed
            // raises the quota to 2 MB; totalUsedQuota is not used.
            long maxEnableSize = 2 * spaceNeeded;
            quotaUpdater.updateQuota(maxEnableSize);
        }
    }

    /**
     * 在主线程中 恢复图片的加载
     */
    public final void restoreImageLoading() {
        // Reached through message 0. It hides the bar and turns automatic image loading back on if
        // it was off.
        progressBar.setVisibility(View.GONE);
        if (webView != null) {
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }

    /**
     * Holds the activity weakly so delayed messages such as the 400 ms message 0 do not keep a
     * closed activity alive, and drops messages once it is gone or destroyed. Message codes: 0
     * ends loading, 1 shows progress, 2 hides progress, 3 loads the URL in msg.obj, 4 toggles the
     * title bar by arg1.
     */
    public static class WeakHandler extends Handler {
        public WeakReference<GameWebSideActivity> activityWeakReference;

        public WeakHandler(GameWebSideActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GameWebSideActivity activity = activityWeakReference.get();
            if (activity == null || activity.destroyed)
                return;

            switch (msg.what) {
                case 0:
                    activity.restoreImageLoading();
                    break;
                case 1:
                    activity.showProgress();
                    break;
                case 2:
                    activity.hideProgress();
                    break;
                case 3:
                    activity.webView.loadUrl((String) msg.obj);
                    break;
                case 4:
                    // arg1 0 hides both the title bar and the progress bar. Any other value
                    // restores only the title bar; the progress bar returns with the next load's
                    // message 1.
                    if (msg.arg1 == 0) {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.titleContainer.setVisibility(View.GONE);
                    } else
                        activity.titleContainer.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
