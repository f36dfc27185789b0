/*
 * Collects a real name and ID number in a dialog and submits them through LoginPresenter.login
 * together with the stored login name and token. The "key_real_name_type" extra selects the mode:
 * 0 or missing closes at once, 1 and 2 pick the tip text, and type 1 with real-name level 2 is
 * forced, with no skip button and Back ignored. For type 2, a skip while the real-name status is
 * not 2, or a successful submit, relaunches the host app. The static sShowing flag is true from
 * onCreate until finish.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseDialogActivity;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.callback.AppContext;
import app.sdk.callback.SdkActions;
import app.sdk.callback.SdkManager;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds;
import app.account.LoginPresenter;

/**
 * 实名信息提交页
 *
 *
 */
public class IdentityCollectActivity extends BaseDialogActivity<LoginPresenter> implements LoginPresenter.LoginView, View.OnClickListener {
    public int realNameType;
    public EditText nameEdit;
    public EditText idNumberEdit;
    public Button submitButton;
    public Button skipButton;
    public TextView tipText;
    public StatusViewHelper collectPresenter;
    public View rootView;
    /**
     * Static, so it reflects whether any instance is between onCreate and finish; a type-0 launch
     * sets it and then clears it through finish.
     */
    public static boolean sShowing;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public View getCustomView() {
        // Kept so that StatusViewHelper can show and hide its loading state over this view.
        rootView = View.inflate(this, ResIds.LayoutIds.identityCollectActivity, null);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sShowing = true;
        nameEdit = findViewById(ResIds.ViewIds.nameEdit);
        idNumberEdit = findViewById(ResIds.ViewIds.idNumberEdit);
        submitButton = findViewById(ResIds.ViewIds.submitButton);
        skipButton = findViewById(ResIds.ViewIds.skipButton);
        tipText = findViewById(ResIds.ViewIds.realNameTip);
        submitButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        collectPresenter = new StatusViewHelper(rootView);
        realNameType = getIntent().getIntExtra("key_real_name_type", 0);
        if (realNameType == 0) {
            finish();
            return;
        }
        // In forced mode the skip button is hidden and the submit button's left margin is dropped,
        // since nothing sits beside it.
        if (isForcedRealName()) {
            skipButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) submitButton.getLayoutParams();
            params.leftMargin = 0;
            submitButton.setLayoutParams(params);
        }
        // Types other than 1 and 2 keep the layout's own tip text.
        if (realNameType == 1) {
            tipText.setText(SdkManager.getInstance().getRealNameTipOne());
        } else if (realNameType == 2) {
            tipText.setText(SdkManager.getInstance().getRealNameTipTwo());
        }
        idNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes spaces and newlines as they are typed: "1101 05" becomes "110105", with
                // the cursor at the end. setText fires this watcher again, but the new text has
                // none left, so it stops there.
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                    String newText = s.toString().replace(" ", "").replace("\n", "");
                    idNumberEdit.setText(newText);
                    idNumberEdit.setSelection(newText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                    String newText = s.toString().replace(" ", "").replace("\n", "");
                    nameEdit.setText(newText);
                    nameEdit.setSelection(newText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            String name = nameEdit.getText().toString();
            String idNumber = idNumberEdit.getText().toString();
            // Only emptiness is checked here; any other check on the name or number is left to the
            // presenter.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(idNumber)) {
                ToastUtil.show("身份证号码不能为空");
                return;
            }
            // The presenter reports back through showLoading, then onLoginSuccess or onError.
            presenter.login(UserManager.getLoginName(), UserManager.getToken(), name, idNumber);
        } else if (v == skipButton) {
            handleSkip();
            finish();
        }
    }

    public final void handleSkip() {
        // Only type 2 with a real-name status other than 2 relaunches the host app; the other
        // cases return with nothing done.
        if (realNameType == 2) {
            if (SdkManager.getInstance().getRealNameStatus() != 2) {
                // 启动宿主应用
                AppUtils.launchApp(this, AppContext.getHostPackage());
                finish();
            }
        }
    }

    public final boolean isForcedRealName() {
        return realNameType == 1 && SdkManager.getInstance().getRealNameLevel() == 2;
    }

    @Override
    public void finish() {
        // Clearing sShowing here, rather than in onDestroy, marks the screen as gone as soon as it
        // starts closing.
        super.finish();
        sShowing = false;
    }

    @Override
    public void onAccountReady(String accountId, String accessToken) {

    }

    @Override
    public void onLoginSuccess(final int loginType, final String account, String needAuth) {
        // On success it confirms with a toast, sends the ACTION_REAL_NAME_SUBMITTED local
        // broadcast and closes; type 2 then also relaunches the host app.
        ToastUtil.show("已提交实名认证信息");
        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_REAL_NAME_SUBMITTED));
        finish();
        if (realNameType == 2) {
            // 启动宿主应用
            AppUtils.launchApp(this, AppContext.getHostPackage());
        }
    }

    @Override
    public void onError(String msg) {
        // Hides the loading state and shows the presenter's message, leaving the entered values
        // for another try.
        collectPresenter.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed in forced mode; otherwise the skip rules run and the default
            // handling closes the dialog.
            if (isForcedRealName()) {
                return true;
            }
            handleSkip();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading() {
        collectPresenter.show();
    }
}
