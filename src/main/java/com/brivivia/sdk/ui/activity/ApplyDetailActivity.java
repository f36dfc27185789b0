/*
 * Read-only detail screen for a rebate application. The PayOrder passed in the intent under
 * KEY_DATA fills a fixed set of text views, and a service button opens the current service center.
 * onCreate loads the intent data first, sets the title and binds the button, then calls initView,
 * which needs rebateData to be loaded already.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.model.PayOrder;
import app.sdk.utils.ResIds;
import app.sdk.ui.helper.Navigator;
import app.account.RoleSubmitPresenter;

public class ApplyDetailActivity extends BaseTitleActivity {

    public TextView amountView;
    public TextView ruleView;
    public View remarkContainer; //审核备注 容器
    public TextView remarkView; //审核备注内容
    public TextView timeView;//申请时间
    public TextView statusView;//审核状态
    public TextView typeView; //返利类型
    public TextView rebateView;//折后返利
    public TextView orderView;
    public TextView roleView;//角色
    public TextView noteView;//备注

    /**
     * Null when the intent carries no KEY_DATA extra. In that case initView still finds the views
     * but leaves their laid-out text untouched.
     */
    public PayOrder rebateData;

    /**
     * No presenter is created; nothing in this activity calls one.
     */
    @Override
    public RoleSubmitPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.applyDetail;
    }

    /**
     * 获取申请详情外部信息
     */
    public final void loadIntentData() {
        rebateData = getIntent().getParcelableExtra("KEY_DATA");
    }

    /**
     * 初始化View信息
     */
    public final void initView() {
        amountView = (TextView) findViewById(ResIds.ViewIds.tvTitle);
        ruleView = (TextView) findViewById(ResIds.ViewIds.tvSubtitle);
        remarkContainer = findViewById(ResIds.ViewIds.layoutAlt);
        remarkView = (TextView) findViewById(ResIds.ViewIds.tvAlt);
        timeView = (TextView) findViewById(ResIds.ViewIds.tvApplyTime);
        statusView = (TextView) findViewById(ResIds.ViewIds.tvStatus);
        typeView = (TextView) findViewById(ResIds.ViewIds.tvType);
        rebateView = (TextView) findViewById(ResIds.ViewIds.tvMoney);
        orderView = (TextView) findViewById(ResIds.ViewIds.tvOrderTime);
        roleView = (TextView) findViewById(ResIds.ViewIds.tvRole);
        noteView = (TextView) findViewById(ResIds.ViewIds.tvRemark);

        if (rebateData == null) {
            return;
        }
        amountView.setText(rebateData.getAppName());
        ruleView.setText(rebateData.getUsername());

        // 是否显示审核备注
        if (rebateData.getAlt() != null && !TextUtils.isEmpty(rebateData.getAlt().getNickname())) {
            // The remark row appears only when getAlt() is non-null and its nickname is non-empty.
            // Otherwise it is set to GONE, so it takes no space in the layout.
            remarkContainer.setVisibility(View.VISIBLE);
            remarkView.setText(rebateData.getAlt().getNickname());
        } else {
            remarkContainer.setVisibility(View.GONE);
        }

        timeView.setText(rebateData.getTimeString());
        statusView.setText(rebateData.getServerName());
        typeView.setText(rebateData.getRoleName());
        // The money text is shown with the yuan unit appended, e.g. a getMoneyText of 30 displays
        // as 30元.
        rebateView.setText(rebateData.getMoneyText() + "元");
        orderView.setText(rebateData.getPayTimeString());
        roleView.setText(rebateData.getRole());
        noteView.setText(rebateData.getRemark());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads rebateData.
        loadIntentData();
        setTitle2("申请返利");

        bindClick(ResIds.ViewIds.btnService, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openServiceCenterCurrent();
            }
        });
        initView();
    }
}
