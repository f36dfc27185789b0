/*
 * Lets the user switch off youth mode by entering its password. A click on the close button reads
 * the password and hands it to TaskPresenter.fetchTask, and the presenter reports back through the
 * TaskView callbacks. showLoading opens the shared progress dialog, and both onTaskLoaded and
 * onTaskLoadFailed dismiss it, so each request has to end in one of them. On success the cached
 * current user's young-mode state is set to 0 and a local userInfoChanged broadcast is sent before
 * the screen finishes.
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
import app.presenter.TaskPresenter;
import app.sdk.callback.SdkActions;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.util2.BroadcastUtils;

/**
 * 关闭青少年模式
 */
public class YoungModeCloseActivity extends BaseTitleActivity<TaskPresenter>
        implements TaskPresenter.TaskView {
    @BindView(R.id.btn_close)
    public AlphaButton mBtnClose;
    @BindView(R.id.et_pwd)
    public EditText mEtPwd;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_close;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("关闭青少年模式");

        initView();
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // 关闭
                String pwd = mEtPwd.getText().toString();
                // Only an empty field is rejected here; length and content are not checked on this
                // side before the password goes to the presenter.
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入4-16位数字/字母");
                    return;
                }
                presenter.fetchTask(pwd);
                break;
            default:
                break;
        }
    }

    @Override
    public TaskPresenter createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public void showLoading() {
        ProgressDialogManager.getInstance().show("正在关闭中...");
    }

    @Override
    public void onTaskLoadFailed() {
        // Failure only closes the dialog; the screen stays open with the typed password so the
        // user can try again.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onTaskLoaded() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("关闭成功");
        UserInfo userInfo = UserManager.getCurrentUser();
        // With no cached user the state is not touched and no broadcast is sent, but the screen
        // still finishes.
        if (userInfo != null) {
            // 更新状态
            userInfo.setYoungModeState(0);
            // 通知状态变化
            BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.userInfoChangedAction));
        }
        finish();
    }

    public final void initView() {
    }
}
