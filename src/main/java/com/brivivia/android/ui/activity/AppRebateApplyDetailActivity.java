/*
 * Shows one rebate record that arrives as the KEY_DATA intent extra. For one status value it also
 * offers a resubmit button with the stored reason. loadRecord must run before initView, which
 * fills the text views from the record. onClick copies the record into a new RebateInfo and passes
 * it with the record id to ContactUtils.openApplyRebate. The presenter's only callback implemented
 * here, onApplySubmitted, closes the page.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.ContactUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.home.AppDetailLauncher;

import app.sdk.utils.ResIds;

import app.presenter.RebateApplyDetailPresenter;

public class AppRebateApplyDetailActivity extends BaseTitleActivity<RebateApplyDetailPresenter> implements View.OnClickListener, RebateApplyDetailPresenter.DetailView {

    public TextView remarkText;

    /**
     * Null when the extra is absent. initView then leaves every view in its layout state, and
     * onClick does nothing.
     */
    public RebateRecordInfo recordInfo;

    public TextView orderNoText;

    public TextView titleText;

    public View infoLayout;

    public TextView accountText;

    public TextView timeText;

    public TextView statusText;

    public TextView typeText;

    public TextView amountText;

    public TextView rateText;

    public TextView ruleText;

    public TextView noteText;

    public AlphaButton submitButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadRecord runs before initView so recordInfo is already set when the views are filled.
        loadRecord();
        setTitle2("申请返利");
        bindClick(ResIds.IdRes.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDetailLauncher.toCustomerService();
            }
        });
        initView();
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutRes.app_activity_rebate_apply_detail;
    }

    @Override
    public RebateApplyDetailPresenter createPresenter() {
        return new RebateApplyDetailPresenter(this);
    }

    @Override
    public void onApplySubmitted() {
        finish();
    }

    public final void initView() {
        remarkText = findViewById(ResIds.IdRes.tv_remark);
        orderNoText = findViewById(ResIds.IdRes.tv_order_no);
        titleText = findViewById(ResIds.IdRes.tv_record_title);
        infoLayout = findViewById(ResIds.IdRes.layout_account);
        accountText = findViewById(ResIds.IdRes.tv_account);
        timeText = findViewById(ResIds.IdRes.tv_time);
        statusText = findViewById(ResIds.IdRes.tv_status);
        typeText = findViewById(ResIds.IdRes.tv_type);
        amountText = findViewById(ResIds.IdRes.tv_amount);
        rateText = findViewById(ResIds.IdRes.tv_rate);
        ruleText = findViewById(ResIds.IdRes.tv_rule);
        noteText = findViewById(ResIds.IdRes.tv_note);
        submitButton = findViewById(ResIds.IdRes.btn_submit);

        // The view names do not match their content. orderNoText shows the app name, titleText the
        // user name, timeText the server name, statusText the role name, typeText the role,
        // rateText the pay time and ruleText the time string.
        if (recordInfo != null) {
            orderNoText.setText(recordInfo.getAppName());
            titleText.setText(recordInfo.getUserName());
            // The account row appears only for a sub account with a non-empty nickname; otherwise
            // GONE removes it from the layout.
            if (recordInfo.getSubAccount() != null && !TextUtils.isEmpty(recordInfo.getSubAccount().getNickname())) {
                infoLayout.setVisibility(View.VISIBLE);
                accountText.setText(recordInfo.getSubAccount().getNickname());
            } else {
                infoLayout.setVisibility(View.GONE);
            }
            timeText.setText(recordInfo.getServerName());
            statusText.setText(recordInfo.getRoleName());
            typeText.setText(recordInfo.getRole());
            // The yuan suffix is appended to the money text unchanged, so a money text of 12.5
            // shows as 12.5元.
            amountText.setText(recordInfo.getMoneyText() + "元");
            rateText.setText(recordInfo.getPayTimeString());
            ruleText.setText(recordInfo.getTimeString());
            noteText.setText(recordInfo.getRemark());
            // state 2 allows the application to be submitted again
            if (recordInfo.getStatus() == 2) {
                remarkText.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                remarkText.setText(recordInfo.getReason());
                submitButton.setOnClickListener(this);
            } else {
                remarkText.setVisibility(View.GONE);
                // INVISIBLE keeps the button's space in the layout, while remarkText is removed
                // entirely with GONE.
                submitButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void loadRecord() {
        Intent intent = getIntent();
        // getParcelableExtra returns null when KEY_DATA is absent, which leaves recordInfo null.
        recordInfo = intent.getParcelableExtra("KEY_DATA");
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            if (recordInfo != null) {
                // Copies the fields one at a time. It uses the raw getMoney value rather than the
                // display text, and it does not copy the pay time, status or reason into the new
                // RebateInfo.
                RebateInfo rebate = new RebateInfo();
                rebate.setAppName(recordInfo.getAppName());
                rebate.setUserName(recordInfo.getUserName());
                rebate.setSubAccount(recordInfo.getSubAccount());
                rebate.setServerName(recordInfo.getServerName());
                rebate.setRoleName(recordInfo.getRoleName());
                rebate.setRole(recordInfo.getRole());
                rebate.setMoney(recordInfo.getMoney());
                rebate.setTimeString(recordInfo.getTimeString());
                rebate.setRemark(recordInfo.getRemark());
                ContactUtils.openApplyRebate(rebate, recordInfo.getId());
            }
        }
    }
}
