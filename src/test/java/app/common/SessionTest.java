package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.Screens;
import app.api.request.GiftRequest;
import app.cache.user.UserManager;
import app.server.LocalServerRule;

/** The session UserManager keeps: it outlives a restart of the app and ends with the logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SessionTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedOut() throws Exception {
        Screens.reset();
    }

    /** A new process starts without the session in memory; UserManager reads it back. */
    private static void restart() {
        UserManager.currentUser = null;
        UserManager.loaded = false;
    }

    @Test
    public void sessionOutlivesARestartAndEndsWithTheLogout() {
        Screens.signIn("player01", "pass0101");
        restart();
        assertTrue(UserManager.isLogin());
        assertEquals("player01", UserManager.getUserName());
        GiftRequest claim = new GiftRequest().requestGift("501");
        assertTrue(claim.getMessage(), claim.isSuccess());

        UserManager.logout();
        restart();
        assertFalse(UserManager.isLogin());
        GiftRequest refused = new GiftRequest().requestGift("501");
        assertFalse(refused.isSuccess());
        assertEquals("请先登录", refused.getMessage());
    }

    /** A reply about another user keeps nothing of the signed-in one: no token, no sub-accounts. */
    @Test
    public void aReplyAboutAnotherUserReplacesTheSession() {
        Screens.signIn("player01", "pass0101");
        // The profile as command 117 sends it, without a token.
        String trader = local.server.commands.userJson(local.server.commands.find("users", "username", "trader02"), null)
                .toString();
        UserManager.saveUser(UserInfo.fromJson(trader));
        assertEquals("trader02", UserManager.getUserName());
        assertFalse(UserManager.isLogin());
        assertNull(UserManager.getInstance().getSubAccounts());
    }
}
