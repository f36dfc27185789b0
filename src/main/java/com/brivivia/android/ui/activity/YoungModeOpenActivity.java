/*
 * Lets the user switch on youth mode by choosing a password twice. The open click validates both
 * fields and passes the password to AccountPresenter.loadData, and the presenter answers through
 * AccountView. showLoading opens the shared progress dialog, and both onLoadError and
 * onLoadSuccess close it. On success the cached user's young-mode state is set to 1, a local
 * userInfoChanged broadcast is sent and a confirmation dialog is shown; the screen finishes only
 * when that dialog's button is tapped.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.home.ProgressDialogManager;
import app.presenter.AccountPresenter;
import app.sdk.callback.SdkActions;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import d.b.c.f.dialog.ConfirmDialog;
import app.util2.BroadcastUtils;

/**
 * 开启青少年模式
 */
public class YoungModeOpenActivity extends BaseTitleActivity<AccountPresenter>
        implements AccountPresenter.AccountView {

    @BindView(R.id.btn_open)
    public AlphaButton mBtnOpen;
    @BindView(R.id.et_pwd1)
    public EditText mEtPwd1;
    @BindView(R.id.et_pwd2)
    public EditText mEtPwd2;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_open;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("设置青少年模式密码");

        initView();
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @OnClick(R.id.btn_open)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                // 开启
                String pwd1 = mEtPwd1.getText().toString();
                String pwd2 = mEtPwd2.getText().toString();
                // The password must have at least 4 characters and equal the confirmation.
                // Example: "ab12" twice passes; "ab1" fails the length check; "ab12" then "ab13"
                // fails the match.
                if (TextUtils.isEmpty(pwd1) || pwd1.length() < 4) {
                    showToast("请输入4-16位数字/字母");
                    return;
                } else if (!TextUtils.equals(pwd1, pwd2)) {
                    showToast("两次密码输入不一致");
                    return;
                }
                // pwd2 equals pwd1 at this point, so sending either gives the same result.
                presenter.loadData(pwd2);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        ProgressDialogManager.getInstance().show("正在开启中...");
    }

    @Override
    public void onLoadError() {
        // On error only the dialog closes; the entered passwords stay so the user can try again.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onLoadSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        UserInfo userInfo = UserManager.getCurrentUser();
        // Without a cached user the state change and broadcast are skipped, but the dialog still
        // appears.
        if (userInfo != null) {
            // 更新状态
            userInfo.setYoungModeState(1);
            // 通知状态变化
            BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.userInfoChangedAction));
        }
        // 弹窗提示
        ConfirmDialog dialog = new ConfirmDialog(this, "如需关闭模式，请在“我的-青少年模式-关闭青少年模式”进行操作。");
        dialog.setTitle("您已成功开启青少年模式");
        // finish is tied to this button, so the screen stays open until the user acknowledges the
        // dialog.
        dialog.setSecondaryButton("我知道了", (view) -> {
            finish();
        });
        dialog.show();
    }

    public final void initView() {
    }
}
