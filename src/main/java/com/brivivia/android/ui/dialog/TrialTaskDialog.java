/*
 * Shows a simple trial-task notice that only dismisses itself. onCreate sets the layout, binds the
 * click handler and then widens the window to 80% of the screen width. The single confirm button
 * closes it.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

import app.util.AppUtils;

import sdk.base.BasePresenterDialog;

public class TrialTaskDialog extends BasePresenterDialog {
    public TrialTaskDialog(Activity activity) {
        super(activity, R.style.PpxAppTheme_Dialog);
    }

    public final void initWindow() {
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        int screenWidth = AppUtils.getScreenSize()[0];// 屏幕宽度（像素）
        int screenHeight = AppUtils.getScreenSize()[1];// 屏幕高度（像素）
        // 80% of the screen width, with 720 px giving 576.
        p.width = (int) (screenWidth * 0.8f);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before binding, or the confirm button could not be found.
        setContentView(R.layout.app_dialog_trial_task);
        ButterKnife.bind(this);
        initWindow();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // Only the confirm id is bound, so this switch has a single case.
        switch (view.getId()) {
            case R.id.btn_confirm:
                dismiss();
                break;
        }
    }
}
