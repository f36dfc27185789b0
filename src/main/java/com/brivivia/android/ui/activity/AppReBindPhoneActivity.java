package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.StatusViewHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;

import core.AppDetailLauncher;

import account.AccountSession;

import app.sdk.utils.ResIds;

import sdkpresenter.RebindPhonePresenter;
import sdkpresenter.VerifyCodePresenter;

import util.BroadcastUtils;
import app.util2.ToastUtils;

import config.AppConfigManager;

/**
 * Changes the bound phone; needs a code sent to the old number and one sent to the new number
 * before submitting.
 */
public class AppReBindPhoneActivity extends BaseTitleActivity<RebindPhonePresenter> implements View.OnClickListener, RebindPhonePresenter.RebindView {

    public ScrollView scrollView;
    public TextView accountText;
    public TextView originalPhoneText;
    public EditText oldCodeEdit;
    public EditText newPhoneEdit;
    public EditText newCodeEdit;
    public TextView sendOldCodeButton;
    public TextView sendNewCodeButton;
    public Button confirmButton;
    public TextView tipText;

    public VerifyCodePresenter oldCountdown;
    public VerifyCodePresenter newCountdown;

    public StatusViewHelper scrollHelper;

    @Override
    public void onRequestFinish() {
        scrollHelper.show();
    }

    @Override
    public void onRequestError(String errMsg) {
        scrollHelper.dismiss();
        ToastUtils.show(errMsg);
    }

    @Override
    public void onRebindSuccess(UserInfo userInfo) {
        if (userInfo != null) {
            AccountSession.saveUserInfo(userInfo);
            BroadcastUtils.sendBroadcast(new Intent(SDKActions.actionUserInfoChanged));
        }
        ToastUtils.show("新手机号绑定成功");
        finish();
    }

    @Override
    public void onClick(View view) {
        // Each tap makes a new countdown presenter and keeps it in the field, so submitRebind can
        // stop the latest one.
        if (view == sendOldCodeButton) {
            String phone = AccountSession.getPhone();
            String userSign = AccountSession.getUserName();
            String userId = AccountSession.getToken();
            oldCountdown = new VerifyCodePresenter(new VerifyCodePresenter.VerifyCodeCallback() {
                @Override
                public void onCountdownFinish() {
                    sendOldCodeButton.setEnabled(true);
                    sendOldCodeButton.setText("重新获取");
                }

                @Override
                public void onCountdownTick(int secondsLeft) {
                    sendOldCodeButton.setEnabled(false);
                    sendOldCodeButton.setText(secondsLeft + "s");
                }

                @Override
                public void onSendFailed(String errMsg) {
                    ToastUtils.show(errMsg);
                }

                @Override
                public void onSendSuccess() {
                    ToastUtils.show("验证码已发送原手机号，请注意查收");
                }
            });
            // 3: code goes to the original phone
            oldCountdown.sendCode(userSign, userId, phone, 3);
            hideSoftInput(this);
        } else if (view == sendNewCodeButton) {
            // The new number is only checked for being empty; its format is left to the server.
            String phone = newPhoneEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入新的手机号");
                return;
            }
            String userSign = AccountSession.getUserName();
            String userId = AccountSession.getToken();
            newCountdown = new VerifyCodePresenter(new VerifyCodePresenter.VerifyCodeCallback() {
                @Override
                public void onCountdownFinish() {
                    sendNewCodeButton.setEnabled(true);
                    sendNewCodeButton.setText("重新获取");
                }

                @Override
                public void onCountdownTick(int secondsLeft) {
                    sendNewCodeButton.setEnabled(false);
                    sendNewCodeButton.setText(secondsLeft + "s");
                }

                @Override
                public void onSendFailed(String errMsg) {
                    ToastUtils.show(errMsg);
                }

                @Override
                public void onSendSuccess() {
                    ToastUtils.show("验证码已发送新手机号，请注意查收");
                }
            });
            // 4: code goes to the new phone
            newCountdown.sendCode(userSign, userId, phone, 4);
            hideSoftInput(this);
        } else if (view == confirmButton) {
            submitRebind();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("手机号绑定");
        scrollView = findViewById(ResIds.IdRes.scroll_view);
        accountText = findViewById(ResIds.IdRes.tv_user_account);
        originalPhoneText = findViewById(ResIds.IdRes.tv_original_phone);
        oldCodeEdit = findViewById(ResIds.IdRes.et_original_code);
        newPhoneEdit = findViewById(ResIds.IdRes.et_new_phone);
        newCodeEdit = findViewById(ResIds.IdRes.et_new_code);
        sendOldCodeButton = findViewById(ResIds.IdRes.tv_get_original_code);
        sendNewCodeButton = findViewById(ResIds.IdRes.tv_get_new_code);
        confirmButton = findViewById(ResIds.IdRes.btn_confirm);
        tipText = findViewById(ResIds.IdRes.tv_tip);

        sendOldCodeButton.setOnClickListener(this);
        sendNewCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        accountText.setText("账号：" + AccountSession.getUserName());
        originalPhoneText.setText("原手机号：" + AccountSession.getPhone());
        scrollHelper = new StatusViewHelper(scrollView);

        OtherConfigInfo configInfo = AppConfigManager.getInstance().getOtherConfigInfo();
        // When getYybSh is 1, the tip and the service icon handler are both left out; otherwise
        // the title icon opens customer service.
        if (configInfo != null && configInfo.getYybSh() == 1) {
            tipText.setVisibility(View.GONE);
        } else {
            setOnViewClickListener(ResIds.IdRes.iv_title_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDetailLauncher.toCustomerService();
                }
            });
            tipText.setText("若有疑问，请点击右上角图标联系客服");
        }
    }

    @Override
    public RebindPhonePresenter createPresenter() {
        return new RebindPhonePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutRes.app_activity_rebind_phone;
    }

    /**
     * Checks the three inputs in order and stops at the first empty one, so only one toast
     * appears.
     */
    public final void submitRebind() {
        String phone = newPhoneEdit.getText().toString();
        String oldCode = oldCodeEdit.getText().toString();
        String newCode = newCodeEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(oldCode)) {
            ToastUtils.show("请输入原手机验证码");
            return;
        }
        if (TextUtils.isEmpty(newCode)) {
            ToastUtils.show("请输入新手机验证码");
            return;
        }
        String userSign = AccountSession.getUserName();
        String userId = AccountSession.getToken();

        // Either countdown may be null if its code was never requested.
        if (oldCountdown != null) {
            oldCountdown.stopCountdown();
        }
        if (newCountdown != null) {
            newCountdown.stopCountdown();
        }

        // The two codes go to the server joined as one string, old code first.
        presenter.rebindPhone(userSign, userId, phone, oldCode + newCode);
        hideSoftInput(this);
    }
}
