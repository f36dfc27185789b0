/*
 * Lets the user change the young mode password. The confirm button checks the three inputs and
 * passes the old and new passwords to PasswordPresenter.changePassword, whose callbacks show and
 * dismiss a shared progress dialog. Success shows a toast and closes the screen; failure only
 * dismisses the dialog. The find-password row opens the find password page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.home.PageRouter;
import app.home.ProgressDialogManager;
import app.presenter.PasswordPresenter;

/**
 * app - 青少年模式修改密码
 */
public class YoungModeChangePwdActivity extends BaseTitleActivity<PasswordPresenter>
        implements PasswordPresenter.PasswordView {

    @BindView(R.id.layout_find_pwd)
    public LinearLayout mLayoutFindPwd;
    @BindView(R.id.et_old_pwd)
    public EditText mEtOldPwd;
    @BindView(R.id.et_pwd1)
    public EditText mEtPwd1;
    @BindView(R.id.et_pwd2)
    public EditText mEtPwd2;
    @BindView(R.id.btn_confirm)
    public AlphaButton mBtnConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_change_pwd;
    }

    @Override
    public PasswordPresenter createPresenter() {
        return new PasswordPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 标题
        setTitle2("修改青少年模式密码");
        initView();
    }


    public final void initView() {

    }

    @Override
    public void showLoading() {
        ProgressDialogManager.getInstance().show("正在修改中...");
    }

    /**
     * Dismisses the dialog shown by showLoading before finishing.
     */
    @Override
    public void onPasswordChanged() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("修改成功");
        finish();
    }

    @Override
    public void onChangeFailed() {
        // Only dismisses the dialog; the screen stays open with the inputs unchanged.
        ProgressDialogManager.getInstance().dismiss();
    }

    @OnClick({R.id.layout_find_pwd, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_find_pwd:
                PageRouter.openYoungFindPwd();
                break;
            case R.id.btn_confirm:
                // Checks run in order and stop at the first failure: empty old password, then a
                // new password that is empty or shorter than 4, then a mismatch. For example, old
                // "1234" with new "abc" is rejected for length before the two new fields are
                // compared.
                String oldPwd = mEtOldPwd.getText().toString();
                String pwd1 = mEtPwd1.getText().toString();
                String pwd2 = mEtPwd2.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(pwd1) || pwd1.length() < 4) {
                    showToast("请输入4-16位数字/字母的新密码");
                    return;
                }
                if (!TextUtils.equals(pwd1, pwd2)) {
                    showToast("新密码两次输入不一致");
                    return;
                }
                // pwd2 equals pwd1 at this point, so either could be sent.
                presenter.changePassword(oldPwd, pwd2);
                break;
        }
    }
}
