/*
 * Account and security screen that shows the bound phone and the real-name status and opens the
 * matching bind, verify or password screen. refreshAccountInfo runs once in onCreate and again
 * each time a user-info-changed broadcast arrives. The receiver is registered in onCreate and
 * unregistered in onDestroy, so updates only reach the screen while it exists. Its views are
 * assigned by AccountSettingActivity_ViewBinding.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.IdentityCollectNewActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdByPhoneActivity;
import com.brivivia.sdk.ui.activity.ReBindPhoneActivity;

import app.base.ui.BasePresenter;
import app.util2.BroadcastUtils;
import app.sdk.callback.SdkActions;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;

/**
 * 账户与安全
 */
public class AccountSettingActivity extends BaseTitleActivity {
    @BindView(R.id.app_tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.app_tv_identity)
    public TextView mTvIdentity;
    @BindView(R.id.app_layout_bindphone)
    public View mLayoutBindPhone;
    @BindView(R.id.app_layout_identity)
    public View mLayoutIdentity;
    @BindView(R.id.app_layout_pwd)
    public View mLayoutPwd;

    /**
     * Kept as a field so that onDestroy can unregister the same instance that onCreate registered.
     */
    public BaseBroadcastReceiver accountChangeReceiver;


    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_account_setting;
    }

    @OnClick({
            R.id.app_layout_bindphone,
            R.id.app_layout_identity,
            R.id.app_layout_pwd
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_layout_bindphone:
                // An empty bound phone opens binding. Otherwise, phone bind types 1 and 3 only get
                // a toast, and every other type opens rebinding.
                if (TextUtils.isEmpty(UserManager.getBindPhone())) {
                    startActivity(new Intent(this, BindPhoneActivity.class));
                } else {
                    if (UserManager.getPhoneBindType() == 1 || UserManager.getPhoneBindType() == 3) {
                        showToast("该账号无法换绑手机号，请联系客服处理");
                    } else {
                        startActivity(new Intent(this, ReBindPhoneActivity.class));
                    }
                }
                break;
            case R.id.app_layout_identity:
                startActivity(new Intent(this, IdentityCollectNewActivity.class));
                break;
            case R.id.app_layout_pwd:
                // Login type 1 changes the password through the phone flow, and every other login
                // type uses the plain password form.
                if (UserManager.getLoginType() == 1) {
                    startActivity(new Intent(this, ModifyPwdByPhoneActivity.class));
                } else {
                    startActivity(new Intent(this, ModifyPwdActivity.class));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("账号安全");
        // Fills the views once at creation, before any change broadcast can arrive.
        refreshAccountInfo();
        // 注册账户信息变更广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SdkActions.userInfoChangedAction);
        accountChangeReceiver = new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                // Checks the action again even though the filter lists only this one, so any other
                // intent is ignored.
                if (SdkActions.userInfoChangedAction.equals(intent.getAction())) {
                    onAccountChanged(AccountSettingActivity.this);
                }
            }
        };
        BroadcastUtils.register(accountChangeReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate stopped before the receiver was created.
        if (accountChangeReceiver != null) {
            BroadcastUtils.unregister(accountChangeReceiver);
        }
    }

    /**
     * A static helper that the anonymous receiver calls with the enclosing activity.
     */
    public static void onAccountChanged(AccountSettingActivity act) {
        act.refreshAccountInfo();
    }

    /**
     * 刷新账户信息视图显示
     */
    public final void refreshAccountInfo() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                mTvPhone.setText(userInfo.getPhone());
                mTvPhone.setTextColor(getResources().getColor(R.color.ppx_text_title));
            } else {
                mTvPhone.setText("未绑定");
                mTvPhone.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }
            // Only identity status 1 counts as verified, and every other value shows the
            // not-verified text.
            if (userInfo.getIdentityStatus() == 1) {
                mTvIdentity.setText("已实名");
                mTvIdentity.setTextColor(getResources().getColor(R.color.ppx_text_title));
            } else {
                mTvIdentity.setText("未实名");
                mTvIdentity.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }
        }
    }
}
