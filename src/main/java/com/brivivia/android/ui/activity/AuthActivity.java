/*
 * Asks the signed-in user whether another app, named by its package, may use this account, and
 * replies to that app with a broadcast. handleIntent runs on create and on every new intent. It
 * rejects a missing package and answers type-2 requests at once. When signed in, it shows the
 * user's avatar and nickname plus the caller's icon and label; otherwise it shrinks the window and
 * hands off to the auth bridge page. Allow, reject and back all end in sendAuthResult followed by
 * finish.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import app.config.ImageLoader;
import app.home.PageRouter;
import app.presenter.NotifyPresenter;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.log.Logger;
import app.sdk.callback.AppContext;
import app.cache.user.UserManager;

/**
 * App授权
 */
public class AuthActivity extends BaseTitleActivity<NotifyPresenter>
    implements NotifyPresenter.NotifyView
{
  @BindView(R.id.layout_root_view)
  public View mLayoutRootView;

  @BindView(R.id.layout_container)
  public View mLayoutContainer;

  @BindView(R.id.iv_icon)
  public ImageView mIvIcon;

  @BindView(R.id.tv_app_name)
  public TextView mTvAppName;

  @BindView(R.id.tv_tip)
  public TextView mTvTip;

  @BindView(R.id.iv_head)
  public RoundedImageView mIvHead;

  @BindView(R.id.tv_nickname)
  public TextView mTvNickname;

  @BindView(R.id.tv_allow)
  public AlphaButton mTvAllow;

  @BindView(R.id.tv_reject)
  public AlphaButton mTvReject;

  public String packageName;
  public Drawable appIcon;
  public String appName;

  @Override
  public NotifyPresenter createPresenter() {
    return new NotifyPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.app_activity_auth;
  }

  @Override
  public void onBackClick() {
    onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handleIntent();
    setTitle2("盒子授权");
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent must come first so that handleIntent, which reads getIntent, sees the new extras
    // rather than the ones from onCreate.
    setIntent(intent);
    handleIntent();
  }

  @Override
  public void onNotified() {

  }

  // 处理Intent
  public final void handleIntent() {
    // With no intent the package checks are skipped, and packageName keeps its earlier value,
    // possibly null.
    if (this.getIntent() != null) {
      packageName = this.getIntent().getStringExtra("packageName");
      if (TextUtils.isEmpty(packageName)) {
        ToastUtil.show("没有传递发起者的包名");
        finish();
        return;
      }

      // Type defaults to 1 when absent. Only 2 takes the shortcut, replying with allow=true but no
      // user data, since sendAuthResult adds userInfo only for type 1.
      int type = this.getIntent().getIntExtra("type", 1);
      if (type == 2) {
        sendAuthResult(2, packageName, true);
        finish();
        return;
      }
    }

    if (UserManager.isLogin()) {
      mLayoutRootView.setVisibility(View.VISIBLE);
      ImageLoader.getRequestManager(AuthActivity.this)
          .asBitmap()
          .load(UserManager.getAvatar())
          .placeholder(R.drawable.app_ic_head_default)
          .error(R.drawable.app_ic_head_default)
          .centerCrop()
          .into(mIvHead);

      mTvNickname.setText(UserManager.getNickname());
      loadAppInfo();
    } else {
      // When signed out, the page is moved to the top-left corner and sized 1x1 pixels so it is
      // effectively invisible before it finishes and the bridge page opens.
      Window mWindow = getWindow();
      mWindow.setGravity(Gravity.LEFT | Gravity.TOP);
      WindowManager.LayoutParams params = mWindow.getAttributes();
      params.x = 0;
      params.y = 0;
      params.height = 1;
      params.width = 1;
      mWindow.setAttributes(params);

      PageRouter.openAuthBridge(packageName);
      finish();
    }
  }

  /**
   * Looks up the caller through the package manager to fill appIcon and appName. A lookup failure
   * is only logged, so the empty-name check below decides whether the page closes.
   */
  public final void loadAppInfo() {
    try {

      PackageInfo packageInfo = AppContext.get()
          .getPackageManager()
          .getPackageInfo(packageName, 0);
      appIcon = packageInfo.applicationInfo.loadIcon(getPackageManager());
      appName =
          packageInfo.applicationInfo.loadLabel(getPackageManager())
              .toString();
    }
    catch (PackageManager.NameNotFoundException e) {
      Logger.error("传递的包名有误");
    }

    if (TextUtils.isEmpty(appName)) {
      ToastUtil.show("传递的包名有误");
      finish();
      return;
    }
    if (appIcon != null) {
      mIvIcon.setImageDrawable(appIcon);
    }
    mTvAppName.setText("" + appName);
  }

  @Override
  public void onBackPressed() {
    // Leaving with back counts as a refusal for a type-1 request.
    sendAuthResult(1, packageName, false);
    finish();
  }

  @OnClick({ R.id.tv_allow, R.id.tv_reject })
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_allow) {
      sendAuthResult(1, packageName, true);
      finish();
    } else if (id == R.id.tv_reject) {
      sendAuthResult(1, packageName, false);
      finish();
    }
  }

  /**
   * Broadcasts the result to the given package, with setPackage limiting delivery to that app. A
   * null package sends nothing, which covers a back press before any package was read. userInfo is
   * attached only when allow is true, the user is signed in and verSionCode is 1. For example, (1,
   * pkg, true) while signed in includes it, but (2, pkg, true) does not.
   */
  public static void sendAuthResult(int verSionCode, String packageName,
      boolean allow)
  {
    if (packageName == null) {
      return;
    }
    Intent resultIntent = new Intent("suqucom.brivivia.android.ACTION_AUTH_RESULT");
    resultIntent.putExtra("type", verSionCode);
    resultIntent.putExtra("packageName", packageName);
    resultIntent.setPackage(packageName);
    if (allow && UserManager.isLogin() && verSionCode == 1) {
      resultIntent.putExtra("userInfo",
          UserManager.getUserInfo().toString());
    }
    BroadcastUtils.sendGlobalBroadcast(resultIntent);
  }
}
