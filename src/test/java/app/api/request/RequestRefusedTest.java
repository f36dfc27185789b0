/*
 * Checks two requests the local server refuses: a gift claim with no signed-in user, and a list
 * query sent after the SDK's app key is changed. Both outcomes are read only through isSuccess and
 * getMessage.
 */
package app.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brivivia.framework.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.sdk.callback.AppContext;
import app.server.LocalServerRule;

/** Requests the server refuses: the request object reports failure with the server's message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RequestRefusedTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void giftClaimWithoutTokenIsRefused() {
        // Nothing in this class signs in, so the claim goes out without a session and the server
        // answers with its login message.
        GiftRequest request = new GiftRequest().requestGift("501");
        assertFalse(request.isSuccess());
        assertEquals("请先登录", request.getMessage());
    }

    @Test
    public void requestSignedWithAnotherAppKeyIsRefused() {
        // The SDK now signs with a key that differs from the one the rule's server was built with,
        // so the sign check fails.
        AppContext.sdkCore.setAppKey("another-app-key");
        PageListRequest request = new PageListRequest().query(1, "0", 10, PageListRequest.typeDefault);
        assertFalse(request.isSuccess());
        assertEquals("签名错误", request.getMessage());
    }
}
