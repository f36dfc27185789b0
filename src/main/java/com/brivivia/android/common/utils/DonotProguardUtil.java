/*
 * Static entry points that open a coupon share dialog on the top activity and route welfare tips
 * through PageRouter. shareCoupon parses the share JSON and shows a dialog offering two platforms.
 * When a share completes, the dialog's listener broadcasts the coupon id as a share-coupon
 * success. showWelfareActivity forwards its JSON and red-dot type unchanged.
 */
package com.brivivia.android.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.data.entity.PageState;
import app.home.PageRouter;
import app.ui.dialog.ShareDialog;
import app.activity.ActivityStack;
import app.util2.BroadcastUtils;
import app.sdk.callback.SdkActions;
import app.model.ShareInfo;
import app.sdk.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DonotProguardUtil {

    public static void shareCoupon(String shareJson, String couponId) {
        ShareInfo shareInfo = null;
        // A parse failure only prints the stack trace and leaves shareInfo null, so no dialog is
        // shown.
        try {
            shareInfo = ShareInfo.fromJson(shareJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // The dialog is shown only if the top activity is alive and the JSON parsed. Otherwise the
        // call does nothing and nothing is broadcast.
        if (AppUtils.isAlive((Object) activity) && shareInfo != null) {
            List<Integer> mSharePlatforms = new ArrayList<>();
            mSharePlatforms.add(Integer.valueOf(2));
            mSharePlatforms.add(Integer.valueOf(5));
            //设置分享回调
            ShareDialog shareDialog = new ShareDialog(activity, shareInfo, mSharePlatforms);
            shareDialog.setListener(new ShareDialog.ShareListener() {
                @Override
                public void onShare(int mShareTag, PageState mCurrentState) {
                    // The broadcast carries the coupon id under the "couponId" extra and fires
                    // once for each onShare callback.
                    Intent pIntent = new Intent(SdkActions.shareCouponSuccessAction);
                    pIntent.putExtra("couponId", couponId);
                    BroadcastUtils.sendLocalBroadcast(pIntent);
                }
            });
            shareDialog.show();
        }
    }

    public static void showWelfareActivity(final String strJson, Integer redDotType) {
        // An empty or null JSON returns before redDotType is read. Past this check redDotType must
        // be non-null, because unboxing it with intValue would throw.
        if (TextUtils.isEmpty(strJson)) {
            return;
        }
        PageRouter.openWelfareTips(redDotType.intValue(), strJson);
    }
}
