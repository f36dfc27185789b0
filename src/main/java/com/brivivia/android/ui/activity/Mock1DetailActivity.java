/*
 * Shows one game strategy as HTML in a web view. getIntentData reads the strategy id,
 * createPresenter hands it to the presenter, and onCreate starts the load; the presenter's
 * callbacks then toggle a status view and put the returned HTML in the page. The web view never
 * follows a tapped link itself. A link carrying jumpdata is decoded and passed to
 * AppDetailLauncher instead, unless MockActivity is active.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.StatusViewHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;

import app.home.AppDetailLauncher;

import java.net.URLDecoder;

import databinding.Mock1DetailBinding;

import presenter.Mock1DetailPresenter;

import app.util2.ToastUtil;

public class Mock1DetailActivity extends BaseTitleActivity<Mock1DetailPresenter> implements Mock1DetailPresenter.View {
    /**
     * Intent extra under which callers put the strategy id. If the extra is absent, strategyId
     * stays null.
     */
    public static String strategyIdExtraKey = "KEY_STRATEGY_ID";
    public Mock1DetailBinding binding;
    public StatusViewHelper contentLoader;
    public String strategyId;

    public final void initWebView() {
        this.binding.webView.setHorizontalScrollBarEnabled(false);
        this.binding.webView.setWebViewClient(new StrategyWebViewClient());
        WebSettings settings = this.binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
    }

    public static class StrategyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // While MockActivity's static isActive flag is set, every link is swallowed, jump
            // links included.
            if (MockActivity.isActive) {
                return true;
            }
            try {
                if (TextUtils.isEmpty(str)) {
                    return true;
                }
                // Only jump links from the API host are handled; the web view itself never navigates.
                if (str.contains("api.portal.example") && str.contains("jumpdata=")) {
                    // The 9 skipped characters are the length of "jumpdata=". For
                    // ...?jumpdata=%7B%7D the rest, %7B%7D, decodes to {}. Anything after the
                    // parameter, other parameters included, also ends up in the JSON.
                    String decode = URLDecoder.decode(str.substring(str.indexOf("jumpdata=") + 9));
                    if (!TextUtils.isEmpty(decode)) {
                        AppDetailLauncher.jump(JumpInfo.fromJson(decode));
                    }
                }
                return true;
            } catch (Exception e11) {
                // Any decode or parse failure is only logged, and the link is still consumed.
                e11.printStackTrace();
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public View createContentView() {
        Mock1DetailBinding c11 = Mock1DetailBinding.inflate(getLayoutInflater());
        this.binding = c11;
        return c11.getRoot();
    }

    @Override
    public Mock1DetailPresenter createPresenter() {
        // Uses strategyId, so getIntentData has to have run first; otherwise the presenter is
        // given null.
        return new Mock1DetailPresenter(this, this.strategyId);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.strategyId = intent.getStringExtra(strategyIdExtraKey);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleText("游戏攻略");
        // initWebView and the status helper both read binding, so createContentView must already
        // have run inside super.onCreate.
        initWebView();
        this.contentLoader = new StatusViewHelper(this.binding.getRoot());
        getPresenter().loadData();
    }

    @Override
    public void onLoadFailed() {
        this.contentLoader.dismiss();
        ToastUtil.show("加载失败");
    }

    @Override
    public void onStopLoading() {
        this.contentLoader.show();
    }

    @Override
    public void onStrategyLoaded(StrategyInfo strategyInfo) {
        this.contentLoader.dismiss();
        // Null info or empty content leaves the page blank, and no message is shown.
        if (strategyInfo == null || TextUtils.isEmpty(strategyInfo.getContent())) {
            return;
        }
        // loadDataWithBaseURL takes the content as-is, with no URL escaping.
        this.binding.webView.loadDataWithBaseURL(null, strategyInfo.getContent(), "text/html", "utf-8", null);
    }
}
