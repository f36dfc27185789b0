/*
 * Shows help text for recovering the youth-mode password and offers a customer-service button. On
 * create, initView configures the WebView and then loads the HTML held in
 * ServerConfig.updatePwdTips, if there is any. A click on the service button goes to
 * PageRouter.openCustomerService.
 */
package com.brivivia.android.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.config.ServerConfig;
import app.home.PageRouter;
import app.presenter.AccountPresenter;

/**
 * 找回青少年模式密码
 */
public class YoungModeFindPwdActivity extends BaseTitleActivity {
    @BindView(R.id.view_webview)
    public WebView mViewWebview;

    @Override
    public AccountPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_find_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("找回青少年模式密码");

        initView();
    }

    @OnClick(R.id.btn_service)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_service:
                // 客服
                PageRouter.openCustomerService();
                break;
            default:
                break;
        }
    }

    /**
     * initWebView must run first so its settings apply to the content loaded below.
     */
    public final void initView() {
        initWebView();
        // 设置内容数据
        if (!TextUtils.isEmpty(ServerConfig.updatePwdTips)) {
            // The HTML is passed inline as a string, so the page itself needs no network request.
            mViewWebview.loadDataWithBaseURL(null, ServerConfig.updatePwdTips, "text/html", "utf-8", null);
        }
    }

    public final void initWebView() {
        mViewWebview.setHorizontalScrollBarEnabled(false);
        WebSettings settings = mViewWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        // Single-column layout plus overview mode fits the text to the screen width, which matches
        // the disabled horizontal scroll bar.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Images load automatically only on API 19 and above; older devices leave them off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
    }
}
