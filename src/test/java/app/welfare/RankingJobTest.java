package app.welfare;

import android.app.Activity;

import com.brivivia.android.ui.activity.InviteRankingsActivity;
import com.brivivia.android.ui.activity.UserRankingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.PageRouter;
import app.model.ActionInfo;
import app.server.LocalServerRule;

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
        InviteRankingsActivity invites = Screens.follow(ranking, InviteRankingsActivity.class);
        Screens.waitFor("the invite ranking", () -> Screens.shows(invites, "星河旅人"));
    }
}
