/*
 * Shows a blocking dialog whose buttons and form depend on the type of an FcmConfig passed in the
 * intent under key_fcminfo. getCustomView inflates the layout, sizes the content area from that
 * type and the screen orientation, removes spaces from the two input fields and reads the QQ
 * customer service settings. onCreate then stores the config, sets texts and visibility, and
 * creates the loading helper. Taps close the dialog, open a QQ chat, exit the process, or submit
 * the name and ID number through LoginPresenter, whose result arrives in onLoginSuccess or
 * onError.
 */
package com.brivivia.sdk.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseDialogActivity;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.sdk.callback.SdkActions;
import app.sdk.callback.SdkManager;
import app.model.CustomerService;
import app.model.FcmConfig;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;
import app.sdk.ui.helper.StatusViewHelper;
import app.account.LoginPresenter;

/**
 * 实名认证弹窗
 *
 */
public class OnlineControlActivity extends BaseDialogActivity<LoginPresenter> implements View.OnClickListener, LoginPresenter.LoginView {

    public View rootView;
    public View contentView;
    public TextView tipText;
    public ImageView closeButton;
    public Button leftButton2, rightButton2;
    public EditText nameEdit, idCardEdit;
    public LinearLayout infoLayout;
    /**
     * Set in onCreate from the intent. The click handlers and canDismiss read its type, and a null
     * config makes canDismiss return false.
     */
    public FcmConfig fcmInfo;
    public StatusViewHelper loadingHelper;
    public static boolean isShowing;
    /**
     * QQ contact values taken from the customer service config; both stay null when no config is
     * available.
     */
    public String serviceUrl, serviceParam;

    @Override
    public void finish() {
        super.finish();
        isShowing = false;
    }

    @Override
    public View getCustomView() {
        rootView = getLayoutInflater().inflate(ResIds.LayoutIds.onlineControl, null);
        contentView = rootView.findViewById(ResIds.ViewIds.contentLayout);
        tipText = (TextView) rootView.findViewById(ResIds.ViewIds.tipText);
        nameEdit = (EditText) rootView.findViewById(ResIds.ViewIds.nameEdit);
        idCardEdit = (EditText) rootView.findViewById(ResIds.ViewIds.idCardEdit);
        leftButton2 = (Button) rootView.findViewById(ResIds.ViewIds.leftButton);
        rightButton2 = (Button) rootView.findViewById(ResIds.ViewIds.rightButton);
        infoLayout = (LinearLayout) rootView.findViewById(ResIds.ViewIds.infoLayout);
        closeButton = (ImageView) rootView.findViewById(ResIds.ViewIds.closeButton);

        if (getIntent() != null && getIntent().hasExtra("key_fcminfo")) {
            FcmConfig data = (FcmConfig) getIntent().getSerializableExtra("key_fcminfo");
            int type = data.getType();
            LinearLayout.LayoutParams contentViewLP = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            int[] screenSize = DisplayUtils.getScreenSize();
            // Counts as portrait unless the first screen dimension exceeds the second, so {1080,
            // 1920} is portrait and gets the taller height of each pair.
            boolean isPortrait = screenSize[0] > screenSize[1] ? false : true;
            // Types 1 and 2, which onCreate sets up with the input form, get 280 dp in portrait or
            // 260 dp in landscape; every other type gets 190 or 170 dp.
            if (type != 1 && type != 2) {
                contentViewLP.height = isPortrait ? DisplayUtils.dp2px(190.0f) : DisplayUtils.dp2px(170.0f);
            } else {
                contentViewLP.height = isPortrait ? DisplayUtils.dp2px(280.0f) : DisplayUtils.dp2px(260.0f);
            }
        }

        leftButton2.setOnClickListener(this);
        rightButton2.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space and newline as text is typed or pasted, then puts the cursor
                // at the end, so "a b\n" becomes "ab" with the cursor at 2. The setText call fires
                // this watcher again, but the cleaned text fails the contains check, so the cycle
                // stops after one round.
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                    String newStr = s.toString().replace(" ", "").replace("\n", "");
                    getNameEdit(OnlineControlActivity.this).setText(newStr);
                    getNameEdit(OnlineControlActivity.this).setSelection(newStr.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        idCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same cleanup to the ID number field.
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                    String newStr = s.toString().replace(" ", "").replace("\n", "");
                    getIdCardEdit(OnlineControlActivity.this).setText(newStr);
                    getIdCardEdit(OnlineControlActivity.this).setSelection(newStr.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //获取QQ信息
        CustomerService agentConfig = SdkManager.getInstance().getCustomerService();
        // Without a customer service config, the QQ fields stay null and are passed that way when
        // a QQ button is tapped.
        if (agentConfig != null) {
            serviceUrl = agentConfig.getQq();
            serviceParam = agentConfig.getQqUrl();
        }
        return rootView;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * 是否可以关闭对话框
     */
    public final boolean canDismiss() {
        // True only for types 1 and 3, the same types that show the close button; onKeyDown uses
        // it to decide whether back may close the dialog.
        return (fcmInfo != null && (fcmInfo.getType() == 1 || fcmInfo.getType() == 3)) ? true : false;
    }

    @Override
    public void showLoading() {
        loadingHelper.show();
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            //关闭按钮
            finish();
        } else if (v == leftButton2) {
            //左按钮
            int type = fcmInfo.getType();
            if (type == 2) {
                AppUtils.openQqChat(serviceUrl, serviceParam);
            } else if (type == 4) {
                AppUtils.finishStoppedActivities();
                Process.killProcess(Process.myPid());
            } else {
                finish();
            }
        } else if (v == rightButton2) {
            //右按钮
            int type = fcmInfo.getType();
            // Right button: types 3 and 4 open a QQ chat, and only type 3 also closes. Other
            // types, such as 1 and 2, submit the form, and each field must be non-empty, with the
            // name checked first.
            if (type == 3 || type == 4) {
                //联系QQ客服
                AppUtils.openQqChat(serviceUrl, serviceParam);
                if (type == 3) {
                    finish();
                }
            } else {
                String name = nameEdit.getText().toString();
                String idCard = idCardEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.show("身份证号码不能为空");
                    return;
                }
                String uid = UserManager.getUserName();
                String token = UserManager.getToken();
                presenter.login(uid, token, name, idCard);
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper wraps rootView, so getCustomView must have inflated it before this line;
        // onError later dismisses it.
        loadingHelper = new StatusViewHelper(rootView);
        isShowing = true;
        if (getIntent() != null && getIntent().hasExtra("key_fcminfo")) {
            fcmInfo = (FcmConfig) getIntent().getSerializableExtra("key_fcminfo");
            int msgType = fcmInfo.getType();
            // Type 0 needs no dialog, so the screen closes at once; a missing extra is handled the
            // same way below, and finish also clears isShowing.
            if (msgType == 0) {
                finish();
                return;
            }

            closeButton.setVisibility((msgType == 1 || msgType == 3) ? View.VISIBLE : View.INVISIBLE);
            tipText.setText(Html.fromHtml(fcmInfo.getTip()));
            //显示按钮
            leftButton2.setVisibility(View.VISIBLE);
            rightButton2.setVisibility(View.VISIBLE);

            if (msgType == 1) {
                leftButton2.setText("暂不填写");
                rightButton2.setText("提交信息");
                infoLayout.setVisibility(View.VISIBLE);
            } else if (msgType == 2) {
                leftButton2.setText("联系qq客服");
                rightButton2.setText("提交信息");
                infoLayout.setVisibility(View.VISIBLE);
            } else if (msgType == 3) {
                leftButton2.setText("知道了");
                rightButton2.setText("联系qq客服");
                // Types 3 and 4 hide the input form and remove the left button's right margin. A
                // type outside 1 to 4 keeps the texts and form visibility that the layout defines.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) leftButton2.getLayoutParams();
                layoutParams.rightMargin = 0;
                leftButton2.setLayoutParams(layoutParams);
                infoLayout.setVisibility(View.GONE);
            } else if (msgType == 4) {
                leftButton2.setText("下线休息");
                rightButton2.setText("联系qq客服");
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) leftButton2.getLayoutParams();
                layoutParams.rightMargin = 0;
                leftButton2.setLayoutParams(layoutParams);
                infoLayout.setVisibility(View.GONE);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onAccountReady(String uid, String token) {
    }

    @Override
    public void onLoginSuccess(int type, String tip, String dl) {
        // Type 1 opens the forced-offline dialog and passes the tip under the key_offline_tip
        // extra, which OfflineForceActivity needs or it closes at once. Any other type reports
        // success and sends the ACTION_VERIFY_SUCCESS local broadcast. Both paths close this
        // dialog.
        if (type == 1) {
            //被迫下线
            Intent offlineIntent = new Intent(this, OfflineForceActivity.class);
            offlineIntent.putExtra("key_offline_tip", tip);
            startActivity(offlineIntent);
            finish();
        } else {
            //上报成功
            ToastUtil.show("已提交实名认证信息");
            // 发送广播
            BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_VERIFY_SUCCESS));
            finish();
        }
    }

    @Override
    public void onError(String tip) {
        // Hides the loading view so the user can correct the input and submit again.
        loadingHelper.dismiss();
        ToastUtil.show(tip);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed whenever canDismiss is false, which covers types 2 and 4 and a missing
        // config.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canDismiss()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static accessors that the text watchers use to reach the fields of their enclosing activity.
     */
    public static EditText getNameEdit(OnlineControlActivity onlineControlActivity) {
        return onlineControlActivity.nameEdit;
    }

    public static EditText getIdCardEdit(OnlineControlActivity onlineControlActivity) {
        return onlineControlActivity.idCardEdit;
    }
}
