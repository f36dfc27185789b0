/*
 * Drives the SDK login screen under Robolectric against the LocalServerRule's server, from the
 * activity that AppUtils.startLoginActivity asks for to the session it leaves in UserManager. Each
 * test opens the screen through openLogin, or the same steps by hand. It then fills a fragment
 * page's fields with type and clicks. Because the server's answer arrives off the main thread, the
 * test polls with waitFor until the activity finishes or the expected toast appears. signedOut
 * clears only the static current user and its loaded flag before each test, so saved accounts in
 * AccountManager carry over unless a test removes them itself.
 */
package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.HomeStartTest;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.cache.user.AccountManager;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ContentCodec;
import app.sdk.utils.DownloadPaths;
import app.sdk.utils.EventTracker;
import app.server.LocalServerRule;

/** The game's login through the SDK's login screen, with an account or a phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SdkLoginTest {

    /**
     * A server for each test; its baseUrl and commands object let the tests read the SMS codes it
     * issued and the rows it stored.
     */
    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedOut() {
        // The session is static and outlives the previous test's application.
        UserManager.currentUser = null;
        UserManager.loaded = false;
    }

    /**
     * Polls the condition until it returns true, and fails with "timed out" once 10000 ms have
     * passed since the call. Between checks it sleeps 20 ms of real time so the server's threads
     * can answer, then runs the main looper 50 ms forward. An exception thrown by the condition
     * ends the wait and reaches the test.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            // The deadline is checked only after a false result, so a condition that is true on
            // its first call returns at once.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            // Lets the app's delayed steps (main thread and workers) come due as well.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Starts the login screen the way the app does, takes the intent that start recorded on the
     * application's shadow, and builds the activity from it through setup, so the extras
     * startLoginActivity added reach the screen.
     */
    static LoginActivity openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.startLoginActivity(app, false);
        // getNextStartedActivity consumes the recorded intent; a second call returns the next one
        // or null.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * The cast means an id missing from that page fails with a NullPointerException, and an id on
     * a widget that is not an EditText fails with a ClassCastException.
     */
    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void accountLoginOpensSubAccountChoice() throws Exception {
        final LoginActivity activity = openLogin();
        activity.accountLoginFragment.getView().findViewById(R.id.q2).performClick();
        // After the click on the account page's view, the fields are looked up in the quick login
        // fragment's view instead.
        View page = activity.quickLoginFragment.getView();
        type(page, R.id.et_username, "player01");
        type(page, R.id.et_password, "pass0101");
        page.findViewById(R.id.btn_login).performClick();

        // The login activity finishing marks the end of the login, so the session's user name is
        // read only after it.
        waitFor(() -> activity.isFinishing());
        assertEquals("player01", UserManager.getUserName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After a successful account login, the next screen started is the sub-account choice.
        assertEquals(ChooseSubAccountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRefusedLoginAnsweredWhileInTheBackgroundKeepsItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.startLoginActivity(app, false);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(
                LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        final LoginActivity activity = screen.get();
        activity.accountLoginFragment.getView().findViewById(R.id.q2).performClick();
        View page = activity.quickLoginFragment.getView();
        type(page, R.id.et_username, "player01");
        type(page, R.id.et_password, "wrong-pw");
        page.findViewById(R.id.btn_login).performClick();
        // the player switches to another app before the server answers
        screen.pause().stop();
        // The wrong-password toast (密码错误) shows that the answer was handled; the extra idle then
        // runs what the handler posted.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();

        screen.start().resume();
        ShadowLooper.idleMainLooper();
        // After resuming, the quick login page must still be shown and the loading page hidden,
        // with the activity open.
        assertTrue(!activity.quickLoginFragment.isHidden() && activity.loadingFragment.isHidden());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void phoneLoginWithSmsCode() throws Exception {
        final LoginActivity activity = openLogin();
        View page = activity.accountLoginFragment.getView();
        // The phone is typed before the code is requested. The server records the code it issued
        // in smsCodes, keyed by that phone, and the test reads it back from there.
        type(page, R.id.x0, "13800000002");
        page.findViewById(R.id.Q2).performClick();
        waitFor(() -> local.server.commands.smsCodes.containsKey("13800000002"));
        type(page, R.id.q0, local.server.commands.smsCodes.get("13800000002"));
        page.findViewById(R.id.l0).performClick();
        page.findViewById(R.id.U).performClick();

        waitFor(() -> activity.isFinishing());
        // On the server the phone 13800000002 belongs to trader02, so that name in the session
        // shows the phone login resolved to that account.
        assertEquals("trader02", UserManager.getUserName());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void licenceLinkShowsAndOpensTheLicencePage() throws Exception {
        // No account saved by an earlier test: the login opens on its phone page.
        account.Screens.reset();
        // The 480x800 dp qualifiers give the screen a size, so the link's on-screen check has
        // bounds to test against.
        LoginActivity activity = openLogin();
        TextView link = activity.accountLoginFragment.getView().findViewById(R.id.M3);
        HomeStartTest.laidOut(activity);
        assertTrue(HomeStartTest.onScreen(link));

        link.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), web.getComponent().getClassName());
        // The link opens GameWebActivity with the server's base URL plus /html/license.html in the
        // web_url extra.
        assertEquals(local.server.baseUrl + "/html/license.html", web.getStringExtra("web_url"));
    }

    @Test
    public void registerAnAccount() throws Exception {
        final LoginActivity activity = openLogin();
        activity.accountLoginFragment.getView().findViewById(R.id.V).performClick();
        View page = activity.verifyFragment.getView();
        type(page, R.id.et_username, "newbie03");
        type(page, R.id.et_password, "abc");
        page.findViewById(R.id.btn_register).performClick();
        // A three-character password is refused on the device before any request, with the 4-16
        // character prompt.
        assertEquals("请输入4-16位密码", ShadowToast.getTextOfLatestToast());

        // a ";" in the password reaches the server whole
        type(page, R.id.et_password, "pa;ss0303");
        page.findViewById(R.id.btn_register).performClick();
        waitFor(() -> activity.isFinishing());
        assertEquals("newbie03", UserManager.getUserName());
        // The stored password is looked up through the users table's username column.
        assertEquals("pa;ss0303", local.server.commands.find("users", "username", "newbie03").get("password").getAsString());
    }

    /** An account that an older version saved, without the welfare coin, stays when its token is refused. */
    @Test
    public void anOlderSavedAccountStaysWhenItsTokenIsRefused() throws Exception {
        // Emptying the saved history makes the record written below the only saved account.
        for (UserInfo saved : AccountManager.getHistory()) {
            AccountManager.remove(saved);
        }
        // The record sits under internalDir plus the user id, in the form ContentCodec.encode
        // gives. setLastUserDataFilePath points the tracker at that id so the quick login page
        // offers it.
        File record = new File(DownloadPaths.internalDir + "1001");
        record.getParentFile().mkdirs();
        String json = "{\"userId\":\"1001\",\"userName\":\"player01\",\"token\":\"old\",\"coin\":0}";
        Files.write(record.toPath(), ContentCodec.encode(json).getBytes());
        EventTracker.getInstance().setLastUserDataFilePath("1001");

        LoginActivity activity = openLogin();
        activity.quickLoginFragment.getView().findViewById(R.id.btn_login).performClick();
        // The expired-session toast (登录已失效，请重新登录) shows the token "old" was refused; the account
        // must still be the last one after that.
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("player01", AccountManager.getLastAccount().getUserName());
    }

    @Test
    public void refusedLoginAndRegistrationStayOnTheirPage() throws Exception {
        final LoginActivity activity = openLogin();
        activity.accountLoginFragment.getView().findViewById(R.id.q2).performClick();
        View page = activity.quickLoginFragment.getView();
        type(page, R.id.et_username, "player01");
        type(page, R.id.et_password, "wrong-pw");
        page.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        // After a wrong password the quick login page stays up with loading hidden, the activity
        // stays open and no one is signed in.
        assertTrue(!activity.quickLoginFragment.isHidden() && activity.loadingFragment.isHidden());
        assertTrue(!activity.isFinishing() && !UserManager.isLoggedIn());

        // btn_quick_login on the quick login page leads to verifyFragment, where the registration
        // fields are.
        page.findViewById(R.id.btn_quick_login).performClick();
        page = activity.verifyFragment.getView();
        type(page, R.id.et_username, "player01");
        type(page, R.id.et_password, "pass0303");
        page.findViewById(R.id.btn_register).performClick();
        // Registering a name that already exists (该账号已被注册) must keep the verify page up and the
        // activity open.
        waitFor(() -> "该账号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        assertTrue(!activity.verifyFragment.isHidden() && !activity.isFinishing());
    }
}
