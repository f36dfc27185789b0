/*
 * Password reset screen: the user enters a phone number, requests an SMS code, enters that code
 * and a new 4-16 character password, and submits. A CountdownPresenter, created on the first code
 * request, sends the code and drives the resend text through onTick and onCountdownFinished.
 * PasswordPresenter2 performs the reset and calls onPasswordReset, which closes this screen and
 * opens account login with the returned account. Any running countdown is reset on submit and on
 * destroy.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.util2.ToastUtil;
import app.home.PageRouter;
import app.presenter.PasswordPresenter2;
import app.sdk.ui.helper.StatusViewHelper;
import app.account.CountdownPresenter;

public class FindPwdActivity extends BaseTitleActivity<PasswordPresenter2> implements
        CountdownPresenter.CountdownView, PasswordPresenter2.PasswordView {

    @BindView(R.id.app_content_layout)
    public LinearLayout mContentLayout;
    @BindView(R.id.ppx_et_phone)
    public EditText mEtPhone;
    @BindView(R.id.ppx_et_code)
    public EditText mEtCode;
    @BindView(R.id.ppx_tv_get_code)
    public TextView mTvGetCode;
    @BindView(R.id.ppx_et_pwd)
    public EditText mEtNewPwd;
    @BindView(R.id.ppx_iv_toggle_pwd)
    public ImageButton mIvTogglePwd;
    @BindView(R.id.ppx_btn_submit)
    public Button mBtnSubmit;

    /**
     * Stays null until the user first asks for a code, so every use below checks for null.
     */
    public CountdownPresenter mSendCodePresenter;
    public StatusViewHelper mStateView;

    @Override
    public PasswordPresenter2 createPresenter() {
        return new PasswordPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_find_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("忘记密码");

        bindClick(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openServiceCenter();
            }
        });

        // Loading overlay on the content layout, shown and dismissed by showLoading and
        // hideLoading; it must exist before the presenter calls them.
        mStateView = new StatusViewHelper(mContentLayout);
    }

    @Override
    public void showLoading() {
        mStateView.show();
    }

    @Override
    public void hideLoading() {
        mStateView.dismiss();
    }

    @OnClick({R.id.ppx_tv_get_code, R.id.ppx_iv_toggle_pwd, R.id.ppx_btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ppx_btn_submit:
                submit();
                break;
            case R.id.ppx_tv_get_code:
                // Only the phone number is checked here; no code request is sent for an empty
                // number.
                String phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (mSendCodePresenter == null) {
                    mSendCodePresenter = new CountdownPresenter(this);
                }
                // One presenter is reused across taps, so its countdown state carries over between
                // requests.
                mSendCodePresenter.requestSmsCode("", "", phone, 2);
                break;
            case R.id.ppx_iv_toggle_pwd:
                // Only the exact visible-password type counts as shown. Any other input type,
                // including whatever the layout set at first, switches the field to visible.
                if (mEtNewPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mIvTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);
                } else {
                    mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mIvTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_show_gray);
                }

                // Guarded so setSelection runs only when there is text to place the cursor after.
                if (!TextUtils.isEmpty(mEtNewPwd.getText())) {
                    mEtNewPwd.setSelection(mEtNewPwd.getText().toString().length()); // 光标回到末尾
                }
                break;
        }
    }

    public final void submit() {
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        String pwd = mEtNewPwd.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
            return;
        }

        // Length is counted in characters, 4 to 16 inclusive: "abc" is rejected, "abcd" and any
        // 16-character password pass, and 17 characters fail.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 16) {
            showToast("请输入4-16位新密码");
            return;
        }

        // Stops any running countdown before the reset request; the presenter is null if no code
        // was requested on this screen.
        if (mSendCodePresenter != null) {
            mSendCodePresenter.resetCountdown();
        }

        getPresenter().resetPassword(phone, code, pwd);
        hideSoftKeyboard((Context) FindPwdActivity.this);
    }

    @Override
    public void onDestroy() {
        // The countdown is reset before super.onDestroy so ticks stop before the activity is
        // destroyed.
        if (mSendCodePresenter != null) {
            mSendCodePresenter.resetCountdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCountdownFinished() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    @Override
    public void onCodeSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onTick(int count) {
        // Each tick disables the resend text and shows the remaining count; for example, 59 shows
        // "59s". onCountdownFinished enables it again.
        mTvGetCode.setEnabled(false);
        mTvGetCode.setText(count + "s");
    }

    @Override
    public void onPasswordReset(String account) {
        // finish is called before login opens, so pressing back from login does not return to this
        // screen.
        finish();
        PageRouter.openLoginByAccount(account);
    }

    @Override
    public void onCodeError(String error) {
        ToastUtil.show(error);
    }
}
