/*
 * Hosts a web page in a WebView and connects its scripts to native features of the app through a
 * JavaScript object registered as "BTGO". onCreate takes the start address and title from intent
 * extras, then initView sets up the WebView and creates MessageHandler before calling loadUrl,
 * which posts to that handler. Bridge methods run off the main thread, so answers and events go
 * back to the page as "javascript:" URLs posted as message 3 and loaded on the main thread. Title
 * and title-bar changes go through runOnUiThread or other message codes. Several bridge methods
 * first call isTrustedPage, which checks the host of pageUrl as last reported by PageClient. The
 * overridden package and task callbacks each become a call of one fixed page function.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.download.DownloadTask;
import app.log.Logger;
import app.base.ui.BasePresenter;
import app.util2.FileUtils;
import app.util2.NetworkUtils;
import app.download.ui.DownloadUtils;
import app.home.PageRouter;
import app.util.AppUtils;
import app.presenter.MainPresenter;
import app.ui.dialog.ShareDialog;
import app.download2.DownloadManager;
import app.download.InstallManager;
import app.model.ActionInfo;
import app.model.AppInfo;
import app.model.ShareInfo;
import sdk.base.BaseRequest;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.utils.DisplayUtils;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用网页Activity
 */

public class AppGameWebActivity extends BaseTitleActivity implements MainPresenter.MainView {

    /**
     * Load bar: its value follows ChromeClient.onProgressChanged (0 to 100); message 1 shows it
     * unless titleHidden is set, messages 0 and 2 hide it, and message 4 with arg1 0 hides it as
     * well.
     */
    @BindView(R.id.mProgress)
    public ProgressBar mProgress;
    /**
     * Set to null in onDestroy, which is why loadUrl, finishLoading and goBack2 test it before
     * use.
     */
    @BindView(R.id.mWebView)
    public WebView mWebView;

    /**
     * Comes from the "title" extra, from the page's setTitle call, or from the first non-empty
     * document title while still empty; it is also the default share title.
     */
    public String title = "";
    /**
     * The last address passed to loadUrl, stored before common params are appended, so it holds
     * the bare address; the share button uses it as the default share URL.
     */
    public String url = "";
    /**
     * Null until setShareData2 parses page data; the share button builds a default from title and
     * url while it is null.
     */
    public ShareInfo shareInfo;
    /**
     * Set to true by PageClient.onReceivedError; while true, onPageFinished sends message 2 to
     * hide the bar at once instead of the delayed message 0.
     */
    public boolean loadError;
    /**
     * Set in onDestroy; MessageHandler drops every message once it is true, because mWebView is
     * already null by then.
     */
    public boolean destroyed;
    /**
     * Created in initView on the main thread, so its messages are handled there; every page
     * callback passes through it.
     */
    public Handler handler;
    /**
     * Becomes true when the page calls showTitle(0), and keeps showProgress from showing the bar
     * again.
     */
    public boolean titleHidden;
    /**
     * Host of the "web_url" extra, fixed in onCreate; stays null when that extra is missing.
     */
    private String trustedHost;
    /**
     * Written by onPageStarted on the main thread and read by bridge methods on another thread, so
     * it is volatile to make each write visible to those readers.
     */
    private volatile String pageUrl;

    /**
     * Returns false when pageUrl is empty or has no host, for example a "data:" or "about:blank"
     * address; otherwise it compares the lowercased host with the start page's host and with the
     * fixed list below.
     */
    private boolean isTrustedPage() {
        String host = TextUtils.isEmpty(pageUrl) ? null : Uri.parse(pageUrl).getHost();
        if (host == null) {
            return false;
        }
        // The first page's host and the app's own hosts, which loadUrl gives the common params,
        // keep the bridge; a page on another host that a link leads to gets no answer.
        String h = host.toLowerCase();
        // The first suffix test has no leading dot, so any host whose name ends with those
        // characters matches; the last two must match exactly, and a null trustedHost never
        // matches.
        return h.equalsIgnoreCase(trustedHost) || h.endsWith("portal.example") || h.endsWith(".gamehub.example")
                || h.equals("api.app.playzone.example") || h.equals("api.union.playzone.example");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_web;
    }

    /**
     * url and title are filled in before super.onCreate runs; initView runs after it and uses
     * mWebView and mProgress, so those must be bound by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle data = this.getIntent().getExtras();
        if (data != null) {
            // A missing "web_url" leaves url null: loadUrl then returns at once and trustedHost
            // stays null, so isTrustedPage can pass only for the fixed hosts.
            url = data.getString("web_url");
            if (url != null) {
                trustedHost = Uri.parse(url).getHost();
                pageUrl = url;
            }
            // Without the key, title stays ""; a key mapped to null makes getString return null,
            // which TextUtils.isEmpty later treats as empty.
            if (data.containsKey("title")) {
                title = data.getString("title");
            }
            Logger.log("AppGameWebActivity", "mUrl is " + url);
        }
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    public BasePresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * The flag is set first so that queued messages are dropped. The WebView is then stopped and
     * destroyed, and the field is set to null so later null checks skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        destroyed = true;
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Each resume, including the first one after onCreate, asks the page to run backReload through
     * message 3.
     */
    @Override
    public void onResume() {
        super.onResume();

        notifyResume();
    }

    /**
     * Steps back through WebView history first and closes the screen only when there is no earlier
     * page.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * The back icon shows the close drawable, and the title reads the loading text until a page
     * title arrives; the handler must exist before loadUrl because loadUrl posts message 1 to it.
     */
    public final void initView() {
        setBackVisible(false);
        setTitle2("加载中");
        setBackIcon(true, R.drawable.app_ic_title_close);
        setupWebView();

        handler = new MessageHandler(this);
        loadUrl(url);
    }

    /**
     * The bridge object is added before any load so the first page can already call BTGO methods.
     */
    public final void setupWebView() {
        // 关联Java对象到js
        mWebView.addJavascriptInterface(new JavaWebExternal(), "BTGO");
        mWebView.setWebChromeClient(new ChromeClient());
        mWebView.setWebViewClient(new PageClient());
        mWebView.setHorizontalScrollBarEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of the page content is turned on for every build on KitKat and
            // above.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Appends "|BTGO/1/" plus the app version and channel to the default user agent, for
        // example "...|BTGO/1/2.3.0/main".
        settings.setUserAgentString(settings.getUserAgentString()
                + "|BTGO/1"
                + "/" + DisplayUtils.getAppVersion()
                + "/" + (DisplayUtils.getChannel()));
        // This path is replaced by the getDir("cache") path inside the try below whenever that
        // call succeeds.
        settings.setAppCachePath(getCacheDir().getAbsolutePath());

        // 开启WebViewCache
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

        // Below KitKat, images stay off until finishLoading turns them on after the page has
        // finished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        settings.setDomStorageEnabled(true);// 开启DOM Storage
        // Chosen once at setup: when offline, cached copies are used even if stale, and the
        // network is tried only without a cached copy.
        if (NetworkUtils.isNetworkConnected()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                settings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Logger.log("AppGameWebActivity", "mode:" + mWebView.getSettings().getCacheMode());
    }

    /**
     * Returns early on an empty address or after onDestroy. The argument is stored in this.url
     * before any params are added, so url keeps the bare address. When the address matches one of
     * the app's hosts, the common query string is appended to the local copy only. Message 1 is
     * then posted to show the bar, and the extended address is loaded.
     */
    public final void loadUrl(String url) {
        if (TextUtils.isEmpty(url) || mWebView == null) {
            return;
        }
        this.url = url;
        // 自动拼接公共参数
        if (url.toLowerCase().contains("portal.example")
                || this.url.toLowerCase().contains("gamehub")
                || this.url.toLowerCase().contains("api.app.playzone.example".toLowerCase())
                || this.url.toLowerCase().contains("api.union.playzone.example".toLowerCase())
                || this.url.toLowerCase().contains("192.168.0.253:7602".toLowerCase())
        ) {
            // The flag tells buildQueryString whether the address has no '?' yet, so it can choose
            // how the params join the existing query.
            String queryStr = BaseRequest.buildQueryString(!url.contains("?"), BaseRequest.getCommonParams());
            url += queryStr;
        }
        // Handled later on the main thread, so the bar appears after the current work finishes;
        // handler is non-null here because initView creates it before the first call.
        handler.sendEmptyMessage(1);
        mWebView.loadUrl(url);
    }

    public void showProgress() {
        if (!titleHidden) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs through message 0, 400 ms after onPageFinished. It hides the bar and, where image
     * loading was left off at setup, turns it on so the images of the finished page load.
     */
    public final void finishLoading() {
        mProgress.setVisibility(View.GONE);
        if (mWebView == null) {
            return;
        }
        if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    public final void hideProgressBar() {
        mProgress.setVisibility(View.GONE);
    }


    //============================消息处理器=================================
    public static class MessageHandler extends Handler {
        /**
         * A weak reference, so that pending or delayed messages do not keep a closed activity in
         * memory.
         */
        public WeakReference<AppGameWebActivity> activityRef;

        public MessageHandler(AppGameWebActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Dispatches on msg.what: 0 ends loading, 1 shows the bar, 2 hides it, 3 loads msg.obj (a
         * "javascript:" URL) into the WebView, and 4 sets title-bar visibility from arg1. For
         * example, notifyAppState posts 3 with getAppStateCallBack(...).
         */
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            AppGameWebActivity activity = activityRef.get();

            // Case 3 would dereference a null mWebView after onDestroy, so messages are dropped
            // once the activity is gone or marked destroyed.
            if (activity == null || isPageDestroyed(activity)) {
                return;
            }

            switch (msg.what) {
                case 0:
                    finishLoadingFor(activity);
                    break;
                case 1:
                    activity.showProgress();
                    break;
                case 2:
                    hideProgress(activity);
                    break;
                case 3:
                    activity.mWebView.loadUrl((String) msg.obj);
                    break;
                case 4:
                    // arg1 0 hides the bar and the title bar; any other value shows only the title
                    // bar, since getContainerView and getContentContainer both return titleBar.
                    if (msg.arg1 == 0) {
                        activity.mProgress.setVisibility(View.GONE);
                        getContainerView(activity).setVisibility(View.GONE);
                    } else {
                        getContentContainer(activity).setVisibility(View.VISIBLE);
                    }
                    break;

            }
        }


    }

    /**
     * Tracks the current page address for isTrustedPage, records load errors, schedules the
     * end-of-load messages, and sends http links through loadUrl.
     */
    public class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated at each page start, so the checks in isTrustedPage follow the page that is
            // actually shown rather than the first address.
            pageUrl = url;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Sets loadError on the activity; onPageFinished reads it to choose between message 2
            // and message 0.
            setLoadError(AppGameWebActivity.this, true);
        }


        /**
         * On an error or an empty URL, message 2 hides the bar at once. Otherwise message 0 runs
         * finishLoading after 400 ms.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.log("AppGameWebActivity", "Loaded Url is " + view.getUrl());
            if (isLoadError(AppGameWebActivity.this) || TextUtils.isEmpty(url)) {
                getHandler(AppGameWebActivity.this).sendEmptyMessage(2);
            } else {
                getHandler(AppGameWebActivity.this).sendEmptyMessageDelayed(0, 400);
            }
        }

        /**
         * Any address starting with "http" (this already covers "https") goes through loadUrl, so
         * app hosts get the common params, and true cancels the WebView's own load. Other schemes
         * return false, and the WebView handles them.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.log("AppGameWebActivity", "shouldOverrideUrlLoading url is " + url);
            if (!TextUtils.isEmpty(url)
                    && (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https"))) {
                loadUrl(AppGameWebActivity.this, url);
                return true;
            }
            return false;
        }
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the requested size; for example, a 5 MB request gets a 10 MB quota.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.log("AppGameWebActivity", "newProgress:" + newProgress);
            mProgress.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.log("AppGameWebActivity", "Title:" + title);
            if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(getPageTitle(AppGameWebActivity.this))) {
                storeTitle(AppGameWebActivity.this, title);
            }
            applyTitleText(AppGameWebActivity.this, getPageTitle(AppGameWebActivity.this));
        }
    }

    /**
     * Methods of the object registered as "BTGO". Their calls arrive on a WebView background
     * thread, which is why the helpers they reach switch to the UI thread through runOnUiThread or
     * the handler. Some check isTrustedPage first and then do nothing or return "" or 0; the rest
     * run for any page.
     */
    public class JavaWebExternal {

        @JavascriptInterface
        public int installApp(String id) {
            Logger.log("AppGameWebActivity", "installApp");
            // Returns the code from installApp2: 0 when the install starts, 1 when the package
            // file is missing, 2 when it cannot be read.
            return installApp2(id);
        }

        @JavascriptInterface
        public void goBack() {
            Logger.log("AppGameWebActivity", "goBack");
            goBack2();
        }

        @JavascriptInterface
        public void openApp(String pkg) {
            Logger.log("AppGameWebActivity", "openApp");
            if (!isTrustedPage()) {
                return;
            }
            openInstalledApp(pkg);
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            Logger.log("AppGameWebActivity", "openBrowser");
            if (!isTrustedPage()) {
                return;
            }
            openInBrowser(url);
        }

        @JavascriptInterface
        public void openUrl(String url) {
            Logger.log("AppGameWebActivity", "openUrl");
            if (!isTrustedPage()) {
                return;
            }
            openUrl2(url);
        }

        @JavascriptInterface
        public void openQQChat(String uin) {
            Logger.log("AppGameWebActivity", "openQQChat");
            openQQChat2(uin);
        }

        @JavascriptInterface
        public void joinQQGroup(String key, String name) {
            Logger.log("AppGameWebActivity", "joinQQGroup");
            joinQQGroup2(key, name);
        }

        @JavascriptInterface
        public void copyText(String text) {
            Logger.log("AppGameWebActivity", "copyText");
            copyText2(text);
        }

        @JavascriptInterface
        public void share(String json) {
            Logger.log("AppGameWebActivity", "share");
            share2(json);
        }

        @JavascriptInterface
        public void jumpToNativePage(String json) {
            Logger.log("AppGameWebActivity", "jumpToNativePage");
            if (!isTrustedPage()) {
                return;
            }
            jumpToNativePage2(json);
        }

        @JavascriptInterface
        public void invokeLogin() {
            Logger.log("AppGameWebActivity", "invokeLogin");
            invokeLogin2();
        }

        @JavascriptInterface
        public String getCommonParam() {
            Logger.log("AppGameWebActivity", "getCommonParam");
            if (!isTrustedPage()) {
                // A page that fails the check gets "", which is the same value it gets when
                // building the JSON fails.
                return "";
            }
            return getCommonParams();
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            Logger.log("AppGameWebActivity", "getDeviceInfo");
            if (!isTrustedPage()) {
                return "";
            }
            return buildDeviceInfo();
        }

        @JavascriptInterface
        public int getNetType() {
            Logger.log("AppGameWebActivity", "getNetType");
            return getNetworkType();
        }

        @JavascriptInterface
        public String getUserInfo() {
            Logger.log("AppGameWebActivity", "getUserInfo");
            if (!isTrustedPage()) {
                return "";
            }
            return buildUserInfo();
        }

        /**
         * Inside this inner class, this name hides the activity's setTitle, so it forwards to
         * setPageTitle, which also updates the title bar on the UI thread.
         */
        @JavascriptInterface
        public void setTitle(String title) {
            Logger.log("AppGameWebActivity", "setTitle");
            setPageTitle(title);
        }

        @JavascriptInterface
        public void setShareData(String json) {
            Logger.log("AppGameWebActivity", "setShareData");
            setShareData2(json);
        }

        /**
         * A flag of 0 hides the title bar and the load bar; any other value shows the title bar.
         */
        @JavascriptInterface
        public void showTitle(int flag) {
            Logger.log("AppGameWebActivity", "setIsNav");
            setTitleVisible(flag);
        }

        @JavascriptInterface
        public void finish() {
            Logger.log("AppGameWebActivity", "finish");
            // closeActivity is called because an unqualified finish() here would resolve to this
            // same method instead of the activity's.
            closeActivity();
        }

        @JavascriptInterface
        public int startDownload(String gameInfo) {
            Logger.log("AppGameWebActivity", "startDownload");
            if (!isTrustedPage()) {
                // Returns 0, the same value startDownload2 gives when the JSON cannot be parsed.
                return 0;
            }
            return startDownload2(gameInfo);
        }

        @JavascriptInterface
        public void stopDownload(String hash) {
            Logger.log("AppGameWebActivity", "stopDownload");
            stopDownload2(hash);
        }

        @JavascriptInterface
        public void deleteDownload(String hash) {
            Logger.log("AppGameWebActivity", "deleteDownload");
            deleteDownload2(hash);
        }

        /**
         * Returns nothing directly: the result reaches the page later through getAppStateCallBack,
         * and only when the list is a non-empty, well-formed array.
         */
        @JavascriptInterface
        public void getAppState(String jsonAppList) {
            Logger.log("AppGameWebActivity", "initAppState");
            queryAppStates(jsonAppList);
        }

        @JavascriptInterface
        public void callPhone(String number) {
            Logger.log("AppGameWebActivity", "callPhone");
            if (!isTrustedPage()) {
                return;
            }
            callPhone2(number);
        }

        @JavascriptInterface
        public void showToast(String msg) {
            Logger.log("AppGameWebActivity", "showToast");
            showToast2(msg);
        }

        @JavascriptInterface
        public void setScreenMode(int orientation) {
            Logger.log("AppGameWebActivity", "setScreenMode");
            setScreenMode2(orientation);
        }
    }

    public void openInstalledApp(String packageName) {
        Logger.log("AppGameWebActivity", "_openApp" + packageName);
        AppUtils.launchApp(this, packageName);
    }

    public void openInBrowser(String url) {
        AppUtils.openUrl(url);
    }

    public void showToast2(String msg) {
        showToast(msg);
    }

    /**
     * Posts through the handler because onResume may run before the page is ready; the page
     * function runs only when MessageHandler handles message 3.
     */
    public void notifyResume() {
        Logger.log("AppGameWebActivity", "onResumeCallBack");
        android.os.Message message = new android.os.Message();
        message.what = 3;
        message.obj = "javascript:backReload()";
        handler.sendMessage(message);
    }

    /**
     * The field is written on the bridge thread and the title bar is changed on the UI thread; a
     * later onReceivedTitle will not replace a non-empty value set here.
     */
    public void setPageTitle(final String title) {
        this.title = title;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitle2(title);
            }
        });
    }

    /**
     * Builds one JSON object with platform fixed at 1 plus device and app fields from the utility
     * classes; returns "" if a put fails.
     */
    public String buildDeviceInfo() {
        try {
            JSONObject object = new JSONObject();
            object.put("platform", 1);
            object.put("mid", app.sdk.utils.AppUtils.getDeviceId());
            object.put("imei", DisplayUtils.getImei());
            object.put("mac", app.sdk.utils.AppUtils.getMacAddress());
            object.put("model", DisplayUtils.getModel());
            object.put("osvc", AppUtils.getOsVersionCode());
            object.put("osvn", AppUtils.getOsVersionName());
            object.put("dm", AppUtils.getDeviceMark());
            object.put("vc", AppUtils.getVersionCode());
            object.put("vn", AppUtils.getVersionName());
            object.put("chl", DisplayUtils.getChannel());
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns "" when no user is logged in, when no user info exists, or when serialization
     * throws.
     */
    public String buildUserInfo() {
        if (UserManager.isLogin()) {
            try {
                UserInfo userInfo = UserManager.getUserInfo();
                if (userInfo != null) {
                    return new Gson().toJson(userInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Parsing happens before the button is shown, so bad JSON is caught and no button appears.
     * Each call binds the share button again. The click reads shareInfo at that time and, if it is
     * null, fills in a default built from the current title and the bare url.
     */
    public void setShareData2(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            shareInfo = ShareInfo.fromJson(json);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showRightButton(AppGameWebActivity.this, R.id.iv_title_share, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getShareInfo(AppGameWebActivity.this) == null) {
                                setShareInfo(AppGameWebActivity.this, new ShareInfo());
                                getShareInfo(AppGameWebActivity.this).setTitle(getPageTitle(AppGameWebActivity.this));
                                getShareInfo(AppGameWebActivity.this).setUrl(getPageUrl(AppGameWebActivity.this));
                            }
                            new ShareDialog(AppGameWebActivity.this, getShareInfo(AppGameWebActivity.this)).show();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty input does nothing; otherwise the JSON is parsed and the dialog is shown on the UI
     * thread.
     */
    public void share2(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new ShareDialog(AppGameWebActivity.this, ShareInfo.fromJson(json)).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void copyText2(String text) {
        app.sdk.utils.AppUtils.copyToClipboard(text);
    }

    /**
     * Asks PageRouter for a login only when no user is logged in; when a user is already logged
     * in, nothing happens.
     */
    public void invokeLogin2() {
        if (!UserManager.isLogin()) {
            PageRouter.requireLogin();
        }
    }

    /**
     * The WebView is touched only on the UI thread; the null check covers calls that arrive after
     * onDestroy.
     */
    public void goBack2() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Invalid JSON or a failed dispatch is printed and ignored, so the page gets no error back.
     */
    public void jumpToNativePage2(String json) {
        try {
            PageRouter.dispatch(ActionInfo.fromJson(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a JSON array of {appId, fileHash, packageName}. For each entry it adds the resolved
     * state, download figures and install data, and sends the whole array to getAppStateCallBack.
     * An empty array sends no callback. Any exception while building skips the callback for the
     * whole batch.
     */
    public void queryAppStates(String json) {
        try {
            JSONArray list = new JSONArray(json);
            if (list.length() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jsonObject = list.getJSONObject(i);
                    String fileId = jsonObject.optString("appId");
                    String fileHash = jsonObject.optString("fileHash");
                    String pkgName = jsonObject.optString("packageName");
                    AppInfo info = new AppInfo();
                    info.setAppId(fileId);
                    info.setFileHash(fileHash);
                    info.setPackageName(pkgName);
                    int state = resolveAppState(info);

                    String progress = "", speed = "";
                    // Progress is given for states 3 and 5, speed only for 3, with "KB/s" removed,
                    // so a speed such as "120KB/s" becomes "120".
                    if (state == 3 || state == 5) {
                        DownloadTask task = DownloadManager.findTask(fileHash);
                        progress = String.valueOf(DownloadUtils.percentOf(task));
                        if (state == 3) {
                            speed = String.valueOf(DownloadUtils.formatSpeed(task))
                                    .replace("KB/s", "");
                        }
                    }
                    long fileSize = 0;
                    long firstInstallTime = 0;
                    long readSize = 0;
                    long downloadTime = 0;
                    int versionCode = -1;
                    // Download task data is used for every state except 0; when no task exists for
                    // the hash, the sizes stay 0 and versionCode stays -1.
                    if (state != 0) {
                        DownloadTask task = DownloadManager.findTask(fileHash);
                        if (task != null) {
                            // A null version string gives -1; a non-numeric one makes parseInt
                            // throw, which ends the whole loop through the outer catch.
                            versionCode = task.getVersionCode() == null ? -1 : Integer.parseInt(task.getVersionCode());
                            // Creation time is reported only for states 1 and 2; other states
                            // report 0.
                            downloadTime = (state == 1 || state == 2) ? task.getTimestamps().getCreateAt() : 0;
                            fileSize = task.getFileSize();
                            readSize = task.getReadSize();
                        }
                    }
                    // For an installed app, the installed package's first install time and version
                    // code replace the values taken from the task.
                    if (state == 2) {
                        PackageInfo packageInfo = AppUtils.getPackageInfoByName(this, pkgName);
                        if (packageInfo != null) {
                            firstInstallTime = packageInfo.firstInstallTime;
                            versionCode = packageInfo.versionCode;
                        }
                    }
                    JSONObject object = new JSONObject();
                    object.put("appId", fileId);
                    object.put("fileHash", fileHash);
                    object.put("packageName", pkgName);
                    object.put("state", state);
                    object.put("versionCode", versionCode);
                    object.put("progress", progress);
                    object.put("speed", speed);
                    object.put("firstInstallTime", firstInstallTime);
                    object.put("downloadTime", downloadTime);
                    object.put("fileSize", fileSize);
                    object.put("readSize", readSize);
                    array.put(object);
                }
                notifyAppState(array.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks are ranked: downloading 3, then completed 4, paused or unfinished 5, installing 6,
     * installed 2, installed task 1, and otherwise 0. For example, an installed app with an
     * unfinished task gives 5, because that check comes before the installed check. An empty hash
     * returns 0 without any lookup.
     */
    public final int resolveAppState(AppInfo info) {
        if (info == null || TextUtils.isEmpty(info.getFileHash())) {
            return 0;
        }
        int state = 0;
        String fileHash = info.getFileHash();
        String packageName = info.getPackageName();
        boolean isInstalled = AppUtils.isPackageInstalled(packageName);
        boolean isInstalledTask = DownloadUtils.isInstalledTask(fileHash);
        boolean isDownloading = DownloadManager.isDownloading(fileHash);
        boolean isUnFinished = DownloadUtils.isUnfinished(fileHash);
        boolean isFinish = false;
        // The completion lookup is skipped while downloading, since state 3 wins anyway.
        if (!isDownloading) {
            isFinish = DownloadManager.isTaskCompleted(fileHash);
        }
        if (isDownloading) {
            // 正在下载-3
            state = 3;
        } else if (isFinish) {
            // 已下载完成-4
            state = 4;
        } else if (isUnFinished) {
            // 暂停下载-5
            state = 5;
        } else if (InstallManager.getInstance().isInstalling(packageName)) {
            state = 6;
        } else if (isInstalled) {
            // 已安装-2
            state = 2;
        } else if (isInstalledTask) {
            // 新安装-1
            state = 1;
        }
        return state;
    }


    /**
     * Returns 1 when the package file is missing, pausing the task. Returns 2 when the file cannot
     * be read as a package, deleting it and pausing the task. Returns 0 once InstallManager is
     * asked to install.
     */
    public int installApp2(String fileHash) {
        Logger.log("AppGameWebActivity", "_installApp" + fileHash);
        DownloadTask downloadTask = DownloadManager.findTask(fileHash);
        String apkPath = DownloadUtils.buildApkPath(DownloadUtils.toAppInfo(downloadTask));
        if (!FileUtils.isFile(apkPath)) {
            DownloadUtils.pauseTaskById(fileHash);
            return 1; // 安装包不存在
        }

        PackageInfo packageInfo = AppUtils.getArchivePackageInfo(this, apkPath);
        if (packageInfo == null) {
            FileUtils.deleteFileOrDir(apkPath);
            DownloadUtils.pauseTaskById(fileHash);
            return 2; // 安装包缺失
        }

        InstallManager.getInstance().install(apkPath);
        return 0;
    }

    /**
     * fileSize and versionCode are read with getLong and getInt, so a missing or non-numeric value
     * throws and returns 0; the other fields default to "". When online, the AppInfo goes to
     * DownloadUtils.pauseDownload; when offline, the page gets downloadErrorCallBack with the
     * hash. Both paths return 1.
     */
    public int startDownload2(String gameInfo) {
        try {
            JSONObject jsonObject = new JSONObject(gameInfo);
            AppInfo appData = new AppInfo();
            appData.setAppId(jsonObject.optString("appId"));
            appData.setAppName(jsonObject.optString("appName"));
            appData.setPackageName(jsonObject.optString("packageName"));
            appData.setFileHash(jsonObject.optString("fileHash"));
            appData.setPackageAddress(jsonObject.optString("downloadUrl"));
            appData.setPackageBytes(jsonObject.getLong("fileSize"));
            appData.setVersionName(jsonObject.optString("versionName"));
            appData.setVersionCode(jsonObject.getInt("versionCode"));
            appData.setIcon(jsonObject.optString("iconUrl"));
            if (NetworkUtils.isNetworkConnected()) {
                DownloadUtils.pauseDownload(appData);
            } else {
                onPackageEnabled(appData.getFileHash());
            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void stopDownload2(String fileHash) {
        DownloadUtils.toggleTask(fileHash);
    }

    /**
     * An unknown hash is ignored; otherwise the task is passed to updateTaskState with true.
     */
    public void deleteDownload2(String fileHash) {
        DownloadTask downloadTask = DownloadManager.findTask(fileHash);
        if (downloadTask != null) {
            DownloadUtils.updateTaskState(downloadTask, true);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. An empty number does nothing,
     * and a failed start, such as no dialer app, is printed.
     */
    public void callPhone2(String number) {
        try {
            if (!TextUtils.isEmpty(number)) {
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void joinQQGroup2(String key, String name) {
        app.sdk.utils.AppUtils.joinQqGroup(key, name);
    }

    public void openQQChat2(String uin) {
        if (!TextUtils.isEmpty(uin) && uin.startsWith("http://")) {
            app.sdk.utils.AppUtils.openQqChat("", uin);
        } else {
            app.sdk.utils.AppUtils.openQqChat(uin, "");
        }
    }

    public void openUrl2(String url) {
        PageRouter.openWeb(url);
    }

    /**
     * 1 gives sensor landscape, 2 follows the sensor, and any other value, including 0, gives
     * portrait.
     */
    public void setScreenMode2(int orientation) {
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (orientation == 1) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else if (orientation == 2) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        }
        setRequestedOrientation(screenOrientation);
    }


    /**
     * Maps "wifi" to 1, "2G" to 2, "3G" to 3 and "4G" to 4; empty or any other type string gives
     * 0.
     */
    public int getNetworkType() {
        String netType = NetworkUtils.getNetType();
        if (!TextUtils.isEmpty(netType)) {
            if ("wifi".equals(netType)) {
                return 1;
            } else if ("2G".equals(netType)) {
                return 2;
            } else if ("3G".equals(netType)) {
                return 3;
            } else if ("4G".equals(netType)) {
                return 4;
            }
        }
        return 0;
    }

    /**
     * titleHidden changes at once on the bridge thread, while the views change later on the main
     * thread through message 4.
     */
    public void setTitleVisible(int visible) {
        titleHidden = visible == 0;
        android.os.Message message = new android.os.Message();
        message.what = 4;
        message.arg1 = visible;
        handler.sendMessage(message);
    }

    /**
     * JSONObject.quote turns the JSON text into a quoted, escaped JS string, so the page receives
     * a string to parse; for example, [{"state":3}] becomes
     * getAppStateCallBack("[{\"state\":3}]").
     */
    public void notifyAppState(String jsonAppList) {
        Logger.log("AppGameWebActivity", "getAppStateCallBack. jsonAppList=" + jsonAppList);
        android.os.Message message = new android.os.Message();
        message.what = 3;
        message.obj = "javascript:getAppStateCallBack(" + JSONObject.quote(jsonAppList) + ")";
        handler.sendMessage(message);
    }

    /**
     * Forwards dataStr, quoted as a JS string, to the page's deleteDownloadCallBack.
     */
    @Override
    public void onPackageAdded(String dataStr) {
        Logger.log("AppGameWebActivity", "deleteDownloadCallBack. hash=" + dataStr);
        android.os.Message message = new android.os.Message();
        message.what = 3;
        message.obj = "javascript:deleteDownloadCallBack(" + JSONObject.quote(dataStr) + ")";
        handler.sendMessage(message);
    }

    /**
     * Forwards dataStr, quoted as a JS string, to the page's uninstallAppCallBack.
     */
    @Override
    public void onPackageRemoved(String dataStr) {
        Logger.log("AppGameWebActivity", "uninstallAppCallBack");
        android.os.Message message = new android.os.Message();
        message.what = 3;
        message.obj = "javascript:uninstallAppCallBack(" + JSONObject.quote(dataStr) + ")";
        handler.sendMessage(message);
    }

    /**
     * Forwards dataStr, quoted as a JS string, to the page's installAppCallBack.
     */
    @Override
    public void onPackageUpdated(String dataStr) {
        Logger.log("AppGameWebActivity", "installAppCallBack");
        android.os.Message message = new android.os.Message();
        message.what = 3;
        message.obj = "javascript:installAppCallBack(" + JSONObject.quote(dataStr) + ")";
        handler.sendMessage(message);
    }

    /**
     * Forwards dataStr, quoted as a JS string, to the page's downloadErrorCallBack; startDownload2
     * also calls it with the file hash when there is no network.
     */
    @Override
    public void onPackageEnabled(String dataStr) {
        Logger.log("AppGameWebActivity", "downloadErrorCallBack");
        android.os.Message message = new android.os.Message();
        message.what = 3;
        message.obj = "javascript:downloadErrorCallBack(" + JSONObject.quote(dataStr) + ")";
        handler.sendMessage(message);
    }

    /**
     * Forwards dataStr, quoted as a JS string, to the page's invokeLoginCallBack.
     */
    @Override
    public void onPackageDisabled(String dataStr) {
        Logger.log("AppGameWebActivity", "invokeLoginCallBack");
        android.os.Message message = new android.os.Message();
        message.what = 3;
        message.obj = "javascript:invokeLoginCallBack(" + JSONObject.quote(dataStr) + ")";
        handler.sendMessage(message);
    }

    /**
     * Wraps the common params in a JSONObject and returns its text; any failure returns "".
     */
    public String getCommonParams() {
        try {
            return new JSONObject(BaseRequest.getCommonParams()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds one progress update for the page. Left time is the remaining bytes divided by speed
     * times 1024, truncated; it is -1 when speed is 0. For example, 10,485,760 total, 5,242,880
     * read and speed 512 give 5,242,880 / 524,288 = 10. A null task is ignored.
     */
    @Override
    public void onTaskChanged(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return;
        }
        AppInfo appInfo = new AppInfo();
        appInfo.setFileHash(downloadTask.getFileHash());
        appInfo.setAppId(downloadTask.getAppId());
        appInfo.setPackageName(downloadTask.getPackageName());
        String fileHash = downloadTask.getFileHash();
        int state = resolveAppState(appInfo);
        long totalPackageBytes = downloadTask.getFileSize();
        long readPackageBytes = downloadTask.getReadSize();
        int speed = downloadTask.getSpeedInfo().getSpeed();
        int progress = DownloadUtils.percentOf(downloadTask);
        long leftTime = speed == 0 ? -1 : (long) ((double) (totalPackageBytes - readPackageBytes) / (speed * 1024));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fileId", downloadTask.getAppId());
            jsonObject.put("fileHash", fileHash);
            jsonObject.put("state", state);
            jsonObject.put("fileSize", totalPackageBytes);
            jsonObject.put("readSize", readPackageBytes);
            jsonObject.put("progress", String.valueOf(progress));
            jsonObject.put("speed", String.valueOf(speed));
            jsonObject.put("leftTime", String.valueOf(leftTime));
            String jsonStr = jsonObject.toString();
            Logger.log("AppGameWebActivity", "progressChangeCallBack. jsonStr=" + jsonStr);
            android.os.Message message = new android.os.Message();
            message.what = 3;
            message.obj = "javascript:progressChangeCallBack(" + JSONObject.quote(jsonStr) + ")";
            handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The static helpers below let the inner and nested classes reach the activity's fields and
     * methods through an explicit instance.
     */
    public static void loadUrl(AppGameWebActivity activity, String url) {
        activity.loadUrl(url);
    }

    /**
     * Returns the base class's titleBar, the same view getContainerView returns.
     */
    public static ViewGroup getContentContainer(AppGameWebActivity activity) {
        return activity.titleBar;
    }

    public static void finishLoadingFor(AppGameWebActivity activity) {
        activity.finishLoading();
    }

    public static void hideProgress(AppGameWebActivity activity) {
        activity.hideProgressBar();
    }

    public static Handler getHandler(AppGameWebActivity activity) {
        return activity.handler;
    }

    public static String getPageTitle(AppGameWebActivity activity) {
        return activity.title;
    }

    public static ShareInfo getShareInfo(AppGameWebActivity activity) {
        return activity.shareInfo;
    }

    public static String getPageUrl(AppGameWebActivity activity) {
        return activity.url;
    }

    public static boolean isPageDestroyed(AppGameWebActivity activity) {
        return activity.destroyed;
    }

    public static ViewGroup getContainerView(AppGameWebActivity activity) {
        return activity.titleBar;
    }

    public static boolean isLoadError(AppGameWebActivity activity) {
        return activity.loadError;
    }

    /**
     * Stores the title and returns it unchanged.
     */
    public static String storeTitle(AppGameWebActivity activity, String title) {
        activity.title = title;
        return title;
    }

    public static void applyTitleText(AppGameWebActivity activity, String title) {
        activity.setTitle2(title);
    }

    public static ShareInfo setShareInfo(AppGameWebActivity activity, ShareInfo shareInfo) {
        activity.shareInfo = shareInfo;
        return shareInfo;
    }

    public static void showRightButton(AppGameWebActivity activity, int viewId, View.OnClickListener listener) {
        activity.bindClick(viewId, listener);
    }

    /**
     * Stores the flag and returns it unchanged; PageClient uses it to record an error.
     */
    public static boolean setLoadError(AppGameWebActivity activity, boolean loadError) {
        activity.loadError = loadError;
        return loadError;
    }
}
