/*
 * Runs AccountCancellationActivity under Robolectric against a local server rule, each test
 * starting from Screens.reset and a signed-in player01. The full test walks every step through the
 * views, reading the SMS code the server recorded rather than typing a fixed one, and ends by
 * checking that the session is gone and the old password no longer signs in. The second test
 * starts partway through the flow and checks that a wrong code is refused.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AccountCancellationActivity;

import d.b.c.f.dialog.BaseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.request.LoginRequest2;
import app.cache.user.UserManager;
import app.server.LocalServerRule;

/**
 * Cancelling the account in four steps: apply, read the notice, verify by SMS code, confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedIn() throws Exception {
        Screens.reset();
        Screens.signIn("player01", "pass0101");
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void cancelTheAccount() throws Exception {
        AccountCancellationActivity page = Screens.open(AccountCancellationActivity.class);
        Screens.tap(page, R.id.btn_apply);
        // The notice page with cb_agreement appears only after the apply step completes, so the
        // test polls for it.
        Screens.waitFor(() -> page.findViewById(R.id.cb_agreement) != null);

        Screens.tap(page, R.id.btn_next);
        assertEquals("请先阅读并勾选同意《账号注销须知》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) page.findViewById(R.id.cb_agreement)).setChecked(true);
        Screens.tap(page, R.id.btn_next);
        // The tip masks the bound phone 13800000001 by keeping its first three and last four
        // digits: 138 + **** + 0001.
        assertEquals("验证当前绑定手机：138****0001", Screens.text(page, R.id.tv_account_tip));

        Screens.tap(page, R.id.tv_get_code);
        Screens.waitFor(() -> local.server.lastSmsCode("13800000001") != null);
        Screens.type(page, R.id.et_code, local.server.lastSmsCode("13800000001"));
        Screens.tap(page, R.id.btn_next);
        // The confirm dialog appears only after the code has been checked, so the wait polls until
        // the latest dialog is a BaseDialog that is showing; its secondaryButton is the one that
        // proceeds.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(((BaseDialog) ShadowDialog.getLatestDialog()).secondaryButton);
        Screens.waitFor(() -> page.findViewById(R.id.btn_complete) != null);

        assertEquals("账号player01已注销", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        Screens.tap(page, R.id.btn_complete);
        assertTrue(page.isFinishing());
        assertFalse(UserManager.isLogin());
        // A fresh login with the old credentials must fail, showing that the server removed the
        // account and not only the local session.
        assertFalse(new LoginRequest2().login("player01", "pass0101").isSuccess());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        // With cancellation_key set to 3 the screen opens where btn_next already asks for the SMS
        // code, so this test taps no apply or notice step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountCancellationActivity.class)
                .putExtra("cancellation_key", 3);
        AccountCancellationActivity page = Screens.open(AccountCancellationActivity.class, intent);
        Screens.tap(page, R.id.btn_next);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        Screens.type(page, R.id.et_code, "000000");
        Screens.tap(page, R.id.btn_next);
        Screens.waitForToast("验证码错误");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the user signed in.
        assertTrue(UserManager.isLogin());
    }
}
