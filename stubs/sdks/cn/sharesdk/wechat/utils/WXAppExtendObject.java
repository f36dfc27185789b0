// Stand-in for the MobTech ShareSDK's WeChat messages (not available here): app-defined media,
// carrying the app's own extInfo string.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
