package com.brivivia.sdk.ui.activity;

import static com.brivivia.sdk.ui.activity.SdkScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.RebateInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.sdk.ui.helper.ContactUtils;
import app.server.LocalServerRule;

/** The side-panel rebate form, opened the way ContactUtils.openApplyRebate opens it. */
@RunWith(RobolectricTestRunner.class)
public class SdkSideRebateTest {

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
        RebateInfo payment = RebateInfo.fromJson("{\"orderid\":\"P1001\",\"appname\":\"星海传说\",\"money\":30,"
                + "\"servername\":\"S1 启航\",\"rolename\":\"星河旅人\",\"role\":\"r1001\",\"needrole\":1}");
        ContactUtils.openApplyRebate(payment, null);
        return (SdkApplyRebateActivity) next(game);
    }

    /** Side screens show their messages as styled toasts, whose text is in the toast's own view. */
    static void waitForStyledToast(String text) throws InterruptedException {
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
        assertEquals("合服前的充值", local.server.commands.rows("applies").get(0).get("remark").getAsString());
    }

    @Test
    public void roleIdIsNeededWhenTheGameAsksForIt() throws Exception {
        SdkApplyRebateActivity form = openForm();
        type(form, R.id.et_role_id, "");
        tap(form.findViewById(R.id.btn_submit));
        waitForStyledToast("请填写返利角色ID");
        assertFalse(form.isFinishing());
        assertTrue(local.server.commands.rows("applies").isEmpty());
    }
}
