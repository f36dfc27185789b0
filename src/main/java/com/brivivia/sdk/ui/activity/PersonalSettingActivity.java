/*
 * Settings screen that shows the bound phone number and real-name status. Its rows lead to binding
 * or changing the phone, real-name verification and password change, and toggle the floating icon.
 * initViews runs once from onCreate: it wires each row to onClick, styles the divider container,
 * sets up the switch and fills the account text. The presenter calls onAccountInfoChanged to
 * refresh that text later. The switch only broadcasts a show or hide action and does not touch the
 * float view itself.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.ui.helper.ContactUtils;
import sdk.core.FloatViewManager;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

import app.cache.user.UserManager;

import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;

import app.presenter.PersonalSettingPresenter;

import app.util2.BroadcastUtils;

/**
 * 个人设置
 */
public class PersonalSettingActivity extends BaseSideTitleActivity<PersonalSettingPresenter> implements PersonalSettingPresenter.Callback, View.OnClickListener {

    // 绑定手机的入口
    public AlphaLinearLaoyut phoneRow;

    // 修改密码的入口
    public AlphaLinearLaoyut passwordRow;

    // 实名认证的入口
    public AlphaLinearLaoyut realNameRow;

    // 绑定手机的文本
    public TextView phoneText;

    // 实名认证的文本
    public TextView realNameText;

    // 悬浮窗开关的层
    public AlphaLinearLaoyut switchRow;

    // 悬浮窗开关
    public SwitchButton floatSwitch;

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activityPersonalSetting;
    }

    @Override
    public PersonalSettingPresenter createPresenter() {
        return new PersonalSettingPresenter(this);
    }

    @Override
    public boolean isViewAlive() {
        return !isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(); // 初始化视图
    }

    public final void initViews() {
        setTitleText("个人设置");
        setVersionVisible(false);
        phoneText = (TextView) findViewById(ResIds.IdRes.phoneText);
        realNameText = (TextView) findViewById(ResIds.IdRes.realNameText);
        floatSwitch = (SwitchButton) findViewById(ResIds.IdRes.floatSwitch);
        switchRow = (AlphaLinearLaoyut) findViewById(ResIds.IdRes.floatSwitchRow);
        phoneRow = (AlphaLinearLaoyut) findViewById(ResIds.IdRes.phoneRow);
        realNameRow = (AlphaLinearLaoyut) findViewById(ResIds.IdRes.realNameRow);
        passwordRow = (AlphaLinearLaoyut) findViewById(ResIds.IdRes.passwordRow);
        switchRow.setOnClickListener(this);
        phoneRow.setOnClickListener(this);
        realNameRow.setOnClickListener(this);
        passwordRow.setOnClickListener(this);

        LinearLayout llContainer = (LinearLayout) findViewById(ResIds.IdRes.settingContainer);
        llContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The padding is applied at both ends of each divider line.
        llContainer.setDividerPadding(DisplayUtils.dp2px(12));
        // A ColorDrawable has no intrinsic height, so getIntrinsicHeight is overridden to give the
        // dividers a 0.5 dp thickness.
        llContainer.setDividerDrawable(new ColorDrawable(getResources().getColor(ResIds.ColorRes.dividerColor)) {
            @Override
            public int getIntrinsicHeight() {
                return DisplayUtils.dp2px(0.5f);
            }
        });
        llContainer.setBackground(createCornerDrawable(4));

        initFloatSwitch();
        refreshAccountInfo();
    }

    /**
     * The switch starts on only when a float view exists and is showing; a missing float view
     * counts as hidden.
     */
    public final void initFloatSwitch() {
        if (FloatViewManager.getFloatView() != null && FloatViewManager.getFloatView().isShowing()) {
            floatSwitch.setToggle(true);
        } else {
            floatSwitch.setToggle(false);
        }
        floatSwitch.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(View view, boolean on) {
                // 发送广播控制悬浮图标显示或隐藏
                if (on) {
                    BroadcastUtils.send(new Intent(SDKActions.actionShowFloatView));
                    showMessage("悬浮图标已显示");
                } else {
                    BroadcastUtils.send(new Intent(SDKActions.actionHideFloatView));
                    showMessage("悬浮图标已隐藏");
                }
            }
        });
    }

    public final void refreshAccountInfo() {
        phoneText.setText(AppUtils.formatPhone(UserManager.getPhone()));
        // Only state 1 counts as verified; any other value, including 0, shows the unverified
        // text.
        realNameText.setText(UserManager.getRealNameState() == 1 ? "已实名" : "未实名");
    }

    @Override
    public void onAccountInfoChanged() {
        // Skips the refresh if the presenter reports a change while the screen is closing.
        if (!isViewAlive())
            return;

        refreshAccountInfo();
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored once the activity is finishing, so a closing screen opens nothing.
        if (!isViewAlive())
            return;

        if (view == phoneRow) {
            // With no phone bound, the row opens binding. With a phone bound, login types 1 and 3
            // only get a message, and other types open the change flow.
            if (TextUtils.isEmpty(UserManager.getPhone())) {
                ContactUtils.startBindPhone();
            } else {
                if (UserManager.getLoginType() == 1 || UserManager.getLoginType() == 3) {
                    showMessage("该账号无法换绑手机号，请联系客服处理");
                } else {
                    ContactUtils.startChangePhone();
                }
            }
        } else if (view == realNameRow) {
            ContactUtils.startRealNameAuth();
        } else if (view == passwordRow) {
            String mobile = UserManager.getPhone();
            Intent intent;
            // The plain password form is used only when the login type is not 1 and no phone is
            // bound. E.g. type 2 with no phone opens SdkModifyPwdActivity, while type 1, or any
            // account with a phone, opens SdkModifyPwdByPhoneActivity.
            if (UserManager.getLoginType() != 1 && TextUtils.isEmpty(mobile)) {
                intent = new Intent(this, SdkModifyPwdActivity.class);
            } else {
                intent = new Intent(this, SdkModifyPwdByPhoneActivity.class);
            }
            startActivity(intent);
        } else if (view == switchRow)
            floatSwitch.toggle();
    }
}
