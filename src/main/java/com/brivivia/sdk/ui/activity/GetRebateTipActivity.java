/*
 * Shows a borderless, transparent prompt about applying for a rebate, with text and a confirm
 * button that depend on whether the VIP app's package is installed. Confirm launches that app if
 * installed, otherwise opens the APK's short URL; either button, or a touch outside, closes the
 * prompt.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.sdk.callback.SdkManager;
import app.model.ApkInfo;
import app.model.VipInfo2;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds;

/**
 * 申请返利提示类
 *
 */

public class GetRebateTipActivity extends Activity implements View.OnClickListener {
    public AlphaButton cancelButton;
    public AlphaButton confirmButton;
    public TextView tipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setFinishOnTouchOutside(true);

        setContentView(ResIds.LayoutIds.getRebateTipActivity);

        tipText = findViewById(ResIds.ViewIds.rebateTip);
        cancelButton = findViewById(ResIds.ViewIds.cancelButton);
        confirmButton = findViewById(ResIds.ViewIds.confirmButton);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so coming back after installing the app switches the text to
        // the open-app version.
        VipInfo2 vipInfo = SdkManager.getInstance().getVipInfo();
        // Closes at once when the VIP info or either tip is missing, because nothing can be shown.
        if (vipInfo == null || TextUtils.isEmpty(vipInfo.getApplyFanliTips()) || TextUtils.isEmpty(vipInfo.getApplyFanliDownloadTips())) {
            finish();
            return;
        }
        tipText.setText(Html.fromHtml(AppUtils.isPackageInstalled(vipInfo.getPackageName()) ? vipInfo.getApplyFanliTips() : vipInfo.getApplyFanliDownloadTips()));
        confirmButton.setText(AppUtils.isPackageInstalled(vipInfo.getPackageName()) ? getString(ResIds.StringIds.openApp) : getString(ResIds.StringIds.download));
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            VipInfo2 vipInfo = SdkManager.getInstance().getVipInfo();
            ApkInfo apkInfo = SdkManager.getInstance().getApkInfo();
            // Installation is checked again at click time. With no install and no APK info,
            // confirm only closes the prompt.
            if (vipInfo != null && !TextUtils.isEmpty(vipInfo.getPackageName()) && AppUtils.isPackageInstalled(vipInfo.getPackageName())) {
                AppUtils.launchApp(this, vipInfo.getPackageName());
            } else if (apkInfo != null) {
                AppUtils.openUrl("" + apkInfo.getShortUrl());
            }
            finish();
        } else if (v == cancelButton) {
            finish();
        }
    }
}
