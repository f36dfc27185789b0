/*
 * Shows a returning-user task prompt with a title and a countdown toward the task's end time. The
 * constructor copies the description and end time out of the ReturnTaskInfo. onCreate then sets
 * the layout, binds the views and calls initViews, which sizes the window, sets the title and
 * starts the timer. Confirm opens the task list screen and close simply dismisses. Every path that
 * dismisses the dialog goes through the overridden dismiss, which stops the countdown.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.ui.widget.TimerTextView;

import app.home.AppDetailLauncher;

import app.util.AppUtils;

import sdk.base.BasePresenterDialog;

public class UserReturnTaskDialog extends BasePresenterDialog {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_timer)
    public TimerTextView mTvTimer;

    public Activity activity;

    /**
     * Without info, title stays null and endTime stays 0.
     */
    public String title;
    public long endTime;

    public UserReturnTaskDialog(Activity activity, ReturnTaskInfo info) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.activity = activity;
        if (info != null) {
            title = info.getDesc();
            endTime = info.getEndTime();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The timer is null if dismiss runs before the views are bound.
        if (mTvTimer != null) {
            mTvTimer.stopCountDown();
        }
    }

    public final void initViews() {
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        int screenWidth = AppUtils.getScreenSize()[0];// 屏幕宽度（像素）
        int screenHeight = AppUtils.getScreenSize()[1];// 屏幕高度（像素）
        // The width is 80% of the screen width, e.g. 1080 px becomes 864.
        p.width = (int) (screenWidth * 0.8f);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);

        mTvTitle.setText(title);
        // The end time must be set before start so the countdown runs toward it.
        mTvTimer.setEndTime(endTime);
        mTvTimer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must come before initViews uses the
        // bound views.
        setContentView(R.layout.app_dialog_user_return_task);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Opens the task list screen first and then dismisses the dialog, which also stops
                // the timer.
                AppDetailLauncher.start(AppDetailLauncher.intentFor("UserReturnTaskListActivity"));
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

}
