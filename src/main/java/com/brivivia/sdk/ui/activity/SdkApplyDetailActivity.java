/*
 * Shows one rebate application record passed in the intent and lets the user apply again when that
 * record has status 2. onCreate reads the parcelable KEY_DATA record before initView, because
 * initView fills every field from it and fills nothing when it is null. The reapply button copies
 * the record's fields into a new RebateInfo and opens the apply screen along with the record id,
 * and the title action opens the record list. onApplySubmitted closes this screen when the
 * presenter reports a submission.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.sdk.utils.ResIds;

import app.presenter.RebateApplyDetailPresenter;

import app.sdk.ui.helper.ContactUtils;

public class SdkApplyDetailActivity extends BaseSideTitleActivity<RebateApplyDetailPresenter>
        implements View.OnClickListener, RebateApplyDetailPresenter.DetailView {
    /**
     * Null when the intent lacks KEY_DATA; the views then keep their layout defaults and the
     * reapply button never gets a listener.
     */
    public RebateRecordInfo rebateRecord;
    /**
     * Field names do not follow the view ids they are bound to, e.g. tvRecordId shows the app name
     * and tvRemark the apply time; initView is the reference for which value lands where.
     */
    public TextView tvActionHint;
    public TextView tvRecordId;
    public TextView tvRebateType;
    public View layoutReferrer;
    public TextView tvReferrer;
    public TextView tvAccount;
    public TextView tvAmountTime;
    public TextView tvStatusText;
    public TextView tvMoney;
    public TextView tvCreateTime;
    public TextView tvRemark;
    public TextView tvPlatform;
    public AlphaButton btnApply;

    public final void initView() {
        tvActionHint = (TextView) findViewById(ResIds.IdRes.tv_reason);
        tvRecordId = (TextView) findViewById(ResIds.IdRes.tv_app_name);
        tvRebateType = (TextView) findViewById(ResIds.IdRes.tv_user_name);
        layoutReferrer = findViewById(ResIds.IdRes.layout_sub_account);
        tvReferrer = (TextView) findViewById(ResIds.IdRes.tv_sub_account);
        tvAccount = (TextView) findViewById(ResIds.IdRes.tv_server_name);
        tvAmountTime = (TextView) findViewById(ResIds.IdRes.tv_role_name);
        tvStatusText = (TextView) findViewById(ResIds.IdRes.tv_role_id);
        tvMoney = (TextView) findViewById(ResIds.IdRes.tv_rebate_money);
        tvCreateTime = (TextView) findViewById(ResIds.IdRes.tv_time);
        tvRemark = (TextView) findViewById(ResIds.IdRes.tv_apply_time);
        tvPlatform = (TextView) findViewById(ResIds.IdRes.tv_remark);
        btnApply = (AlphaButton) findViewById(ResIds.IdRes.btn_reapply);

        if (rebateRecord != null) {
            tvRecordId.setText(rebateRecord.getAppName());
            tvRebateType.setText(rebateRecord.getUserName());
            // The referrer row is hidden when there is no sub-account or its nickname is empty, so
            // no blank label appears.
            if (rebateRecord.getSubAccount() == null || TextUtils.isEmpty(rebateRecord.getSubAccount().getNickname())) {
                layoutReferrer.setVisibility(View.GONE);
            } else {
                layoutReferrer.setVisibility(View.VISIBLE);
                tvReferrer.setText(rebateRecord.getSubAccount().getNickname());
            }
            tvAccount.setText(rebateRecord.getServerName());
            tvAmountTime.setText(rebateRecord.getRoleName());
            tvStatusText.setText(rebateRecord.getRole());
            tvMoney.setText(rebateRecord.getMoneyText() + "元");
            tvCreateTime.setText(rebateRecord.getPayTimeString());
            tvRemark.setText(rebateRecord.getTimeString());
            tvPlatform.setText(rebateRecord.getRemark());

            // Status 2 is the only case that shows the reason text and allows reapplying; other
            // statuses hide the reason and make the button INVISIBLE, which keeps its space in the
            // layout rather than collapsing it as GONE would.
            if (rebateRecord.getStatus() == 2) {
                tvActionHint.setVisibility(View.VISIBLE);
                btnApply.setVisibility(View.VISIBLE);
                tvActionHint.setText(rebateRecord.getReason());
                btnApply.setOnClickListener(this);
            } else {
                tvActionHint.setVisibility(View.GONE);
                btnApply.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The listener is attached only for status 2 records, so this branch only runs for those.
        if (view == btnApply) {
            if (rebateRecord != null) {
                // Copies the editable and display fields; the record's id travels separately to
                // openApplyRebate so the new application can refer back to this record, and the
                // pay time string is not carried over.
                RebateInfo rebateInfo = new RebateInfo();
                rebateInfo.setAppName(rebateRecord.getAppName());
                rebateInfo.setUserName(rebateRecord.getUserName());
                rebateInfo.setSubAccount(rebateRecord.getSubAccount());
                rebateInfo.setServerName(rebateRecord.getServerName());
                rebateInfo.setRoleName(rebateRecord.getRoleName());
                rebateInfo.setRole(rebateRecord.getRole());
                rebateInfo.setMoney(rebateRecord.getMoney());
                rebateInfo.setTimeString(rebateRecord.getTimeString());
                rebateInfo.setRemark(rebateRecord.getRemark());

                ContactUtils.openApplyRebate(rebateInfo, rebateRecord.getId());

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads rebateRecord to fill the views.
        loadRecordFromIntent();
        setVersionVisible(false);
        setPageTitle("申请记录");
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
        return ResIds.LayoutRes.activity_apply_detail;
    }

    @Override
    public void onApplySubmitted() {
        SdkApplyDetailActivity.this.finish();
    }

    public final void loadRecordFromIntent() {
        Intent dataIntent = getIntent();
        // A missing KEY_DATA extra yields null, and the cast keeps it null.
        rebateRecord = (RebateRecordInfo) dataIntent.getParcelableExtra("KEY_DATA");
    }

    @Override
    public RebateApplyDetailPresenter createPresenter() {
        return new RebateApplyDetailPresenter(this);
    }
}
