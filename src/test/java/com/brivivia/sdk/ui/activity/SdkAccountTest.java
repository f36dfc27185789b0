/*
 * Robolectric tests of the SDK's account screens against the local server rule: binding a phone,
 * changing the password by old password or by SMS code, and changing the bound phone. The helpers
 * host, follow and type are also used by the other test classes in this package. A test saves a
 * user from a direct register or login call, then opens the screen through Navigator or from the
 * host and follows the started intent. When codes are needed, it waits for the server to record
 * the SMS code and types it in. Success is checked by the final toast and by the stored phone or a
 * fresh login.
 */
package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.api.request.LoginRequest2;
import app.api.request.RegisterRequest;
import app.cache.user.UserManager;
import app.sdk.ui.helper.Navigator;
import app.server.LocalServerRule;

/** The account screens of the SDK: binding a phone and changing the password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SdkAccountTest {

    /**
     * JUnit applies the rule around every test. SMS codes the server sends are read from
     * local.server.commands.smsCodes, keyed by phone number.
     */
    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedOut() {
        // The pending profile is cleared along with the user so no earlier test's state reaches
        // the next one.
        UserManager.currentUser = null;
        UserManager.loaded = false;
        UserManager.pendingProfile = null;
    }

    /** The screen the player is on when an SDK page opens over it. */
    static Activity host() {
        // A built, resumed SubAccountActivity serves as the front screen that SDK pages are
        // started from.
        return Robolectric.buildActivity(SubAccountActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's list, so a second call sees the
     * next one. A different target class fails the assertion.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * The text is set in one call, with no key events, so text watchers see the whole string at
     * once.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void bindAPhoneWithItsCode() throws Exception {
        // A freshly registered account is used so the screen starts with no bound phone.
        RegisterRequest register = new RegisterRequest().register("newbie01", "pass0303", "", "");
        UserManager.saveUser(register.getUser());
        Activity host = host();
        Navigator.openBindPhone();
        final BindPhoneActivity activity = follow(host, BindPhoneActivity.class);

        type(activity, R.id.etPhone, "13900000009");
        activity.findViewById(R.id.tvSendCode).performClick();
        // The code exists only once the send request has reached the server, so the test waits for
        // its key before reading it.
        SdkLoginTest.waitFor(() -> local.server.commands.smsCodes.containsKey("13900000009"));
        type(activity, R.id.etCode, local.server.commands.smsCodes.get("13900000009"));
        activity.findViewById(R.id.btnBind).performClick();

        SdkLoginTest.waitFor(() -> activity.isFinishing());
        assertEquals("手机号绑定成功", ShadowToast.getTextOfLatestToast());
        // After binding, the new phone number is stored in UserManager.
        assertEquals("13900000009", UserManager.getPhone());
    }

    @Test
    public void bindingNeedsTheCode() throws Exception {
        UserManager.saveUser(new RegisterRequest().register("newbie02", "pass0303", "", "").getUser());
        Activity host = host();
        Navigator.openBindPhone();
        final BindPhoneActivity activity = follow(host, BindPhoneActivity.class);

        type(activity, R.id.etPhone, "13900000008");
        // Binding with no code is refused at once, before any server call.
        activity.findViewById(R.id.btnBind).performClick();
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        // With a code that was never sent, the server refuses it, so the toast is awaited and the
        // screen stays open.
        type(activity, R.id.etCode, "000000");
        activity.findViewById(R.id.btnBind).performClick();
        SdkLoginTest.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changeThePassword() throws Exception {
        UserManager.saveUser(new LoginRequest2().login("player01", "pass0101").getUser());
        Activity host = host();
        // The password screen is started from the host directly, not through Navigator.
        host.startActivity(new Intent(host, ModifyPwdActivity.class));
        final ModifyPwdActivity activity = follow(host, ModifyPwdActivity.class);

        type(activity, R.id.oldPwdEdit, "pass0101");
        type(activity, R.id.newPwdEdit, "newpass1");
        activity.findViewById(R.id.submitButton).performClick();

        SdkLoginTest.waitFor(() -> activity.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A fresh login with the new password shows the server took the change.
        assertTrue(new LoginRequest2().login("player01", "newpass1").isSuccess());
    }

    @Test
    public void passwordRules() throws Exception {
        UserManager.saveUser(new LoginRequest2().login("player01", "pass0101").getUser());
        // Built on its own, without a host, because no started intent is followed here.
        final ModifyPwdActivity activity = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();

        // Three characters fall short of the length the toast asks for, and the refusal is
        // immediate.
        type(activity, R.id.oldPwdEdit, "abc");
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals("请输入4-16位旧密码", ShadowToast.getTextOfLatestToast());
        // A wrong old password of valid length reaches the server, whose refusal is awaited.
        type(activity, R.id.oldPwdEdit, "wrongpw1");
        type(activity, R.id.newPwdEdit, "newpass1");
        activity.findViewById(R.id.submitButton).performClick();
        SdkLoginTest.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changeThePasswordWithAnSmsCode() throws Exception {
        // This account already has a bound phone, so tapping get-code sends the code to that
        // number without anything typed. The code is then looked up under the bound number.
        UserManager.saveUser(new LoginRequest2().login("trader02", "pass0202").getUser());
        Activity host = host();
        host.startActivity(new Intent(host, ModifyPwdByPhoneActivity.class));
        final ModifyPwdByPhoneActivity activity = follow(host, ModifyPwdByPhoneActivity.class);

        activity.findViewById(R.id.getCodeText).performClick();
        SdkLoginTest.waitFor(() -> local.server.commands.smsCodes.containsKey("13800000002"));
        type(activity, R.id.smsCodeEdit, local.server.commands.smsCodes.get("13800000002"));
        type(activity, R.id.pwdEdit, "newpass2");
        activity.findViewById(R.id.submitButton).performClick();

        SdkLoginTest.waitFor(() -> activity.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new LoginRequest2().login("trader02", "newpass2").isSuccess());
    }

    @Test
    public void changeTheBoundPhoneWithBothCodes() throws Exception {
        UserManager.saveUser(new LoginRequest2().login("player01", "pass0101").getUser());
        Activity host = host();
        Navigator.openRebindPhone();
        final ReBindPhoneActivity activity = follow(host, ReBindPhoneActivity.class);

        // Rebinding needs a code for the old phone and one for the new. Both are requested before
        // the test waits for both keys, since the requests can finish in either order.
        activity.findViewById(R.id.tv_get_old_code).performClick();
        type(activity, R.id.et_new_phone, "13900000007");
        activity.findViewById(R.id.tv_get_new_code).performClick();
        SdkLoginTest.waitFor(() -> local.server.commands.smsCodes.containsKey("13800000001")
                && local.server.commands.smsCodes.containsKey("13900000007"));
        type(activity, R.id.et_old_code, local.server.commands.smsCodes.get("13800000001"));
        type(activity, R.id.et_new_code, local.server.commands.smsCodes.get("13900000007"));
        activity.findViewById(R.id.btn_submit).performClick();

        SdkLoginTest.waitFor(() -> activity.isFinishing());
        assertEquals("新手机号绑定成功", ShadowToast.getTextOfLatestToast());
        // After the submit, the stored phone becomes the new number.
        assertEquals("13900000007", UserManager.getPhone());
    }
}
