/*
 * Collects a user name, a password and optional real-name fields, checks them locally, and hands a
 * valid form to the hosting LoginActivity's presenter to register. Both the visibility of the
 * real-name block and the rule that its fields are required read the SDK's real-name status, so
 * the two stay in step. The host activity is cached in onActivityCreated, and register and the
 * back button both use it, so they rely on that step having run.
 */
package app.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivivia.sdk.ui.activity.LoginActivity;

import app.base.ui.BaseViewFragment;
import app.sdk.callback.SdkManager;
import app.sdk.utils.ResIds;

/**
 * Registers an account with a user name and password, and with the real name and id card when
 * the SDK asks for them at registration. The back button returns to the page that opened it.
 */
public class VerifyFragment extends BaseViewFragment implements View.OnClickListener {

    public EditText usernameInput, passwordInput, nameInput, idCardInput;
    public LinearLayout realNameLayout;
    public ImageView backButton;
    public Button registerButton;
    /**
     * Set in onActivityCreated by a cast, which requires the host to be a LoginActivity.
     */
    public LoginActivity loginActivity;
    // 返回的页面，默认账号登录
    public int backPage = 16;

    public static VerifyFragment newInstance() {
        return new VerifyFragment();
    }

    /**
     * The opening page calls this before the fragment is shown, so the back button returns there;
     * if it is not called, the default stays.
     */
    public void setBackPage(int page) {
        this.backPage = page;
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.fragment_register;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backButton = (ImageView) view.findViewById(ResIds.ViewIds.iv_back);
        usernameInput = (EditText) view.findViewById(ResIds.ViewIds.et_username);
        passwordInput = (EditText) view.findViewById(ResIds.ViewIds.et_password);
        realNameLayout = (LinearLayout) view.findViewById(ResIds.ViewIds.layout_real_name);
        nameInput = (EditText) view.findViewById(ResIds.ViewIds.et_name);
        idCardInput = (EditText) view.findViewById(ResIds.ViewIds.et_id_card);
        registerButton = (Button) view.findViewById(ResIds.ViewIds.btn_register);
        backButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        // 注册时实名：0 不需要，1 可选，2 必填
        realNameLayout.setVisibility(SdkManager.getInstance().getRealNameStatus() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loginActivity = (LoginActivity) getActivity();
    }

    public final void register() {
        // The user name, name and id card are trimmed, but the password is taken as typed, so
        // spaces count toward its length.
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        String name = nameInput.getText().toString().trim();
        String idCard = idCardInput.getText().toString().trim();
        // The checks run in order and stop at the first failure with a single toast: an empty
        // account together with a 3-character password shows only the account prompt.
        if (TextUtils.isEmpty(username)) {
            showToast("请输入账号");
        } else if (password.length() < 4 || password.length() > 16) {
            showToast("请输入4-16位密码");
        } else if (SdkManager.getInstance().getRealNameStatus() == 2
                && (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard))) {
            // Only status 2 requires both fields; with status 0 or 1, empty fields go to the
            // request as empty strings.
            showToast("请填写姓名和身份证号");
        } else {
            // The register request and its outcome are handled by the login activity's presenter,
            // not here.
            loginActivity.getPresenter().requestRegister(username, password, name, idCard);
            // The keyboard is hidden only after a valid submit; a failed check leaves it open for
            // correction.
            hideKeyboard(getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == registerButton) {
            register();
        } else if (v == backButton) {
            loginActivity.showPage(backPage);
        }
    }
}
