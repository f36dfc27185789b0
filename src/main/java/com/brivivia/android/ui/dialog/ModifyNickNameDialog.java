/*
 * A BaseDialog for editing the user's nickname. onCreate binds the edit text and pre-fills it with
 * the current user's nickname when there is a user. The secondary "确定" button checks the text and
 * passes it to a NickNameListener. The primary button is labelled "取消".
 */
package com.brivivia.android.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.UserInfoActivity;

import app.util2.ToastUtil;
import app.cache.user.UserManager;
import d.b.c.f.dialog.BaseDialog;

/**
 * <p>
 * 修改昵称弹窗
 * </p>
 */

public class ModifyNickNameDialog extends BaseDialog {
    @BindView(R.id.app_et_nickname)
    public EditText mEtNickName;
    public ModifyNickNameDialog.NickNameListener listener;


    public ModifyNickNameDialog(UserInfoActivity context) {
        super(context);
        setPrimaryText("取消");
        setSecondaryButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = mEtNickName.getText().toString();
                // Rejects input that is empty or contains only spaces: for example, "  " becomes
                // "" once spaces are removed, and a toast is shown. Accepted text has every space
                // removed, not just the ends, so "a b " is submitted as "ab". Only the space
                // character is removed.
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.replace(" ", ""))) {
                    ToastUtil.show("昵称不能为空哦");
                    return;
                }
                if (listener != null) {
                    listener.onNickNameSubmitted(text.replace(" ", ""));
                }
            }
        });
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_modify_nickname, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // With no current user, the field keeps the text defined in the layout.
        if (UserManager.getCurrentUser() != null) {
            mEtNickName.setText(UserManager.getCurrentUser().getNickName());
        }
    }

    public void setListener(ModifyNickNameDialog.NickNameListener listener) {
        this.listener = listener;
    }

    public interface NickNameListener {
        void onNickNameSubmitted(String nickName);
    }

}
