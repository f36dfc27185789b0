/*
 * Shows the customer-service contact details held by SdkManager and turns taps on them into
 * actions: copying to the clipboard, opening a chat, dialling, opening the FAQ or opening a deep
 * link. onCreate sets the title and then calls initView. initView binds the views, registers this
 * activity as their click listener, and then either fills the page through bindServiceInfo or,
 * when SdkManager has no CustomerService, calls presenter.logout(). The LogoutView callbacks then
 * drive a status overlay: onRequestStart shows a loading message, and onLoggedOut either binds the
 * data or offers a retry. onClick reads the CustomerService again on every tap instead of keeping
 * a copy.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.util2.EncodeUtils;
import app.util2.ToastUtil;
import app.sdk.callback.SdkManager;
import app.model.ActionInfo;
import app.model.CustomerService;
import app.model.VipInfo2;
import app.sdk.ui.helper.Navigator;
import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;
import app.account.LogoutPresenter;
import com.google.gson.Gson;

/**
 * 客服中心
 *
 */
public class ServiceCenterActivity extends BaseTitleActivity<LogoutPresenter> implements View.OnClickListener, LogoutPresenter.LogoutView {
    /**
     * Root of the overlay wrapped by statusHelper, which shows the loading and failure messages
     * while no CustomerService is available.
     */
    public View statusView;
    public StatusViewHelper statusHelper;
    /**
     * Bound to the same view id as titleLayout. Clicks are matched against this field, while
     * bindServiceInfo sets the row's visibility through titleLayout.
     */
    public AlphaLinearLaoyut copyWechatLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView phoneText;
    public TextView addressText;
    public TextView websiteText;
    /**
     * Visible only when getQiyuService() returns exactly 1. Tapping it opens the encoded deep link
     * built in onClick.
     */
    public AlphaLinearLaoyut jumpLayout;
    public AlphaLinearLaoyut feedbackLayout;
    public LinearLayout qqGroupLayout;
    public View titleLayout;
    public View phoneLayout;
    public View emailLayout;
    /**
     * Each divider copies the visibility of its row in bindServiceInfo, so a hidden row leaves no
     * separator line behind.
     */
    public View qqDivider;
    public View emailDivider;
    public View phoneDivider;
    public View linkLayout;
    public TextView priceText;
    public View noticeLayout;
    public TextView noticeText;
    public TextView descText;
    public TextView qqGroupText;
    public TextView serviceTimeText;
    public TextView emailText;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_service_center;
    }

    /**
     * Field names do not match the ids they bind: phoneText holds tv_qq_fanli and websiteText
     * holds tv_qq. bindServiceInfo fills each field by what its id shows, so follow the ids when
     * changing either side.
     */
    public final void initView() {
        statusView = findViewById(ViewIds.layout_status);
        statusHelper = new StatusViewHelper(statusView);
        copyWechatLayout = (AlphaLinearLaoyut) findViewById(ViewIds.layout_wechat);
        titleText = (TextView) findViewById(ViewIds.tv_wechat);
        subtitleText = (TextView) findViewById(ViewIds.tv_qq_fanli_tip);
        phoneText = (TextView) findViewById(ViewIds.tv_qq_fanli);
        addressText = (TextView) findViewById(ViewIds.tv_qq_tip);
        websiteText = (TextView) findViewById(ViewIds.tv_qq);
        priceText = (TextView) findViewById(ViewIds.tv_phone_tip);
        descText = (TextView) findViewById(ViewIds.tv_phone);
        qqGroupLayout = (LinearLayout) findViewById(ViewIds.layout_qq_group);
        // Uses the same id as copyWechatLayout, so both fields refer to one view.
        titleLayout = findViewById(ViewIds.layout_wechat);
        phoneLayout = findViewById(ViewIds.layout_qq_fanli);
        emailLayout = findViewById(ViewIds.layout_qq);
        linkLayout = findViewById(ViewIds.layout_phone);
        phoneDivider = findViewById(ViewIds.line_qq_fanli);
        emailDivider = findViewById(ViewIds.line_qq);
        qqDivider = findViewById(ViewIds.line_qq_group);
        serviceTimeText = (TextView) findViewById(ViewIds.tv_qq_group_tip);
        qqGroupText = (TextView) findViewById(ViewIds.tv_qq_group);
        feedbackLayout = (AlphaLinearLaoyut) findViewById(ViewIds.layout_feedback);
        noticeLayout = findViewById(ViewIds.layout_notice);
        noticeText = (TextView) findViewById(ViewIds.tv_notice);
        jumpLayout = (AlphaLinearLaoyut) findViewById(ViewIds.layout_jump);
        // This field holds the work-time text and is filled from getWorkTime(), not from any email
        // value.
        this.emailText = (TextView) findViewById(ViewIds.tv_work_time);
        copyWechatLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        linkLayout.setOnClickListener(this);
        qqGroupLayout.setOnClickListener(this);
        jumpLayout.setOnClickListener(this);
        // With cached data the page is filled at once. Otherwise logout() is called, and the page
        // is filled later from onLoggedOut.
        CustomerService customerService = SdkManager.getInstance().getCustomerService();
        if (customerService != null) {
            bindServiceInfo(customerService);
        } else {
            presenter.logout();
        }
    }

    /**
     * Matches the tapped view by reference against the stored fields. Every contact branch does
     * nothing while the CustomerService is null; the FAQ and jump rows work without it.
     */
    @Override
    public void onClick(View view) {
        CustomerService customerService = SdkManager.getInstance().getCustomerService();
        if (view == copyWechatLayout) {
            if (customerService != null) {
                // The number is copied before the other app is launched, so the user can paste it
                // there. The toast tells the user it was copied.
                AppUtils.copyToClipboard(customerService.getWechatNumber());
                ToastUtil.show("已复制微信号，请进入微信联系客服");
                AppUtils.launchApp(this, "com.tencent.mm");
            }
        } else if (view == phoneLayout) {
            if (customerService != null) {
                // phoneLayout is the row that shows the QQ fanli number, so this opens a chat with
                // that number together with the shared QQ url.
                AppUtils.openQqChat(customerService.getQqFanli(), customerService.getQqUrl());
            }
        } else if (view == emailLayout) {
            if (customerService != null) {
                AppUtils.openQqChat(customerService.getQq(), customerService.getQqUrl());
            }
        } else if (view == linkLayout) {
            if (customerService != null) {
                AppUtils.dialPhone(customerService.getPhone());
            }
        } else if (view == qqGroupLayout) {
            if (customerService != null) {
                // With no group key, the group number is only copied. With a key, joinQqGroup
                // receives both the key and the number.
                if (TextUtils.isEmpty(customerService.getQqGroupKey())) {
                    AppUtils.copyToClipboard(customerService.getQqGroup());
                    ToastUtil.show("已复制QQ群号");
                } else {
                    AppUtils.joinQqGroup(customerService.getQqGroupKey(), customerService.getQqGroup());
                }
            }
        } else if (view == feedbackLayout) {
            Navigator.openServiceFaq();
        } else if (view == jumpLayout) {
            // Builds an ActionInfo with act id 69, serializes it with Gson, encodes it with
            // EncodeUtils and sends it as the jumpdata query value of a fixed link. Any exception
            // is printed and swallowed, so a failed tap has no visible effect.
            try {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActId(69);
                Gson serializer = new Gson();
                String json = serializer.toJson(actionInfo);
                AppUtils.openUrl("appscheme://deeplink.example/jump?jumpdata=" + EncodeUtils.encode(json));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set before initView runs, so it is already shown while data may still be
        // loading.
        setTitle2("客服中心");
        initView();
    }

    @Override
    public LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }

    /**
     * Reads the CustomerService again after the presenter reports back. If it is still null, the
     * overlay shows a failure message, and each tap on it calls logout() again. Otherwise the
     * overlay is dismissed before the rows are bound.
     */
    @Override
    public void onLoggedOut() {
        CustomerService customerService = SdkManager.getInstance().getCustomerService();
        if (customerService == null) {
            statusHelper.showMessageAction("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.logout();
                }
            });
            return;
        }
        statusHelper.dismiss();
        bindServiceInfo(customerService);
    }

    @Override
    public void onRequestStart() {
        // Covers the page with a loading message until onLoggedOut dismisses it or replaces it
        // with the retry prompt.
        statusHelper.showMessage("正在加载中...");
    }

    /**
     * The warning notice comes from VipInfo2 and is handled before, and separately from, the
     * CustomerService, so it can appear even when the contact rows are hidden. The tip is parsed
     * as HTML.
     */
    public final void bindServiceInfo(CustomerService customerService) {
        VipInfo2 vipInfo = SdkManager.getInstance().getVipInfo();
        boolean hasWarning = vipInfo != null && !TextUtils.isEmpty(vipInfo.getWarningTip());
        noticeLayout.setVisibility(hasWarning ? View.VISIBLE : View.GONE);
        if (hasWarning) {
            noticeText.setText(Html.fromHtml("" + vipInfo.getWarningTip()));
        }
        if (customerService != null) {
            titleText.setText(customerService.getWechatNumber());
            subtitleText.setText(customerService.getQqFanliTip());
            phoneText.setText(customerService.getQqFanli());
            addressText.setText(customerService.getQqTip());
            websiteText.setText(customerService.getQq());
            emailText.setText(customerService.getWorkTime());
            priceText.setText(customerService.getPhoneTip());
            descText.setText(customerService.getPhone());
            // Concatenation shows a null group as the text "null" instead of passing null.
            serviceTimeText.setText(customerService.getQqGroupTip());
            qqGroupText.setText("" + customerService.getQqGroup());
            // TextUtils.isEmpty treats null and "" alike. For example, a getPhone() value of ""
            // hides linkLayout, and its dial handler can no longer be reached.
            titleLayout.setVisibility(TextUtils.isEmpty(customerService.getWechatNumber()) ? View.GONE : View.VISIBLE);
            phoneLayout.setVisibility(TextUtils.isEmpty(customerService.getQqFanli()) ? View.GONE : View.VISIBLE);
            emailLayout.setVisibility(TextUtils.isEmpty(customerService.getQq()) ? View.GONE : View.VISIBLE);
            linkLayout.setVisibility(TextUtils.isEmpty(customerService.getPhone()) ? View.GONE : View.VISIBLE);
            qqGroupLayout.setVisibility(TextUtils.isEmpty(customerService.getQqGroup()) ? View.GONE : View.VISIBLE);
            emailText.setVisibility(TextUtils.isEmpty(customerService.getWorkTime()) ? View.GONE : View.VISIBLE);
            // Only the exact value 1 shows the row; 0, 2 or any other value hides it.
            jumpLayout.setVisibility(customerService.getQiyuService() == 1 ? View.VISIBLE : View.GONE);
            // Each divider must be set after its row's visibility has been set above. Otherwise it
            // would copy the row's old state.
            phoneDivider.setVisibility(phoneLayout.getVisibility());
            emailDivider.setVisibility(emailLayout.getVisibility());
            qqDivider.setVisibility(qqGroupLayout.getVisibility());
        } else {
            // A null argument hides the contact rows and the work-time text. The warning notice,
            // set above, stays as decided.
            qqGroupLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            emailLayout.setVisibility(View.GONE);
            linkLayout.setVisibility(View.GONE);
            emailDivider.setVisibility(View.GONE);
            qqDivider.setVisibility(View.GONE);
            emailText.setVisibility(View.GONE);
            jumpLayout.setVisibility(View.GONE);
        }
    }
}
