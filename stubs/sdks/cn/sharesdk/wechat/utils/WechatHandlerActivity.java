// Stand-in for the MobTech ShareSDK's WeChat handler (not available here): the activity WeChat
// calls back into. No WeChat app is here to send it a request, so it has nothing to hand on and
// closes at once.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /**
     * Called with the message of a WeChat request to open the app.
     */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /**
     * Called with the message of a WeChat request to show content.
     */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
