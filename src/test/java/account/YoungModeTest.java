/*
 * Walks the young mode screens of a signed-in user. The flows are turning it on with a repeated
 * password, closing it with a wrong then a right password, changing the password, the checks on
 * the open form, and refusing logout while it is on. setUp signs in and opens
 * YoungModeMainActivity from a settings host. turnOn drives the open form and its confirmation
 * dialog, and the main screen's state label is read after each step to see the mode.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.android.ui.activity.YoungModeChangePwdActivity;
import com.brivivia.android.ui.activity.YoungModeCloseActivity;
import com.brivivia.android.ui.activity.YoungModeFindPwdActivity;
import com.brivivia.android.ui.activity.YoungModeMainActivity;
import com.brivivia.android.ui.activity.YoungModeOpenActivity;

import d.b.c.f.dialog.BaseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cache.user.UserManager;
import app.home.PageRouter;
import app.server.LocalServerRule;

/**
 * Young mode: opened with a password of the user's choice, closed and its password changed only
 * with that password, and while it is on the user can't log out.
 */
@RunWith(RobolectricTestRunner.class)
public class YoungModeTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    /**
     * Set anew by setUp for each test and shared with turnOn, which starts its screens from it.
     */
    private YoungModeMainActivity main;

    @Before
    public void openYoungModeOfASignedInUser() throws Exception {
        // Reset must come before the sign-in, or the session would be cleared again.
        Screens.reset();
        Screens.signIn("player01", "pass0101");
        Activity host = Screens.open(SettingActivity.class);
        PageRouter.openYoungMode();
        main = (YoungModeMainActivity) Screens.next(host);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    private void turnOn(String password) throws Exception {
        Screens.tap(main, R.id.btn_open);
        // The open form is a separate screen started by main; typing the same password in both
        // fields passes its checks.
        YoungModeOpenActivity open = (YoungModeOpenActivity) Screens.next(main);
        Screens.type(open, R.id.et_pwd1, password);
        Screens.type(open, R.id.et_pwd2, password);
        Screens.tap(open, R.id.btn_open);
        // The confirmation dialog appears only after the request returns, so the test waits for a
        // BaseDialog instead of reading the latest dialog at once.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog);
        Screens.tap(((BaseDialog) ShadowDialog.getLatestDialog()).secondaryButton);
        // Confirming the dialog finishes the open form, returning to main.
        assertTrue(open.isFinishing());
    }

    @Test
    public void openAndCloseYoungMode() throws Exception {
        assertEquals("青少年模式未开启", Screens.text(main, R.id.tv_state));
        turnOn("1234");
        // Main's label changes once the open form has finished.
        assertEquals("青少年模式已开启", Screens.text(main, R.id.tv_state));

        Screens.tap(main, R.id.btn_close);
        YoungModeCloseActivity close = (YoungModeCloseActivity) Screens.next(main);
        Screens.type(close, R.id.et_pwd, "9999");
        Screens.tap(close, R.id.btn_close);
        Screens.waitForToast("密码错误");
        // A wrong password is refused with a toast, and the close screen stays open for another
        // try.
        assertFalse(close.isFinishing());

        Screens.type(close, R.id.et_pwd, "1234");
        Screens.tap(close, R.id.btn_close);
        Screens.waitFor(close::isFinishing);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        // Main shows the mode as off again once the close screen has finished.
        assertEquals("青少年模式未开启", Screens.text(main, R.id.tv_state));
    }

    @Test
    public void passwordsMustMatchToOpen() throws Exception {
        Screens.tap(main, R.id.btn_open);
        YoungModeOpenActivity open = (YoungModeOpenActivity) Screens.next(main);
        Screens.type(open, R.id.et_pwd1, "123");
        Screens.tap(open, R.id.btn_open);
        // Three characters are under the 4-character minimum; the length check fails before the
        // two fields are compared.
        assertEquals("请输入4-16位数字/字母", ShadowToast.getTextOfLatestToast());
        Screens.type(open, R.id.et_pwd1, "1234");
        Screens.type(open, R.id.et_pwd2, "4321");
        Screens.tap(open, R.id.btn_open);
        // With a valid length, differing fields give the mismatch toast.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeThePasswordThenCloseWithTheNewOne() throws Exception {
        turnOn("1234");
        Screens.tap(main, R.id.btn_change_pwd);
        YoungModeChangePwdActivity change = (YoungModeChangePwdActivity) Screens.next(main);
        Screens.tap(change, R.id.layout_find_pwd);
        // Opening the find-password screen leaves the change screen usable, so the test goes on
        // typing into it.
        assertTrue(Screens.next(change) instanceof YoungModeFindPwdActivity);
        Screens.type(change, R.id.et_old_pwd, "1234");
        Screens.type(change, R.id.et_pwd1, "5678");
        Screens.type(change, R.id.et_pwd2, "5678");
        Screens.tap(change, R.id.btn_confirm);
        Screens.waitFor(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        Screens.tap(main, R.id.btn_close);
        YoungModeCloseActivity close = (YoungModeCloseActivity) Screens.next(main);
        // Closing works with the new password, which shows the change was saved.
        Screens.type(close, R.id.et_pwd, "5678");
        Screens.tap(close, R.id.btn_close);
        Screens.waitFor(close::isFinishing);
        assertEquals("青少年模式未开启", Screens.text(main, R.id.tv_state));
    }

    @Test
    public void logoutIsRefusedWhileYoungModeIsOn() throws Exception {
        turnOn("1234");
        SettingActivity settings = Screens.open(SettingActivity.class);
        Screens.tap(settings, R.id.btn_logout);

        assertEquals("请先关闭青少年模式", ShadowToast.getTextOfLatestToast());
        // The logout tap only toasts while the mode is on; the session stays signed in.
        assertTrue(UserManager.isLogin());
    }
}
