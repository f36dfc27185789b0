/*
 * Applies for a rebate from the rebate tab and finds the application in the history. A bare
 * FragmentActivity hosts HomeRebateFragment and is pushed onto ActivityStack, so the tab's button
 * starts the apply form from it. The form first refuses an empty role id with a tip, then accepts
 * r1001. openRebateHistory then opens the history from the form, where the application appears
 * under review.
 */
package app.welfare;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AppRebateHistoryActivity;
import com.brivivia.android.ui.fragment.HomeRebateFragment;
import com.brivivia.sdk.ui.activity.ApplyRebateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.activity.ActivityStack;
import app.home.AppDetailLauncher;
import app.sdk.utils.ResIds;
import app.server.LocalServerRule;

/**
 * Applying for a rebate from the rebate tab and seeing the application in the history; the role
 * id the game needs is checked before the application is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RebateJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void applyForARebateAndSeeItInTheHistory() {
        Screens.login("player01", "pass0101");
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Pushing the bare host onto the app's activity stack makes it the current activity, so
        // the form's start can be seen on main by the wait below.
        ActivityStack.getInstance().push(main);
        HomeRebateFragment tab = HomeRebateFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The button applies for one of the listed payments, so the test waits until the tab has
        // loaded at least one.
        Screens.waitFor("the payments to apply for", () -> tab.getApplyCount() > 0);

        tab.getView().findViewById(ResIds.ViewIds.btn_action).performClick();
        // peekNextStartedActivity turns non-null once the tab has asked main to start the form,
        // and only then can follow create it.
        Screens.waitFor("the apply form", () -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        ApplyRebateActivity apply = Screens.follow(main, ApplyRebateActivity.class);
        // The seed's payment of 3000 fen.
        assertTrue(Screens.shows(apply.findViewById(ResIds.ViewIds.tvMoney), "30元"));
        EditText roleId = apply.findViewById(ResIds.ViewIds.etRoleId);
        // Clearing any prefilled role id makes the first submit hit the form's own check, which
        // sends no application.
        roleId.setText("");
        apply.findViewById(ResIds.ViewIds.btnSubmit).performClick();
        Screens.waitFor("the role id tip", () -> "请填写返利角色ID".equals(ShadowToast.getTextOfLatestToast()));

        roleId.setText("r1001");
        apply.findViewById(ResIds.ViewIds.btnSubmit).performClick();
        Screens.waitFor("the application", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // The history opens while the form is on top, so follow is given apply.
        AppDetailLauncher.openRebateHistory();
        AppRebateHistoryActivity history = Screens.follow(apply, AppRebateHistoryActivity.class);
        Screens.waitFor("the history", () -> Screens.shows(history, "审核中"));
        // The seed payment's game shows up in the history, which ties the entry to the payment
        // just applied for.
        assertTrue(Screens.shows(history, "星海传说"));
    }
}
