/*
 * Debug screen that shows the version name, version code and channel id, and lets the user pick
 * one of three server environments with a radio group. onCreate fills the views and checks the
 * button for the saved environment before the change listener is attached. After that, only user
 * changes reach applyUrlMode through switchUrlMode. applyUrlMode stores the new environment, shows
 * a toast, and three seconds later finishes every activity and exits the process.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.activity.ActivityStack;
import app.base.ui.BasePresenter;
import app.util.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.server.ServerConfig;

public class DebugActivity extends BaseTitleActivity {

    @BindView(R.id.tv_version_name)
    public TextView mTvVersionName;
    @BindView(R.id.tv_version_code)
    public TextView mTvVersionCode;
    @BindView(R.id.rbtn_url_online)
    public RadioButton mRbtnUrlOnline;
    @BindView(R.id.rbtn_url_test)
    public RadioButton mRbtnUrlTest;
    @BindView(R.id.radio_group)
    public RadioGroup mRadioGroup;
    @BindView(R.id.rbtn_url_online_test)
    public RadioButton mRbtnUrlOnlineTest;
    @BindView(R.id.tv_channel_id)
    public TextView mTvChannelId;

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_debug;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        bindRadioListener();
    }

    /**
     * 切换服务器地址
     */
    public final void applyUrlMode(int envMode) {
        // Maps the checked button id to an environment value: online to 0, online test to 1, test
        // to 2. Any other id leaves the environment unchanged, but the toast and the shutdown
        // below still run.
        switch (envMode) {
            case R.id.rbtn_url_online:
                ServerConfig.setEnvironment(0);
                break;
            case R.id.rbtn_url_online_test:
                ServerConfig.setEnvironment(1);
                break;
            case R.id.rbtn_url_test:
                ServerConfig.setEnvironment(2);
                break;
        }

        showToast("已切换环境，即将关闭，请重新打开App");
        // The Handler is built on the calling thread, here the UI thread, so the shutdown runs
        // there 3000 ms later, after the toast has had time to show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // All activities are finished first, then System.exit(0) ends the process, so the
                // user has to launch the app again.
                ActivityStack.getInstance().forceFinishAll();
                System.exit(0);
            }
        }, 3000);
    }

    /**
     * 绑定RadioGroup监听
     */
    public final void bindRadioListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
                switchUrlMode(DebugActivity.this, viewId);
            }
        });
    }

    /**
     * 初始化界面
     */
    public final void initView() {
        setTitle2("DEBUG");
        mTvVersionName.setText(AppUtils.getAppVersionName());
        mTvVersionCode.setText(String.valueOf(AppUtils.getAppVersionCode()));
        mTvChannelId.setText(String.valueOf(DisplayUtils.getChannelId()));
        // Must run before bindRadioListener. Here setChecked fires no listener. If the listener
        // were already attached, restoring the saved choice would call applyUrlMode and shut the
        // app down every time the screen opens.
        selectSavedUrlMode();
    }

    /**
     * 选中已保存的环境
     */
    public final void selectSavedUrlMode() {
        int env = ServerConfig.loadEnvironment();
        // A saved value other than 0, 1 or 2 leaves every button unchecked.
        switch (env) {
            case 0:
                mRbtnUrlOnline.setChecked(true);
                break;
            case 1:
                mRbtnUrlOnlineTest.setChecked(true);
                break;
            case 2:
                mRbtnUrlTest.setChecked(true);
                break;
        }
    }

    public static void switchUrlMode(DebugActivity activity, int viewId) {
        activity.applyUrlMode(viewId);
    }
}
