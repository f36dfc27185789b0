/*
 * Shows a rules page made of a WebView and an ImageView, and has no presenter. Once the view is
 * created, the WebView receives its settings and a WebViewClient. The image is loaded through
 * Glide when loadImage is called with a non-empty URL.
 */
package com.brivivia.android.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import app.base.ui.BaseFragment;

import app.base.ui.BasePresenter;

import app.util2.NetworkUtils;

public class TreasureLotteryRuleFragment extends BaseFragment {
    @BindView(R.id.iv_image)
    public ImageView mImageView;
    @BindView(R.id.view_webview)
    public WebView mWebView;

    /**
     * Must run after the views are bound, since it dereferences mWebView.
     */
    public final void configureWebView() {
        this.mWebView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = this.mWebView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        // A wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This lets HTTPS pages load HTTP resources. The method does not exist below API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        // Fall back to cached content when the network is unavailable
        if (NetworkUtils.isNetworkAvailable()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // LOAD_CACHE_ELSE_NETWORK serves cached pages even when they are expired.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Wrapped so that an exception from this call is printed and the rest of the
            // configuration still runs.
            try {
                settings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app; the override just returns the default decision.
        this.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        });
    }

    public final void initWebView() {
        configureWebView();
    }

    public static TreasureLotteryRuleFragment newInstance() {
        return new TreasureLotteryRuleFragment();
    }

    public void loadImage(String url) {
        // Does nothing before binding, or for a null or empty URL.
        if (this.mImageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).load(url).into(this.mImageView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_treasure_lottery_rule;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initWebView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: the base class receives null.
        return null;
    }
}
