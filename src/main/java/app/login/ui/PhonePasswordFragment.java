/*
 * Takes a phone number, SMS code and new password and submits them through the LoginActivity
 * presenter's requestBind. The send-code control starts a CountdownPresenter, which reports back
 * through onTick, onCountdownFinished, onCodeSent and onCodeError; the countdown is reset on
 * submit and on destroy. A customer-service icon opens ServiceDialogActivity and is shown only
 * when both QQ and phone contact values are present.
 */
package app.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.sdk.ui.activity.LoginActivity;
import com.brivivia.sdk.ui.activity.ServiceDialogActivity;

import app.account.CountdownPresenter;
import app.base.ui.BaseViewFragment;
import app.util2.ToastUtil;
import app.sdk.callback.SdkManager;
import app.model.CustomerService;
import app.sdk.utils.ResIds;

public class PhonePasswordFragment extends BaseViewFragment implements View.OnClickListener, CountdownPresenter.CountdownView {

    public EditText phoneInput, codeInput, passwordInput;
    public Button submitButton;
    public TextView sendCodeText;
    public ImageView helpIcon, infoIcon;
    public LoginActivity loginActivity;
    public CountdownPresenter codePresenter;

    public PhonePasswordFragment() {
    }

    public static PhonePasswordFragment newInstance() {
        return new PhonePasswordFragment();
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.fragment_phone_password;
    }

    /**
     * Checks phone, code and password in that order and shows a toast for the first that fails;
     * the password must be 4 to 16 characters, so "abc" is rejected and "abcd" passes. Only when
     * all pass is the countdown reset and the request sent.
     */
    public final void attemptRegister() {
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
        } else if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16) {
            showToast("请输入4-16位新密码");
        } else {
            // codePresenter stays null until a code has been requested, hence the check.
            if (codePresenter != null) {
                codePresenter.resetCountdown();
            }

            loginActivity.getPresenter().requestBind(phone, code, password);
            hideKeyboard(getActivity());
        }
    }

    /**
     * 更新客服信息
     */
    public final void updateInfoIcon() {
        CustomerService customerService = SdkManager.getInstance().getCustomerService();
        // A missing service object or an empty QQ or phone value hides the icon.
        if (customerService == null || TextUtils.isEmpty(customerService.getQq())
                || TextUtils.isEmpty(customerService.getPhone())) {
            infoIcon.setVisibility(View.GONE);
        } else {
            infoIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Resets a running countdown before the fragment is destroyed.
        if (codePresenter != null) {
            codePresenter.resetCountdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCountdownFinished() {
        sendCodeText.setEnabled(true);
        sendCodeText.setText("重新获取");
    }

    @Override
    public void onCodeSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onTick(int i) {
        // Each tick disables the send control and shows the remaining seconds, so 59 becomes
        // "59s"; onCountdownFinished enables it again.
        sendCodeText.setEnabled(false);
        sendCodeText.setText(i + "s");
    }

    @Override
    public void onCodeError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loginActivity = (LoginActivity) getActivity();
    }

    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            attemptRegister();
        } else if (view == sendCodeText) {
            String phone = phoneInput.getText().toString();
            // Without a phone number no code request is made.
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            // A fresh presenter is created for each request and replaces the previous one in
            // codePresenter.
            codePresenter = new CountdownPresenter(this);
            codePresenter.requestSmsCode("", "", phone, 2);
        } else if (view == helpIcon) {
            loginActivity.showPage(17);
        } else if (view == infoIcon) {
            loginActivity.startActivity(new Intent(loginActivity, ServiceDialogActivity.class));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneInput = (EditText) view.findViewById(ResIds.ViewIds.et_phone);
        codeInput = (EditText) view.findViewById(ResIds.ViewIds.et_code);
        passwordInput = (EditText) view.findViewById(ResIds.ViewIds.et_password);
        sendCodeText = (TextView) view.findViewById(ResIds.ViewIds.tv_get_code);
        submitButton = (Button) view.findViewById(ResIds.ViewIds.btn_submit);
        helpIcon = (ImageView) view.findViewById(ResIds.ViewIds.iv_help);
        infoIcon = (ImageView) view.findViewById(ResIds.ViewIds.iv_service);
        sendCodeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        // The service icon's visibility is decided once, when the view is created.
        updateInfoIcon();
    }
}
