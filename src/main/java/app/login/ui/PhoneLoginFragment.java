/*
 * Phone-number and SMS-code login page of LoginActivity. The phone field is prefilled from saved
 * account history passed to updateHistory, and a dropdown popup lists those accounts for picking
 * or removing. Sending a code goes through a CountdownPresenter whose tick and finish callbacks
 * drive the send button's label. Login checks the phone, the code and the agreement box, then
 * hands a Bundle to the activity presenter. Views are bound in onViewCreated and the
 * activity-dependent setup happens in onActivityCreated, which Android runs after it.
 */
package app.login.ui;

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

import app.account.CountdownPresenter;
import app.base.ui.BaseViewFragment;
import app.server.ServerConfig;
import app.sdk.ui.helper.Navigator;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;
import app.util2.ToastUtil;

import com.brivivia.sdk.ui.activity.LoginActivity;

import app.cache.user.AccountManager;
import com.brivivia.sdk.common.user.UserInfo;
import app.sdk.callback.SdkManager;
import d.b.c.f.dialog.ItemPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PhoneLoginFragment extends BaseViewFragment implements View.OnClickListener, CountdownPresenter.CountdownView,
  ItemPopupWindow.OnItemActionListener, TextWatcher {
    private LoginActivity loginActivity;
    private LinearLayout accountLayout;
    private ImageView clearIcon, dropdownIcon;
    private EditText phoneInput, smsCodeInput;
    private TextView sendCodeView, altLoginView, licenseView;
    private Button registerButton, loginButton;
    private CheckBox agreeCheckBox;
    /**
     * A new presenter is created on each send-code tap; the latest one is reset on login and in
     * onDestroy.
     */
    private CountdownPresenter smsPresenter;
    /**
     * Built lazily on the first dropdown tap and reused afterwards.
     */
    private ItemPopupWindow historyPopup;
    /**
     * Local copy of the saved accounts shown in the popup; removing an item changes this list and
     * the stored accounts together.
     */
    private List<UserInfo> historyList = new ArrayList();

    public static PhoneLoginFragment newInstance() {
        return new PhoneLoginFragment();
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.Y;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.loginActivity = (LoginActivity)this.getActivity();
        // Requests saved accounts each time the page is set up; onHiddenChanged requests them
        // again when the page is shown.
        this.loginActivity.getPresenter().loadContacts();
        // The clear icon and the cursor start hidden and only appear after the user touches the
        // field.
        this.clearIcon.setVisibility(View.GONE);
        this.phoneInput.setCursorVisible(false);
        this.phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the clear icon even when text remains.
                if (!hasFocus) {
                    PhoneLoginFragment.this.clearIcon.setVisibility(View.GONE);
                }

            }
        });
        this.phoneInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false below lets the EditText still handle the touch and take focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    PhoneLoginFragment.this.phoneInput.setCursorVisible(true);
                    // The clear icon appears only if the field already holds text, such as a
                    // prefilled account.
                    PhoneLoginFragment.this.clearIcon.setVisibility(TextUtils.isEmpty(PhoneLoginFragment.this.phoneInput.getText()) ? View.GONE : View.VISIBLE);
                }

                return false;
            }
        });
        // The watcher is added last. updateHistory detaches it around its own setText so that a
        // prefill does not show the clear icon.
        this.phoneInput.addTextChangedListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.loginActivity.getPresenter().loadContacts();
        }

    }

    /**
     * Replaces the history with data; null or empty data clears it and hides the dropdown. If the
     * phone field is empty, the first entry's user name is filled in while the watcher is
     * detached. Text the user has already entered is never overwritten.
     */
    public void updateHistory(List<UserInfo> data) {
        this.historyList.clear();
        if (data != null && data.size() > 0) {
            this.historyList.addAll(data);
        }

        this.dropdownIcon.setVisibility(this.historyList.size() == 0 ? View.GONE : View.VISIBLE);
        if (this.historyList.size() > 0 && TextUtils.isEmpty(this.phoneInput.getText())) {
            this.phoneInput.removeTextChangedListener(this);
            this.phoneInput.setText(this.historyList.get(0).getUserName());
            this.phoneInput.addTextChangedListener(this);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.accountLayout = (LinearLayout)view.findViewById(ResIds.ViewIds.f2);
        this.clearIcon = (ImageView)view.findViewById(ResIds.ViewIds.L0);
        this.dropdownIcon = (ImageView)view.findViewById(ResIds.ViewIds.a1);
        this.phoneInput = (EditText)view.findViewById(ResIds.ViewIds.x0);
        this.smsCodeInput = (EditText)view.findViewById(ResIds.ViewIds.q0);
        this.sendCodeView = (TextView)view.findViewById(ResIds.ViewIds.Q2);
        this.altLoginView = (TextView)view.findViewById(ResIds.ViewIds.q2);
        this.registerButton = (Button)view.findViewById(ResIds.ViewIds.V);
        this.loginButton = (Button)view.findViewById(ResIds.ViewIds.U);
        this.agreeCheckBox = (CheckBox)view.findViewById(ResIds.ViewIds.l0);
        this.licenseView = (TextView)view.findViewById(ResIds.ViewIds.M3);
        this.clearIcon.setOnClickListener(this);
        this.dropdownIcon.setOnClickListener(this);
        this.loginButton.setOnClickListener(this);
        this.altLoginView.setOnClickListener(this);
        this.registerButton.setOnClickListener(this);
        this.sendCodeView.setOnClickListener(this);
        this.licenseView.setOnClickListener(this);
        // Login mode 2 hides the register button and zeroes the login button's left margin, so no
        // spacing is left for the hidden button.
        if (SdkManager.getInstance().getLoginMode() == 2) {
            this.registerButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.loginButton.getLayoutParams();
            params.leftMargin = 0;
            this.loginButton.setLayoutParams(params);
        }

    }

    @Override
    public void onClick(View view) {
        if (view == this.loginButton) {
            this.login();
        } else if (view == this.altLoginView) {
            this.loginActivity.showPage(17);
        } else if (view == this.registerButton) {
            // The back page must be set before showPage(21), so the verification page has it when
            // it opens.
            this.loginActivity.getVerifyFragment().setBackPage(16);
            this.loginActivity.showPage(21);
        } else if (view == this.sendCodeView) {
            String phone = this.phoneInput.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                this.showToast("请输入手机号");
                return;
            }

            // Only a non-empty phone number reaches this point; the tick and result callbacks come
            // back to this fragment.
            this.smsPresenter = new CountdownPresenter(this);
            this.smsPresenter.requestSmsCode("", "", phone, 1);
        } else if (view == this.clearIcon) {
            this.phoneInput.setText("");
        } else if (view == this.dropdownIcon) {
            // The popup opens 200 ms after the keyboard hide request. The check inside stops it
            // from opening again while it is already showing.
            hideKeyboard(this.getActivity());
            this.accountLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PhoneLoginFragment.this.historyPopup == null || !PhoneLoginFragment.this.historyPopup.isShowing()) {
                        PhoneLoginFragment.this.showHistoryPopup();
                        PhoneLoginFragment.this.dropdownIcon.setImageResource(ResIds.Dimens.j);
                    }

                }
            }, 200L);
        } else if (view == this.licenseView) {
            // Every "/?" in the backup URL is removed before the license path is appended.
            Navigator.openWeb(ServerConfig.getBackupUrl().replace("/?", "") + "html/license.html");
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon follows the text: shown for any non-empty text and hidden once the field
        // is emptied, including when the clear icon itself empties it.
        this.clearIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void showHistoryPopup() {
        if (this.historyPopup == null) {
            // The width is copied from the account row only at creation; later shows reuse it.
            this.historyPopup = new ItemPopupWindow(this.getActivity(), 1);
            this.historyPopup.setWidth(this.accountLayout.getWidth());
            this.historyPopup.setOnItemActionListener(this);
            // Dismissing by any route restores the dropdown icon that was switched when the popup
            // opened.
            this.historyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PhoneLoginFragment.this.dropdownIcon.setImageResource(ResIds.Dimens.i);
                }
            });
        }

        // Data is reloaded on every show, so removals made since the last show are reflected.
        this.historyPopup.addAllData(this.historyList);
        // Drops down under the account row, raised by 2 dp so it overlaps the row's bottom edge.
        this.historyPopup.showAsDropDown(this.accountLayout, 0, -DisplayUtils.dipToPx(2.0F));
    }

    @Override
    public void onDestroy() {
        // Resets the countdown of the latest code request, if one was made, as the page is
        // destroyed.
        if (this.smsPresenter != null) {
            this.smsPresenter.resetCountdown();
        }
        super.onDestroy();
    }

    @Override
    public void onTick(int time) {
        // Each tick disables the button and shows the remaining seconds, so 59 gives "59s".
        // onCountdownFinished enables it again.
        this.sendCodeView.setEnabled(false);
        this.sendCodeView.setText(time + "s");
    }

    @Override
    public void onCodeSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onCodeError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onCountdownFinished() {
        this.sendCodeView.setEnabled(true);
        this.sendCodeView.setText("重新获取");
    }

    @Override
    public void onItemSelected(int pos, UserInfo info) {
        // Puts the cursor at the end of the chosen name. The clear icon is hidden afterwards
        // because the watcher showed it during setText.
        this.phoneInput.setText(info.getUserName() + "");
        this.phoneInput.setSelection((info.getUserName() + "").length());
        this.historyPopup.dismiss();
        this.clearIcon.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int pos, UserInfo info) {
        // Removes the entry at pos from both the local list and the stored accounts, then
        // refreshes the popup. Removing the last one hides the dropdown and closes the popup.
        this.historyList.remove(pos);
        AccountManager.removeAccount(info);
        this.historyPopup.addAllData(this.historyList);
        if (this.historyList.size() == 0) {
            this.dropdownIcon.setVisibility(View.GONE);
            this.historyPopup.dismiss();
        }

    }

    /**
     * Checks run in the order phone, code, agreement, and only the first failure shows a toast. On
     * success the running countdown is reset and startLogin receives 1 with the phone and code
     * under the keys "phone" and "smsCode".
     */
    public void login() {
        String phone = this.phoneInput.getText().toString();
        String code = this.smsCodeInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            this.showToast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            this.showToast("请输入短信验证码");
        } else if (!this.agreeCheckBox.isChecked()) {
            this.showToast("请先阅读并勾选同意《用户协议与隐私政策》哦～");
        } else {
            Bundle data = new Bundle();
            data.putString("phone", phone);
            data.putString("smsCode", code);
            if (this.smsPresenter != null) {
                this.smsPresenter.resetCountdown();
            }

            this.loginActivity.getPresenter().startLogin(1, data);
            hideKeyboard(this.getActivity());
        }

    }
}
