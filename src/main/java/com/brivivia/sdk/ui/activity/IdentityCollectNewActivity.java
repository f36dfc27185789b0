/*
 * Collects a user's real name and ID card number on a titled page and submits them through
 * LoginPresenter.login together with the stored login name and token. onCreate binds the views,
 * starts the presenter, loads the notice HTML into the WebView, and fills the title and notice
 * from the real-name config. Both inputs strip spaces and line breaks as the user types. The
 * presenter answers through the LoginView callbacks: onAccountReady locks the form as already
 * verified, onLoginSuccess broadcasts the result and closes the page, and onError hides the
 * loading cover and shows the message.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.sdk.callback.SdkActions;
import app.sdk.callback.SdkManager;
import app.sdk.ui.helper.StatusViewHelper;
import app.model.RealNameAuthConfig;
import app.cache.user.UserManager;
import app.sdk.utils.ResIds;
import app.account.LoginPresenter;
import d.b.c.f.dialog.ImageDialog;

/**
 * 实名认证信息填写页面
 */
public class IdentityCollectNewActivity extends BaseTitleActivity<LoginPresenter> implements View.OnClickListener, LoginPresenter.LoginView {

    public TextView noticeText;
    public TextView descriptionText;
    public ScrollView scrollView;
    public EditText nameEditText;
    public EditText idCardEditText;
    public Button submitButton;
    public WebView webView;

    public StatusViewHelper loadingHelper;

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.IDENTITY_COLLECT;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scrollView = (ScrollView) findViewById(ResIds.ViewIds.SCROLL_VIEW);
        nameEditText = (EditText) findViewById(ResIds.ViewIds.NAME_INPUT);
        noticeText =  (TextView) findViewById(ResIds.ViewIds.NOTICE_TEXT);
        descriptionText =  (TextView) findViewById(ResIds.ViewIds.DESCRIPTION_TEXT);
        idCardEditText = (EditText) findViewById(ResIds.ViewIds.ID_CARD_INPUT);
        submitButton = (Button) findViewById(ResIds.ViewIds.SUBMIT_BUTTON);
        webView = (WebView) findViewById(ResIds.ViewIds.WEB_VIEW);
        submitButton.setOnClickListener(this);

        presenter.scheduleStart();
        // The loading cover is attached to the scroll view, so it sits over the form rather than
        // the title bar.
        loadingHelper = new StatusViewHelper(scrollView);
        webView.loadDataWithBaseURL(null, SdkManager.getInstance().getNoticeHtml(), "text/html", "utf-8", null);
        RealNameAuthConfig config = SdkManager.getInstance().getRealNameAuthConfig();
        // With no config or an empty title, the default tip fills both the title and the notice;
        // both inputs still get the whitespace-stripping watcher below.
        if (config == null || TextUtils.isEmpty(config.getRealNameTitle())) {
            setTitle2(getString(ResIds.StringIds.REAL_NAME_DEFAULT_TIP));
            noticeText.setText(getString(ResIds.StringIds.REAL_NAME_DEFAULT_TIP));
        } else {
            setTitle2(config.getRealNameTitle());
            // With a config, the title is parsed as HTML for the notice but passed as plain text
            // to setTitle2, so markup shows only in the notice. The header fills the description,
            // which the default branch leaves untouched.
            noticeText.setText(Html.fromHtml(config.getRealNameTitle()));
            descriptionText.setText(Html.fromHtml(config.getRealNameHeader()));
        }

        // 输入时去掉空格和换行
        idCardEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    if (s.toString().contains(" ") || s.toString().contains("\n")) {
                        // Only spaces and '\n' are removed; tabs and other whitespace stay.
                        // setText below fires this watcher again with the cleaned text, and that
                        // pass finds nothing to strip and stops. Example: "1101 " becomes "1101"
                        // and the cursor moves to index 4, the end.
                        String str = s.toString().replace(" ", "").replace("\n", "");
                        IdentityCollectNewActivity.getIdCardEditText(IdentityCollectNewActivity.this).setText(str);
                        IdentityCollectNewActivity.getIdCardEditText(IdentityCollectNewActivity.this).setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // The name gets the same cleaning as the ID field, so "Li Lei" becomes
                    // "LiLei"; a name with inner spaces cannot be entered here.
                    if (s.toString().contains(" ") || s.toString().contains("\n")) {
                        String str = s.toString().replace(" ", "").replace("\n", "");
                        IdentityCollectNewActivity.getNameEditText(IdentityCollectNewActivity.this).setText(str);
                        IdentityCollectNewActivity.getNameEditText(IdentityCollectNewActivity.this).setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The two strings fill the name and ID fields. Both fields and the button are then disabled,
     * so the form cannot be sent again.
     */
    @Override
    public void onAccountReady(String account, String errorMsg) {
        loadingHelper.dismiss();
        nameEditText.setText(account);
        idCardEditText.setText(errorMsg);
        nameEditText.setEnabled(false);
        idCardEditText.setEnabled(false);
        submitButton.setEnabled(false);
        submitButton.setText("已实名认证");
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
            // Only emptiness is checked. The watchers have already removed spaces, so a field
            // typed as spaces alone is empty here.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                ToastUtil.show("身份证号码不能为空");
                return;
            }
            // The current login name and token are read at click time and sent along with the
            // entered values.
            String loginname = UserManager.getLoginName();
            String token = UserManager.getToken();
            presenter.login(loginname, token, name, idCard);
        }
    }

    @Override
    public void onLoginSuccess(int flag, String userid, String username) {
        // username doubles as the success text; when it is empty a fixed message is shown instead.
        ToastUtil.show(TextUtils.isEmpty(username) ? "已提交实名认证信息" : username);
        // Both broadcasts go out before finish, so listeners learn of the result even though this
        // page closes.
        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_REAL_NAME_DONE));
        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_REFRESH_USER));
        // If the current image dialog is the one IdentityGuideDialogActivity shows, dismissing it
        // also finishes that activity through its dismiss listener.
        ImageDialog imageDialog = ImageDialog.current;
        if (imageDialog != null) imageDialog.dismiss();
        finish();
    }

    @Override
    public void onError(String msg) {
        // The loading cover is hidden before the toast so the form can be tried again.
        loadingHelper.dismiss();
        ToastUtil.show(msg);
    }


    /**
     * Static accessors through which the anonymous watchers reach the given activity's input
     * fields.
     */
    public static EditText getIdCardEditText(IdentityCollectNewActivity activity) {
        return activity.idCardEditText;
    }

    public static EditText getNameEditText(IdentityCollectNewActivity activity) {
        return activity.nameEditText;
    }
}
