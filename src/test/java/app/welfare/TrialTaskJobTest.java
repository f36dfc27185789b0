package app.welfare;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.TrialTaskDetailActivity;
import com.brivivia.android.ui.activity.TrialTaskListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.api.request.CmdRequest;
import app.server.LocalServerRule;

/**
 * Taking a trial task: the trial list opens a trial's detail, signing up turns it to "试玩中", and
 * its sub-task can't be submitted before it is done. (Nothing in the app starts the trial list; it
 * opens by name, as the start command opens it.)
 */
@RunWith(RobolectricTestRunner.class)
public class TrialTaskJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void takeAndSubmitATrialTask() {
        Screens.login("player01", "pass0101");
        TrialTaskListActivity list = Robolectric.buildActivity(TrialTaskListActivity.class, new Intent()).setup().get();
        Screens.waitFor("the trials", () -> Screens.shows(list, "星海传说首充"));
        Screens.clickRow(list.recyclerView, "星海传说首充");
        TrialTaskDetailActivity detail = Screens.follow(list, TrialTaskDetailActivity.class);
        Screens.waitFor("the trial", () -> Screens.shows(detail, "报名试玩") && Screens.shows(detail.mRecyclerView, "首充任意金额"));
        // The countdown shows the days left until the trial's end (2030-01-01).
        assertEquals((1893456000L - System.currentTimeMillis() / 1000) / 86400, Screens.daysLeft(detail.mTvTimer), 1);

        detail.mBtTrialState.performClick();
        Screens.waitFor("the sign-up", () -> Screens.shows(detail, "试玩中"));
        ShadowLooper.idleMainLooper();

        Screens.clickIn(detail.mRecyclerView, "首充任意金额", R.id.tv_operate);
        assertEquals("任务进行中，请完成任务", ShadowToast.getTextOfLatestToast());
        CmdRequest claim = new CmdRequest(11129).putParam("id", 2).putParam("taskitemid", "2").send();
        assertEquals("任务进行中，请完成任务", claim.getMessage());
    }
}
