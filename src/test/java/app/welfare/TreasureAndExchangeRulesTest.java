/*
 * Checks the point-draw and exchange-code rules straight against the local server through
 * CmdRequest, with no screen opened. Each test starts logged out, logs a seed user in, and reads
 * the balance with score() before and after a command, so costs and rewards are measured as
 * differences. Purchases go through buy(), which returns the request without asserting, so a test
 * can check either success or the refusal message.
 */
package app.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.framework.base.BaseApplication;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.request.CmdRequest;
import app.api.request.LoginRequest2;
import app.cache.user.UserManager;
import app.server.LocalServerRule;

/**
 * The rules the treasure draw and the exchange codes rest on, through the request the welfare
 * presenters send: buying codes costs points within the period's limit, the last code sold draws
 * the period, and an exchange code is used once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TreasureAndExchangeRulesTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    /**
     * Runs before each test, so the first purchase below is made with no user and must be refused.
     */
    @Before
    public void logOut() {
        UserManager.logout();
    }

    public static void login(String username, String password) {
        LoginRequest2 login = new LoginRequest2().login(username, password);
        assertTrue(login.getMessage(), login.isSuccess());
        UserManager.saveUser(login.getUser());
    }

    public static int score() throws Exception {
        CmdRequest request = new CmdRequest(10306).send();
        assertTrue(request.getMessage(), request.isSuccess());
        // The balance is the score field of the command's data object; a missing field makes
        // getInt throw.
        return new JSONObject(request.getData()).getInt("score");
    }

    public static CmdRequest buy(int id, int issue, int num) {
        return new CmdRequest(11121).putParam("id", id).putParam("open_issue", issue).putParam("num", num).send();
    }

    @Test
    public void buyingCodesCostsPointsWithinThePeriodLimit() throws Exception {
        CmdRequest loggedOut = buy(1, 3, 1);
        assertFalse(loggedOut.isSuccess());

        login("player01", "pass0101");
        int before = score();
        CmdRequest bought = buy(1, 3, 2);
        assertTrue(bought.getMessage(), bought.isSuccess());
        SeizeTreasureBaseInfo info = new Gson().fromJson(bought.getData(), SeizeTreasureBaseInfo.class);
        assertEquals(2, info.getBuyCount());
        assertEquals(2, info.getBuyCode().length);
        // Two codes of draw 1 cost 20 points, so 10 points each in this seed.
        assertEquals(before - 20, score());

        // With two codes already bought, four more are refused as over the period's limit.
        CmdRequest overLimit = buy(1, 3, 4);
        assertFalse(overLimit.isSuccess());
        assertEquals("超过本期限购数量", overLimit.getMessage());
        CmdRequest oldPeriod = buy(1, 2, 1);
        assertEquals("本期夺宝已结束，请刷新后重试", oldPeriod.getMessage());
        // Neither refusal charged any points.
        assertEquals(before - 20, score());
    }

    @Test
    public void theLastCodeSoldDrawsThePeriod() throws Exception {
        login("trader02", "pass0202");
        assertTrue(buy(2, 1, 2).isSuccess());

        // The two codes bought above sold out period 1 of draw 2, so asking for that period shows
        // it drawn, with trader02 as the winner.
        CmdRequest drawn = new CmdRequest(11118).putParam("id", 2).putParam("open_issue", 1).send();
        SeizeTreasureBaseInfo past = new Gson().fromJson(drawn.getData(), SeizeTreasureBaseInfo.class);
        assertEquals(2, past.getStatus());
        assertTrue(past.getWinningCode().startsWith("1000000"));
        assertEquals("trader02", past.getUser().getUserName());
        // Without open_issue the command answers the current period: the next one, with nothing
        // sold yet.
        SeizeTreasureBaseInfo next = new Gson().fromJson(new CmdRequest(11118).putParam("id", 2).send().getData(),
                SeizeTreasureBaseInfo.class);
        assertEquals(2, next.getOpenIssue());
        assertEquals(0, next.getSoldNum());

        // Period 2 is open at once, but trader02's points no longer cover a single code.
        CmdRequest poor = buy(2, 2, 1);
        assertFalse(poor.isSuccess());
        assertEquals("积分不足", poor.getMessage());
    }

    @Test
    public void anExchangeCodeIsUsedOnce() throws Exception {
        login("player01", "pass0101");
        int before = score();
        CmdRequest first = new CmdRequest(11130).putParam("code", "welcome2026").send();
        assertTrue(first.getMessage(), first.isSuccess());
        assertEquals(before + 50, score());

        // The same code in capitals counts as already used, so codes match regardless of case.
        CmdRequest again = new CmdRequest(11130).putParam("code", "WELCOME2026").send();
        assertEquals("该兑换码已使用", again.getMessage());
        assertEquals("兑换码无效", new CmdRequest(11130).putParam("code", "NOPE").send().getMessage());
        // Only the first redemption added its 50 points.
        assertEquals(before + 50, score());
    }
}
