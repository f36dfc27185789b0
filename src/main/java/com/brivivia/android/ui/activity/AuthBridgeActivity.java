/*
 * Hand-off page for an authorization request. It makes sure the phone-login SDK is initialised,
 * remembers the requesting package, then opens login on its first resume. Login opens immediately
 * if the SDK was ready, or after three seconds if it had just been initialised. If the user comes
 * back still signed out, a refusal is broadcast; onNotified instead sends an approval after a
 * short delay. Every exit goes through finish, which first moves the task to the background.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;

import app.home.PageRouter;
import app.home.PhoneLoginHelper;
import app.presenter.ActionPresenter;
import app.util2.ToastUtil;
import app.sdk.callback.MainThreadPoster;
import app.cache.user.UserManager;

/**
 * App授权中转页面
 */
public class AuthBridgeActivity
    extends BaseMvpActivity<ActionPresenter>
    implements ActionPresenter.ActionView
{

  @BindView(R.id.layout_root_view)
  public LinearLayout mLayoutRootView;

  /**
   * True until the first onResume ends; distinguishes the initial launch from a later return to
   * this page.
   */
  public boolean firstResume = true;
  public String packageName;
  public boolean hasAuthorized = false;

  @Override
  public ActionPresenter createPresenter() {
    return new ActionPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.app_activity_auth_bridge;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initData();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    initData();
  }

  public final void initData() {
    // 初始化SDK
    if (!PhoneLoginHelper.getInstance().isSdkInitialized()) {
      PhoneLoginHelper.getInstance().initSdk();
      hasAuthorized = false;
    } else {
      hasAuthorized = true;
    }
    // The root layout is shown only when the SDK was just being initialised, covering the
    // three-second wait before login opens.
    mLayoutRootView.setVisibility(hasAuthorized ? View.GONE : View.VISIBLE);

    // 接收参数
    packageName = getIntent().getStringExtra("INTENT_KEY_PACKAGE_NAME");
    if (TextUtils.isEmpty(packageName)) {
      ToastUtil.show("请传递包名");
      finish();
    }
  }

  @Override
  public void finish() {
    // Moves the whole task containing this activity to the background before finishing it.
    moveTaskToBack(true);
    super.finish();
  }

  @Override
  public void onResume() {
    super.onResume();

    // On any later resume, a signed-out user means login was left without signing in, so a refusal
    // is broadcast and the page closes.
    if (!firstResume && !UserManager.isLogin()) {
      AuthActivity.sendAuthResult(1, packageName, false);
      finish();
    }

    if (firstResume) {
      if (hasAuthorized) {
        PageRouter.requireLogin();
      } else {
        // 延迟打开登录
        MainThreadPoster.postDelayed(new Runnable() {
          @Override
          public void run() {
            PageRouter.requireLogin();
          }
        }, 3000L);
      }
    }
    firstResume = false;
  }

  @Override
  public void onNotified() {

    // The 150 ms delay runs the approval broadcast and finish on the main thread after the current
    // callback has returned.
    MainThreadPoster.postDelayed(new Runnable() {
      @Override
      public void run() {
        AuthActivity.sendAuthResult(1, packageName, true);
        finish();
      }
    }, 150L);
  }
}
