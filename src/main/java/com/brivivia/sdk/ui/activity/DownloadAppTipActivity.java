/*
 * Shows a dialog-style prompt to download another app, built from a DownloadConfig passed in the
 * intent. onCreate picks one of two layouts from the config's channel value and fills it in. Every
 * clickable view routes to onClick. Depending on the view, it turns the tip off through
 * EventTracker, opens the download link, opens a QQ chat, or just closes. The screen finishes
 * after each of these actions, and also on a tap outside its window.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.DownloadConfig;
import app.sdk.utils.AppUtils;
import app.sdk.utils.EventTracker;
import app.sdk.utils.ResIds;

import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 功能：下载软件提示
 */
public class DownloadAppTipActivity extends Activity implements View.OnClickListener
{
    public View simpleLayout;
    public View detailedLayout;
    public TextView simpleTitleView;
    public TextView detailTitleView;
    public TextView neverRemindText;
    public TextView dismissText;
    public AlphaButton simpleConfirmButton;
    public AlphaButton detailConfirmButton;
    public AlphaButton simpleCloseButton;
    public AlphaButton detailIgnoreButton;
    public ImageView closeImage;

    public DownloadConfig tipInfo;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // 获取提示数据
        tipInfo = getIntent().getParcelableExtra("INTENT_KEY_DATA_INFO");
        // Returning here, before any listener is attached, means onClick can never run with a null
        // tipInfo.
        if (tipInfo == null)
        {
            finish();
            return;
        }
        // 设置背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 外部点击可关闭
        setFinishOnTouchOutside(true);
        // 设置布局
        setContentView(ResIds.LayoutIds.downloadTipLayout);
        // 加载界面子视图
        simpleLayout = findViewById(ResIds.ViewIds.downloadSimpleLayout);
        detailedLayout = findViewById(ResIds.ViewIds.downloadDetailedLayout);
        simpleTitleView = (TextView) findViewById(ResIds.ViewIds.downloadSimpleTitle);
        detailTitleView = (TextView) findViewById(ResIds.ViewIds.downloadDetailTitle);
        neverRemindText = (TextView) findViewById(ResIds.ViewIds.downloadNeverRemind);
        dismissText = (TextView) findViewById(ResIds.ViewIds.downloadDismiss);
        simpleConfirmButton = (AlphaButton) findViewById(ResIds.ViewIds.downloadSimpleConfirm);
        detailConfirmButton = (AlphaButton) findViewById(ResIds.ViewIds.downloadDetailConfirm);
        simpleCloseButton = (AlphaButton) findViewById(ResIds.ViewIds.downloadSimpleClose);
        detailIgnoreButton = (AlphaButton) findViewById(ResIds.ViewIds.downloadDetailIgnore);
        closeImage = (ImageView) findViewById(ResIds.ViewIds.downloadCloseImage);
        // 绑定点击事件
        neverRemindText.setOnClickListener(this);
        dismissText.setOnClickListener(this);
        simpleConfirmButton.setOnClickListener(this);
        detailConfirmButton.setOnClickListener(this);
        simpleCloseButton.setOnClickListener(this);
        detailIgnoreButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        // 设置下划线
        neverRemindText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        dismissText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 根据配置信息加载布局
        boolean isDetailed = (tipInfo.getMailiangChannel() == 1);
        simpleLayout.setVisibility(isDetailed ? View.GONE : View.VISIBLE);
        detailedLayout.setVisibility(isDetailed ? View.VISIBLE : View.GONE);
        if (isDetailed)
        {
            // Appending "" keeps a null from reaching fromHtml; a null tip is shown as the text
            // null.
            detailTitleView.setText(Html.fromHtml(tipInfo.getTips() + ""));
            detailConfirmButton.setText(Html.fromHtml(tipInfo.getButtonLabel() + ""));
            // Hidden when AppUtils reports the config's package as already installed.
            detailConfirmButton.setVisibility(
                    AppUtils.isPackageInstalled(tipInfo.getPackageName())
                            ? View.GONE : View.VISIBLE);
            // This button opens the QQ chat in onClick, so it is shown only when a QQ value is
            // configured.
            detailIgnoreButton.setVisibility(
                    TextUtils.isEmpty(tipInfo.getServiceQq())
                            ? View.GONE : View.VISIBLE);
        }
        else
        {
            // The simple branch sets text only; its buttons keep whatever visibility the layout
            // gives them.
            simpleTitleView.setText(Html.fromHtml(tipInfo.getTips() + ""));
            simpleConfirmButton.setText(Html.fromHtml(tipInfo.getButtonLabel() + ""));
        }
    }

    @Override
    public void onClick(View v)
    {
        // Both links switch the tip off before closing, unlike the close button and image, which
        // leave that setting alone.
        if (v == neverRemindText || v == dismissText)
        {
            // 不要提示了
            EventTracker.getInstance().setShowDownloadAppTip(false);
            finish();
        }
        else if (v == simpleConfirmButton || v == detailConfirmButton)
        {
            // 立即下载
            if (tipInfo.getDownloadInfo() != null &&
                    !TextUtils.isEmpty(tipInfo.getDownloadInfo().getShortUrl()))
            {
                AppUtils.openUrl(tipInfo.getDownloadInfo().getShortUrl());
            }
            finish();
        }
        else if (v == simpleCloseButton || v == closeImage)
        {
            finish();
        }
        else if (v == detailIgnoreButton)
        {
            // Reachable only from the detailed layout, where this button is visible only with a
            // non-empty QQ value.
            AppUtils.openQqChat(tipInfo.getServiceQq(), "");
            finish();
        }
    }
}
