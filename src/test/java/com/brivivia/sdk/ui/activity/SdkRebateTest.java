/*
 * Walks the SDK's rebate screens against the local server with player01 signed in. The path runs
 * from the rebate list Navigator opens, through its payments list, the apply form and the merge
 * question, to the history and its detail page. signedIn resets the static state and signs in
 * before every test. tapApply and applyForm must be called in that order. tapApply leaves the
 * started list activity in the list field, and applyForm waits for the form that activity starts,
 * since the tap may first wait on the server or a dialog.
 */
package com.brivivia.sdk.ui.activity;

import static com.brivivia.sdk.ui.activity.SdkScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.brivivia.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.login.ui.RebateListFragment;
import app.sdk.ui.helper.Navigator;
import app.server.LocalServerRule;

/** Applying for a rebate of a payment in the game, and the application in the history. */
@RunWith(RobolectricTestRunner.class)
public class SdkRebateTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedIn() {
        reset();
        signIn("player01", "pass0101");
    }

    /**
     * Set by tapApply and read by applyForm and the tests; null until tapApply runs.
     */
    RebateListActivity list;

    /** The rebate list of the game with the player's payment loaded, and the payment's apply tapped. */
    void tapApply() throws Exception {
        Activity game = game();
        Navigator.openRebateList(game);
        list = (RebateListActivity) next(game);
        // The payments list is the first child fragment of the list activity's first fragment; the
        // cast fails if that nesting differs.
        RebateListFragment payments = (RebateListFragment) list.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        waitForRows(payments.adapter, 1);
        // Laying out the RecyclerView creates its rows, and findViewById then returns the first
        // row's action button.
        tap(laidOut(payments.recyclerView).findViewById(R.id.btn_action));
    }

    /** The apply form the tap (and, when asked, the answer to the merge question) opened. */
    ApplyRebateActivity applyForm() throws Exception {
        // peek leaves the intent in place for next to take.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return (ApplyRebateActivity) next(list);
    }

    @Test
    public void appliedRebateShowsInTheHistory() throws Exception {
        tapApply();
        ApplyRebateActivity form = applyForm();
        assertEquals("星海传说", text(form.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("星河旅人", ((EditText) form.findViewById(R.id.etRoleName)).getText().toString());
        type(form, R.id.etRemark, "合服前的充值");
        tap(form.findViewById(R.id.btnSubmit));
        waitForToast("提交成功");
        assertTrue(form.isFinishing());

        // The history is opened from the list activity, which is still there under the finished
        // form.
        tap(list.findViewById(R.id.btn_history));
        RebateHistoryActivity history = (RebateHistoryActivity) next(list);
        waitForRows(history.listConfig, 1);
        // rowWith climbs from the first tv_name to the row directly under the RecyclerView, so the
        // tap lands on the row itself.
        tap(rowWith(history.recyclerView, R.id.tv_name));
        ApplyDetailActivity detail = (ApplyDetailActivity) next(history);
        assertEquals("星海传说", text(detail.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("星河旅人", text(detail.getWindow().getDecorView(), R.id.tvType));
        assertEquals("合服前的充值", text(detail.getWindow().getDecorView(), R.id.tvRemark));
    }

    @Test
    public void paymentsOfOneDayAreAppliedForTogether() throws Exception {
        // Adds a second payment of 6800 for the same user, game (appid 10) and role, so tapping
        // apply raises the merge question.
        local.server.commands.rows("payments").add(stubserver.Commands.obj("orderid", "P1002", "userid", "1001",
                "appid", "10", "money", 6800, "paytime", 1735770600L, "rolename", "星河旅人", "role", "r1001",
                "servername", "S1 启航", "needrole", 1));
        tapApply();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // btnPositive on the dialog accepts the merge, after which the form opens.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive));
        ApplyRebateActivity form = applyForm();
        tap(form.findViewById(R.id.btnSubmit));
        waitForToast("提交成功");
        assertEquals(1, local.server.commands.rows("applies").size());
        // 9800 is the sum of both payments, so the server's own payment is 3000 (9800 - 6800), and
        // the one apply row lists both orders.
        assertEquals(9800, local.server.commands.rows("applies").get(0).get("money").getAsInt());
        assertEquals(2, local.server.commands.rows("applies").get(0).getAsJsonArray("orders").size());
    }

    @Test
    public void formChecksTheFieldsTheGameNeeds() throws Exception {
        tapApply();
        ApplyRebateActivity form = applyForm();
        // An empty role id is refused first. The role-name prompt comes only once the id is
        // filled, and a name of one space counts as missing.
        type(form, R.id.etRoleId, "");
        tap(form.findViewById(R.id.btnSubmit));
        waitForToast("请填写返利角色ID");
        type(form, R.id.etRoleId, "r1001");
        type(form, R.id.etRoleName, " ");
        tap(form.findViewById(R.id.btnSubmit));
        waitForToast("请输入角色名");
        assertFalse(form.isFinishing());
        // The server holds no apply row, so nothing was sent.
        assertTrue(local.server.commands.rows("applies").isEmpty());
    }

    @Test
    public void aRecreatedRebateListHoldsOneList() throws Exception {
        Activity game = game();
        Navigator.openRebateList(game);
        ActivityController<RebateListActivity> controller = Robolectric.buildActivity(RebateListActivity.class,
                shadowOf(game).getNextStartedActivity()).setup();
        // recreate rebuilds the activity from its saved state; a count of one means the list is
        // not added again on top of the restored fragment.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aRebateJumpOpensTheRebateListAlone() {
        Activity game = game();
        // The jump built from actid 15 must start the rebate list from the game screen on the
        // stack and nothing after it.
        Navigator.dispatch(app.model.ActionInfo.fromJson("{\"actid\":15}"));
        assertEquals(RebateListActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
