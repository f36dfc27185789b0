/*
 * Shows a dialog that asks for a name and ID card number, driven by the integer extra
 * key_real_name_type: 0 closes at once, 1 shows the optional tip, and 2 shows the required tip.
 * Submitting goes through LoginPresenter.login with the stored login name and token. On a type 2
 * page, leaving while the real-name state is unverified sends the user back to the login screen
 * through redirectIfUnverified. On a type 1 page with name-check state 2, cancel is hidden and
 * back is blocked.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseDialogActivity;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.sdk.callback.AppContext;
import app.sdk.callback.SdkActions;
import app.sdk.callback.SdkManager;
import app.sdk.ui.helper.StatusViewHelper;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds;
import app.account.LoginPresenter;

/**
 * 实名认证引导页面
 */
public class IdentityGuideActivity extends BaseDialogActivity<LoginPresenter> implements View.OnClickListener, LoginPresenter.LoginView {

    public EditText nameEditText;
    public EditText idCardEditText;
    public Button submitButton;
    public Button cancelButton;
    public TextView tipText;
    public View rootView;

    public StatusViewHelper loadingHelper;

    public int realNameType;

    @Override
    public View getCustomView() {
        rootView = View.inflate(this, ResIds.LayoutIds.IDENTITY_GUIDE, null);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameEditText = (EditText) findViewById(ResIds.ViewIds.NAME_INPUT);
        idCardEditText = (EditText) findViewById(ResIds.ViewIds.ID_CARD_INPUT);
        submitButton = (Button) findViewById(ResIds.ViewIds.SUBMIT_BUTTON);
        cancelButton = (Button) findViewById(ResIds.ViewIds.CANCEL_BUTTON);
        tipText = (TextView) findViewById(ResIds.ViewIds.DESCRIPTION_TEXT);

        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        loadingHelper = new StatusViewHelper(rootView);
        // A missing extra reads as 0, which finishes the page.
        realNameType = getIntent().getIntExtra("key_real_name_type", 0);

        if (realNameType == 0) {
            finish();
        } else {
            if (isNameCheckRequired()) {
                cancelButton.setVisibility(View.GONE);
                // With cancel gone, submit's left margin is set to 0, so no gap remains beside the
                // hidden button.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) submitButton.getLayoutParams();
                layoutParams.leftMargin = 0;
                submitButton.setLayoutParams(layoutParams);
            }

            // Types other than 0, 1 and 2 keep the tip text from the layout.
            if (realNameType == 1) {
                tipText.setText(SdkManager.getInstance().getRealNameTip());
            } else if (realNameType == 2) {
                tipText.setText(SdkManager.getInstance().getRealNameRequiredTip());
            }
        }

    }

    /**
     * Example: type 2 with real-name state 0 opens the login screen and closes this page. Type 1,
     * or type 2 with state 2, does nothing.
     */
    public final void redirectIfUnverified() {
        if (realNameType == 2 && SdkManager.getInstance().getRealNameState() != 2) {
            AppUtils.startLoginActivity(this, AppContext.shouldRelogin());
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed when the check is required. Otherwise a type 2 page may redirect to
        // login first, and then the base handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isNameCheckRequired()) {
                return true;
            }
            redirectIfUnverified();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 为 true 时不允许取消，必须填写
     */
    public final boolean isNameCheckRequired() {
        // Required only for type 1 with name-check state 2. Type 2 pages keep the cancel button
        // and use the redirect instead.
        return realNameType == 1 && SdkManager.getInstance().getNameCheckState() == 2;
    }

    @Override
    public void onAccountReady(String userId, String username) {

    }

    @Override
    public void showLoading() {
        loadingHelper.show();
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            String name = nameEditText.getText().toString();
            String idCard = idCardEditText.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                ToastUtil.show("身份证号码不能为空");
                return;
            }
            String loginname = UserManager.getLoginName();
            String token = UserManager.getToken();
            presenter.login(loginname, token, name, idCard);
        } else if (v == cancelButton) {
            // Cancel redirects an unverified type 2 page to login; finish is called in every case.
            redirectIfUnverified();
            finish();
        }
    }

    @Override
    public void onLoginSuccess(int flag, String userid, String username) {
        ToastUtil.show("已提交实名认证信息");
        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_REAL_NAME_DONE));
        // For type 2, the login screen opens after submission without checking the real-name
        // state.
        finish();
        if (realNameType == 2) {
            AppUtils.startLoginActivity(this, AppContext.shouldRelogin());
        }
    }

    @Override
    public void onError(String msg) {
        // Hiding the cover first leaves the form usable for another try.
        loadingHelper.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
