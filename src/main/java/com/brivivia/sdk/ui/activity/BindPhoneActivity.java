/*
 * Binds a phone number to the signed-in account through an SMS code. The send-code button starts a
 * CountdownPresenter, which requests the code with the stored account name and password and drives
 * the button's countdown text through onTick and onCountdownFinished. The bind button sends the
 * phone, the code and the account credentials to BindPresenter. Success stores the returned user,
 * announces the change by local broadcasts and finishes; an error dismisses the loading overlay
 * and shows the message.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.util2.ToastUtil;
import app.util2.BroadcastUtils;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.utils.ResIds;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.account.BindPresenter;
import app.account.CountdownPresenter;

public class BindPhoneActivity extends BaseTitleActivity<BindPresenter> implements
        View.OnClickListener, CountdownPresenter.CountdownView, BindPresenter.BindPhoneView {

    public EditText phoneInput;
    public EditText codeInput;
    public TextView accountView;
    public TextView sendCodeButton;//获取验证码
    public Button bindButton;//绑定
    public ScrollView scrollView;
    public StatusViewHelper loadingHelper;
    /**
     * Null until the first send-code tap; each tap creates a new one.
     */
    public CountdownPresenter smsSender;

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.bindPhone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("手机号绑定");

        scrollView = (ScrollView) findViewById(ResIds.ViewIds.scrollView);
        accountView = (TextView) findViewById(ResIds.ViewIds.tvAccount);
        phoneInput = (EditText) findViewById(ResIds.ViewIds.etPhone);
        codeInput = (EditText) findViewById(ResIds.ViewIds.etCode);
        sendCodeButton = (TextView) findViewById(ResIds.ViewIds.tvSendCode);
        bindButton = (Button) findViewById(ResIds.ViewIds.btnBind);

        sendCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);

        accountView.setText("账号：" + UserManager.getAccountName());
        loadingHelper = new StatusViewHelper(scrollView);
    }

    @Override
    public BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

    /**
     * Disables the button while counting, e.g. 60 shows as 60s, so no second code can be requested
     * until onCountdownFinished re-enables it.
     */
    @Override
    public void onTick(int seconds) {
        sendCodeButton.setEnabled(false);
        sendCodeButton.setText(seconds + "s");
    }

    @Override
    public void onCountdownFinished() {
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText("重新获取");
    }

    @Override
    public void onCodeError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onCodeSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onClick(View v) {
        if (v == sendCodeButton) {
            // An empty phone number stops here with a toast; this class does not check the
            // number's format.
            String phoneNum = phoneInput.getText().toString();

            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.show("请输入手机号");
                return;
            }

            String accountName = UserManager.getAccountName();
            String accountPassword = UserManager.getAccountPassword();
            // The field keeps this presenter so that onDestroy can reset its countdown.
            smsSender = new CountdownPresenter(this);
            smsSender.requestSmsCode(accountName, accountPassword, phoneNum, 4);

            // 关闭键盘
            hideSoftKeyboard(this);

        } else if (v == bindButton) {
            String phoneNum = phoneInput.getText().toString();
            String smsCode = codeInput.getText().toString();

            // The phone is checked before the code, so with both fields empty only the phone
            // prompt appears.
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.show("请输入手机号");
                return;
            }

            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.show("请输入手机验证码");
                return;
            }

            String accountName = UserManager.getAccountName();
            String accountPassword = UserManager.getAccountPassword();
            presenter.bind(accountName, accountPassword, phoneNum, smsCode);

            // 关闭键盘
            hideSoftKeyboard(this);
        }
    }

    @Override
    public void onLoading() {
        loadingHelper.show();
    }

    /**
     * Null data skips the save and the broadcasts but still shows success and finishes. The
     * loading overlay is not dismissed because the activity closes.
     */
    @Override
    public void onBound(UserInfo data) {
        if (data != null) {
            UserManager.saveUser(data);
            BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_USER_INFO_UPDATED));
            BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_PHONE_BOUND));
            BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_ACCOUNT_CHANGED));// 通知SDK 用户当前登录账号有一更改
        }

        ToastUtil.show("手机号绑定成功");
        finish();
    }

    /**
     * Clears the overlay so the user can retry with the same inputs.
     */
    @Override
    public void onBindError(String msg) {
        loadingHelper.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onDestroy() {
        // Resets the countdown from the latest send-code tap before the base teardown runs.
        if (smsSender != null) {
            smsSender.resetCountdown();
        }
        super.onDestroy();
    }

}
