/*
 * Lets the signed-in user change the password by typing the old and the new one. onCreate binds
 * the views, shows the account name and masks both fields. onClick checks the input and passes it
 * to the ResetPasswordPresenter that createPresenter builds; onSuccess and onError are the
 * ResetView callbacks the activity implements. The two toggle buttons switch each field between
 * masked and plain text on their own.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.util2.ToastUtil;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.utils.ResIds;
import app.account.ResetPasswordPresenter;

/**
 * 修改密码页面
 *
 */
public class ModifyPwdActivity extends BaseTitleActivity<ResetPasswordPresenter> implements View.OnClickListener, ResetPasswordPresenter.ResetView {

    public TextView accountLabel;
    public EditText oldPwdEdit;
    public EditText newPwdEdit;
    public Button submitButton;
    public ImageButton oldPwdToggle;
    public ImageButton newPwdToggle;

    /**
     * Stores the returned user data only when it is non-null, then shows a toast and closes the
     * screen, so a null result still counts as success.
     */
    @Override
    public void onSuccess(UserInfo data) {
        if (data != null) {
            UserManager.saveUserInfo(data);
        }
        ToastUtil.show("修改成功");
        finish();
    }

    @Override
    public void onError(String tip) {
        ToastUtil.show(tip);
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.modifyPwd;
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            //更新密码
            String oldPwd = oldPwdEdit.getText().toString();
            // Both fields must hold 4 to 16 characters inclusive, and the old one is checked
            // first. An old password of "abc" (3 characters) stops here with a toast and nothing
            // is sent. The empty case would also fail the length test.
            if (TextUtils.isEmpty(oldPwd) || (oldPwd.length() < 4 || oldPwd.length() > 16)) {
                showToast("请输入4-16位旧密码");
                return;
            }
            String newPwd = newPwdEdit.getText().toString();
            if (TextUtils.isEmpty(newPwd) || (newPwd.length() < 4 || newPwd.length() > 16)) {
                showToast("请输入4-16位新密码");
                return;
            }
            // The account is identified by the stored user name, the same value shown in the
            // account label.
            String uid = UserManager.getUserName();
            presenter.submit(uid, oldPwd, newPwd);
            hideSoftKeyboard((Context) this);
        } else if (v == oldPwdToggle) {
            //更新旧密码显隐
            if (oldPwdEdit.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                oldPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                oldPwdToggle.setImageResource(ResIds.Dimens.pwdHidden);
            } else {
                oldPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                oldPwdToggle.setImageResource(ResIds.Dimens.pwdVisible);
            }
        } else if (v == newPwdToggle) {
            //更新新密码显隐
            if (newPwdEdit.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPwdToggle.setImageResource(ResIds.Dimens.pwdHidden);
            } else {
                newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                newPwdToggle.setImageResource(ResIds.Dimens.pwdVisible);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("修改密码");
        //获取控件
        accountLabel = (TextView) findViewById(ResIds.ViewIds.accountText);
        oldPwdEdit = (EditText) findViewById(ResIds.ViewIds.oldPwdEdit);
        newPwdEdit = (EditText) findViewById(ResIds.ViewIds.newPwdEdit);
        submitButton = (Button) findViewById(ResIds.ViewIds.submitButton);
        oldPwdToggle = (ImageButton) findViewById(ResIds.ViewIds.oldPwdToggle);
        newPwdToggle = (ImageButton) findViewById(ResIds.ViewIds.newPwdToggle);
        submitButton.setOnClickListener(this);
        oldPwdToggle.setOnClickListener(this);
        newPwdToggle.setOnClickListener(this);

        accountLabel.setText("账号：" + UserManager.getUserName());

        // Both fields start masked, and the toggle branches in onClick rely on this to decide the
        // direction of the first switch.
        oldPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter(this);
    }

}
