/*
 * Lets the logged-in user change the password by entering the old and the new one. onCreate finds
 * the views, sets the button and input backgrounds, shows the account name and masks both fields.
 * onClick either validates and submits through ResetPasswordPresenter or switches one field
 * between masked and visible. The presenter answers through onSuccess, which caches any returned
 * user info and closes the page, or through onError, which only shows the message.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.utils.ConfigUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.cache.user.UserManager;

import app.sdk.utils.ResIds;

import app.account.ResetPasswordPresenter;

/**
 * 修改密码页面
 *
 */
public class SdkModifyPwdActivity extends BaseSideTitleActivity<ResetPasswordPresenter> implements View.OnClickListener, ResetPasswordPresenter.ResetView
{
    public TextView accountView;
    public EditText oldPwdInput;
    public ImageButton oldPwdToggle;
    public EditText newPwdInput;
    public ImageButton newPwdToggle;
    public AlphaButton submitButton;

    @Override
    public ResetPasswordPresenter createPresenter()
    {
        return new ResetPasswordPresenter(this);
    }

    @Override
    public int getContentLayoutId()
    {
        return ResIds.LayoutRes.activity_modify_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setPageTitle("修改密码");
        setVersionVisible(false);
        accountView = (TextView) findViewById(ResIds.IdRes.tv_account);
        oldPwdInput = (EditText) findViewById(ResIds.IdRes.et_old_pwd);
        newPwdInput = (EditText) findViewById(ResIds.IdRes.et_new_pwd);
        submitButton = (AlphaButton) findViewById(ResIds.IdRes.btn_submit);
        // 显示密码
        oldPwdToggle = (ImageButton) findViewById(ResIds.IdRes.ib_old_pwd_visible);
        newPwdToggle = (ImageButton) findViewById(ResIds.IdRes.ib_new_pwd_visible);
        // 设置按钮背景
        if (ConfigUtils.isGradientTheme())
        {
            // Gradient themes build the submit background from the theme start and end colors;
            // other themes use the base class default gradient.
            submitButton.setBackground(createGradient(20.0F, new int[]{
                    getResources().getColor(ResIds.ColorRes.theme_start),
                    getResources().getColor(ResIds.ColorRes.theme_end)}));
        }
        else
        {
            submitButton.setBackground(createDefaultGradient(20.0F));
        }
        // 设置输入框背景
        oldPwdInput.setBackground(createCornerDrawable(4.0F));
        newPwdInput.setBackground(createCornerDrawable(4.0F));
        submitButton.setOnClickListener(this);
        oldPwdToggle.setOnClickListener(this);
        newPwdToggle.setOnClickListener(this);
        accountView.setText("账号：" + UserManager.getUserName());
        // Both fields start masked, so the first tap on either toggle takes the else branch and
        // reveals the text.
        oldPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onClick(View v)
    {
        if (v == submitButton)
        {
            String oldPassword = oldPwdInput.getText().toString();
            // Lengths from 4 to 16 chars inclusive pass: 'abc' (3 chars) and any 17-char string
            // are rejected, 'abcd' passes. The old password is checked first, so a tap shows at
            // most one message.
            if (TextUtils.isEmpty(oldPassword) || oldPassword.length() < 4 || oldPassword.length() > 16)
            {
                showMessage("请输入4-16位旧密码");

                return;
            }

            String newPassword = newPwdInput.getText().toString();
            if (TextUtils.isEmpty(newPassword) || newPassword.length() < 4 || newPassword.length() > 16)
            {
                showMessage("请输入4-16位新密码");

                return;
            }

            String uid = UserManager.getUserName();
            // The request uses the cached user name, and the keyboard is hidden only after input
            // passes validation.
            presenter.submit(uid, oldPassword, newPassword);

            hideSoftKeyboard(this);
        }
        else if (v == oldPwdToggle) {
            // Compares by identity with the singleton from getInstance; any other transformation,
            // including the initial masked one, counts as hidden.
            if (oldPwdInput.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                oldPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                oldPwdToggle.setImageResource(ResIds.DrawableRes.ic_pwd_hide);
            } else {
                oldPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                oldPwdToggle.setImageResource(ResIds.DrawableRes.ic_pwd_show);
            }
        }
        else if (v == newPwdToggle) {
            // Same toggle for the new password: the icon is ic_pwd_show while the text is visible
            // and ic_pwd_hide while it is masked.
            if (newPwdInput.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                newPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPwdToggle.setImageResource(ResIds.DrawableRes.ic_pwd_hide);
            } else {
                newPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                newPwdToggle.setImageResource(ResIds.DrawableRes.ic_pwd_show);
            }
        }
    }

    @Override
    public void onError(String msg)
    {
        showMessage(msg);
    }

    @Override
    public void onSuccess(UserInfo userInfo)
    {
        // A null userInfo leaves the cached user untouched, but the change still counts as
        // successful and the page closes.
        if (userInfo != null)
        {
            UserManager.saveUserInfo(userInfo);
        }
        showMessage("修改成功");
        finish();
    }
}
