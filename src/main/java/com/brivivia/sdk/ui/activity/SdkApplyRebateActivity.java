/*
 * Lets the user fill in and submit a rebate application for one order, either fresh or again for
 * an earlier record. loadIntentArgs reads the RebateInfo, record id and operation type before
 * initView prefills the form from that info. Submit copies the edited fields into a
 * RebateRecordInfo and hands it to the presenter with the order id, type and record id. The
 * presenter reports back through onSubmitStart, onSubmitSuccess and onSubmitFailed, which show and
 * dismiss the loading overlay; on success a broadcast announces the new application and the screen
 * closes.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util2.BroadcastUtils;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.VipInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.sdk.utils.ResIds;

import app.presenter.ApplyRebatePresenter;

import app.sdk.ui.helper.ContactUtils;
import app.sdk.ui.helper.StatusViewHelper;

public class SdkApplyRebateActivity extends BaseSideTitleActivity<ApplyRebatePresenter> implements ApplyRebatePresenter.ApplyRebateView, View.OnClickListener {
    public ScrollView scrollView;
    public TextView tvRebateName;
    public TextView tvRebateStatus;
    public View layoutReferrer;
    public TextView tvReferrer;
    public EditText etAccount;
    public EditText etGameRole;
    public EditText etRoleId;
    public TextView tvAmount;
    public TextView tvRemark;
    public EditText etNote;
    public AlphaButton btnSubmit;
    public AlphaLinearLaoyut layoutHelp;

    /**
     * Null when the intent has no KEY_DATA; the form then stays empty and submit does nothing.
     */
    public RebateInfo rebateInfo;
    /**
     * recordId and optType come straight from the intent and are only passed through to
     * submitRebate; optType defaults to 0 when the extra is absent.
     */
    public String recordId;
    public int optType;
    /**
     * Overlay over the scroll view, created in initView during onCreate, before any submit can
     * start.
     */
    public StatusViewHelper scrollHelper;

    @Override
    public void onSubmitSuccess(VipInfo vipInfo) {
        // Dismissed before finishing so the overlay does not stay up over the closing screen.
        scrollHelper.dismiss();
        showMessage("提交成功");
        // Announces the new application to every receiver registered for actionApplyRebateSuccess.
        BroadcastUtils.send(new Intent(SDKActions.actionApplyRebateSuccess));
        SdkApplyRebateActivity.this.finish();
    }

    @Override
    public void onBackClick() {
        // Hides the keyboard first, then defers to the base back behavior.
        hideSoftKeyboard(this);
        super.onBackClick();
    }

    public final void loadIntentArgs() {
        Intent intent = getIntent();
        // With no intent all three arguments stay at their defaults: null, null and 0.
        if (intent != null) {
            recordId = intent.getStringExtra("KEY_RECORD_ID");
            rebateInfo = (RebateInfo) intent.getParcelableExtra("KEY_DATA");
            optType = intent.getIntExtra("KEY_OPT_TYPE", 0);
        }
    }

    public final void initView() {
        scrollView = (ScrollView) findViewById(ResIds.IdRes.scroll_view);
        tvRebateName = (TextView) findViewById(ResIds.IdRes.tv_app_name);
        tvRebateStatus = (TextView) findViewById(ResIds.IdRes.tv_user_name);
        layoutReferrer = findViewById(ResIds.IdRes.layout_sub_account);
        tvReferrer = (TextView) findViewById(ResIds.IdRes.tv_sub_account);
        etAccount = (EditText) findViewById(ResIds.IdRes.et_server_name);
        etGameRole = (EditText) findViewById(ResIds.IdRes.et_role_name);
        etRoleId = (EditText) findViewById(ResIds.IdRes.et_role_id);
        tvAmount = (TextView) findViewById(ResIds.IdRes.tv_rebate_money);
        tvRemark = (TextView) findViewById(ResIds.IdRes.tv_time);
        etNote = (EditText) findViewById(ResIds.IdRes.et_remark);
        btnSubmit = (AlphaButton) findViewById(ResIds.IdRes.btn_submit);
        layoutHelp = (AlphaLinearLaoyut) findViewById(ResIds.IdRes.layout_help);
        btnSubmit.setOnClickListener(this);
        layoutHelp.setOnClickListener(this);
        scrollHelper = new StatusViewHelper(scrollView);
        if (rebateInfo != null) {
            tvRebateName.setText(rebateInfo.getAppName());
            tvRebateStatus.setText(rebateInfo.getUserName());
            // The referrer row is hidden when there is no sub-account or its nickname is empty.
            if (rebateInfo.getSubAccount() == null || TextUtils.isEmpty(rebateInfo.getSubAccount().getNickname())) {
                layoutReferrer.setVisibility(View.GONE);
            } else {
                layoutReferrer.setVisibility(View.VISIBLE);
                tvReferrer.setText(rebateInfo.getSubAccount().getNickname());
            }
            tvRemark.setText(rebateInfo.getTimeString());
            tvAmount.setText(rebateInfo.getMoneyText() + "元");
            // Null or empty values are turned into "" so the input fields start blank and show
            // their hints.
            etGameRole.setText(TextUtils.isEmpty(rebateInfo.getRoleName()) ?
                    "" : rebateInfo.getRoleName());
            etAccount.setText(rebateInfo.getServerName() == null ? "" : rebateInfo.getServerName());
            etRoleId.setText(rebateInfo.getRole() != null ? rebateInfo.getRole() : "");
            // needRole 1 marks the role id as required and the hint says so; any other value marks
            // it optional.
            etRoleId.setHint(rebateInfo.getNeedRole() == 1 ? "必填" : "没有可不填");
            etNote.setText(rebateInfo.getRemark());

        }

        // 默认滚动到最顶部
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view == btnSubmit) {
            // Field text is read at submit time, so the user's edits rather than the prefilled
            // values are sent, and an untouched empty field is sent as an empty string.
            RebateRecordInfo rebateRecordInfo = new RebateRecordInfo();
            rebateRecordInfo.setServerName(etAccount.getText().toString());
            rebateRecordInfo.setRoleName(etGameRole.getText().toString());
            rebateRecordInfo.setRole(etRoleId.getText().toString());
            rebateRecordInfo.setRemark(etNote.getText().toString());
            // Without KEY_DATA in the intent there is nothing to apply for, so submit does nothing.
            if (rebateInfo == null) {
                return;
            }
            // The sub-account is copied only when present, otherwise it stays unset on the new
            // record.
            if (rebateInfo.getSubAccount() != null) {
                rebateRecordInfo.setSubAccount(rebateInfo.getSubAccount());
            }
            // The required check only rejects an empty role id; when needRole is not 1 an empty id
            // is submitted as is.
            if (rebateInfo.getNeedRole() == 1) { // 1：角色ID必填
                if (TextUtils.isEmpty(etRoleId.getText().toString())) {
                    showMessage("请填写返利角色ID");
                    return;
                }
            }

            // The order id comes from the intent data, not from the form.
            presenter.submitRebate(rebateInfo.getOrderId(), rebateRecordInfo, optType, recordId);
        } else if (view == layoutHelp) {
            ContactUtils.openRebateHelp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadIntentArgs();
        setPageTitle("申请返利");
        setVersionVisible(false);
        setTitleAction(ResIds.IdRes.iv_title_action, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactUtils.openRebateRecords();
            }
        });
        initView();
    }

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_apply_rebate;
    }

    @Override
    public void onSubmitStart() {
        scrollHelper.show();
    }

    @Override
    public void onSubmitFailed() {
        scrollHelper.dismiss();
    }

    @Override
    public ApplyRebatePresenter createPresenter() {
        return new ApplyRebatePresenter(this);
    }
}
