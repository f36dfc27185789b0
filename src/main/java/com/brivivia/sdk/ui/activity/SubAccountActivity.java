/*
 * Shows the current user's sub-accounts in a SubAccountView. onCreate sets the title and calls
 * initView, which reads the list from UserManager once. No presenter is used; createPresenter
 * returns null.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SubAccountView;

import app.base.ui.BasePresenter;
import app.cache.user.UserManager;
import app.model.UserAccount;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;

import java.util.List;

/**
 * 小号管理
 *
 */
public class SubAccountActivity extends BaseTitleActivity {

    public SubAccountView subAccountView;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_sub_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("小号管理");
        initView();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public final void initView() {
        subAccountView = (SubAccountView) findViewById(ViewIds.view_sub_account);
        List<UserAccount> accountList = UserManager.getInstance().getSubAccountList();
        // A null or empty list is never passed on, so the view keeps whatever state it starts
        // with.
        if (null != accountList && accountList.size() > 0) {
            subAccountView.setAccounts(accountList);
        }
    }
}
