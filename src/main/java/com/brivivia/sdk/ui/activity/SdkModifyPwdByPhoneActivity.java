/*
 * Changes the password with an SMS code sent to the account's phone. getPhoneNumber picks that
 * phone, a CountdownPresenter requests the code and drives the resend button through onTick and
 * onCountdownFinished, and RegisterPresenter submits the phone, new password and code. onSuccess
 * caches returned user info and closes the page; errors from either presenter are only shown as
 * messages. The countdown is reset before submitting and when the page is destroyed.
 */
package com.brivivia.sdk.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.sdk.utils.ConfigUtils;

import app.cache.user.UserManager;

import app.sdk.utils.ResIds;

import app.account.CountdownPresenter;
import app.account.RegisterPresenter;

/**
 * 通过手机号修改密码页面
 *
 */
public class SdkModifyPwdByPhoneActivity extends BaseSideTitleActivity<RegisterPresenter> implements View.OnClickListener, RegisterPresenter.RegisterView, CountdownPresenter.CountdownView
{
    public TextView accountView;
    public TextView phoneView;
    public EditText codeInput;
    public AlphaButton getCodeButton;
    /**
     * Null until the first code request; each tap on the code button replaces it with a new
     * instance.
     */
    public CountdownPresenter smsCodeHelper;
    public EditText passwordInput;
    public ImageButton passwordToggle;
    public AlphaButton submitButton;

    @Override
    public RegisterPresenter createPresenter()
    {
        return new RegisterPresenter(this);
    }

    @Override
    public int getContentLayoutId()
    {
        return ResIds.LayoutRes.activity_modify_pwd_by_phone;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setPageTitle("修改密码");
        setVersionVisible(false);
        accountView = (TextView) findViewById(ResIds.IdRes.tv_account);
        phoneView = (TextView) findViewById(ResIds.IdRes.tv_phone);
        codeInput = (EditText) findViewById(ResIds.IdRes.et_code);
        getCodeButton = (AlphaButton) findViewById(ResIds.IdRes.btn_get_code);
        passwordInput = (EditText) findViewById(ResIds.IdRes.et_pwd);
        submitButton = (AlphaButton) findViewById(ResIds.IdRes.btn_submit);
        // 显示密码
        passwordToggle = (ImageButton) findViewById(ResIds.IdRes.ib_pwd_visible);
        // 设置按钮背景
        if (ConfigUtils.isGradientTheme())
        {
            submitButton.setBackground(createGradient(20.0F, new int[]{
                    getResources().getColor(ResIds.ColorRes.theme_start),
                    getResources().getColor(ResIds.ColorRes.theme_end)}));
        }
        else
        {
            submitButton.setBackground(createDefaultGradient(20.0F));
        }
        // 设置输入框背景
        codeInput.setBackground(createCornerDrawable(4.0F));
        passwordInput.setBackground(createCornerDrawable(4.0F));
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        accountView.setText("账号：" + UserManager.getUserName());
        // Uses the same getPhoneNumber rule as the code request and submission, so the displayed
        // phone matches the one they use.
        phoneView.setText("手机号：" + getPhoneNumber());
        // Starts as a hidden text password; the toggle compares the input type with the text-class
        // visible-password type.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }


    @Override
    public void onClick(View v)
    {
        if (v == getCodeButton)
        {
            String uid = UserManager.getUserName();
            String sessionId = UserManager.getToken();
            String phone = getPhoneNumber();
            // The type 2 is passed to requestSmsCode as given; the button is disabled only once
            // onTick starts reporting the countdown.
            smsCodeHelper = new CountdownPresenter(this);
            smsCodeHelper.requestSmsCode(uid, sessionId, phone, 2);

            hideSoftKeyboard(this);
        }
        else if (v == submitButton)
        {
            String newPassword = passwordInput.getText().toString();
            String smsCode = codeInput.getText().toString();
            // The code is checked before the password, and only for emptiness.
            if (TextUtils.isEmpty(smsCode))
            {
                showMessage("请输入手机验证码");

                return;
            }

            // Lengths from 4 to 16 chars inclusive pass: 'abc' fails and 'abcd' passes.
            if (TextUtils.isEmpty(newPassword) || newPassword.length() < 4 || newPassword.length() > 16)
            {
                showMessage("请输入4-16位密码");

                return;
            }

            String phone = getPhoneNumber();
            // When no code was requested on this page, smsCodeHelper is null and the submit still
            // goes ahead with whatever code was typed.
            if (smsCodeHelper != null) {
                smsCodeHelper.resetCountdown();
            }
            presenter.submit(phone, newPassword, smsCode);
            hideSoftKeyboard(this);
        }
        else if(v == passwordToggle)
        {
            // Equality with the text-class visible-password type holds only after this toggle has
            // set it, so the first tap always switches to visible.
            if (passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD))
            {
                // Going back to the plain password variation means the next tap reveals the text
                // again.
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordToggle.setImageResource(ResIds.DrawableRes.ic_pwd_hide);
            } else
            {
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordToggle.setImageResource(ResIds.DrawableRes.ic_pwd_show);
            }
        }
    }

    @Override
    public void onError(String msg)
    {
        showMessage(msg);
    }

    @Override
    public void onCodeSent()
    {
        showMessage("验证码发送成功，请注意查收");
    }

    @Override
    public void onCodeError(String msg)
    {
        showMessage(msg);
    }

    @Override
    public void onTick(int seconds)
    {
        // Each tick shows the remaining seconds, so 45 is shown as '45s', and keeps the button
        // disabled so it cannot start another request mid-countdown.
        getCodeButton.setEnabled(false);
        getCodeButton.setText(seconds + "s");
    }

    @Override
    public void onCountdownFinished()
    {
        // Re-enables the button with a resend label.
        getCodeButton.setEnabled(true);
        getCodeButton.setText("重新获取");
    }

    @Override
    public void onSuccess(UserInfo userInfo)
    {
        if (userInfo != null)
        {
            UserManager.saveUserInfo(userInfo);
        }
        showMessage("修改成功");
        finish();
    }

    @Override
    public void onDestroy()
    {
        if (smsCodeHelper != null)
        {
            // Resets the current countdown before the activity is torn down.
            smsCodeHelper.resetCountdown();
        }
        super.onDestroy();
    }

    /**
     * 获取当前手机号
     */
    public final String getPhoneNumber()
    {
        // With login type 1 the user name is returned as the phone; any other value returns the
        // bound phone stored by UserManager.
        return UserManager.getLoginType() == 1 ? UserManager.getUserName() : UserManager.getBindPhone();
    }
}
