/*
 * Opens the daily task list and the task centre through router jumps from a host screen, then
 * works their rows with the shared Screens helpers. The first test signs in for the day on the
 * server before the list loads, so the sign-in row has a reward to take. The second lays the
 * centre out at a fixed screen size, scrolls each row into view, and checks the screen its tap
 * starts.
 */
package app.welfare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.activity.MakeMoneyActivity;
import com.brivivia.android.ui.activity.MakeMoneyTaskListActivity;
import com.brivivia.android.ui.activity.SignActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import api.request.SignInInfoRequest;
import app.home.PageRouter;
import app.model.ActionInfo;
import app.server.LocalServerRule;

/**
 * Taking a finished daily task's reward in the task list (jump 36); it is taken once a day. Each
 * row of the task centre (jump 28) opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void takeAndSubmitADailyTask() {
        Screens.login("player01", "pass0101");
        // Signs in for the day ahead of the list, so the daily sign-in row can offer 领取.
        new SignInInfoRequest().requestSignInInfo();
        Activity host = Screens.host();
        PageRouter.dispatch(ActionInfo.fromJson("{\"actid\":36}"));
        MakeMoneyTaskListActivity tasks = Screens.follow(host, MakeMoneyTaskListActivity.class);
        Screens.waitFor("the tasks", () -> Screens.shows(tasks, "每日签到") && Screens.shows(tasks, "领取"));

        View row = Screens.find(tasks.recyclerView, "每日签到");
        // Climbs from the matched text to the list's direct child, the row, so the tap hits that
        // row's own operate button and not the first one in the list.
        while (row.getParent() != tasks.recyclerView) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_operate).performClick();
        Screens.waitFor("the reward", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast())
                && Screens.shows(tasks, "已领取"));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void eachRowOfTheTaskCentreOpensItsPage() {
        Screens.login("player01", "pass0101");
        Activity host = Screens.host();
        PageRouter.dispatch(ActionInfo.fromJson("{\"actid\":28}"));
        MakeMoneyActivity centre = Screens.follow(host, MakeMoneyActivity.class);
        // The centre is expected to hold exactly three task rows before any is tapped.
        Screens.waitFor("the task rows", () -> centre.recyclerView.getAdapter().getItemCount() == 3);

        Screens.scrollTo(centre, centre.recyclerView, "每日签到");
        Screens.clickRow(centre.recyclerView, "每日签到");
        // Reading the started intent here consumes it, so the follow below sees only the game page
        // that the review row starts.
        assertEquals(SignActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        Screens.scrollTo(centre, centre.recyclerView, "发表评论");
        Screens.clickRow(centre.recyclerView, "发表评论");
        GameDetailActivity game = Screens.follow(centre, GameDetailActivity.class);
        Screens.waitFor("the game's reviews", () -> game.game != null);
        // The game page opens on its third tab, index 2, which the wait above calls its reviews.
        assertEquals(2, game.mIdStickynavlayoutViewgroup.getCurrentItem());
    }
}
