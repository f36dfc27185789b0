/*
 * Shows the current user's sub-accounts with bind and unbind buttons. onCreate sets the title and
 * runs initView, which fills SubAccountView from UserManager and wires both buttons to onClick.
 * onClick opens the matching page through ContactUtils. No presenter is created for this screen.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.utils.ConfigUtils;
import app.sdk.ui.helper.ContactUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import app.model.UserAccount;
import com.brivivia.sdk.ui.widget.SubAccountView;

import app.cache.user.UserManager;

import app.sdk.utils.ResIds;

import java.util.List;

import app.base.ui.BasePresenter;

public class SdkSubAccountActivity
        extends BaseSideTitleActivity
        implements View.OnClickListener {
    public SubAccountView subAccountView;
    public Button bindButton;
    public Button unbindButton;

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_sub_account;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public final void initView() {
        subAccountView = findViewById(ResIds.IdRes.view_sub_account);
        bindButton = findViewById(ResIds.IdRes.btn_bind);
        unbindButton = findViewById(ResIds.IdRes.btn_unbind);

        bindButton.setOnClickListener(this);
        unbindButton.setOnClickListener(this);

        List<UserAccount> accounts = UserManager.getInstance().getSubAccounts();
        // The view receives accounts only when the list is non-null and non-empty; otherwise it
        // keeps whatever it shows by default.
        if (accounts != null && accounts.size() > 0) {
            subAccountView.setAccounts(accounts);
        }
        // In dark mode both buttons are hidden, so only the account list remains.
        if (ConfigUtils.isDarkMode()) {
            bindButton.setVisibility(View.GONE);
            unbindButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == bindButton) {
            ContactUtils.openBindPage();
        } else if (v == unbindButton) {
            ContactUtils.openUnbindPage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("\u5c0f\u53f7\u7ba1\u7406");
        setVersionVisible(false);
        initView();
    }
}
