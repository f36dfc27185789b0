/*
 * Youth-mode home screen: it shows server-supplied tips in a WebView and reflects whether the mode
 * is on for the current cached user. updateState derives the on/off state from
 * UserManager.getCurrentUser and switches the icon, label and buttons to match. It runs from
 * initView at creation and again whenever refresh is called through RefreshView. The open button
 * leads to the set-password screen only for a logged-in user, while the change-password and close
 * buttons go straight to their screens through PageRouter.
 */
package com.brivivia.android.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.config.ServerConfig;
import app.home.PageRouter;
import app.presenter.RefreshPresenter2;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;

/**
 * 青少年模式主页
 */
public class YoungModeMainActivity extends BaseTitleActivity<RefreshPresenter2>
        implements RefreshPresenter2.RefreshView {

    @BindView(R.id.view_webview)
    public WebView mViewWebview;
    @BindView(R.id.btn_change_pwd)
    public AlphaButton mBtnChangePwd;
    @BindView(R.id.btn_close)
    public AlphaButton mBtnClose;
    @BindView(R.id.btn_open)
    public AlphaButton mBtnOpen;
    @BindView(R.id.iv_state)
    public ImageView mIvState;
    @BindView(R.id.tv_state)
    public TextView mTvState;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("青少年模式");

        initView();
    }

    /**
     * The cached user is re-read on each call, so a state change written elsewhere to UserInfo
     * shows up here on the next refresh.
     */
    @Override
    public void refresh() {
        // 刷新状态
        updateState();
    }

    @Override
    public RefreshPresenter2 createPresenter() {
        return new RefreshPresenter2(this);
    }

    @OnClick({R.id.btn_change_pwd, R.id.btn_close, R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_pwd:
                // 修改密码
                PageRouter.openYoungChangePwd();
                break;
            case R.id.btn_close:
                // 关闭
                PageRouter.openYoungClose();
                break;
            case R.id.btn_open:
                // 开启
                if (!UserManager.isLoggedIn()) {
                    PageRouter.requireLogin();
                    showToast("请先登录");
                    return;
                }
                PageRouter.openYoungOpen();
                break;
            default:
                break;
        }
    }

    /**
     * The WebView is set up before content loads, and the state is applied last so the buttons are
     * correct on first display.
     */
    public final void initView() {
        initWebView();
        // 设置内容数据
        if (!TextUtils.isEmpty(ServerConfig.youngstersTips)) {
            mViewWebview.loadDataWithBaseURL(null, ServerConfig.youngstersTips, "text/html", "utf-8", null);
        }

        // 更新状态
        updateState();
    }

    public final void initWebView() {
        mViewWebview.setHorizontalScrollBarEnabled(false);
        WebSettings settings = mViewWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Images load automatically only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
    }

    /**
     * Example: a null user or state 0 gives isOpen false; state 1, or any non-zero value, gives
     * true.
     */
    public final void updateState() {
        UserInfo userInfo = UserManager.getCurrentUser();
        boolean isOpen = userInfo != null && userInfo.getYoungModeState() != 0;
        // 更新状态显示
        if (isOpen) {
            mIvState.setImageResource(R.drawable.app_ic_young_mode_open);
            mTvState.setText("青少年模式已开启");
            mBtnOpen.setVisibility(View.GONE);

            mBtnChangePwd.setVisibility(View.VISIBLE);
            mBtnClose.setVisibility(View.VISIBLE);
        } else {
            mIvState.setImageResource(R.drawable.app_ic_young_mode_close);
            mTvState.setText("青少年模式未开启");
            mBtnOpen.setVisibility(View.VISIBLE);

            mBtnChangePwd.setVisibility(View.GONE);
            mBtnClose.setVisibility(View.GONE);
        }
    }
}
