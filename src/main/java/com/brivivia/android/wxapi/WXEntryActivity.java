/*
 * Receives requests from WeChat through the share library's handler activity. A get-message
 * request with a non-null message relaunches this app at its launcher screen. A show-message
 * request carrying an app-extend object shows that object's extInfo as a toast.
 */
package com.brivivia.android.wxapi;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import app.util2.ToastUtil;

public class WXEntryActivity extends WechatHandlerActivity  {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMsg) {
        if (null != wxMsg) {
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMsg) {
        if (wxMsg != null && wxMsg.mediaObject != null
                && wxMsg.mediaObject instanceof WXAppExtendObject) {
            WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
            ToastUtil.show(obj.extInfo);
        }
    }
}
