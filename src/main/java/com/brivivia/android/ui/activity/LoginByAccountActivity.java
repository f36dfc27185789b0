/*
 * Signs the user in with an account and password, or with a token saved for an account chosen from
 * the stored login history. initFromIntent resets the form, installs focus, touch, key and text
 * listeners, and asks the presenter for the history. showAccounts fills accountList and may
 * preselect the first entry through onSelect. Picking an account that has a token puts a
 * ten-character mask in the password field and sets hasSavedPassword, so the login button sends
 * the token instead of a typed password. Any edit to the password field drops the token.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.home.BtgoPreferences;
import app.home.PhoneLoginHelper;
import app.util.AppUtils;
import app.presenter.LoginPresenter2;
import app.ui.dialog.LoginAccountsPopup;
import app.util2.ToastUtil;
import app.cache.user.AccountManager;
import com.brivivia.sdk.common.user.UserInfo;
import app.sdk.callback.SdkManager;
import app.sdk.ui.helper.StatusViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号密码登录界面
 */
public class LoginByAccountActivity extends BaseTitleActivity<LoginPresenter2>
        implements LoginPresenter2.LoginView,
        LoginAccountsPopup.AccountActionListener {

    @BindView(R.id.ppx_et_username)
    public EditText mEtUserName;
    @BindView(R.id.ppx_et_pwd)
    public EditText mEtPwd;

    @BindView(R.id.ppx_btn_login)
    public Button mBtnLogin;

    @BindView(R.id.ll_username)
    public LinearLayout mLlUsername;

    @BindView(R.id.ppx_iv_more)
    public ImageView mIvMore;

    @BindView(R.id.ppx_iv_clear_account)
    public ImageView mIvClearAccount;

    @BindView(R.id.ppx_iv_clear_pwd)
    public ImageView mIvClearPwd;

    @BindView(R.id.ppx_iv_toggle_pwd)
    public ImageButton mTogglePwd;

    @BindView(R.id.ppx_tv_find_pwd)
    public TextView mTvFindPwd;
    @BindView(R.id.ppx_tv_account_register)
    public TextView mTvRegister;
    @BindView(R.id.ppx_tv_phone_login)
    public TextView mTvPhoneLogin;
    @BindView(R.id.ppx_cb_save_pwd)
    public CheckBox mPpxCbSavePwd;

    @BindView(R.id.app_content_layout)
    public LinearLayout mContentLayout;

    // 账号列表（历史记录）
    public LoginAccountsPopup accountPopup;

    /**
     * True only after onSelect shows a saved token. passwordWatcher resets it to false on every
     * password edit, and the login button uses it to choose between token and password login.
     */
    public boolean hasSavedPassword;
    /**
     * savedUserId is set on every selection, but savedToken only for an account that has a token.
     * Both are sent with the username to loginWithToken.
     */
    public String savedUserId;
    public String savedToken;
    /**
     * Progress overlay on mContentLayout, shown by showProgress and dismissed by showLoginError.
     */
    public StatusViewHelper loadingHelper;

    /**
     * Working copy of the login history that the popup displays. onDelete removes entries from it
     * by the popup's position, and clearSavedPassword blanks tokens in it.
     */
    public List<UserInfo> accountList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_login_by_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("账号登录");
        loadingHelper = new StatusViewHelper(mContentLayout);
        initFromIntent(getIntent());

    }

    /**
     * Re-runs the form setup so that a username passed in a new intent replaces the current one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initFromIntent(intent);
    }

    /**
     * The clear and toggle icons and both cursors start hidden; they appear only when the user
     * touches a field.
     */
    public final void initFromIntent(Intent intent) {
        mIvClearPwd.setVisibility(View.GONE);
        mIvClearAccount.setVisibility(View.GONE);

        mEtUserName.setCursorVisible(false);
        mEtPwd.setCursorVisible(false);
        mTogglePwd.setVisibility(View.GONE);

        AppUtils.setUnderlinedText(mTvPhoneLogin, getResources().getString(R.string.app_phone_login));
        // The register link is hidden when the SDK's getCoinBalance returns 2, and shown for any
        // other value.
        mTvRegister.setVisibility(SdkManager.getInstance().getCoinBalance() == 2 ? View.GONE : View.VISIBLE);
        if (intent != null) {
            String username = intent.getStringExtra("username");
            // A username from the intent fills the field with the cursor at its end and empties
            // the password field.
            if (!TextUtils.isEmpty(username)) {
                mEtUserName.setText(username);
                mEtUserName.setSelection(username.length());
                mEtPwd.setText("");
            }
        }

        // The password starts masked with the matching hidden-eye icon, which is the state the
        // toggle case in onClick checks against.
        mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);
        mEtUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    // 失去焦点，隐藏
                    mIvClearAccount.setVisibility(View.GONE);
                }
            }
        });
        mEtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    // 失去焦点，隐藏
                    mIvClearPwd.setVisibility(View.GONE);
                    mTogglePwd.setVisibility(View.GONE);
                }
            }
        });
        mEtUserName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    mEtUserName.setCursorVisible(true);
                    mIvClearAccount.setVisibility(TextUtils.isEmpty(mEtUserName.getText()) ? View.GONE : View.VISIBLE);
                }
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement keep working.
                return false;
            }
        });
        mEtPwd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    mEtPwd.setCursorVisible(true);
                    mIvClearPwd.setVisibility(TextUtils.isEmpty(mEtPwd.getText()) ? View.GONE : View.VISIBLE);
                    mTogglePwd.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        // With a saved token the field holds only the mask, so the first delete key clears it
        // whole, and that text change also drops the token. Returning false lets the key event
        // continue.
        mEtPwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL && hasSavedPassword) {
                    mEtPwd.setText("");
                }
                return false;
            }
        });
        mEtPwd.addTextChangedListener(passwordWatcher);
        mEtUserName.addTextChangedListener(usernameWatcher);
        // Asks the presenter for the stored accounts only after all listeners above are attached.
        presenter.loadHistory();
    }

    /**
     * Used after a failed login that asks for the password to be cleared. It empties the field and
     * blanks the token on every history entry with the typed username, so picking that account
     * again shows an empty password. When the username is empty, it only empties the field.
     */
    public final void clearSavedPassword() {
        mEtPwd.setText("");

        String username = mEtUserName.getText().toString();
        if (TextUtils.isEmpty(username)) {
            return;
        }
        if (accountList.size() > 0) {
            for (UserInfo item : accountList) {
                if (TextUtils.equals(username, item.getUserName())) {
                    item.setToken("");
                }
            }
        }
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
    public void showLoginError(String message, boolean clearPassword) {
        loadingHelper.dismiss();
        ToastUtil.show(message);
        if (clearPassword) {
            clearSavedPassword();
        }
    }

    @Override
    public void onSessionReady() {
        finish();
    }

    /**
     * Replaces the list with the given accounts. A null or empty argument leaves the list empty
     * and hides the arrow.
     */
    @Override
    public void showAccounts(List<UserInfo> accounts) {
        accountList.clear();
        if (accounts != null && accounts.size() > 0) {
            accountList.addAll(accounts);
        }
        // 显示弹出按钮
        mIvMore.setVisibility(accountList.size() == 0 ? View.GONE : View.VISIBLE);
        // Preselects only while the username field is still empty, so a username from the intent
        // is kept. The first entry is the same object held in accountList. Clearing its token when
        // auto-login is off therefore also affects later selections from the popup, and onSelect
        // then leaves the password empty.
        if (accountList.size() > 0 && TextUtils.isEmpty(mEtUserName.getText().toString())) {
            UserInfo user = accounts.get(0);
            if (!BtgoPreferences.getInstance().isAutoLogin()) {
                user.setToken("");
            }
            onSelect(0, user);
        }
    }


    @OnClick({R.id.ppx_iv_clear_account, R.id.ppx_iv_clear_pwd, R.id.ppx_iv_more, R.id.ppx_iv_toggle_pwd, R.id.ppx_tv_phone_login, R.id.ppx_tv_account_register, R.id.ppx_btn_login, R.id.ppx_tv_find_pwd, R.id.ppx_tv_save_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ppx_btn_login: // 登录
                String username = mEtUserName.getText().toString();
                String password = mEtPwd.getText().toString();
                // The username must be 4 to 16 characters long. For example, "abc" (3 characters)
                // is rejected with a toast and nothing is sent.
                if (TextUtils.isEmpty(username) || username.length() < 4 || username.length() > 16) {
                    showToast("请输入4-16位账号");
                    return;
                }

                // Without a saved token, the typed password must also be 4 to 16 characters. With
                // a token, the mask text is not checked and the stored token and user id go to
                // loginWithToken. The auto-login choice is saved only when a login request is
                // actually sent.
                if (!hasSavedPassword)
                {
                    if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16) {
                        showToast("请输入4-16位密码");
                        return;
                    }
                    presenter.loginByPassword(username, password);
                } else {
                    presenter.loginWithToken(username, savedToken, savedUserId);
                }
                // 是否自动登录
                BtgoPreferences.getInstance().setAutoLogin(mPpxCbSavePwd.isChecked());
                break;
            // The keyboard is hidden first and the list opens 200 ms later. The isShowing check
            // inside stops a second popup when the arrow is tapped again within that delay.
            case R.id.ppx_iv_more:
                // 显示已有账号
                hideSoftKeyboard(this);
                // 延迟弹出账号列表
                mLlUsername.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (accountPopup != null && accountPopup.isShowing()) {
                            return;
                        }
                        showAccountList();
                        mIvMore.setImageResource(R.drawable.ppx_ic_arrow_up);
                    }
                }, 200);
                break;
            case R.id.ppx_iv_clear_account:
                mEtUserName.setText("");
                break;
            case R.id.ppx_iv_clear_pwd:
                mEtPwd.setText("");
                break;
            case R.id.ppx_iv_toggle_pwd:
                // Input type 145 is treated as the revealed state; any other value, including the
                // masked type, switches to 145.
                if (mEtPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);
                } else {
                    // Revealing a saved token would show only the mask, so the field is emptied
                    // first, which also drops the token.
                    if (hasSavedPassword) {
                        mEtPwd.setText("");
                    }
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_show_gray);
                }
                // Keeps the cursor at the end after the input type changes; this is skipped for an
                // empty field.
                if (TextUtils.isEmpty(mEtPwd.getText())) {
                    return;
                }
                mEtPwd.setSelection(mEtPwd.getText().toString().length());
                break;
            case R.id.ppx_tv_find_pwd:
                startActivity(new Intent(getBaseContext(), FindPwdActivity.class));
                break;
            case R.id.ppx_tv_account_register:
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                break;
            case R.id.ppx_tv_phone_login:
                // 手机号登录
                PhoneLoginHelper.getInstance().tryQuickLogin();
                break;
            // The label next to the checkbox toggles it too. Login reads the checkbox value as the
            // auto-login flag.
            case R.id.ppx_tv_save_pwd: // 保存密码和是否自动登录合二为一了
                mPpxCbSavePwd.performClick();
                break;
            default:
                break;
        }

    }


    /**
     * The popup is built once at the width of the username row. Later calls only hand it the
     * current list and show it 2 dp above the row's bottom edge.
     */
    public final void showAccountList() {
        if (accountPopup == null) {
            accountPopup = new LoginAccountsPopup(this, 0);
            accountPopup.setWidth(mLlUsername.getWidth());
            accountPopup.setListener(this);
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the down arrow that was swapped for the up arrow when the list
                    // opened.
                    mIvMore.setImageResource(R.drawable.ppx_ic_arrow_down);
                }
            });
        }
        accountPopup.setAccounts(accountList);
        accountPopup.showAsDropDown(mLlUsername, 0, -1 * AppUtils.dpToPx(2.0F));
    }

    /**
     * Resets the password field to masked and hides the icons and cursors, as at setup, then fills
     * in the chosen account.
     */
    @Override
    public void onSelect(int position, UserInfo userInfo) {
        mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);
        savedUserId = userInfo.getUserId();
        mEtUserName.setText(userInfo.getUserName() + "");
        mEtUserName.setSelection(mEtUserName.getText().toString().length());
        // Writing the password text runs passwordWatcher, which clears savedToken and
        // hasSavedPassword. That is why the token and flag are assigned only after the mask is
        // written.
        if (TextUtils.isEmpty(userInfo.getToken())) {
            mEtPwd.setText("");
        } else {
            mEtPwd.setText("XXXXXXXXXX");
            // The mask has ten characters, so index 10 is the end of the text.
            mEtPwd.setSelection(10);
            savedToken = userInfo.getToken();
            hasSavedPassword = true;
        }
        mEtUserName.setCursorVisible(false);
        mEtPwd.setCursorVisible(false);

        mIvClearAccount.setVisibility(View.GONE);
        mIvClearPwd.setVisibility(View.GONE);
        mTogglePwd.setVisibility(View.GONE);
        if (accountPopup != null) {
            accountPopup.dismiss();
        }
    }

    /**
     * Removes the entry by popup position from both the local list and AccountManager. When none
     * remain, the arrow is hidden and the popup is closed.
     */
    @Override
    public void onDelete(int position, UserInfo userInfo) {
        accountList.remove(position);
        AccountManager.remove(userInfo);
        accountPopup.setAccounts(accountList);

        if (accountList.size() == 0) {
            mIvMore.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }


    /**
     * Any change to the password text, including changes made by code, drops the saved token. Only
     * a mask left untouched since onSelect leads to a token login.
     */
    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            savedToken = ""; // 重新输入密码清空token
            hasSavedPassword = false;
            mIvClearPwd.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

    };

    public TextWatcher usernameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            mIvClearAccount.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            // Emptying the username also empties the password, which drops any saved token through
            // passwordWatcher.
            if (TextUtils.isEmpty(charSequence)) {
                mEtPwd.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

    };
}
