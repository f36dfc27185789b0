/*
 * Lets the user reset the password with an SMS code instead of the old password. Tapping the
 * countdown text creates a CountdownPresenter that requests a code and drives onTick and
 * onCountdownFinished. Submitting checks the code and the new password and passes them to the
 * RegisterPresenter from createPresenter, whose outcome is handled by onSuccess or onError. The
 * countdown presenter is kept in smsSender so that submit and onDestroy can reset it.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.util2.ToastUtil;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.utils.ResIds;
import app.account.CountdownPresenter;
import app.account.RegisterPresenter;

/**
 * 修改密码(通过手机验证码重设)页面
 *
 */
public class ModifyPwdByPhoneActivity extends BaseTitleActivity<RegisterPresenter> implements View.OnClickListener, RegisterPresenter.RegisterView, CountdownPresenter.CountdownView {

    public TextView accountLabel;
    public TextView countdownView;
    public EditText smsCodeEdit;
    public EditText newPwdEdit;
    public Button submitButton;
    public ImageButton pwdToggle;

    /**
     * Null until the first code request; each tap on the countdown text replaces it with a new
     * instance.
     */
    public CountdownPresenter smsSender;

    @Override
    public void onTick(int remainTime) {
        // Disabling the text for the length of the countdown stops further taps from requesting
        // another code until onCountdownFinished enables it again.
        countdownView.setEnabled(false);
        countdownView.setText(remainTime + "s");
    }

    @Override
    public void onCountdownFinished() {
        countdownView.setEnabled(true);
        countdownView.setText("重新获取");
    }

    @Override
    public void onCodeSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onSuccess(UserInfo data) {
        if (data != null) {
            UserManager.saveUserInfo(data);
        }
        ToastUtil.show("修改成功");
        finish();
    }

    @Override
    public void onError(String tip) {
        ToastUtil.show(tip);
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.modifyPwdByPhone;
    }

    @Override
    public void onClick(View v) {
        if (v == countdownView) {
            //发送验证码
            String uid = UserManager.getUserName();
            String token = UserManager.getToken();
            smsSender = new CountdownPresenter(this);
            // The user name is passed as both the first and the third argument, together with the
            // stored token.
            smsSender.requestSmsCode(uid, token, uid, 2);
            hideSoftKeyboard((Context) this);
        } else if (v == submitButton) {
            //更新密码
            String newPwd = newPwdEdit.getText().toString();
            String smsCode = smsCodeEdit.getText().toString();
            // The SMS code is checked before the password, and only for being non-empty. The
            // password must be 4 to 16 characters, so a 17-character entry stops at the second
            // check.
            if (TextUtils.isEmpty(smsCode)) {
                showToast("请输入手机验证码");
                return;
            }
            if (TextUtils.isEmpty(newPwd) || (newPwd.length() < 4 || newPwd.length() > 16)) {
                showToast("请输入4-16位密码");
                return;
            }
            // The code request uses the user name, but the submit sends the stored user id.
            String uid = UserManager.getUserId();
            if (smsSender != null) {
                // The countdown is reset before submitting, and only if a code was requested while
                // this screen was open.
                smsSender.resetCountdown();
            }
            presenter.submit(uid, newPwd, smsCode);
            hideSoftKeyboard((Context) this);
        } else if (v == pwdToggle) {
            //更新密码显隐
            if (newPwdEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                pwdToggle.setImageResource(ResIds.Dimens.pwdHidden);
            } else {
                newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                pwdToggle.setImageResource(ResIds.Dimens.pwdVisible);
            }
        }
    }

    @Override
    public void onCodeError(String tip) {
        ToastUtil.show(tip);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("修改密码");
        accountLabel = (TextView) findViewById(ResIds.ViewIds.accountText);
        smsCodeEdit = (EditText) findViewById(ResIds.ViewIds.smsCodeEdit);
        countdownView = (TextView) findViewById(ResIds.ViewIds.getCodeText);
        newPwdEdit = (EditText) findViewById(ResIds.ViewIds.pwdEdit);
        submitButton = (Button) findViewById(ResIds.ViewIds.submitButton);
        pwdToggle = (ImageButton) findViewById(ResIds.ViewIds.pwdToggle);
        countdownView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        pwdToggle.setOnClickListener(this);

        accountLabel.setText("账号：" + UserManager.getUserName());

        newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Resets any running countdown before the activity is torn down.
        if (smsSender != null) {
            smsSender.resetCountdown();
        }
        super.onDestroy();
    }

}
