// Stand-in for the MobTech ShareSDK's WeChat messages (not available here): a message and the
// media it carries.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
