/*
 * Form screen for applying for a rebate on one payment record. The PayInfo and an operation type
 * arrive in the intent. initView shows the record's fixed fields and pre-fills the server, role
 * name and role ID inputs, which the user can then edit. Submitting copies the inputs into a new
 * PayOrder and passes it, with the record's order ID and the operation type, to
 * RoleSubmitPresenter. The presenter's callbacks show and dismiss a loading overlay and, on
 * success, broadcast the result and close the screen. A second button asks, by local broadcast,
 * for the record's app to be opened.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.brivivia.sdk.ui.widget.swipeback.SwipeBackLayout;

import app.util2.ToastUtil;
import app.util2.BroadcastUtils;
import app.sdk.callback.SdkActions;
import app.model.PayOrder;
import app.model.VipInfo;
import app.model.PayInfo;
import app.sdk.ui.helper.Navigator;
import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.utils.ResIds;
import app.account.RoleSubmitPresenter;

public class ApplyRebateActivity extends BaseTitleActivity<RoleSubmitPresenter>
        implements RoleSubmitPresenter.RoleSubmitCallback, View.OnClickListener {

    public ScrollView scrollView;
    public TextView titleView2;
    public TextView accountView;
    public View altContainer;//备注  容器
    public TextView altView;//备注 信息
    public EditText serverInput;//游戏区号
    public EditText roleNameInput;//角色名
    public EditText roleIdInput;//角色ID
    public TextView moneyView;//可返利金额
    public TextView timeView;
    public EditText remarkInput;//备注
    public Button submitButton; //提交申请
    public AlphaLinearLaoyut openAppView; //打开游戏

    public PayInfo applyData;
    /**
     * Forwarded unchanged to presenter.submit; it is 0 when the intent lacks KEY_OPT_TYPE.
     */
    public int optType;

    /**
     * Loading overlay over scrollView. It is shown on onSubmitStart and dismissed on onSuccess or
     * onFailed.
     */
    public StatusViewHelper scrollHelper;

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.applyRebate;
    }

    /**
     * Closes the keyboard before the base back handling, so the keyboard does not stay open as the
     * screen leaves.
     */
    @Override
    public void onBackClick() {
        hideSoftKeyboard(this);
        super.onBackClick();
    }

    @Override
    public RoleSubmitPresenter createPresenter() {
        return new RoleSubmitPresenter(this);
    }

    /**
     * 获取申请返利外部数据
     */
    public final void loadIntentData() {
        Intent intent = getIntent();
        // Without an intent both fields keep their defaults: applyData stays null and optType
        // stays 0.
        if (intent != null) {
            applyData = intent.getParcelableExtra("KEY_DATA");
            optType = intent.getIntExtra("KEY_OPT_TYPE", 0);
        }
    }

    /**
     * 数据初始化
     */
    public final void initView() {
        scrollView = (ScrollView) findViewById(ResIds.ViewIds.scrollView);
        titleView2 = (TextView) findViewById(ResIds.ViewIds.tvTitle);
        accountView = (TextView) findViewById(ResIds.ViewIds.tvSubtitle);
        altContainer = findViewById(ResIds.ViewIds.layoutAlt);
        altView = (TextView) findViewById(ResIds.ViewIds.tvAlt);
        serverInput = (EditText) findViewById(ResIds.ViewIds.etServer);
        roleNameInput = (EditText) findViewById(ResIds.ViewIds.etRoleName);
        roleIdInput = (EditText) findViewById(ResIds.ViewIds.etRoleId);
        moneyView = (TextView) findViewById(ResIds.ViewIds.tvMoney);
        timeView = (TextView) findViewById(ResIds.ViewIds.tvOrderTime);
        remarkInput = (EditText) findViewById(ResIds.ViewIds.etRemark);
        submitButton = (Button) findViewById(ResIds.ViewIds.btnSubmit);
        openAppView = (AlphaLinearLaoyut) findViewById(ResIds.ViewIds.layoutOpenApp);
        // This activity is the listener for both buttons; onClick tells them apart by identity.
        submitButton.setOnClickListener(this);
        openAppView.setOnClickListener(this);

        scrollHelper = new StatusViewHelper(scrollView);

        // 初始化数据
        if (applyData != null) {
            titleView2.setText(applyData.getAppName());

            accountView.setText(applyData.getUserName());

            // 是否显示备注
            if (applyData.getAltInfo() != null && !TextUtils.isEmpty(applyData.getAltInfo().getNickname())) {
                altContainer.setVisibility(View.VISIBLE);
                altView.setText(applyData.getAltInfo().getNickname());
            } else {
                altContainer.setVisibility(View.GONE);
            }
            timeView.setText(applyData.getTimeString());

            moneyView.setText(applyData.getMoneyText() + "元");
            // Empty or null values become an empty string before they fill the inputs.
            roleNameInput.setText(TextUtils.isEmpty(applyData.getRoleName()) ? "" : applyData.getRoleName());
            serverInput.setText(applyData.getServerName() == null ? "" : applyData.getServerName());
            roleIdInput.setText(applyData.getRole() == null ? "" : applyData.getRole());

            // 返利角色ID
            String roleIdTip = applyData.getNeedRole() == 1 ? "必填" : "没有可不填";
            roleIdInput.setHint(roleIdTip);
        }

        // Hides the keyboard once a swipe-back gesture passes its threshold; the other two
        // callbacks are left empty.
        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollOverThreshold() {
                hideSoftKeyboard(ApplyRebateActivity.this);
            }

            @Override
            public void onScrollStateChange(int state, float percent) {

            }

            @Override
            public void onEdgeTouch(int state) {

            }
        });
    }

    /**
     * 打开客服中心
     */
    public void openRules() {
        Navigator.openServiceCenterCurrent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadIntentData();
        setTitle2("申请返利");

        bindClick(ResIds.ViewIds.btnService, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRules();
            }
        });

        initView();
    }

    @Override
    public void onClick(View v) {
        // The input values are read before the applyData check, but nothing is sent unless
        // applyData exists.
        if (v == submitButton) {
            // 提交申请
            PayOrder order = new PayOrder();
            order.setServerName(serverInput.getText().toString()); // 游戏区号
            order.setRoleName(roleNameInput.getText().toString()); // 角色名
            order.setRole(roleIdInput.getText().toString()); // 角色id
            order.setRemark(remarkInput.getText().toString()); // 备注
            // Like the open-app branch, this path does nothing without applyData.
            if (applyData == null) {
                return;
            }
            // The record's alt info is copied onto the order only when it is present.
            if (applyData.getAltInfo() != null) {
                order.setAlt(applyData.getAltInfo());
            }
            // 返利角色ID必填
            if (applyData.getNeedRole() == 1 && TextUtils.isEmpty(roleIdInput.getText().toString())) {
                ToastUtil.show("请填写返利角色ID");
                return;
            }

            // Results come back through onSubmitStart, onSuccess and onFailed.
            presenter.submit(applyData.getOrderId(), order, optType);

        } else if (v == openAppView) {
            if (applyData == null) {
                return;
            }

            // The activity does not open the app itself. It sends a local broadcast carrying the
            // appId to whatever listens for ACTION_OPEN_APP.
            Intent intent = new Intent(SdkActions.ACTION_OPEN_APP);
            intent.putExtra("appId", applyData.getAppId());
            BroadcastUtils.sendLocalBroadcast(intent);
        }
    }

    @Override
    public void onSubmitStart() {
        scrollHelper.show();
    }

    /**
     * vipInfo is not used here. Success dismisses the overlay, broadcasts
     * ACTION_APPLY_REBATE_SUCCESS and finishes.
     */
    @Override
    public void onSuccess(VipInfo vipInfo) {
        scrollHelper.dismiss();
        showToast("提交成功");
        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_APPLY_REBATE_SUCCESS));
        finish();
    }

    @Override
    public void onFailed() {
        scrollHelper.dismiss();
    }

    /**
     * Static bridge that hides the given activity's keyboard using the given context.
     */
    public static void hideKeyboard(ApplyRebateActivity activity, Context context) {
        activity.hideSoftKeyboard(context);
    }

}
