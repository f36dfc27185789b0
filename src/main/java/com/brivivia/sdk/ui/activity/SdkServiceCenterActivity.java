/*
 * Builds the customer-service contact screen. onCreate sets the title and calls initView, which
 * binds the views and styles the box-service button and contact list. It then either renders the
 * ServiceInfo cached in AppConfigManager or asks the presenter to retry. The presenter reports
 * back through onRequestStart, which shows the status view, and refreshServiceInfo, which rereads
 * the cache and either offers a retry action or renders it via showServiceInfo. onClick also
 * rereads the cache on each tap, and a package broadcast receiver, registered from onCreate to
 * onDestroy, keeps the box-service label in step with which box packages are installed.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.utils.ConfigUtils;
import app.sdk.ui.helper.ContactUtils;
import app.sdk.ui.helper.StatusViewHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;

import app.presenter.ServicePresenter;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;

import app.sdk.utils.AppConfigManager;

public class SdkServiceCenterActivity
        extends BaseSideTitleActivity<ServicePresenter>
        implements View.OnClickListener, ServicePresenter.ServiceView {
    public View contentLayout;
    public AlphaLinearLaoyut wechatLayout;
    public TextView wechatText;
    public TextView wechatTitleText;
    public TextView firstContactTitleText;
    public TextView firstContactText;
    public TextView secondContactTitleText;
    public TextView secondContactText;
    public TextView thirdContactTitleText;
    public TextView thirdContactText;
    public LinearLayout qqGroupLayout;
    public View firstContactLayout;
    public View secondContactLayout;
    public View thirdContactLayout;
    public TextView qqGroupTitleText;
    public TextView qqGroupText;
    public AlphaLinearLaoyut feedbackLayout; // 意见反馈
    public StatusViewHelper statusHelper;
    public AlphaLinearLaoyut boxServiceLayout;
    public TextView boxServiceText;
    public TextView serviceTipText;
    public View noticeLayout;
    public TextView noticeText;
    public LinearLayout contactListLayout;
    /**
     * Receives the package added, replaced and removed broadcasts registered in
     * registerPackageReceiver and relabels the box-service button. It ignores the intent contents,
     * since the label depends only on whether either box package is installed.
     */
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateCustomerServiceLabel();
        }
    };

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_service_center;
    }

    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    public final void initView() {
        // statusHelper wraps contentLayout, so the loading and retry states shown by
        // onRequestStart and refreshServiceInfo cover the content area.
        contentLayout = findViewById(ResIds.IdRes.layout_content);
        statusHelper = new StatusViewHelper(contentLayout);
        wechatLayout = findViewById(ResIds.IdRes.layout_wechat);
        wechatText = findViewById(ResIds.IdRes.tv_wechat);
        wechatTitleText = findViewById(ResIds.IdRes.tv_wechat_title);
        firstContactTitleText = findViewById(ResIds.IdRes.tv_first_contact_title);
        firstContactText = findViewById(ResIds.IdRes.tv_first_contact);
        secondContactTitleText = findViewById(ResIds.IdRes.tv_second_contact_title);
        secondContactText = findViewById(ResIds.IdRes.tv_second_contact);
        thirdContactTitleText = findViewById(ResIds.IdRes.tv_third_contact_title);
        thirdContactText = findViewById(ResIds.IdRes.tv_third_contact);
        qqGroupLayout = findViewById(ResIds.IdRes.layout_qq_group);
        firstContactLayout = findViewById(ResIds.IdRes.layout_first_contact);
        secondContactLayout = findViewById(ResIds.IdRes.layout_second_contact);
        thirdContactLayout = findViewById(ResIds.IdRes.layout_third_contact);
        qqGroupTitleText = findViewById(ResIds.IdRes.tv_qq_group_title);
        qqGroupText = findViewById(ResIds.IdRes.tv_qq_group);
        feedbackLayout = findViewById(ResIds.IdRes.btn_feedback);
        noticeLayout = findViewById(ResIds.IdRes.layout_notice);
        noticeText = findViewById(ResIds.IdRes.tv_notice);
        boxServiceLayout = findViewById(ResIds.IdRes.btn_box_service);
        boxServiceText = findViewById(ResIds.IdRes.tv_box_service);
        serviceTipText = findViewById(ResIds.IdRes.tv_service_tip);
        contactListLayout = findViewById(ResIds.IdRes.layout_contact_list);

        // All seven clickable rows share this activity as listener, and onClick tells them apart
        // by identity, so a row added here also needs a branch there.
        wechatLayout.setOnClickListener(this);
        firstContactLayout.setOnClickListener(this);
        secondContactLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        thirdContactLayout.setOnClickListener(this);
        qqGroupLayout.setOnClickListener(this);
        boxServiceLayout.setOnClickListener(this);
        // Dark mode builds the gradient from two themed resource colors, otherwise the default
        // gradient is used; both pass 20.0f. The button is hidden again in dark mode further down,
        // so the dark branch only shows if that hiding changes.
        if (ConfigUtils.isDarkMode()) {
            boxServiceLayout.setBackground(
                    createGradient(
                            20.0f,
                            new int[]{
                                    getResources().getColor(ResIds.ColorRes.box_service_gradient_start),
                                    getResources().getColor(ResIds.ColorRes.box_service_gradient_end)
                            }));
        } else {
            boxServiceLayout.setBackground(createDefaultGradient(20.0f));
        }
        contactListLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        contactListLayout.setDividerPadding(DisplayUtils.dp2px(12.0f));
        // ColorDrawable reports no intrinsic height, and LinearLayout sizes dividers from it, so
        // without this override the 0.5dp line between contact rows would take up no height.
        contactListLayout.setDividerDrawable(new ColorDrawable(getResources().getColor(ResIds.ColorRes.divider)) {
            @Override
            public int getIntrinsicHeight() {
                return DisplayUtils.dp2px(0.5f);
            }
        });

        // Renders at once when cached info exists. Only when the cache is empty does the presenter
        // fetch, and the result arrives later through onRequestStart and refreshServiceInfo.
        ServiceInfo serviceInfo = AppConfigManager.getInstance().getServiceInfo();
        if (serviceInfo != null) {
            showServiceInfo(serviceInfo);
        } else {
            presenter.retry();
        }

        // Runs after showServiceInfo. feedbackLayout is hidden only here because showServiceInfo
        // never touches it, while the tip and box rows are also kept hidden there by their own
        // dark-mode checks.
        if (ConfigUtils.isDarkMode()) {
            boxServiceLayout.setVisibility(View.GONE);
            serviceTipText.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Read on every tap rather than stored, so a click after a refresh acts on the latest
        // cached values. A null cache makes every contact row do nothing, while feedback and
        // box-service still work.
        ServiceInfo serviceInfo = AppConfigManager.getInstance().getServiceInfo();
        if (v == wechatLayout) { // 复制微信号
            if (serviceInfo != null) {
                // The wechat id takes precedence over wechatUrl, the same order showServiceInfo
                // uses; if both are empty the tap does nothing.
                if (!TextUtils.isEmpty(serviceInfo.getWechat())) {
                    AppUtils.copyToClipboard(serviceInfo.getWechat());
                    ToastUtil.show("\u5df2\u590d\u5236\u5fae\u4fe1\u53f7\uff0c\u8bf7\u8fdb\u5165\u5fae\u4fe1\u8054\u7cfb\u5ba2\u670d");
                    AppUtils.launchApp(this, "com.tencent.mm");
                } else if (!TextUtils.isEmpty(serviceInfo.getWechatUrl())) {
                    AppUtils.openUrl("https://" + serviceInfo.getWechatUrl());
                }
            }
        } else if (v == firstContactLayout) {
            if (serviceInfo != null) {
                // The first and second rows differ only in which number they pass; both reuse the
                // same qqKey.
                AppUtils.openContactLink(serviceInfo.getRebateQq(), serviceInfo.getQqKey());
            }
        } else if (v == secondContactLayout) {
            if (serviceInfo != null) {
                AppUtils.openContactLink(serviceInfo.getGameQq(), serviceInfo.getQqKey());
            }
        } else if (v == thirdContactLayout) {
            if (serviceInfo != null) {
                AppUtils.openQqChat(serviceInfo.getServicePhone(), "");
            }
        } else if (v == qqGroupLayout) {  // 点击QQ群号
            if (serviceInfo != null) {
                // Without a group key, the group number is copied and a message is shown. With a
                // key, the join call gets both the key and the number.
                if (TextUtils.isEmpty(serviceInfo.getQqGroupKey())) {
                    AppUtils.copyToClipboard(serviceInfo.getPlayerQqGroup());
                    showMessage("\u5df2\u590d\u5236QQ\u7fa4\u53f7");
                } else {
                    AppUtils.joinQqGroup(serviceInfo.getQqGroupKey(), serviceInfo.getPlayerQqGroup());
                }
            }
        } else if (v == feedbackLayout) { // 意见反馈
            ContactUtils.openFeedback();
        } else if (v == boxServiceLayout) { // 盒子客服
            JumpInfo jumpInfo = new JumpInfo();
            // Jumps through ContactUtils with a JumpInfo carrying only the fixed action id 69 and
            // no other fields set.
            jumpInfo.setActId(69);
            ContactUtils.jump(jumpInfo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("\u8054\u7cfb\u5ba2\u670d");
        setVersionVisible(false);
        // initView must run before registerPackageReceiver, because the receiver writes to
        // boxServiceText, which initView looks up.
        initView();
        registerPackageReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        BroadcastUtils.unregister(packageReceiver);
    }

    /**
     * 监听系统广播
     */
    public final void registerPackageReceiver() {
        IntentFilter runningFilter = new IntentFilter();
        runningFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        runningFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        runningFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package-scheme data URI. An IntentFilter that declares no
        // data scheme does not match intents that have data, so without this line the receiver
        // would never fire.
        runningFilter.addDataScheme("package");
        BroadcastUtils.register(packageReceiver, runningFilter);
    }

    @Override
    public void onRequestStart() {
        statusHelper.show();
    }

    @Override
    public void refreshServiceInfo() {
        ServiceInfo serviceInfo = AppConfigManager.getInstance().getServiceInfo();
        if (serviceInfo == null) {
            statusHelper.showAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.retry();
                }
            });
        } else {
            statusHelper.dismiss();
            // 显示界面
            showServiceInfo(serviceInfo);
        }
    }

    public final void showServiceInfo(ServiceInfo serviceInfo) {
        OtherConfigInfo configInfo = AppConfigManager.getInstance().getOtherConfig();
        // The notice row is shown only when OtherConfigInfo exists and its serviceNotice is
        // non-empty, and the text is parsed as HTML.
        boolean hasNotice = configInfo != null
                && !TextUtils.isEmpty(configInfo.getServiceNotice());
        noticeLayout.setVisibility(hasNotice ? View.VISIBLE : View.GONE);
        if (hasNotice) {
            noticeText.setText(Html.fromHtml(configInfo.getServiceNotice() + ""));
        }
        // Relabels the box-service button on every render, not only on package broadcasts, so the
        // label is right before any broadcast arrives.
        updateCustomerServiceLabel();
        if (serviceInfo != null) {
            // Three cases: a wechat id shows the row with a fixed title; otherwise a wechatUrl
            // shows it with the supplied wechatTitle; otherwise the row is hidden.
            if (!TextUtils.isEmpty(serviceInfo.getWechat())) { // 点击客服微信号
                wechatLayout.setVisibility(View.VISIBLE);
                wechatText.setText(serviceInfo.getWechat());
                wechatTitleText.setText("\u5173\u6ce8\u5fae\u4fe1\u516c\u4f17\u53f7");
            } else if (!TextUtils.isEmpty(serviceInfo.getWechatUrl())) {
                wechatLayout.setVisibility(View.VISIBLE);
                wechatText.setText(null);
                wechatTitleText.setText(serviceInfo.getWechatTitle());
            } else {
                wechatLayout.setVisibility(View.GONE);
            }
            wechatText.setText(serviceInfo.getWechat());
            firstContactTitleText.setText(serviceInfo.getRebateQqTips());
            firstContactText.setText(serviceInfo.getRebateQq());
            secondContactTitleText.setText(serviceInfo.getGameQqTips());
            secondContactText.setText(serviceInfo.getGameQq());
            serviceTipText.setText(serviceInfo.getOnlineTime());
            thirdContactTitleText.setText(serviceInfo.getServicePhoneTips());
            thirdContactText.setText(serviceInfo.getServicePhone());
            // Appending "" means a null group appears as the literal text "null".
            qqGroupTitleText.setText(serviceInfo.getPlayerQqGroupTips());
            qqGroupText.setText(serviceInfo.getPlayerQqGroup() + "");
            // Each contact row is shown only when the value its click handler uses is non-empty.
            firstContactLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getRebateQq()) ? View.GONE : View.VISIBLE);
            secondContactLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getGameQq()) ? View.GONE : View.VISIBLE);
            thirdContactLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getServicePhone()) ? View.GONE : View.VISIBLE);
            qqGroupLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getPlayerQqGroup()) ? View.GONE : View.VISIBLE);
            // The tip is hidden if onlineTime is empty or dark mode is on; a non-empty onlineTime
            // with dark mode off shows it.
            serviceTipText.setVisibility(TextUtils.isEmpty(serviceInfo.getOnlineTime()) || ConfigUtils.isDarkMode() ? View.GONE : View.VISIBLE);
            // The box service row appears only when the flag equals exactly 1 and dark mode is off.
            boxServiceLayout.setVisibility(serviceInfo.getHumanServiceFlag() == 1 && !ConfigUtils.isDarkMode() ? View.VISIBLE : View.GONE);
            // The list container is hidden only when all four contact values are empty. With
            // rebateQq empty but gameQq set to, say, "123", it stays visible and shows just the
            // second row.
            if (TextUtils.isEmpty(serviceInfo.getRebateQq())
                    && TextUtils.isEmpty(serviceInfo.getGameQq())
                    && TextUtils.isEmpty(serviceInfo.getPlayerQqGroup())
                    && TextUtils.isEmpty(serviceInfo.getServicePhone())) {
                contactListLayout.setVisibility(View.GONE);
            } else {
                contactListLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A null info hides the contact, wechat, tip and box rows; the callers in this file
            // pass only non-null info.
            qqGroupLayout.setVisibility(View.GONE);
            wechatLayout.setVisibility(View.GONE);
            firstContactLayout.setVisibility(View.GONE);
            secondContactLayout.setVisibility(View.GONE);
            thirdContactLayout.setVisibility(View.GONE);
            serviceTipText.setVisibility(View.GONE);
            boxServiceLayout.setVisibility(View.GONE);
        }
    }

    public final void updateCustomerServiceLabel() {
        // The download label is used only when neither box package is installed; if either one is
        // installed, the other label is shown.
        if (!AppUtils.isPackageInstalled(AppUtils.getBoxPackageName())
                && !AppUtils.isPackageInstalled(AppUtils.getSecondBoxPackageName())) {
            boxServiceText.setText("\u4e0b\u8f7d\u76d2\u5b50\u8054\u7cfb\u5ba2\u670d");
        } else {
            boxServiceText.setText("\u4eba\u5de5\u5ba2\u670d");
        }
    }
}
