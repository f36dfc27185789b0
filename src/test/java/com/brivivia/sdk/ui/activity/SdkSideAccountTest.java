/*
 * Exercises the account pages of the side panel and of the app's settings against the local
 * server. Pages are built directly with open, or reached by a tap and built with next. Results are
 * checked through the styled toasts, through UserManager, and through fresh login requests.
 * Players are existing accounts signed in with signIn, or new ones registered with RegisterRequest
 * and saved to UserManager. Pages that need an SMS code get it through code, which waits until the
 * server has recorded a code for that phone. The code must therefore be requested on the page
 * first, or the wait times out.
 */
package com.brivivia.sdk.ui.activity;

import static com.brivivia.sdk.ui.activity.SdkScreens.*;
import static com.brivivia.sdk.ui.activity.SdkSideRebateTest.waitForStyledToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.request.LoginRequest2;
import app.api.request.RegisterRequest;
import app.cache.user.UserManager;
import app.server.LocalServerRule;

/**
 * The side panel's account screens: its personal settings leading to the password pages, binding
 * and changing the phone, the real-name form.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkSideAccountTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void fresh() {
        reset();
    }

    /** A side screen opened by its name, as the start command opens it. */
    static <T extends Activity> T open(Class<T> type) {
        // Builds the page from a plain intent with no extras, through setup and visible.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type))
                .setup().visible().get();
    }

    /**
     * Waits until the server's smsCodes map holds the phone, then returns the code recorded for
     * it.
     */
    String code(String phone) throws InterruptedException {
        waitFor(() -> local.server.commands.smsCodes.containsKey(phone));
        return local.server.commands.smsCodes.get(phone);
    }

    @Test
    public void settingsLeadToThePasswordChange() throws Exception {
        UserManager.saveUser(new RegisterRequest().register("newbie05", "pass0505", "", "").getUser());
        Activity game = game();
        PersonalSettingActivity settings = open(PersonalSettingActivity.class);
        // A newly registered account shows 未实名 on the settings page, and its password row leads to
        // SdkModifyPwdActivity.
        assertEquals("未实名", text(settings.getWindow().getDecorView(), R.id.realNameText));
        tap(settings.findViewById(R.id.passwordRow));
        SdkModifyPwdActivity page = (SdkModifyPwdActivity) next(settings);

        type(page, R.id.et_old_pwd, "pass0505");
        type(page, R.id.et_new_pwd, "newpass5");
        tap(page.findViewById(R.id.btn_submit));
        waitForStyledToast("修改成功");
        assertTrue(page.isFinishing());
        // A fresh login with the new password shows the server stored it.
        assertTrue(new LoginRequest2().login("newbie05", "newpass5").isSuccess());
    }

    /**
     * The password changed from the app's settings (the reply carries no token and no sub-accounts):
     * the same player stays signed in, with the game's sub-accounts, and the next request goes out
     * with the session's token.
     */
    @Test
    public void aPasswordChangeKeepsThePlayerSignedIn() throws Exception {
        signIn("player01", "pass0101");
        game();
        SettingActivity settings = open(SettingActivity.class);
        tap(settings.findViewById(R.id.app_layout_pwd));
        ModifyPwdActivity page = (ModifyPwdActivity) next(settings);
        type(page, R.id.oldPwdEdit, "pass0101");
        type(page, R.id.newPwdEdit, "newpass1");
        tap(page.findViewById(R.id.submitButton));
        waitFor(page::isFinishing);

        // The sub-account pages are opened after the change without signing in again, so 小号1 and
        // its recharge total must come from the kept session.
        SdkSubAccountActivity subs = open(SdkSubAccountActivity.class);
        assertEquals("小号1", text(laidOut(subs.subAccountView), R.id.tv_title));
        SdkRecycleSubAccountActivity recycle = open(SdkRecycleSubAccountActivity.class);
        waitForRows(recycle.adapter, 1);
        // The row text is the sub-account's name, two spaces, then its total recharge.
        assertEquals("小号1  累计充值30元", text(laidOut(recycle.recyclerView), R.id.tv_alt_accounts));
    }

    @Test
    public void aBoundPhoneChangesThePasswordWithItsCode() throws Exception {
        // trader02 has the phone 13800000002 bound, so the same password row leads to the by-phone
        // page instead.
        signIn("trader02", "pass0202");
        game();
        PersonalSettingActivity settings = open(PersonalSettingActivity.class);
        tap(settings.findViewById(R.id.passwordRow));
        SdkModifyPwdByPhoneActivity page = (SdkModifyPwdByPhoneActivity) next(settings);

        tap(page.findViewById(R.id.btn_get_code));
        type(page, R.id.et_code, code("13800000002"));
        type(page, R.id.et_pwd, "newpass2");
        tap(page.findViewById(R.id.btn_submit));
        waitForStyledToast("修改成功");
        assertTrue(new LoginRequest2().login("trader02", "newpass2").isSuccess());
    }

    @Test
    public void passwordRulesOnTheSidePage() throws Exception {
        signIn("player01", "pass0101");
        SdkModifyPwdActivity page = open(SdkModifyPwdActivity.class);
        // A three-character old password fails the length rule on the device. A long enough wrong
        // one goes to the server and comes back as 原密码错误, leaving the page open.
        type(page, R.id.et_old_pwd, "abc");
        tap(page.findViewById(R.id.btn_submit));
        waitForStyledToast("请输入4-16位旧密码");
        type(page, R.id.et_old_pwd, "wrongpw1");
        type(page, R.id.et_new_pwd, "newpass1");
        tap(page.findViewById(R.id.btn_submit));
        waitForStyledToast("原密码错误");
        assertFalse(page.isFinishing());
    }

    @Test
    public void bindAPhoneWithItsCode() throws Exception {
        UserManager.saveUser(new RegisterRequest().register("newbie06", "pass0606", "", "").getUser());
        SdkBindPhoneActivity page = open(SdkBindPhoneActivity.class);
        type(page, R.id.et_phone, "13900000016");
        // Binding with a phone but no code is refused before any code has been asked for.
        tap(page.findViewById(R.id.btn_bind));
        waitForStyledToast("请输入手机验证码");

        tap(page.findViewById(R.id.btn_get_code));
        type(page, R.id.et_code, code("13900000016"));
        tap(page.findViewById(R.id.btn_bind));
        waitForStyledToast("手机号绑定成功");
        assertTrue(page.isFinishing());
        // The session's phone is updated once the bind succeeds.
        assertEquals("13900000016", UserManager.getPhone());
    }

    @Test
    public void changeTheBoundPhoneWithBothCodes() throws Exception {
        signIn("player01", "pass0101");
        SdkReBindPhoneActivity page = open(SdkReBindPhoneActivity.class);
        // Codes are requested for both player01's old phone, 13800000001, and the new one; each is
        // read back and typed into its own field.
        tap(page.findViewById(R.id.btn_get_old_code));
        type(page, R.id.et_new_phone, "13900000017");
        tap(page.findViewById(R.id.btn_get_new_code));
        type(page, R.id.et_old_code, code("13800000001"));
        type(page, R.id.et_new_code, code("13900000017"));
        tap(page.findViewById(R.id.btn_confirm));
        waitForStyledToast("新手机号绑定成功");
        assertEquals("13900000017", UserManager.getPhone());
    }

    @Test
    public void realNameIsCollected() throws Exception {
        UserManager.saveUser(new RegisterRequest().register("newbie07", "pass0707", "", "").getUser());
        SdkIdentityCollectNewActivity page = open(SdkIdentityCollectNewActivity.class);
        // Submitting the empty form is refused on the name first.
        tap(page.findViewById(R.id.btn_commit));
        waitForStyledToast("姓名不能为空");

        type(page, R.id.et_name, "张三");
        type(page, R.id.et_id_card, "110101199001011234");
        tap(page.findViewById(R.id.btn_commit));
        waitForStyledToast("实名认证成功");
        assertTrue(page.isFinishing());
        // The ID number reaches newbie07's users row on the server unchanged.
        assertEquals("110101199001011234", local.server.commands.find("users", "username", "newbie07")
                .get("idcard").getAsString());
    }
}
