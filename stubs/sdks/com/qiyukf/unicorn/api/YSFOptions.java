// Stand-in for the NetEase Qiyu customer-service SDK (not available here): the options the app
// fills in before Unicorn.init.
package com.qiyukf.unicorn.api;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class YSFOptions {
    public UICustomization uiCustomization;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UnicornGifImageLoader gifImageLoader;
}
