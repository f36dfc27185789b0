/*
 * Opens the returning-user task list the way its invitation dialog does and claims two rewards
 * there. The user signs in for the day first, the dialog's confirm button starts the list from a
 * host screen, and each claim is checked by its toast and by the row it changes.
 */
package app.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.ui.activity.UserReturnTaskListActivity;
import com.brivivia.android.ui.dialog.UserReturnTaskDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import api.request.SignInInfoRequest;
import app.server.LocalServerRule;

/**
 * Claiming in the returning-user activity, opened from its invitation dialog: a finished task's
 * points (signed in today) and the login reward, each once.
 */
@RunWith(RobolectricTestRunner.class)
public class UserReturnTaskJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void claimReturnTasks() {
        Screens.login("player01", "pass0101");
        new SignInInfoRequest().requestSignInInfo();
        Activity host = Screens.host();
        // An empty ReturnTaskInfo is all the dialog is given here; its confirm button still starts
        // the list.
        UserReturnTaskDialog dialog = new UserReturnTaskDialog(host, new ReturnTaskInfo());
        dialog.show();
        dialog.findViewById(R.id.btn_confirm).performClick();
        UserReturnTaskListActivity tasks = Screens.follow(host, UserReturnTaskListActivity.class);
        Screens.waitFor("the tasks", () -> Screens.shows(tasks.mRvTasks, "回归签到") && Screens.shows(tasks.mRvRewards, "回归登录礼"));
        // The countdown shows the days left until the activity's end (2030-01-01).
        assertEquals((1893456000L - System.currentTimeMillis() / 1000) / 86400, Screens.daysLeft(tasks.mTvTimer), 1);

        Screens.clickIn(tasks.mRvTasks, "回归签到", R.id.tv_operate);
        // String.valueOf turns a missing toast into the text null, so the check fails rather than
        // throwing; startsWith allows more text after the reward.
        Screens.waitFor("the task reward", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取成功，获得30积分"));
        Screens.waitFor("the claimed task", () -> Screens.shows(tasks.mRvTasks, "已领取"));
        // Runs pending main-looper work before the next tap, as TreasureJobTest does between taps.
        ShadowLooper.idleMainLooper();

        Screens.clickIn(tasks.mRvRewards, "回归登录礼", R.id.tv_operate);
        Screens.waitFor("the login reward", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // A claimed login reward leaves the rewards list.
        assertFalse(Screens.shows(tasks.mRvRewards, "回归登录礼"));
        assertTrue(Screens.shows(tasks.mRvTasks, "发表一条评论"));
    }
}
