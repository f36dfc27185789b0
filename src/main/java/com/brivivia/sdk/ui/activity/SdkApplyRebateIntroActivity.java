/*
 * Shows the rebate introduction text and a button that opens the rebate apply list. onCreate binds
 * the views and asks the user-info presenter to load; the presenter delivers the text through
 * showUserName, which renders it as HTML.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.sdk.utils.ResIds;

import app.account.UserInfoPresenter;

import app.sdk.ui.helper.ContactUtils;

public class SdkApplyRebateIntroActivity extends BaseSideTitleActivity<UserInfoPresenter> implements UserInfoPresenter.UserInfoView, View.OnClickListener {
    public TextView tvIntro;
    public AlphaButton btnApply;

    @Override
    public void showUserName(String str) {
        // A null or empty answer leaves the layout's default text in place rather than blanking
        // it.
        if (!TextUtils.isEmpty(str)) {
            // Html.fromHtml turns markup such as line breaks and styling tags into styled text.
            tvIntro.setText(Html.fromHtml(str));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btnApply) {
            ContactUtils.openRebateApplyList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageTitle("申请返利");
        setVersionVisible(false);
        tvIntro = (TextView) findViewById(ResIds.IdRes.tv_intro);
        btnApply = (AlphaButton) findViewById(ResIds.IdRes.btn_apply);
        btnApply.setOnClickListener(this);
        // Views are bound before the load starts, so showUserName always finds tvIntro.
        presenter.loadUserInfo();
    }

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_apply_rebate_intro;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }
}
