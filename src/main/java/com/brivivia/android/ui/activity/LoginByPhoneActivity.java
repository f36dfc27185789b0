/*
 * Runs the phone-number-and-SMS-code login screen: it reads the phone and code fields, checks them
 * together with the licence checkbox, and hands the login to LoginPresenter2. A lazily made
 * CountdownPresenter requests the code and drives the resend label through onTick and
 * onCountdownFinished. Saved accounts arrive through showAccounts, fill accountList and prefill
 * the phone field; the drop-down popup shows that list and reports picks and deletions back
 * through onSelect and onDelete. A text watcher plus touch and focus listeners keep the clear icon
 * visible only while the phone field has text and is being used.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.activity.ActivityStack;
import app.util2.ToastUtil;
import app.home.PageRouter;
import app.util.AppUtils;
import app.presenter.LoginPresenter2;
import app.ui.dialog.LoginAccountsPopup;
import app.cache.user.AccountManager;
import com.brivivia.sdk.common.user.UserInfo;
import app.sdk.callback.SdkManager;
import app.sdk.ui.helper.StatusViewHelper;
import app.server.ServerConfig;
import app.account.CountdownPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own presenter view, countdown view, popup listener and text watcher, so every
 * callback lands in this one object.
 */
public class LoginByPhoneActivity extends BaseTitleActivity<LoginPresenter2> implements CountdownPresenter.CountdownView,
        LoginPresenter2.LoginView, LoginAccountsPopup.AccountActionListener, TextWatcher {


    /**
     * Fields marked with BindView are filled and cleared by LoginByPhoneActivity_ViewBinding; they
     * are null before binding and after unbind.
     */
    @BindView(R.id.app_content_layout)
    public LinearLayout mContentLayout;

    @BindView(R.id.ll_phone)
    public LinearLayout mLlPhone;
    @BindView(R.id.ppx_et_phone)
    public EditText mEtPhone;
    @BindView(R.id.ppx_iv_clear)
    public ImageView mIvClear;
    @BindView(R.id.ppx_iv_more)
    public ImageView mIvMore;

    @BindView(R.id.ppx_et_code)
    public EditText mEtSmsCode;
    @BindView(R.id.ppx_tv_get_code)
    public TextView mTvGetCode;
    @BindView(R.id.ppx_tv_account_register)
    public TextView mTvRegister;
    @BindView(R.id.ppx_tv_account_login)
    public TextView mTvAccountLogin;
    @BindView(R.id.ppx_btn_login)
    public Button mBtnLogin;

    @BindView(R.id.ppx_cb_licence)
    public CheckBox mCbLicence;
    @BindView(R.id.ppx_tv_register_licence)
    public TextView mTvLicence;

    /**
     * Created in onCreate around mContentLayout; showProgress shows it and showLoginError
     * dismisses it.
     */
    public StatusViewHelper loadingHelper;
    /**
     * Made on the first get-code tap that has a non-empty phone, then reused for later taps;
     * onDestroy resets it only when it exists.
     */
    public CountdownPresenter smsRequester;
    /**
     * Working copy of the saved accounts: showAccounts refills it, onDelete removes from it, and
     * the popup is given this list to display.
     */
    public List<UserInfo> accountList = new ArrayList<>();
    /**
     * Built on the first open and reused afterwards, so its width and listeners are set only once.
     */
    public LoginAccountsPopup accountPopup;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_login_by_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Close right away when a phone login screen is already the tracked activity
        Activity prevAct = ActivityStack.getInstance().getPreviousActivity();
        if (prevAct != null && prevAct instanceof LoginByPhoneActivity) {
            finish();
        }

        setTitle2("手机号登录");
        loadingHelper = new StatusViewHelper(mContentLayout);
        // Asks the presenter for saved accounts; the result comes back through showAccounts.
        presenter.loadAccounts();
        // A register type of 2 hides the register link; any other value shows it.
        mTvRegister.setVisibility(SdkManager.getInstance().getRegisterType() == 2 ? View.GONE : View.VISIBLE);
        mIvClear.setVisibility(View.GONE);
        // The cursor stays hidden until the first touch-down on the field turns it on.
        mEtPhone.setCursorVisible(false);
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mIvClear.setVisibility(View.GONE);
                }
            }
        });
        mEtPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down event changes the cursor and the clear icon; returning false
                // leaves the touch to the EditText so focus and editing still work.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mEtPhone.setCursorVisible(true);
                    mIvClear.setVisibility(TextUtils.isEmpty(mEtPhone.getText()) ? View.GONE : View.VISIBLE);
                }
                return false;
            }
        });
        mEtPhone.addTextChangedListener(this);
        AppUtils.setUnderlinedText(mTvLicence, getString(R.string.ppx_register_licence));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the clear icon in step with the text: typing one digit shows it, and deleting back
        // to empty hides it.
        mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.ppx_iv_clear, R.id.ppx_iv_more,
            R.id.ppx_tv_account_login, R.id.ppx_tv_account_register,
            R.id.ppx_btn_login, R.id.ppx_tv_get_code, R.id.ppx_tv_register_licence})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ppx_iv_clear:
                // Emptying the field fires onTextChanged, which hides the clear icon.
                mEtPhone.setText("");
                break;
            case R.id.ppx_iv_more:
                // The keyboard is hidden first and the popup opens 200 ms later; the check inside
                // the runnable stops a second tap from showing the popup again while it is open.
                hideSoftKeyboard(this);
                mLlPhone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (accountPopup == null || !accountPopup.isShowing()) {
                            showAccountPopup(LoginByPhoneActivity.this);
                            // The arrow turns up here and goes back down in the popup's dismiss
                            // listener.
                            mIvMore.setImageResource(R.drawable.ppx_ic_arrow_up);
                        }
                    }
                }, 200);
                break;
            case R.id.ppx_tv_account_login:
                startActivity(new Intent(getBaseContext(), LoginByAccountActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                break;
            case R.id.ppx_tv_account_register:
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                break;
            case R.id.ppx_btn_login:
                // Checks run in the order phone, code, licence, and only the first failure is
                // shown; for example, an empty code with an unchecked box reports only the missing
                // code.
                String phone = mEtPhone.getText().toString();
                String code = mEtSmsCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入短信验证码");
                } else if (!mCbLicence.isChecked()) {
                    showToast("请先阅读并勾选同意《用户协议与隐私政策》哦～");
                } else {
                    presenter.loginBySms(phone, code);
                }
                break;
            case R.id.ppx_tv_get_code:
                phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else {
                    // Only a non-empty phone reaches the request; its outcome comes back through
                    // this activity's countdown and code callbacks.
                    if (smsRequester == null) {
                        smsRequester = new CountdownPresenter(this);
                    }
                    smsRequester.requestSmsCode("", "", phone, 1);
                }
                break;
            case R.id.ppx_tv_register_licence:
                // Strip the query marker from the base address before appending the page path
                String backupUrl = ServerConfig.getBackupUrl();
                // Example: a base address ending in "/?" loses that marker before
                // "html/license.html" is added; the replace also removes any "/?" found elsewhere
                // in the string.
                PageRouter.openWeb(backupUrl.replace("/?", "") + "html/license.html");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Resets any countdown started from this screen before the activity is torn down.
        if (smsRequester != null) {
            smsRequester.resetCountdown();
        }
        super.onDestroy();
    }

    @Override
    public void onTick(int second) {
        // Keeps the label disabled on each tick and shows the remaining seconds; for example, 42
        // becomes "42s".
        mTvGetCode.setEnabled(false);
        mTvGetCode.setText(second + "s");
    }

    @Override
    public void onCountdownFinished() {
        // Re-enables the label so the user can ask for a new code.
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    @Override
    public void showLoginError(String msg, boolean isLoginBySms) {
        loadingHelper.dismiss();
        ToastUtil.show(msg);
    }

    /**
     * Static entry used by the delayed runnable in onClick; it only delegates to the instance
     * method.
     */
    public static void showAccountPopup(LoginByPhoneActivity activity) {
        activity.showAccountPopupAnchored();
    }

    public final void showAccountPopupAnchored() {
        if (accountPopup == null) {
            accountPopup = new LoginAccountsPopup(this, 1);

            // The width is copied from mLlPhone when the popup is first built, so the popup
            // matches the phone row's width at that moment.
            accountPopup.setWidth(mLlPhone.getWidth());
            accountPopup.setListener(this);
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvMore.setImageResource(R.drawable.ppx_ic_arrow_down);
                }
            });
        }
        accountPopup.setAccounts(accountList);
        // Anchors below the phone row and shifts up by 2 dp converted to pixels, so the popup's
        // top edge overlaps the row's bottom.
        accountPopup.showAsDropDown(mLlPhone, 0, AppUtils.dpToPx(2.0f) * -1);
    }

    @Override
    public LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    public void showProgress() {
        loadingHelper.show();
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
    public void showAccounts(List<UserInfo> accounts) {
        // Clears first so that a null or empty result leaves no stale entries and hides the more
        // arrow.
        accountList.clear();
        if (accounts != null && accounts.size() > 0) {
            accountList.addAll(accounts);
        }
        mIvMore.setVisibility(accountList.size() == 0 ? View.GONE : View.VISIBLE);
        if (accountList.size() > 0) {
            // The watcher is detached while the first account's name is filled in, so this
            // programmatic change does not show the clear icon, and is then attached again.
            mEtPhone.removeTextChangedListener(this);
            mEtPhone.setText(accountList.get(0).getUserName());
            mEtPhone.addTextChangedListener(this);
        }
    }

    @Override
    public void onSessionReady() {
        finish();
    }

    @Override
    public void onDelete(int pos, UserInfo account) {
        // Removes by the popup's position, so pos must match accountList's order; the account is
        // then deleted through AccountManager and the popup list is refreshed.
        accountList.remove(pos);
        AccountManager.deleteAccount(account);
        accountPopup.setAccounts(accountList);
        // When the last account is gone, the arrow is hidden and the popup closed, since nothing
        // is left to pick.
        if (accountList.size() == 0) {
            mIvMore.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    @Override
    public void onSelect(int pos, UserInfo account) {
        // setText fires onTextChanged, which shows the clear icon; hiding it at the end of this
        // method undoes that, so that step must stay last.
        mEtPhone.setText("" + account.getUserName());
        // Places the cursor after the last character of the chosen name.
        mEtPhone.setSelection(("" + account.getUserName()).length());
        accountPopup.dismiss();
        mIvClear.setVisibility(View.GONE);
    }
}
