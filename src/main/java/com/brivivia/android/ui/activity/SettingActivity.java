/*
 * Runs the settings screen: account security rows, three download switches, cache size and
 * clearing, the version and update check, an optional user-agreement link, and logout. onCreate
 * fills the static text, then refreshSettings reads the login state, the switch values from
 * SettingPreferences and the current UserInfo. The CachePage presenter is asked to measure
 * DownloadPaths.CACHE_DIR and reports back through onCacheSize, which stores the size in cacheSize
 * for the clear-cache row. Switch changes are written straight to SettingPreferences in onToggle,
 * while every bound row and the logout button route through onClick, which starts other screens,
 * shows a confirm dialog or logs out.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.IdentityCollectNewActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdByPhoneActivity;
import com.brivivia.sdk.ui.activity.ReBindPhoneActivity;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

import app.home.PageRouter;
import app.home.SettingPreferences;
import app.home.UpdateChecker;
import app.presenter.CachePage;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.utils.DownloadPaths;
import app.activity.ActivityStack;
import app.server.ServerConfig;
import app.util.AppUtils;
import app.util.ImageCachePaths;
import app.util2.ToastUtil;
import d.b.c.f.dialog.ConfirmDialog;

/**
 * 描述：设置
 */
public class SettingActivity extends BaseTitleActivity<CachePage> implements CachePage.CacheView, SwitchButton.OnToggleChanged {
    /**
     * Last size reported by onCacheSize, in the unit AppUtils.formatFileSize expects. It stays 0
     * until the presenter answers and is reset to 0 after a confirmed clear; while it is 0 or
     * less, tapping the clear-cache row only shows a toast.
     */
    public long cacheSize = 0;
    /**账户安全*/
    @BindView(R.id.layout_account_security)
    public View mLayoutAccountSecurity;
    /**手机号码*/
    @BindView(R.id.app_tv_phone)
    public TextView mTvPhone;
    /**实名认证*/
    @BindView(R.id.app_tv_identity)
    public TextView mTvIdentity;
    /**
     * Only clicks on this row are handled, in onClick; the field itself is not read in this class.
     */
    @BindView(R.id.app_layout_bindphone)
    public View mLayoutBindPhone;
    @BindView(R.id.app_layout_identity)
    public View mLayoutIdentity;
    @BindView(R.id.app_layout_pwd)
    public View mLayoutPwd;

    /**节省流量*/
    @BindView(R.id.switch_button_save_flow)
    public SwitchButton mSwitchButtonSaveFlow;
    @BindView(R.id.tv_save_flow)
    public TextView mTvSaveFlow;
    @BindView(R.id.rl_save_flow)
    public RelativeLayout mRlSaveFlow;
    /**自动安装*/
    @BindView(R.id.switch_button_auto_install_apk)
    public SwitchButton mSwitchButtonAutoInstallApk;
    @BindView(R.id.tv_auto_install_apk)
    public TextView mTvAutoInstallApk;
    @BindView(R.id.rl_auto_install_apk)
    public RelativeLayout mRlAutoInstallApk;
    /**安装后自动删除安装包*/
    @BindView(R.id.switch_button_auto_delete_apk)
    public SwitchButton mSwitchButtonAutoDeleteApk;
    @BindView(R.id.tv_auto_delete_apk)
    public TextView mTvAutoDeleteApk;
    @BindView(R.id.rl_auto_delete_apk)
    public RelativeLayout mRlAutoDeleteApk;

    /**清除缓存*/
    @BindView(R.id.tv_clear_cache)
    public TextView mTvClearCache;
    @BindView(R.id.tv_cache_size)
    public TextView mTvCacheSize;
    @BindView(R.id.ll_clear_cache)
    public LinearLayout mLlClearCache;
    /**版本更新*/
    @BindView(R.id.tv_check_update)
    public TextView mTvCheckUpdate;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;
    @BindView(R.id.ll_check_update)
    public LinearLayout mLlCheckUpdate;

    /**用户协议*/
    @BindView(R.id.view_divider_user_agreement)
    public View mViewDividerUserAgreement;
    @BindView(R.id.app_layout_user_agreement)
    public LinearLayout mLayoutUserAgreement;

    /**按钮*/
    @BindView(R.id.btn_logout)
    public Button mBtnLogout;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_setting;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle2("设置");
        // Builds the version label, e.g. a version name of 3.1.0 gives 当前版本 V3.1.0.
        mTvVersion.setText("当前版本 V" + AppUtils.getAppVersionName());

        // The user-agreement row is shown only when AppUtils.isTargetChannel() is true. The
        // divider copies the row's visibility so both show or hide together.
        mLayoutUserAgreement.setVisibility(AppUtils.isTargetChannel() ? View.VISIBLE : View.GONE);
        mViewDividerUserAgreement.setVisibility(mLayoutUserAgreement.getVisibility());

        // Switches and account info are filled first. The cache label is filled later, when the
        // presenter calls onCacheSize with the measured size.
        refreshSettings();
        presenter.calculateCache(DownloadPaths.CACHE_DIR);
    }

    @Override
    public CachePage createPresenter() {
        // The presenter holds this activity as its CacheView, so its results come back through
        // onCacheSize and onCacheCleared.
        return new CachePage(this);
    }

    @Override
    public void onCacheSize(long size) {
        // A result arriving while the activity is finishing is dropped, so a closing screen's
        // views are not updated.
        if (isFinishing()) {
            return;
        }

        cacheSize = size;
        // Example: size 0 hides the label; size 2048 shows it with whatever text
        // AppUtils.formatFileSize(2048) returns. The text is set even when hidden.
        mTvCacheSize.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        mTvCacheSize.setText(AppUtils.formatFileSize(size));
    }

    @Override
    public void onCacheCleared() {
        if (isFinishing()) {
            return;
        }

        // Re-reads the login state, the switch values and the account info; the cache label is not
        // touched here.
        refreshSettings();
    }

    /**
     * 刷新账户信息
     */
    public final void refreshAccountInfo() {
        // With no UserInfo, the whole account security block is hidden and the phone and identity
        // labels keep their previous text.
        UserInfo userInfo = UserManager.getUserInfo();
        mLayoutAccountSecurity.setVisibility(userInfo == null ? View.GONE : View.VISIBLE);
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                mTvPhone.setText(userInfo.getPhone());
                mTvPhone.setTextColor(getResources().getColor(R.color.ppx_text_title));
            } else {
                mTvPhone.setText("未绑定");
                mTvPhone.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }

            // Only identity status 1 shows 已实名 in the title colour; any other value shows 未实名 in
            // the content colour.
            if (userInfo.getIdentityStatus() == 1) {
                mTvIdentity.setText("已实名");
                mTvIdentity.setTextColor(getResources().getColor(R.color.ppx_text_title));
            } else {
                mTvIdentity.setText("未实名");
                mTvIdentity.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }
        }
    }

    public final void refreshSettings() {
        // The logout button is visible only while UserManager reports a logged-in user, and this
        // is re-checked on every refresh.
        mBtnLogout.setVisibility(UserManager.isLoggedIn() ? View.VISIBLE : View.GONE);

        mSwitchButtonAutoDeleteApk.setToggle(SettingPreferences.getInstance().isAutoDeleteAfterInstall());
        mSwitchButtonSaveFlow.setToggle(SettingPreferences.getInstance().isOnlyWifiDownload());
        mSwitchButtonAutoInstallApk.setToggle(SettingPreferences.getInstance().isAutoInstall());
        // Listeners are attached after the stored values are applied, so on the first call
        // onToggle is not registered while the switches are being loaded. Later calls register the
        // same listener again.
        mSwitchButtonAutoDeleteApk.setOnToggleChanged(this);
        mSwitchButtonSaveFlow.setOnToggleChanged(this);
        mSwitchButtonAutoInstallApk.setOnToggleChanged(this);

        refreshAccountInfo();
    }

    @Override
    public void onToggle(View v, boolean on) {
        // The switch id picks which SettingPreferences flag receives the new state. The value is
        // saved at once with no confirm step, and unknown ids are ignored.
        switch (v.getId()) {
            case R.id.switch_button_save_flow:
                SettingPreferences.getInstance().setOnlyWifiDownload(on);
                break;
            case R.id.switch_button_auto_install_apk:
                SettingPreferences.getInstance().setAutoInstall(on);
                break;
            case R.id.switch_button_auto_delete_apk:
                SettingPreferences.getInstance().setAutoDeleteAfterInstall(on);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.app_layout_bindphone, R.id.app_layout_identity, R.id.app_layout_pwd, R.id.rl_save_flow, R.id.rl_auto_install_apk, R.id.rl_auto_delete_apk, R.id.ll_clear_cache, R.id.ll_check_update, R.id.app_layout_user_agreement, R.id.btn_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap anywhere on the row is passed to the matching switch through performClick. Any
            // state change then reaches onToggle and is saved there.
            case R.id.rl_save_flow:
                mSwitchButtonSaveFlow.performClick();
                break;
            case R.id.rl_auto_install_apk:
                mSwitchButtonAutoInstallApk.performClick();
                break;
            case R.id.rl_auto_delete_apk:
                mSwitchButtonAutoDeleteApk.performClick();
                break;
            case R.id.ll_clear_cache:
                // 清除缓存
                if (cacheSize <= 0) {
                    ToastUtil.show("当前没有缓存");
                    return;
                }

                // The dialog is built on ActivityStack's top activity, and its text embeds the
                // same formatted size the row shows. The 否 button gets no listener here; only 是
                // clears.
                ConfirmDialog dlg = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), String.format("是否清除缓存（%s）？", AppUtils.formatFileSize(cacheSize)));
                dlg.setPrimaryText("否");
                dlg.setSecondaryButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 清除文件缓存
                        ImageCachePaths.clearCache();
                        // The cache is not measured again. The field and the label are zeroed
                        // directly, so a second tap on the row shows the no-cache toast.
                        cacheSize = 0;
                        mTvCacheSize.setVisibility(View.GONE);
                    }
                });
                dlg.show();
                break;
            case R.id.ll_check_update:
                // 检查更新
                UpdateChecker.getInstance().checkUpdate(false);
                break;
            case R.id.btn_logout:
                // 判断当前是否在青少年模式
                UserInfo userInfo = UserManager.getUserInfo();
                // Minor mode 1 blocks logout: a toast is shown, the young-mode page opens and the
                // session is kept. A null UserInfo falls through to the logout branch.
                if (userInfo != null && userInfo.getMinorMode() == 1) {
                    showToast("请先关闭青少年模式");
                    // 打开青少年界面
                    PageRouter.openYoungMode();
                } else {
                    UserManager.logout();
                    // 设置手动退出登录状态
                    SettingPreferences.getInstance().setUserLoggedOut(true);
                    finish();
                }
                break;
            case R.id.app_layout_bindphone:
                // With no phone, the binding screen opens. With a phone, bind status 1 or 3 gets a
                // refusal toast, and any other status opens rebinding. The phone is read from
                // UserManager, not from the label set in refreshAccountInfo.
                if (TextUtils.isEmpty(UserManager.getPhone())) {
                    // 绑定手机号
                    startActivity(new Intent(SettingActivity.this, BindPhoneActivity.class));
                } else {
                    if (UserManager.getBindStatus() != 1 && UserManager.getBindStatus() != 3) {
                        // 换绑
                        startActivity(new Intent(SettingActivity.this, ReBindPhoneActivity.class));
                    } else {
                        showToast("该账号无法换绑手机号，请联系客服处理");
                    }
                }
                break;
            case R.id.app_layout_identity:
                // 实名验证
                startActivity(new Intent(SettingActivity.this, IdentityCollectNewActivity.class));
                break;
            case R.id.app_layout_pwd:
                // 修改密码
                Intent intent =  UserManager.getLoginType() == 1 ? new Intent(SettingActivity.this, ModifyPwdByPhoneActivity.class) :
                        new Intent(SettingActivity.this, ModifyPwdActivity.class);
                // Login type 1 selects ModifyPwdByPhoneActivity; any other type selects
                // ModifyPwdActivity.
                startActivity(intent);
                break;
            case R.id.app_layout_user_agreement:
                // The URL is the backup server URL with every "/?" removed, followed by
                // html/license.html.
                PageRouter.openWeb(ServerConfig.getBackupUrl().replace("/?", "") + "html/license.html");
                break;
            default:
                break;
        }
    }
}
