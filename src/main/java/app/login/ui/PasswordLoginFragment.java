/*
 * Login form whose username and password fields either send a typed password or reuse a saved
 * token, with a drop-down of remembered accounts. Picking an account, or receiving username, token
 * and userid arguments, puts a ten-character placeholder in the password field and sets
 * tokenLogin. Any later change to the password text resets token and tokenLogin through
 * passwordWatcher, so the placeholder only counts while untouched. login validates the fields and
 * hands a type 2 (password) or type 3 (token) bundle to the LoginActivity presenter. Recent
 * accounts are requested on creation and each time the fragment is shown again, and updateAccounts
 * replaces the drop-down's list.
 */
package app.login.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivivia.sdk.ui.activity.LoginActivity;

import app.base.ui.BaseViewFragment;
import d.b.c.f.dialog.ItemPopupWindow;
import app.sdk.callback.SdkManager;
import app.cache.user.AccountManager;
import com.brivivia.sdk.common.user.UserInfo;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;

import java.util.ArrayList;
import java.util.List;

public class PasswordLoginFragment extends BaseViewFragment implements View.OnClickListener, ItemPopupWindow.OnItemActionListener {

    public LoginActivity loginActivity;
    public ImageView accountDropIcon;
    public ImageView clearUsernameIcon;
    public ImageView clearPasswordIcon;
    public EditText passwordInput;
    public EditText usernameInput;
    public TextView helpText;
    public TextView registerText;
    public Button quickLoginButton;
    public Button loginButton;
    public ItemPopupWindow accountPopup;
    public LinearLayout accountContainer;
    public ImageButton togglePasswordButton;
    /**
     * Remembered accounts shown in the drop-down; popup positions index into this list.
     */
    public List<UserInfo> accounts = new ArrayList<>();
    /**
     * Saved token sent with a type 3 login; passwordWatcher clears it on any password edit.
     */
    public String token;
    public String userId;
    /**
     * True while the password field holds the placeholder for a saved token; login then skips the
     * password checks and sends the token.
     */
    public boolean tokenLogin;

    /**
     * Emptying the username also empties the password, which through passwordWatcher drops any
     * saved token.
     */
    public TextWatcher usernameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearUsernameIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(s)) {
                passwordInput.setText("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Fires on every password change, including setText from code, so code that sets the
     * placeholder must set token and tokenLogin after setText or detach this watcher first.
     */
    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            token = "";
            tokenLogin = false;
            clearPasswordIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    public PasswordLoginFragment() {

    }

    public static PasswordLoginFragment newInstance() {
        PasswordLoginFragment shareLoginFragment = new PasswordLoginFragment();
        shareLoginFragment.setArguments(new Bundle());
        return shareLoginFragment;
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.fragment_password_login;
    }

    /**
     * Puts both fields in their idle state (cursors and clear and toggle icons hidden, password
     * masked), then wires focus, touch, key and editor listeners, and attaches both watchers last.
     */
    public final void setupListeners() {
        clearPasswordIcon.setVisibility(View.GONE);
        clearUsernameIcon.setVisibility(View.GONE);
        usernameInput.setCursorVisible(false);
        passwordInput.setCursorVisible(false);
        togglePasswordButton.setVisibility(View.GONE);
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        togglePasswordButton.setImageResource(ResIds.Dimens.ic_password_hidden);
        usernameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the clear icon; it comes back on the next touch or text
                // change.
                if (!hasFocus) {
                    clearUsernameIcon.setVisibility(View.GONE);
                }
            }
        });

        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    clearPasswordIcon.setVisibility(View.GONE);
                    togglePasswordButton.setVisibility(View.GONE);
                }
            }
        });

        usernameInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN shows the cursor and the clear icon; returning false lets the
                // EditText handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    usernameInput.setCursorVisible(true);
                    clearUsernameIcon.setVisibility(TextUtils.isEmpty(usernameInput.getText()) ? View.GONE : View.VISIBLE);
                }
                return false;
            }
        });

        passwordInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    passwordInput.setCursorVisible(true);
                    clearPasswordIcon.setVisibility(TextUtils.isEmpty(passwordInput.getText()) ? View.GONE : View.VISIBLE);
                    // The visibility toggle appears only while the password field is in use and is
                    // hidden again when it loses focus.
                    togglePasswordButton.setVisibility(View.VISIBLE);
                }

                return false;
            }
        });

        passwordInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // deleting from the token placeholder clears it completely
                if (keyCode == KeyEvent.KEYCODE_DEL && tokenLogin) {
                    // Emptying the text makes passwordWatcher reset token and tokenLogin, so the
                    // next login needs a typed password.
                    passwordInput.setText("");
                }
                return false;
            }
        });

        usernameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Moving on from the username with the keyboard's Next action prepares the
                // password field the same way a touch does.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    passwordInput.setCursorVisible(true);
                    clearPasswordIcon.setVisibility(TextUtils.isEmpty(passwordInput.getText()) ? View.GONE : View.VISIBLE);
                    togglePasswordButton.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    passwordInput.setCursorVisible(true);
                    clearPasswordIcon.setVisibility(TextUtils.isEmpty(passwordInput.getText()) ? View.GONE : View.VISIBLE);
                    togglePasswordButton.setVisibility(View.VISIBLE);
                }

                return false;
            }
        });

        passwordInput.addTextChangedListener(passwordWatcher);
        usernameInput.addTextChangedListener(usernameWatcher);
    }

    /**
     * <p>开始登录</p>
     */
    public void login() {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        // The username must be 4 to 16 characters; "abc" (3) or a 17-character name goes to the
        // account toast in the else branch.
        if (!TextUtils.isEmpty(username) && username.length() >= 4 && username.length() <= 16) {
            // The password length check applies only to typed passwords; with tokenLogin the
            // placeholder is not inspected.
            if (!tokenLogin && (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16)) {
                showToast("请输入4-16位密码");
                return;
            }

            Bundle bundle;
            // Type 2 carries username and pwd; type 3 carries username, token and userid from the
            // selected or passed-in account.
            int type = 2;
            if (!tokenLogin) {
                bundle = new Bundle();
                bundle.putString("username", username);
                bundle.putString("pwd", password);
            } else {
                bundle = new Bundle();
                type = 3;
                bundle.putString("username", username);
                bundle.putString("token", token);
                bundle.putString("userid", userId);
            }

            loginActivity.getPresenter().startLogin(type, bundle);
            hideKeyboard(getActivity());
        } else {
            showToast("请输入4-16位账号");
        }
    }

    /**
     * 清除保存的密码
     */
    public void clearSavedPassword() {
        // Emptying the field also resets token and tokenLogin through passwordWatcher.
        passwordInput.setText("");
        String value = usernameInput.getText().toString();
        // Blanks the token of every remembered account whose name equals the current username, so
        // choosing it again from the drop-down leaves the password empty instead of showing the
        // placeholder.
        if (!TextUtils.isEmpty(value) && accounts.size() > 0) {
            for (UserInfo next : accounts) {
                if (TextUtils.equals(value, next.getUserName())) {
                    next.setToken("");
                }
            }
        }
    }

    /**
     * 打开下拉框
     */
    public final void showAccountPopup() {
        // The popup is built once; its width is taken from the account container at that first
        // show.
        if (accountPopup == null) {
            accountPopup = new ItemPopupWindow(getActivity(), 0);
            accountPopup.setWidth(accountContainer.getWidth());
            accountPopup.setOnItemActionListener(this);
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    accountDropIcon.setImageResource(ResIds.Dimens.ic_arrow_down);
                }
            });
        }
        // Refilled from accounts on each show so removals and reloads are reflected.
        accountPopup.addAllData(accounts);
        // Anchored under the account container and raised by 2 dp through the negative vertical
        // offset.
        accountPopup.showAsDropDown(accountContainer, 0, DisplayUtils.dpToPx(2.0f) * -1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a LoginActivity, or the cast throws; its presenter is then asked for
        // recent accounts.
        loginActivity = (LoginActivity) getActivity();
        loginActivity.getPresenter().loadRecent();
    }

    @Override
    public void onClick(View v) {
        if (v == loginButton) {
            login();
        } else if (v == registerText) {
            loginActivity.showPage(16);
        } else if (v == quickLoginButton) {
            loginActivity.getVerifyFragment().setBackPage(17);
            loginActivity.showPage(21);
        } else if (v == helpText) {
            loginActivity.showPage(22);
        } else if (v == togglePasswordButton) {
            // Compares with the shared instance that the reveal branch sets; any other method
            // counts as masked, so the next tap reveals.
            if (passwordInput.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                togglePasswordButton.setImageResource(ResIds.Dimens.ic_password_hidden);
            } else {
                // Revealing while tokenLogin empties the field first, and passwordWatcher then
                // drops the token, so the placeholder is never shown in plain text.
                if (tokenLogin) {
                    passwordInput.setText("");
                }
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                togglePasswordButton.setImageResource(ResIds.Dimens.ic_password_visible);
            }

            if (!TextUtils.isEmpty(passwordInput.getText())) {
                // Keeps the cursor at the end of the text after switching masking.
                passwordInput.setSelection(passwordInput.getText().toString().length());
            }
        } else if (v == accountDropIcon) {
            // The keyboard is hidden first and the popup opens 200 ms later, only if it is not
            // already showing, so repeated taps open a single popup.
            hideKeyboard(getActivity());
            accountContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (accountPopup == null || !accountPopup.isShowing()) {
                        showAccountPopup();
                        accountDropIcon.setImageResource(ResIds.Dimens.ic_arrow_up);
                    }

                }
            }, 200L);
        } else if (v == clearUsernameIcon) {
            usernameInput.setText("");
            passwordInput.setText("");
        } else if (v == clearPasswordIcon) {
            passwordInput.setText("");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Recent accounts are reloaded each time the fragment becomes visible again, not when it
        // is hidden.
        if (!hidden) {
            loginActivity.getPresenter().loadRecent();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountContainer = (LinearLayout) view.findViewById(ResIds.ViewIds.layout_account);
        clearUsernameIcon = (ImageView) view.findViewById(ResIds.ViewIds.iv_clear_username);
        clearPasswordIcon = (ImageView) view.findViewById(ResIds.ViewIds.iv_clear_password);
        accountDropIcon = (ImageView) view.findViewById(ResIds.ViewIds.iv_account_drop);
        usernameInput = (EditText) view.findViewById(ResIds.ViewIds.et_username);
        passwordInput = (EditText) view.findViewById(ResIds.ViewIds.et_password);
        registerText = (TextView) view.findViewById(ResIds.ViewIds.tv_register);
        helpText = (TextView) view.findViewById(ResIds.ViewIds.tv_help);
        quickLoginButton = (Button) view.findViewById(ResIds.ViewIds.btn_quick_login);
        loginButton = (Button) view.findViewById(ResIds.ViewIds.btn_login);
        togglePasswordButton = (ImageButton) view.findViewById(ResIds.ViewIds.ib_toggle_password);

        clearUsernameIcon.setOnClickListener(this);
        clearPasswordIcon.setOnClickListener(this);
        accountDropIcon.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        quickLoginButton.setOnClickListener(this);
        helpText.setOnClickListener(this);
        togglePasswordButton.setOnClickListener(this);
        setupListeners();
        // Used keys are removed from the arguments so a recreated view does not fill in the same
        // account or token again.
        if (getArguments() != null) {
            // All three keys mean a token login; fillAccount shows the placeholder only when
            // username and token are both non-empty.
            if (getArguments().containsKey("username") && getArguments().containsKey("token")
                    && getArguments().containsKey("userid")) {
                String username = getArguments().getString("username");
                String token = getArguments().getString("token");
                String userId = getArguments().getString("userid");
                getArguments().remove("username");
                getArguments().remove("token");
                getArguments().remove("userid");
                fillAccount(username, token, userId);
            } else if (getArguments().containsKey("username")) {
                String value = getArguments().getString("username");
                // The username is set with usernameWatcher detached, so the prefill neither shows
                // the clear icon nor touches the password.
                usernameInput.setCursorVisible(false);
                usernameInput.removeTextChangedListener(usernameWatcher);
                usernameInput.setText(value);
                usernameInput.setSelection(value.length());
                usernameInput.addTextChangedListener(usernameWatcher);
                getArguments().remove("username");
            }
        }

        // In quick login mode 2 the quick login button is hidden and the login button's left
        // margin is set to 0.
        if (SdkManager.getInstance().getQuickLoginMode() == 2) {
            quickLoginButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) loginButton.getLayoutParams();
            layoutParams.leftMargin = 0;
            loginButton.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onItemClick(int i, UserInfo userInfo) {
        // i indexes accounts, which matches the popup because the popup is filled from this list.
        // The account is dropped both here and from AccountManager before the popup is refilled;
        // with none left the drop icon is hidden and the popup closed.
        accounts.remove(i);
        AccountManager.removeAccount(userInfo);
        accountPopup.addAllData(accounts);
        if (accounts.size() == 0) {
            accountDropIcon.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    @Override
    public void onItemSelected(int i, UserInfo userInfo) {
        // Selecting an account masks the password again, since the placeholder may be shown.
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        togglePasswordButton.setImageResource(ResIds.Dimens.ic_password_hidden);
        userId = userInfo.getUserId();
        // The username is set first, so usernameWatcher cannot empty the password after it is
        // filled below.
        usernameInput.setText("" + userInfo.getUserName());
        usernameInput.setSelection(usernameInput.getText().toString().length());
        if (TextUtils.isEmpty(userInfo.getToken())) {
            // An account without a token leaves an empty password, which through passwordWatcher
            // also clears any earlier token.
            passwordInput.setText("");
        } else {
            // placeholder text while logging in with the saved token
            passwordInput.setText("XXXXXXXXXX");
            passwordInput.setSelection(10);
            // token and tokenLogin are set after setText because passwordWatcher, still attached,
            // resets both on that change.
            token = userInfo.getToken();
            tokenLogin = true;
        }
        accountPopup.dismiss();
        usernameInput.setCursorVisible(false);
        passwordInput.setCursorVisible(false);
        clearUsernameIcon.setVisibility(View.GONE);
        clearPasswordIcon.setVisibility(View.GONE);
        togglePasswordButton.setVisibility(View.GONE);
    }

    /**
     * Replaces the remembered list, treating null as empty; the drop icon shows only when at least
     * one account exists.
     */
    public void updateAccounts(List<UserInfo> list) {
        accounts.clear();
        if (list != null && list.size() > 0) {
            accounts.addAll(list);
        }

        accountDropIcon.setVisibility(accounts.size() == 0 ? View.GONE : View.VISIBLE);
        // Fills in the first account's name only when the username field is empty, with the
        // watcher detached.
        if (accounts.size() > 0 && TextUtils.isEmpty(usernameInput.getText())) {
            usernameInput.removeTextChangedListener(usernameWatcher);
            usernameInput.setText(accounts.get(0).getUserName());
            usernameInput.addTextChangedListener(usernameWatcher);
        }
    }

    /**
     * Fills the form from a username (str), token (str2) and user id (str3). Both watchers are
     * detached while filling, so the order of token and setText does not matter and the fields
     * keep their idle look. With username and token the placeholder and tokenLogin are set; with
     * only a username just the name is filled; with an empty username nothing is filled, though
     * userId is still stored.
     */
    public void fillAccount(String str, String str2, String str3) {
        clearPasswordIcon.setVisibility(View.GONE);
        clearUsernameIcon.setVisibility(View.GONE);
        usernameInput.setCursorVisible(false);
        passwordInput.setCursorVisible(false);
        togglePasswordButton.setVisibility(View.GONE);
        userId = str3;
        usernameInput.removeTextChangedListener(usernameWatcher);
        passwordInput.removeTextChangedListener(passwordWatcher);
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            passwordInput.setText("XXXXXXXXXX");
            passwordInput.setSelection(10);
            tokenLogin = true;
            token = str2;
            usernameInput.setText(str);
            usernameInput.setSelection(str.length());
        } else if (!TextUtils.isEmpty(str)) {
            usernameInput.setText(str);
            usernameInput.setSelection(str.length());
        }
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        togglePasswordButton.setImageResource(ResIds.Dimens.ic_password_hidden);
        usernameInput.addTextChangedListener(usernameWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
    }
}
