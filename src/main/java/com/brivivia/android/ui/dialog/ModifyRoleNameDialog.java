/*
 * A dialog that lets the user rename a purchased role once. onCreate binds the views and writes
 * roleName into the tips text. The secondary button checks the new name and passes it to a
 * RoleNameListener. Because automatic dismissal on the secondary button is turned off, the dialog
 * stays open after a valid submission unless something else closes it.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.util2.ToastUtil;
import d.b.c.f.dialog.BaseDialog;

/**
 * @desc : 修改小号名称弹窗
 */
public class ModifyRoleNameDialog extends BaseDialog {
    @BindView(R.id.app_name)
    public EditText mEtName;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    public ModifyRoleNameDialog.RoleNameListener listener;
    public String roleName;


    public ModifyRoleNameDialog(Activity context, String roleName) {
        super(context);
        this.roleName = roleName;
        setPrimaryText("取消");
        /**确认按钮点击后不自动关闭弹窗，需根据输入值判断是否正确**/
        setSecondaryDismiss(false);
        setSecondaryButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = mEtName.getText().toString();
                // Empty or all-space input shows a toast and returns, leaving the dialog open.
                // Otherwise every space is removed, so " x y" is submitted as "xy".
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.replace(" ", ""))) {
                    ToastUtil.show("小号名称不能为空哦");
                    return;
                }
                if (listener != null) {
                    listener.onRoleNameSubmitted(text.replace(" ", ""));
                }
            }
        });
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_modify_role_name, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // roleName replaces the %s; String.format prints a null roleName as "null".
        String tips = String.format("你已成功购买该小号，小号名称为：%s，你可修改小号名称。（注：仅有一次改名机会，若取消则无法再次改名）", roleName);
        mTvTips.setText(tips);
    }

    public void setListener(ModifyRoleNameDialog.RoleNameListener listener) {
        this.listener = listener;
    }

    public interface RoleNameListener {
        void onRoleNameSubmitted(String roleName);
    }

}
