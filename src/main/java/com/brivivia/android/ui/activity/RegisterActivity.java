/*
 * Account registration page. It checks the username, password and licence checkbox locally, then
 * passes the pair to LoginPresenter.submitLogin. The presenter reports back through LoginView:
 * showLoading covers mContentLayout with a status view, onLoginFailed removes it so the user can
 * retry, and onLoginSuccess closes the page. The eye button flips the password between hidden and
 * visible text, and the licence text opens the licence web page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.home.PageRouter;
import app.util.AppUtils;
import app.presenter.LoginPresenter;
import app.sdk.ui.helper.StatusViewHelper;
import app.server.ServerConfig;

/**
 * 注册界面
 */

public class RegisterActivity extends BaseTitleActivity<LoginPresenter> implements LoginPresenter.LoginView {

    @BindView(R.id.app_content_layout)
    public LinearLayout mContentLayout;
    @BindView(R.id.ppx_et_username)
    public EditText mEtUserName;
    @BindView(R.id.ppx_et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.ppx_iv_toggle_pwd)
    public ImageButton mTogglePwd;
    @BindView(R.id.ppx_cb_licence)
    public CheckBox mCbLicence;
    @BindView(R.id.ppx_btn_register)
    public Button mBtnRegister;
    @BindView(R.id.ppx_tv_register_licence)
    public TextView mTvLicence;

    /**
     * Wraps mContentLayout and is created in onCreate, so the presenter callbacks need onCreate to
     * have run first.
     */
    public StatusViewHelper stateLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle2("账号注册");
        stateLayout = new StatusViewHelper(mContentLayout);
        // Starts the field hidden, which is the state the toggle compares against.
        mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        AppUtils.setUnderlinedText(mTvLicence, getString(R.string.ppx_register_licence));
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_register;
    }

    @OnClick({R.id.ppx_iv_toggle_pwd, R.id.ppx_btn_register, R.id.ppx_tv_register_licence})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ppx_iv_toggle_pwd:
                // Matches the visible-password type exactly. Visible switches to hidden with the
                // hide icon, and any other type switches to visible with the show icon.
                if (mEtPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);
                } else {
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_show_gray);
                }
                break;
            case R.id.ppx_btn_register:
                String name = mEtUserName.getText().toString();
                String pwd = mEtPwd.getText().toString();
                // Checks length only, 4 to 16 inclusive: "abc" is rejected, while "abcd" and a
                // 16-character name pass. The password below follows the same rule.
                if (TextUtils.isEmpty(name) || name.length() < 4 || name.length() > 16) {
                    showToast("请输入4-16位数字/字母账号");
                    return;
                }
                if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 16) {
                    showToast("请输入4-16位数字/字母密码");
                    return;
                }
                // Checked last, so length errors are reported before the licence hint.
                if (!mCbLicence.isChecked()) {
                    showToast("请先阅读并勾选同意《用户协议与隐私政策》哦～");
                    return;
                }
                // The keyboard is hidden after the request has started.
                getPresenter().submitLogin(name, pwd);
                hideSoftKeyboard(this);
                break;
            case R.id.ppx_tv_register_licence:
                // Every "/?" in the backup URL is removed before the licence path is appended.
                PageRouter.openWeb(ServerConfig.getBackupUrl().replace("/?", "") + "html/license.html");
                break;
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void showLoading() {
        stateLayout.show();
    }

    @Override
    public void onLoginFailed() {
        stateLayout.dismiss();
    }
}
