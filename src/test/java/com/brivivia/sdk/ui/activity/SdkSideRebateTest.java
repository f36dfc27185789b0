/*
 * Covers the rebate form, the detail of a refused application and the rules page, each opened
 * through ContactUtils or an intent from the signed-in game. Each form test opens the form with a
 * fixed payment that requires a role id, fills or clears fields, submits, and then checks both the
 * styled toast and the server's "applies" table. The resubmission test puts a refused record into
 * that table itself and checks the same JSON object afterwards. Toasts are matched through the
 * toast's own TextView, because these screens put the text there.
 */
package com.brivivia.sdk.ui.activity;

import static com.brivivia.sdk.ui.activity.SdkScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.sdk.ui.helper.ContactUtils;
import app.server.LocalServerRule;

/**
 * The side-panel rebate form, opened the way ContactUtils.openApplyRebate opens it; a refused
 * record's detail, which leads to the form again; the rebate rules.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkSideRebateTest {

    /**
     * The "applies" table of this rule's server starts each test empty as far as these tests rely
     * on it: the first submission is read at index 0, and the missing role id test expects no
     * rows.
     */
    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    Activity game;

    @Before
    public void signedIn() {
        reset();
        signIn("player01", "pass0101");
        game = game();
    }

    SdkApplyRebateActivity openForm() throws Exception {
        // needrole 1 marks the payment as needing a role id, which is the condition the missing
        // role id test depends on.
        RebateInfo payment = RebateInfo.fromJson("{\"orderid\":\"P1001\",\"appname\":\"星海传说\",\"money\":30,"
                + "\"servername\":\"S1 启航\",\"rolename\":\"星河旅人\",\"role\":\"r1001\",\"needrole\":1}");
        // The form opened by the helper is picked up through next(game), so the helper's start
        // must reach that lookup.
        ContactUtils.openApplyRebate(payment, null);
        return (SdkApplyRebateActivity) next(game);
    }

    /** Side screens show their messages as styled toasts, whose text is in the toast's own view. */
    static void waitForStyledToast(String text) throws InterruptedException {
        // The view is checked to be a TextView before the cast; a plain toast or a toast with some
        // other view keeps the wait going instead of throwing.
        waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView
                && text.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
    }

    @Test
    public void submittedFormIsAnApplication() throws Exception {
        SdkApplyRebateActivity form = openForm();
        assertEquals("星海传说", text(form.getWindow().getDecorView(), R.id.tv_app_name));
        assertEquals("星河旅人", ((EditText) form.findViewById(R.id.et_role_name)).getText().toString());
        type(form, R.id.et_remark, "合服前的充值");
        tap(form.findViewById(R.id.btn_submit));
        waitForStyledToast("提交成功");
        assertTrue(form.isFinishing());
        // Index 0 is this form's application only because the table held no earlier rows.
        assertEquals("合服前的充值", local.server.commands.rows("applies").get(0).get("remark").getAsString());
    }

    @Test
    public void aRefusedRecordIsAppliedForAgainAndItsDetailCloses() throws Exception {
        JsonObject row = JsonParser.parseString("{\"id\":\"A9\",\"orderid\":\"P0900\",\"userid\":\"1001\","
                + "\"appname\":\"星海传说\",\"money\":30,\"servername\":\"S1 启航\",\"rolename\":\"星河\","
                + "\"role\":\"r1001\",\"status\":2,\"reason\":\"角色名不符\"}").getAsJsonObject();
        // The refused record must sit in the server's table so that resubmitting it has a stored
        // row to update.
        local.server.commands.rows("applies").add(row);
        ContactUtils.openRebateDetail(new Gson().fromJson(row, RebateRecordInfo.class));
        SdkApplyDetailActivity detail = (SdkApplyDetailActivity) next(game);
        assertEquals("角色名不符", text(detail.getWindow().getDecorView(), R.id.tv_reason));
        tap(detail.btnApply);
        SdkApplyRebateActivity form = (SdkApplyRebateActivity) next(detail);
        type(form, R.id.et_role_name, "星河旅人");
        tap(form.findViewById(R.id.btn_submit));
        waitForStyledToast("提交成功");
        // The detail closes only after the form's submission succeeds, so its finishing is awaited
        // rather than asserted at once.
        waitFor(detail::isFinishing);
        // Both checks read the very object added to the table, so they pass only if the
        // resubmission updates that stored row in place: the new role name, and status 0 replacing
        // the refused status 2.
        assertEquals("星河旅人", row.get("rolename").getAsString());
        assertEquals(0, row.get("status").getAsInt());
    }

    @Test
    public void theIntroShowsTheServersRebateRules() throws Exception {
        game.startActivity(new Intent(game, SdkApplyRebateIntroActivity.class));
        SdkApplyRebateIntroActivity intro = (SdkApplyRebateIntroActivity) next(game);
        // The rules text arrives from the server after the screen opens, hence the wait on the
        // intro view.
        waitFor(() -> "充值后可在返利页申请返利，24小时内到账。".equals(text(intro.getWindow().getDecorView(), R.id.tv_intro)));
    }

    @Test
    public void roleIdIsNeededWhenTheGameAsksForIt() throws Exception {
        SdkApplyRebateActivity form = openForm();
        // Clearing the role id, which the payment requires, must stop the submission before any
        // request is sent.
        type(form, R.id.et_role_id, "");
        tap(form.findViewById(R.id.btn_submit));
        waitForStyledToast("请填写返利角色ID");
        assertFalse(form.isFinishing());
        assertTrue(local.server.commands.rows("applies").isEmpty());
    }
}
