/*
 * Dialog version of phone binding that also controls the way back to login. Sending the SMS code,
 * the countdown text and the bind request follow the same flow as the title-bar screen, but the
 * account shown comes from SdkManager. A successful bind saves the user, broadcasts user-updated
 * and phone-bound, then starts the login activity before finishing. Closing by button or by the
 * back key calls checkBindStatus, which starts the login activity unless SdkManager reports state
 * 2.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseDialogActivity;

import app.util2.ToastUtil;
import app.util2.BroadcastUtils;
import app.sdk.callback.SdkActions;
import app.sdk.callback.AppContext;
import app.sdk.callback.SdkManager;
import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.utils.ResIds;
import app.sdk.utils.AppUtils;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.account.BindPresenter;
import app.account.CountdownPresenter;

public class BindPhoneDialogActivity extends BaseDialogActivity<BindPresenter> implements
        View.OnClickListener, CountdownPresenter.CountdownView, BindPresenter.BindPhoneView {

    public EditText phoneInput;
    public EditText codeInput;
    public TextView accountView;
    public TextView sendCodeButton;
    public Button bindButton;
    public Button closeButton;
    public ScrollView scrollView;
    public StatusViewHelper loadingHelper;
    public CountdownPresenter smsSender;


    @Override
    public View getCustomView() {
        // Supplies the dialog layout, inflated with no parent view.
        return View.inflate(this, ResIds.LayoutIds.bindPhoneDialog, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scrollView = (ScrollView) findViewById(ResIds.ViewIds.scrollView);
        accountView = (TextView) findViewById(ResIds.ViewIds.tvBindAccount);
        phoneInput = (EditText) findViewById(ResIds.ViewIds.etPhone);
        codeInput = (EditText) findViewById(ResIds.ViewIds.etCode);
        sendCodeButton = (TextView) findViewById(ResIds.ViewIds.tvSendCode);
        bindButton = (Button) findViewById(ResIds.ViewIds.btnBind);
        closeButton = (Button) findViewById(ResIds.ViewIds.btnClose);

        sendCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // The account label comes from SdkManager, while the code and bind requests use
        // UserManager's stored name and password.
        accountView.setText(SdkManager.getInstance().getCurrentAccount());
        loadingHelper = new StatusViewHelper(scrollView);
    }

    @Override
    public BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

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
            String phoneNum = phoneInput.getText().toString();

            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.show("请输入手机号");
                return;
            }

            String accountName = UserManager.getAccountName();
            String accountPassword = UserManager.getAccountPassword();
            // Each tap makes a new presenter; the field keeps the latest one for onDestroy.
            smsSender = new CountdownPresenter(this);
            smsSender.requestSmsCode(accountName, accountPassword, phoneNum, 4);

            // 关闭键盘
            hideSoftKeyboard(this);

        } else if (v == bindButton) {
            String phoneNum = phoneInput.getText().toString();
            String smsCode = codeInput.getText().toString();

            // The phone is checked first, so with both fields empty only the phone prompt shows.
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

        } else if (v == closeButton) {
            // checkBindStatus may already finish the dialog; the finish that follows closes it
            // when the state is 2.
            checkBindStatus();
            finish();
        }
    }

    @Override
    public void onLoading() {
        loadingHelper.show();
    }

    /**
     * Unlike the title-bar screen, this sends no account-changed broadcast, and it starts the
     * login activity even when data is null.
     */
    @Override
    public void onBound(UserInfo data) {
        if (data != null) {
            UserManager.saveUser(data);
            BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_USER_INFO_UPDATED));
            BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_PHONE_BOUND));
        }

        ToastUtil.show("手机号绑定成功");
        // The second argument comes from AppContext.shouldStartLogin and is passed through as is.
        AppUtils.startLoginActivity(this, AppContext.shouldStartLogin());
        finish();
    }

    /**
     * Dismisses the overlay and shows the message; the dialog stays open for another try.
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

    /**
     * State 2 leaves the dialog as it is. Any other state, e.g. 0, starts the login activity and
     * finishes.
     */
    public final void checkBindStatus() {
        int loginState = SdkManager.getInstance().getState();

        if (loginState != 2) {
            AppUtils.startLoginActivity(this, AppContext.shouldStartLogin());
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses run the same check as the close button, then still reach the base key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkBindStatus();
        }
        return super.onKeyDown(keyCode, event);
    }

}
