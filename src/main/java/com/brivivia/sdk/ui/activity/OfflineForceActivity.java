/*
 * Shows a dialog telling the user they were forced offline, with the tip text passed in the intent
 * under key_offline_tip. getCustomView inflates the layout and wires up the confirm button, and
 * onCreate fills in the tip as HTML. Confirming finishes the stopped activities and kills the app
 * process. The back key is swallowed, so back cannot dismiss the dialog.
 */
package com.brivivia.sdk.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Process;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseDialogActivity;

import app.base.ui.BasePresenter;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds;

/**
 * 下线被迫弹窗页
 *
 */
public class OfflineForceActivity extends BaseDialogActivity implements View.OnClickListener {

    /**
     * Static flag set in onCreate and cleared in finish, shared by every instance of this screen.
     */
    public static boolean isShowing;
    public String offlineTip;

    public TextView tipView; //内容提示
    public Button confirmButton; //确定按钮

    public OfflineForceActivity() {
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfflineForceActivity.this.finish();
                AppUtils.finishStoppedActivities();
                Process.killProcess(Process.myPid());
            }
        };
    }

    @Override
    public void finish() {
        super.finish();
        isShowing = false;
    }

    @Override
    public View getCustomView() {
        View rootView = getLayoutInflater().inflate(ResIds.LayoutIds.offlineForce, null);
        tipView = (TextView) rootView.findViewById(ResIds.ViewIds.tipText);
        confirmButton = (Button) rootView.findViewById(ResIds.ViewIds.confirmButton);
        confirmButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            AppUtils.finishStoppedActivities();
            Process.killProcess(Process.myPid());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
        // Without the tip extra there is nothing to show, so the screen closes at once, which also
        // clears isShowing. tipView must already be bound by getCustomView at this point.
        if (getIntent() != null && getIntent().hasExtra("key_offline_tip")) {
            offlineTip = getIntent().getStringExtra("key_offline_tip");
            tipView.setText(Html.fromHtml(offlineTip));
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
