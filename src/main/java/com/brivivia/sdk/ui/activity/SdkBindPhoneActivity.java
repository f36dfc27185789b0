/*
 * Binds a phone number to the logged-in account through SMS verification. The get-code button
 * creates a CountdownPresenter that requests a code and then drives the button through onTick and
 * onCountdownFinished, while the bind button sends the account name, token, phone and code to
 * BindPresenter. onLoading shows the overlay, onBindError dismisses it and shows the message, and
 * onBound saves the returned user, broadcasts the change and closes the screen. onDestroy resets
 * the most recently started countdown.
 */
package com.brivivia.sdk.ui.activity;

import app.cache.user.UserManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util2.BroadcastUtils;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.sdk.utils.ResIds;

import app.account.BindPresenter;
import app.account.CountdownPresenter;

import app.sdk.utils.ConfigUtils;
import app.sdk.ui.helper.StatusViewHelper;

public class SdkBindPhoneActivity extends BaseSideTitleActivity<BindPresenter>
        implements View.OnClickListener, CountdownPresenter.CountdownView, BindPresenter.BindPhoneView {
    public ScrollView scrollView;

    public TextView tvAccount;
    public EditText etPhone;
    public EditText etCode;
    public AlphaButton btnGetCode;
    public AlphaButton btnBind;
    public StatusViewHelper scrollHelper;
    /**
     * Replaced by a new instance on each get-code tap; only the latest one is reset in onDestroy,
     * and it stays null if no code was requested.
     */
    public CountdownPresenter smsSender;

    @Override
    public void onBound(UserInfo userInfo) {
        // A null user skips saving and the broadcasts, but the success message and finish still
        // happen.
        if (userInfo != null) {
            UserManager.saveUserInfo(userInfo);
            // Three broadcasts follow the save so listeners see the stored user: a user-info
            // change, the bind success and a request to reload the user's own info.
            BroadcastUtils.send(new Intent(SDKActions.actionUserInfoChanged));
            BroadcastUtils.send(new Intent(SDKActions.actionBindPhoneSuccess));
            BroadcastUtils.send(new Intent(SDKActions.actionGetMineInfo));
        }
        showMessage("手机号绑定成功");
        SdkBindPhoneActivity.this.finish();
    }

    @Override
    public void onBindError(String str) {
        // Only errors dismiss the overlay here; on success the screen finishes instead.
        scrollHelper.dismiss();
        showMessage(str);
    }

    @Override
    public void onClick(View view) {
        if (view == btnGetCode) {
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showMessage("请输入手机号");
                return;
            }
            String uid = UserManager.getUserName();
            String token = UserManager.getToken();
            smsSender = new CountdownPresenter(this);
            smsSender.requestSmsCode(uid, token, phone, 4);
            // The keyboard is hidden only once validation passes; an empty phone leaves it open
            // with a message.
            hideSoftKeyboard(this);
        } else if (view == btnBind) {
            String phone = etPhone.getText().toString();
            String code = etCode.getText().toString();
            // Phone is checked before code, so only the first missing field is reported.
            if (TextUtils.isEmpty(phone)) {
                showMessage("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showMessage("请输入手机验证码");
                return;
            }
            String uid = UserManager.getUserName();
            String token = UserManager.getToken();
            presenter.bind(uid, token, phone, code);
            hideSoftKeyboard(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("手机号绑定");
        setVersionVisible(false);
        scrollView = (ScrollView) findViewById(ResIds.IdRes.scroll_view);
        tvAccount = (TextView) findViewById(ResIds.IdRes.tv_account);
        etPhone = (EditText) findViewById(ResIds.IdRes.et_phone);
        etCode = (EditText) findViewById(ResIds.IdRes.et_code);
        btnGetCode = (AlphaButton) findViewById(ResIds.IdRes.btn_get_code);
        btnBind = (AlphaButton) findViewById(ResIds.IdRes.btn_bind);
        etPhone.setBackground(createCornerDrawable(4.0F));
        etCode.setBackground(createCornerDrawable(4.0F));
        // In channel mode the bind button uses the gradient colors from resources, otherwise the
        // default gradient; both use a corner radius of 20.
        if (ConfigUtils.isChannelMode()) {
            btnBind.setBackground(createGradient(20f, new int[]{getResources().getColor(ResIds.ColorRes.button_gradient_start), getResources().getColor(ResIds.ColorRes.button_gradient_end)}));
        } else {
            btnBind.setBackground(createDefaultGradient(20f));
        }
        btnGetCode.setOnClickListener(this);
        btnBind.setOnClickListener(this);
        tvAccount.setText("账号：" + UserManager.getUserName());
        scrollHelper = new StatusViewHelper(scrollView);
    }

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_bind_phone;
    }

    @Override
    public void onCodeSent() {
        showMessage("验证码发送成功，请注意查收");
    }

    @Override
    public void onTick(final int i) {
        // The button stays disabled while counting, showing e.g. "59s"; onCountdownFinished
        // re-enables it with "重新获取".
        btnGetCode.setEnabled(false);
        btnGetCode.setText(i + "s");
    }

    @Override
    public void onCountdownFinished() {
        btnGetCode.setEnabled(true);
        btnGetCode.setText("重新获取");
    }

    @Override
    public void onCodeError(String str) {
        showMessage(str);
    }

    @Override
    public void onLoading() {
        scrollHelper.show();
    }

    @Override
    public BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

    @Override
    public void onDestroy() {
        if (smsSender != null) {
            // The countdown is reset before the base class tears the activity down.
            smsSender.resetCountdown();
        }
        super.onDestroy();
    }
}
