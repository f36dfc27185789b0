/*
 * Rebinds the account to a new phone number. Each send button gets its own CountdownPresenter,
 * which requests an SMS code (for the original phone or for the typed new one) and drives that
 * button's countdown text. submitRebind checks the three inputs, resets both countdowns and passes
 * the user name, token, new phone and both codes to OrderSubmitPresenter. Of the OrderSubmitView
 * methods, showProgress and onFailure drive the status helper, and onSuccess stores the returned
 * user info, broadcasts the change and closes the page.
 */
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

import app.home.AppDetailLauncher;

import app.cache.user.UserManager;

import app.sdk.utils.ResIds;

import app.account.CountdownPresenter;
import app.account.OrderSubmitPresenter;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;

import app.sdk.utils.AppConfigManager;

public class AppReBindPhoneActivity extends BaseTitleActivity<OrderSubmitPresenter> implements View.OnClickListener, OrderSubmitPresenter.OrderSubmitView {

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

    /**
     * Each press of a send button replaces the presenter held in the matching field. onDestroy and
     * submitRebind reset whichever of the two exist.
     */
    public CountdownPresenter oldCountdown;
    public CountdownPresenter newCountdown;

    /**
     * Created in onCreate around the scroll view. showProgress shows it and onFailure dismisses
     * it, so neither may run before onCreate.
     */
    public StatusViewHelper scrollHelper;

    @Override
    public void showProgress() {
        scrollHelper.show();
    }

    @Override
    public void onFailure(String errMsg) {
        scrollHelper.dismiss();
        ToastUtil.show(errMsg);
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        // A null userInfo skips the save and the broadcast, but the success toast still appears
        // and the page still finishes.
        if (userInfo != null) {
            UserManager.saveUserInfo(userInfo);
            BroadcastUtils.sendBroadcast(new Intent(SDKActions.actionUserInfoChanged));
        }
        ToastUtil.show("新手机号绑定成功");
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == sendOldCodeButton) {
            // The original phone comes from the stored user, not from a field on this screen.
            // userSign holds the user name and userId holds the token.
            String phone = UserManager.getPhone();
            String userSign = UserManager.getUserName();
            String userId = UserManager.getToken();
            oldCountdown = new CountdownPresenter(new CountdownPresenter.CountdownView() {
                @Override
                public void onCountdownFinished() {
                    sendOldCodeButton.setEnabled(true);
                    sendOldCodeButton.setText("重新获取");
                }

                @Override
                public void onTick(int secondsLeft) {
                    // Disables the button on every tick, so it stays unpressable until
                    // onCountdownFinished enables it and sets the retry text.
                    sendOldCodeButton.setEnabled(false);
                    sendOldCodeButton.setText(secondsLeft + "s");
                }

                @Override
                public void onCodeError(String errMsg) {
                    ToastUtil.show(errMsg);
                }

                @Override
                public void onCodeSent() {
                    ToastUtil.show("验证码已发送原手机号，请注意查收");
                }
            });
            // 3: code goes to the original phone
            oldCountdown.requestSmsCode(userSign, userId, phone, 3);
            hideSoftKeyboard(this);
        } else if (view == sendNewCodeButton) {
            String phone = newPhoneEdit.getText().toString();
            // Only an empty field blocks the request; any other text is sent unchanged as the new
            // phone.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("请输入新的手机号");
                return;
            }
            String userSign = UserManager.getUserName();
            String userId = UserManager.getToken();
            newCountdown = new CountdownPresenter(new CountdownPresenter.CountdownView() {
                @Override
                public void onCountdownFinished() {
                    sendNewCodeButton.setEnabled(true);
                    sendNewCodeButton.setText("重新获取");
                }

                @Override
                public void onTick(int secondsLeft) {
                    sendNewCodeButton.setEnabled(false);
                    sendNewCodeButton.setText(secondsLeft + "s");
                }

                @Override
                public void onCodeError(String errMsg) {
                    ToastUtil.show(errMsg);
                }

                @Override
                public void onCodeSent() {
                    ToastUtil.show("验证码已发送新手机号，请注意查收");
                }
            });
            // 4: code goes to the new phone
            newCountdown.requestSmsCode(userSign, userId, phone, 4);
            hideSoftKeyboard(this);
        } else if (view == confirmButton) {
            submitRebind();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("手机号绑定");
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

        accountText.setText("账号：" + UserManager.getUserName());
        originalPhoneText.setText("原手机号：" + UserManager.getPhone());
        scrollHelper = new StatusViewHelper(scrollView);

        OtherConfigInfo configInfo = AppConfigManager.getInstance().getOtherConfigInfo();
        // With no config loaded, or yybSh other than 1, the service icon gets a click handler and
        // the tip text is set. When yybSh is 1 the tip is hidden and the icon gets no handler
        // here.
        if (configInfo != null && configInfo.getYybSh() == 1) {
            tipText.setVisibility(View.GONE);
        } else {
            bindClick(ResIds.IdRes.iv_title_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDetailLauncher.toCustomerService();
                }
            });
            tipText.setText("若有疑问，请点击右上角图标联系客服");
        }
    }

    @Override
    public OrderSubmitPresenter createPresenter() {
        return new OrderSubmitPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Resets whichever countdowns were created before the activity is torn down by
        // super.onDestroy.
        if (oldCountdown != null) {
            oldCountdown.resetCountdown();
        }
        if (newCountdown != null) {
            newCountdown.resetCountdown();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutRes.app_activity_rebind_phone;
    }

    public final void submitRebind() {
        String phone = newPhoneEdit.getText().toString();
        String oldCode = oldCodeEdit.getText().toString();
        String newCode = newCodeEdit.getText().toString();
        // The checks run in order (new phone, old code, new code), and the first empty field shows
        // its toast and returns without calling the presenter.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(oldCode)) {
            ToastUtil.show("请输入原手机验证码");
            return;
        }
        if (TextUtils.isEmpty(newCode)) {
            ToastUtil.show("请输入新手机验证码");
            return;
        }
        String userSign = UserManager.getUserName();
        String userId = UserManager.getToken();

        // Both countdowns are reset before submitting, just as in onDestroy.
        if (oldCountdown != null) {
            oldCountdown.resetCountdown();
        }
        if (newCountdown != null) {
            newCountdown.resetCountdown();
        }

        // The two codes are joined with no separator, old first. For example, old code 1234 and
        // new code 5678 are sent as 12345678.
        presenter.submit(userSign, userId, phone, oldCode + newCode);
        hideSoftKeyboard(this);
    }
}
