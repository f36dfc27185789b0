/*
 * Tests the flow in which another app starts AuthActivity with its package name and waits for a
 * broadcast back. Before each test a game package with a label is installed in Robolectric's
 * package manager so the screen can show the game's name; answer then scans the broadcasts the
 * application sent, newest first. Tests cover allowing, rejecting, signing in through the bridge
 * and phone-login screens when nobody is signed in, and a second request arriving at a screen
 * already open.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AuthActivity;
import com.brivivia.android.ui.activity.AuthBridgeActivity;
import com.brivivia.android.ui.activity.LoginByPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

import app.cache.user.UserManager;
import app.server.LocalServerRule;

/**
 * A game asks the app to sign it in: the app shows the game and the signed-in user, or first has
 * the user sign in, and answers the game with a broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    private static final String GAME = "com.example.stargame";
    /**
     * Action that answer matches exactly among the sent broadcasts.
     */
    private static final String RESULT = "suqucom.brivivia.android.ACTION_AUTH_RESULT";

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void gameInstalled() throws Exception {
        Screens.reset();
        // The nonLocalizedLabel set here is the name the tests expect in tv_app_name.
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        game.applicationInfo.nonLocalizedLabel = "星海传说";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    private Intent askedByTheGame() {
        return new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("packageName", GAME);
    }

    /**
     * Walks broadcasts from the last sent back to the first, so with several answers the newest
     * wins; with none the test fails.
     */
    private Intent answer() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (RESULT.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        throw new AssertionError("the game got no answer");
    }

    @Test
    public void signedInUserAllowsTheGame() throws Exception {
        Screens.signIn("player01", "pass0101");
        AuthActivity auth = Screens.open(AuthActivity.class, askedByTheGame());
        // 星河旅人 is the nickname signing in as player01 brings from the local server.
        assertEquals("星河旅人", Screens.text(auth, R.id.tv_nickname));
        assertEquals("星海传说", Screens.text(auth, R.id.tv_app_name));

        Screens.tap(auth, R.id.tv_allow);

        assertTrue(auth.isFinishing());
        // The answer is addressed to the asking package and carries the user in its userInfo
        // extra.
        assertEquals(GAME, answer().getPackage());
        assertTrue(answer().getStringExtra("userInfo").contains("player01"));
    }

    @Test
    public void signedOutUserSignsInFirst() throws Exception {
        AuthActivity auth = Screens.open(AuthActivity.class, askedByTheGame());
        // With nobody signed in, AuthActivity starts AuthBridgeActivity; the main looper is then
        // advanced three seconds before the bridge's next screen, the phone login, is read.
        AuthBridgeActivity bridge = (AuthBridgeActivity) Screens.next(auth);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        LoginByPhoneActivity login = (LoginByPhoneActivity) Screens.next(bridge);

        Screens.type(login, R.id.ppx_et_phone, "13800000001");
        Screens.tap(login, R.id.ppx_tv_get_code);
        // The code comes from what the local server recorded for this number, so it is never
        // hard-coded.
        Screens.waitFor(() -> local.server.lastSmsCode("13800000001") != null);
        Screens.type(login, R.id.ppx_et_code, local.server.lastSmsCode("13800000001"));
        ((CheckBox) login.findViewById(R.id.ppx_cb_licence)).setChecked(true);
        Screens.tap(login, R.id.ppx_btn_login);
        Screens.waitFor(login::isFinishing);
        // A further 200 ms of main-looper time after the login finishes lets the bridge finish
        // before the checks.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertTrue(bridge.isFinishing());
        assertTrue(answer().getStringExtra("userInfo").contains("player01"));
        // The phone 13800000001 belongs to player01 on the local server, so the SMS login signs in
        // that account.
        assertEquals("player01", UserManager.getUserName());
    }

    @Test
    public void rejectingAnswersWithoutTheUser() throws Exception {
        Screens.signIn("player01", "pass0101");
        AuthActivity auth = Screens.open(AuthActivity.class, askedByTheGame());
        Screens.tap(auth, R.id.tv_reject);

        assertTrue(auth.isFinishing());
        // A rejection still sends an answer, but without the userInfo extra.
        assertFalse(answer().hasExtra("userInfo"));
    }

    @Test
    public void aSecondGameAskingTheOpenScreenIsAnswered() throws Exception {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.moongame";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.nonLocalizedLabel = "月影奇缘";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        Screens.signIn("player01", "pass0101");
        // setup takes the screen through create, start and resume for the first game, so the
        // second request reaches the same instance through newIntent.
        ActivityController<AuthActivity> screen = Robolectric.buildActivity(AuthActivity.class, askedByTheGame()).setup();

        screen.newIntent(new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class)
                .putExtra("packageName", other.packageName));
        Screens.tap(screen.get(), R.id.tv_allow);
        // The screen is destroyed before the checks; its text view still holds the second game's
        // label, and the latest answer goes to the second package.
        screen.pause().stop().destroy();

        assertEquals("月影奇缘", Screens.text(screen.get(), R.id.tv_app_name));
        assertEquals(other.packageName, answer().getPackage());
    }
}
