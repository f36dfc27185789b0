/*
 * Opens the ranking pages through PageRouter's jump actions as player01 and waits for names or
 * amounts from the server's data. The points ranking is jump 32, the invite ranking 21 and the
 * recharge ranking 13. Each follow is given the activity on top at that moment, because the next
 * page is started from it. The show-name test saves a choice and reopens the page to see it kept.
 * The recharge test adds payments first, so the totals rest on rows the test controls.
 */
package app.welfare;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brivivia.android.ui.activity.InviteRankingsActivity;
import com.brivivia.android.ui.activity.RechargeRankingsActivity;
import com.brivivia.android.ui.activity.UserRankingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.home.PageRouter;
import app.model.ActionInfo;
import app.server.LocalServerRule;
import stubserver.Commands;

/** Seeing the rankings: the points ranking (jump 32) and the invite ranking (jump 21). */
@RunWith(RobolectricTestRunner.class)
public class RankingJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void seeTheRankings() {
        Screens.login("player01", "pass0101");
        Activity host = Screens.host();
        PageRouter.dispatch(ActionInfo.fromJson("{\"actid\":32}"));
        UserRankingActivity ranking = Screens.follow(host, UserRankingActivity.class);
        Screens.waitFor("the points ranking", () -> Screens.shows(ranking, "老猎手"));

        PageRouter.dispatch(ActionInfo.fromJson("{\"actid\":21}"));
        // The invite page is started while the points ranking is on top, so follow is given that
        // activity and not the first host.
        InviteRankingsActivity invites = Screens.follow(ranking, InviteRankingsActivity.class);
        Screens.waitFor("the invite ranking", () -> Screens.shows(invites, "星河旅人"));
    }

    @Test
    public void showingMyNameInTheInviteRankingStaysChosen() {
        Screens.login("player01", "pass0101");
        Activity host = Screens.host();
        PageRouter.dispatch(ActionInfo.fromJson("{\"actid\":21}"));
        InviteRankingsActivity invites = Screens.follow(host, InviteRankingsActivity.class);
        Screens.waitFor("the show-name button", () -> Screens.shows(invites, "高调展示名字"));
        // The button flips the choice, and once it is saved its label shows the opposite action,
        // which the wait checks along with the toast.
        invites.mBtnShowName.performClick();
        Screens.waitFor("the setting saved", () -> "设置完成".equals(ShadowToast.getTextOfLatestToast())
                && Screens.shows(invites, "低调隐藏名字"));

        // The list reloads, and the ranking opened again still shows the name as chosen.
        PageRouter.dispatch(ActionInfo.fromJson("{\"actid\":21}"));
        // This is a new activity, so the label comes from the server's stored choice and not from
        // the old page's state.
        InviteRankingsActivity again = Screens.follow(invites, InviteRankingsActivity.class);
        Screens.waitFor("the choice kept", () -> Screens.shows(again, "低调隐藏名字"));
    }

    @Test
    public void theRechargeRankingSumsEachUsersPayments() {
        // trader02 pays 98元 in two payments; player01 paid the seed's 30元.
        for (String order : new String[]{"P2001", "P2002"}) {
            // Two rows of 4900 add up to 9800 for user 1002 in game 11. The fixed paytime keeps
            // the amounts the same on every run.
            local.server.commands.rows("payments").add(Commands.obj("orderid", order, "userid", "1002", "appid", "11",
                    "money", 4900, "paytime", 1735780000L));
        }
        Screens.login("player01", "pass0101");
        Activity host = Screens.host();
        PageRouter.dispatch(ActionInfo.fromJson("{\"actid\":13}"));
        RechargeRankingsActivity ranking = Screens.follow(host, RechargeRankingsActivity.class);
        // Two rows, one for user 1002 and one for player01's seed payment, show that payments are
        // summed per user and not listed one by one.
        Screens.waitFor("the recharge ranking", () -> ranking.listAdapter.getItemCount() == 2);
        // With totals of 98 and 30 in descending order, trader02 comes first.
        assertEquals("trader02", ranking.listAdapter.getItem(0).getUserName());
        Screens.waitFor("the amounts", () -> Screens.shows(ranking, "98元") && Screens.shows(ranking, "30元"));
    }
}
