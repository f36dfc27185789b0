/*
 * Collects a real name and ID number and submits them for real-name verification, or shows already
 * verified data read-only. The LoginPresenter drives the page: onCreate calls scheduleStart, and
 * results come back through showLoading, onAccountReady, onError or onLoginSuccess. identityMode,
 * read from the launching intent, decides how back presses behave and whether the back button is
 * shown. The identity text from app config is restyled and shown in a WebView, and both inputs
 * strip spaces and newlines as they are typed.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.utils.ConfigUtils;
import app.sdk.ui.helper.StatusViewHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.cache.user.UserManager;

import app.sdk.utils.ResIds;

import app.account.LoginPresenter;

import app.home.ProgressDialogManager;

import app.sdk.utils.AppConfigManager;

/**
 * 新的实名认证页面
 *
 */
public class SdkIdentityCollectNewActivity extends BaseSideTitleActivity<LoginPresenter> implements LoginPresenter.LoginView, View.OnClickListener
{
    public ScrollView scrollView;
    public EditText nameInput;
    public LinearLayout nameContainer;
    public TextView noticeView;
    public TextView agreementView;
    public EditText idInput;
    public LinearLayout idContainer;
    public AlphaButton submitButton;
    public WebView agreementWebView;
    /**
     * Stays -1 until getIntentData reads the intent extra, which defaults to 0 when absent; 0 lets
     * back close the page and 1 keeps it open.
     */
    public int identityMode = -1;
    public StatusViewHelper scrollHelper;

    @Override
    public LoginPresenter createPresenter()
    {
        return new LoginPresenter(this);
    }

    @Override
    public int getContentLayoutId()
    {
        return ResIds.LayoutRes.activity_identity_collect_new;
    }

    @Override
    public void showLoading()
    {
        scrollHelper.show();
    }

    @Override
    public void getIntentData()
    {
        identityMode = getIntent().getIntExtra("INTENT_FORCIBLY_IDENTITY", 0);
    }

    @Override
    public void onAccountReady(String realName, String idCard)
    {
        // Fills both inputs with the returned data and locks them, then swaps the submit listener
        // so further taps only show the verified message instead of submitting again.
        scrollHelper.dismiss();
        nameInput.setText(realName);
        idInput.setText(idCard);
        nameInput.setEnabled(false);
        idInput.setEnabled(false);
        submitButton.setText("已实名认证");
        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showMessage("已完成实名认证");
            }
        });
    }

    @Override
    public void onError(String msg)
    {
        scrollHelper.dismiss();
        showMessage(msg);
    }

    @Override
    public void onLoginSuccess(int result, String realName, String idCard)
    {
        // Shows the idCard argument when it is non-empty, otherwise a fixed submitted message; the
        // two broadcasts announce changed user info, and the shared progress dialog, if one
        // exists, is dismissed before the page closes.
        showMessage(TextUtils.isEmpty(idCard) ? "已提交实名认证信息" : idCard);
        app.util2.BroadcastUtils.sendBroadcast(new Intent(SDKActions.actionUserInfoChanged));
        app.util2.BroadcastUtils.sendBroadcast(new Intent(SDKActions.actionGetMineInfo));
        ProgressDialogManager dialog = ProgressDialogManager.instance;
        if (dialog != null)
        {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is never called: mode 0 finishes, mode 1 stays open with a prompt,
        // and any other value, such as the initial -1, ignores the press.
        if (identityMode == 0)
        {
            finish();

            return;
        }

        if (identityMode == 1)
        {
            showMessage("请您完成实名认证");
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v == submitButton)
        {
            // Only emptiness is checked; the watchers have already removed spaces and newlines, so
            // a name typed as only spaces arrives empty and is rejected.
            String newRealName = nameInput.getText().toString();
            String newIdCard = idInput.getText().toString();
            if (TextUtils.isEmpty(newRealName))
            {
                showMessage("姓名不能为空");

                return;
            }

            if (TextUtils.isEmpty(newIdCard))
            {
                showMessage("身份证号码不能为空");

                return;
            }

            // 提交实名认证
            String uid = UserManager.getUserName();
            // The cached user name and token are passed with the entered data to presenter.login,
            // and the reply arrives through the LoginView callbacks above.
            String sessionId = UserManager.getToken();
            presenter.login(uid, sessionId, newRealName, newIdCard);
        }
    }

    public boolean isForcedIdentity()
    {
        // True only for mode 0, the mode in which back presses close the page.
        return identityMode == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Mode 1 is relaxed to 0 when the cached user info has isReg equal to 1, so back then
        // closes the page; otherwise the back button is hidden and, within this class, only
        // onLoginSuccess finishes the page.
        if (identityMode == 1)
        {
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo != null && userInfo.getIsReg() == 1)
            {
                identityMode = 0;
            }
            else
            {
                backButton.setVisibility(View.GONE);
            }
        }

        scrollView = (ScrollView) findViewById(ResIds.IdRes.scroll_view);
        nameInput = (EditText) findViewById(ResIds.IdRes.et_name);
        noticeView = (TextView) findViewById(ResIds.IdRes.tv_notice);
        agreementView = (TextView) findViewById(ResIds.IdRes.tv_header);
        idInput = (EditText) findViewById(ResIds.IdRes.et_id_card);
        submitButton = (AlphaButton) findViewById(ResIds.IdRes.btn_commit);
        agreementWebView = (WebView) findViewById(ResIds.IdRes.web_view);
        nameContainer = (LinearLayout) findViewById(ResIds.IdRes.layout_name);
        idContainer = (LinearLayout) findViewById(ResIds.IdRes.layout_id_card);
        // 设置按钮背景
        if (ConfigUtils.isGradientTheme())
        {
            submitButton.setBackground(createGradient(20.0F, new int[]{
                    getResources().getColor(ResIds.ColorRes.theme_start),
                    getResources().getColor(ResIds.ColorRes.theme_end)}));
        }
        else
        {
            submitButton.setBackground(createDefaultGradient(20.0F));
        }
        // 设置输入框背景
        nameContainer.setBackground(createCornerDrawable(4.0F));
        idContainer.setBackground(createCornerDrawable(4.0F));

        submitButton.setOnClickListener(this);
        // Presenter callbacks such as onAccountReady write to the views looked up above, so the
        // presenter is started only after they exist.
        presenter.scheduleStart();

        scrollHelper = new StatusViewHelper(scrollView);

        agreementWebView.setBackgroundColor(getResources().getColor(ResIds.ColorRes.web_background));
        // replaceAll takes a regex, but both patterns here contain only literal characters. Black
        // color declarations are removed and every bare <p> tag gets white 12px text at 0.92
        // opacity: '<p>hi</p>' is restyled, while '<p style="color:#000000;">' only loses its
        // color because tags with attributes do not match.
        String content = AppConfigManager.getInstance().getIdentityContent().replaceAll("color:#000000;", "")
                .replaceAll("<p>", "<p style=\"color:#ffffff;opacity:0.92;font-size:12px\">");
        // Appends a centered, dimmer end marker after the identity text.
        content += "<p style=\"color:#ffffff;opacity:0.64;font-size:10px;text-align:center\">-到底了-</P>";
        agreementWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        ControlInfo controlInfo = AppConfigManager.getInstance().getControlInfo();
        // The custom title and header apply only when the control info has a non-empty title; both
        // inputs get the whitespace filters either way.
        if (controlInfo != null && !TextUtils.isEmpty(controlInfo.getRealNameAuthTitle()))
        {
            setPageTitle(controlInfo.getRealNameAuthTitle());
            // The configured title is used as plain text for the page title and parsed as HTML for
            // the notice view; the version label is hidden only in this branch.
            noticeView.setText(Html.fromHtml(controlInfo.getRealNameAuthTitle()));

            agreementView.setText(Html.fromHtml(controlInfo.getRealNameAuthHeader()));
            setVersionVisible(false);
        }
        else
        {
            setPageTitle(getString(ResIds.StringRes.real_name_auth));
            noticeView.setText(getString(ResIds.StringRes.real_name_auth));
        }

        idInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // 替换空格和换行
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n")))
                {
                    // setText re-enters onTextChanged, but the cleaned text has no spaces or
                    // newlines, so the second pass stops; 'ab c' becomes 'abc' and the cursor
                    // moves to 3.
                    String content = s.toString().replace(" ", "").replace("\n", "");
                    idInput.setText(content);
                    idInput.setSelection(content.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        nameInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // 替换空格和换行
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n")))
                {
                    // Same cleaning as the ID input: a pasted 'A B' followed by a newline becomes
                    // 'AB' with the cursor at the end.
                    String content = s.toString().replace(" ", "").replace("\n", "");
                    nameInput.setText(content);
                    nameInput.setSelection(content.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }
}
