/*
 * Lets a logged-in user move their account to a new phone number. Two send buttons each request an
 * SMS code, one to the stored phone and one to the typed new number. The confirm button checks the
 * three inputs and hands them to the OrderSubmitPresenter built in createPresenter. Each send
 * starts a CountdownPresenter whose callbacks lock its button and show the seconds left. The
 * presenter reports back through showProgress, onFailure and onSuccess; these toggle the
 * StatusViewHelper wrapped around the scroll view, and on success they save the returned user,
 * broadcast the change and close the screen.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.utils.ConfigUtils;
import app.sdk.ui.helper.ContactUtils;
import app.sdk.ui.helper.StatusViewHelper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.cache.user.UserManager;

import app.sdk.utils.ResIds;

import app.account.CountdownPresenter;
import app.account.OrderSubmitPresenter;

import app.sdk.utils.AppConfigManager;
import app.util2.BroadcastUtils;

/**
 * 描述：手机号换绑
 */
public class SdkReBindPhoneActivity extends BaseSideTitleActivity<OrderSubmitPresenter>
        implements View.OnClickListener, OrderSubmitPresenter.OrderSubmitView {
    /**
     * Loading overlay built over scrollView in onCreate. showProgress shows it and only onFailure
     * dismisses it, because onSuccess finishes the screen instead.
     */
    public StatusViewHelper pageHelper;

    public ScrollView scrollView;
    public TextView accountText;
    public TextView oldPhoneText;
    public EditText oldCodeInput;
    public EditText newPhoneInput;
    public EditText newCodeInput;
    public AlphaButton sendOldCodeButton;
    public AlphaButton sendNewCodeButton;
    public AlphaButton confirmButton;
    public TextView tipText;

    public RelativeLayout phoneLayout;
    public RelativeLayout codeLayout;

    /**
     * Both stay null until the matching send button is tapped, and each tap replaces the reference
     * with a new timer. That is why every use below checks for null first.
     */
    public CountdownPresenter oldCodeTimer;
    public CountdownPresenter newCodeTimer;

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_rebind_phone;
    }

    @Override
    public OrderSubmitPresenter createPresenter() {
        return new OrderSubmitPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageTitle("手机号绑定");
        setVersionVisible(false);

        scrollView = (ScrollView) findViewById(ResIds.IdRes.scroll_view);
        accountText = (TextView) findViewById(ResIds.IdRes.tv_account);
        oldPhoneText = (TextView) findViewById(ResIds.IdRes.tv_old_phone);
        oldCodeInput = (EditText) findViewById(ResIds.IdRes.et_old_code);
        newPhoneInput = (EditText) findViewById(ResIds.IdRes.et_new_phone);
        newCodeInput = (EditText) findViewById(ResIds.IdRes.et_new_code);
        sendOldCodeButton = (AlphaButton) findViewById(ResIds.IdRes.btn_get_old_code);
        sendNewCodeButton = (AlphaButton) findViewById(ResIds.IdRes.btn_get_new_code);
        confirmButton = (AlphaButton) findViewById(ResIds.IdRes.btn_confirm);

        tipText = (TextView) findViewById(ResIds.IdRes.tv_tip);

        phoneLayout = (RelativeLayout) findViewById(ResIds.IdRes.layout_phone);
        codeLayout = (RelativeLayout) findViewById(ResIds.IdRes.layout_code);

        // Both branches pass 20 to a drawable helper; only the gradient style reads its two
        // colours from resources.
        if (ConfigUtils.useGradientStyle()) {
            int startColor = getResources().getColor(ResIds.ColorRes.gradient_start);
            int endColor = getResources().getColor(ResIds.ColorRes.gradient_end);
            confirmButton.setBackground(
                    createGradient(20, new int[]{startColor, endColor}));
        } else {
            Drawable drawable = createDefaultGradient(20);
            confirmButton.setBackground(drawable);
        }

        sendOldCodeButton.setOnClickListener(this);
        sendNewCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Each of the three views gets its own call to the helper rather than sharing one result.
        phoneLayout.setBackground(createCornerDrawable(4f));
        codeLayout.setBackground(createCornerDrawable(4f));
        newPhoneInput.setBackground(createCornerDrawable(4f));

        // These labels are filled once at creation and never updated here; onSuccess finishes the
        // screen rather than refreshing them.
        accountText.setText("账号：" + UserManager.getUserName());
        oldPhoneText.setText("原手机号：" + UserManager.getPhone());

        pageHelper = new StatusViewHelper(scrollView);

        // A non-null config whose getYybSh() is 1 hides the tip and registers no service icon
        // action. A null config or any other value takes the else branch, which wires the title
        // icon to customer service and shows the contact hint.
        OtherConfigInfo configInfo = AppConfigManager.getInstance().getOtherConfig();
        if (configInfo != null && configInfo.getYybSh() == 1) {
            tipText.setVisibility(View.GONE);
        } else {
            setTitleAction(ResIds.IdRes.iv_title_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactUtils.openCustomerService();
                }
            });

            tipText.setText("若有疑问，请点击右上角图标联系客服");
        }
    }

    @Override
    public void onDestroy() {
        // A screen closed before either code was requested has null timers, hence the checks.
        if (oldCodeTimer != null) {
            oldCodeTimer.resetCountdown();
        }
        if (newCodeTimer != null) {
            newCodeTimer.resetCountdown();
        }
        super.onDestroy();
    }

    /**
     * 新手机号绑定成功
     */
    @Override
    public void onSuccess(UserInfo userInfo) {
        // Saving and broadcasting happen only for a non-null user, but the success message and
        // finish run in both cases.
        if (userInfo != null) {
            UserManager.saveUserInfo(userInfo);

            // Sent after the stored user is replaced, so receivers registered for this action see
            // the new data.
            Intent refreshIntent = new Intent(SDKActions.actionUserInfoChanged);
            BroadcastUtils.sendBroadcast(refreshIntent);
        }

        showMessage("新手机号绑定成功");

        finish();
    }

    @Override
    public void showProgress() {
        this.pageHelper.show();
    }

    @Override
    public void onFailure(String s) {
        this.pageHelper.dismiss();
        showMessage(s);
    }

    /**
     * Reads the three inputs and stops at the first empty one, checking new phone, then old code,
     * then new code, each with its own prompt. Only then does it reset both timers and submit with
     * the current user name and token.
     */
    public final void submitRebind() {
        String newPhone = newPhoneInput.getText().toString();
        String oldCode = oldCodeInput.getText().toString();
        String newCode = newCodeInput.getText().toString();

        if (TextUtils.isEmpty(newPhone)) {
            showMessage("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(oldCode)) {
            showMessage("请输入原手机验证码");
            return;
        }
        if (TextUtils.isEmpty(newCode)) {
            showMessage("请输入新手机验证码");
            return;
        }

        String userName = UserManager.getUserName();
        String token = UserManager.getToken();
        if (oldCodeTimer != null) {
            oldCodeTimer.resetCountdown();
        }
        if (newCodeTimer != null) {
            newCodeTimer.resetCountdown();
        }
        // The two codes are joined into one argument, old code first: "1234" and "5678" become
        // "12345678".
        presenter.submit(userName, token, newPhone, oldCode + newCode);

        hideSoftKeyboard(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the fields assigned in onCreate.
        if (v == sendOldCodeButton) {
            // The old-code request uses the phone stored in UserManager, not any input, so nothing
            // is validated before sending.
            String oldPhone = UserManager.getPhone();
            String userName = UserManager.getUserName();
            String token = UserManager.getToken();
            oldCodeTimer = new CountdownPresenter(new CountdownPresenter.CountdownView() {
                @Override
                public void onCodeSent() {
                    showMessage("验证码已发送原手机号，请注意查收");
                }

                @Override
                public void onCodeError(String message) {
                    showMessage(message);
                }

                // For example, remindSeconds 42 shows "42s" and keeps the button disabled until
                // onCountdownFinished re-enables it with the retry label.
                @Override
                public void onTick(int remindSeconds) {
                    sendOldCodeButton.setEnabled(false);
                    sendOldCodeButton.setText(remindSeconds + "s");
                }

                @Override
                public void onCountdownFinished() {
                    sendOldCodeButton.setEnabled(true);
                    sendOldCodeButton.setText("重新获取");
                }
            });
            // 验证码类型：3 原手机号，4 新手机号
            oldCodeTimer.requestSmsCode(userName, token, oldPhone, 3);
            hideSoftKeyboard(this);
        } else if (v == sendNewCodeButton) {
            String newPhone = newPhoneInput.getText().toString();
            // The new number is typed rather than stored, so an empty field stops here with a
            // prompt and no timer is created.
            if (TextUtils.isEmpty(newPhone)) {
                showMessage("请输入新的手机号");
            } else {
                String userName = UserManager.getUserName();
                String token = UserManager.getToken();
                newCodeTimer = new CountdownPresenter(new CountdownPresenter.CountdownView() {
                    @Override
                    public void onCodeSent() {
                        showMessage("验证码已发送新手机号，请注意查收");
                    }

                    @Override
                    public void onCodeError(String message) {
                        showMessage(message);
                    }

                    @Override
                    public void onTick(int remindSeconds) {
                        sendNewCodeButton.setEnabled(false);
                        sendNewCodeButton.setText(remindSeconds + "s");
                    }

                    @Override
                    public void onCountdownFinished() {
                        sendNewCodeButton.setEnabled(true);
                        sendNewCodeButton.setText("重新获取");
                    }
                });
                newCodeTimer.requestSmsCode(userName, token, newPhone, 4);
                hideSoftKeyboard(this);
            }
        } else if (v == confirmButton) {
            submitRebind();
        }
    }
}
