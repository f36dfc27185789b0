/*
 * Robolectric tests of the SDK layer that sits over a running game, run against a local server
 * rule. A plain Activity acts as the game. Each test signs in through the sub-account screens of
 * other test classes and then resumes that game. It then checks that the float bar lands on the
 * game's decor view, that the panel, settings and service screens work from it, and that the
 * server's anti-addiction control opens the real-name dialog and later the forced-offline notice.
 * Controlled looper time reaches the scheduled checks. The @Before method clears static state that
 * would otherwise carry over between tests.
 */
package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.FloatBarLabelView;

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

import java.util.concurrent.TimeUnit;

import app.account.ControlPresenter;
import app.login.ui.CouponCenterFragment;
import app.login.ui.PersonalCenterFragment;
import app.cache.user.UserManager;
import app.sdk.callback.SdkManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.CommonHelper;
import app.server.LocalServerRule;
import sdk.core.FloatViewManager;

/**
 * What the SDK does over the game once the player is in: the float bar, and the server's
 * anti-addiction control (real name, forced offline).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class InGameControlTest {

    /**
     * JUnit applies the rule around every test. Tests reach its server's seed data and SMS codes
     * through local.server.commands.
     */
    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    /**
     * Controller of the plain activity that plays the game. enterGame pauses and resumes it so the
     * SDK sees the game leave the front and come back.
     */
    public ActivityController<Activity> game;

    @Before
    public void gameIsRunning() {
        // These statics outlive a single test, so each one is cleared here. Otherwise a test could
        // start signed in, or with a float view, a control presenter or a showing flag left over
        // from the test before.
        UserManager.currentUser = null;
        UserManager.loaded = false;
        FloatViewManager.floatView = null;
        SdkManager.getInstance().setAccountInfo(null);
        ControlPresenter.instance = null;
        OnlineControlActivity.isShowing = false;
        OfflineForceActivity.isShowing = false;
        // The SDK follows the screens of this test's application.
        CommonHelper.initialized = false;
        CommonHelper.init(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so the game is the resumed
        // screen before any step runs.
        game = Robolectric.buildActivity(Activity.class).setup();
    }

    /** Logs in, enters with the first sub-account and comes back to the game. */
    void enterGame() throws Exception {
        // The game is paused while the login screens run over it, as on a device. Resuming it and
        // then idling the main looper runs the work posted on its return, after which the tests
        // expect the float bar on the game.
        game.pause();
        // loginAs signs in and returns the sub-account choice screen. Clicking row 0 enters with
        // the first sub-account.
        ChooseSubAccountActivity choose = SubAccountChoiceTest.loginAs("player01", "pass0101");
        SubAccountChoiceTest.row(choose.subAccountView, 0).performClick();
        game.resume();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theFloatBarShowsOverTheGameAndOpensTheMainPanel() throws Exception {
        enterGame();
        FloatBarLabelView floatBar = FloatViewManager.getFloatView().floatBar;
        // The check is by identity: the bar must be a direct child of the game window's decor
        // view, not of an SDK screen's window.
        assertTrue(floatBar.getParent() == game.get().getWindow().getDecorView());

        floatBar.performClick();
        // The bar click starts the panel from the game. follow fails the test if the next started
        // activity is of another class.
        SdkMainActivity panel = SdkAccountTest.follow(game.get(), SdkMainActivity.class);
        assertEquals("个人中心", panel.titleView.getText().toString());
        assertEquals("星河旅人", ((TextView) panel.findViewById(R.id.tv_nickname)).getText().toString());

        // Bottom bar item 3 selects the fragment at index 3 of panel.fragments, and the title
        // follows it.
        panel.bottomBar.getChildAt(3).performClick();
        assertEquals("领券中心", panel.titleView.getText().toString());
        final CouponCenterFragment coupons = (CouponCenterFragment) panel.fragments.get(3);
        // The coupon list loads asynchronously, so the test polls until the adapter holds at least
        // one row.
        SdkLoginTest.waitFor(() -> coupons.adapter.getItemCount() > 0);
    }

    @Test
    public void switchingTheSubAccountInThePanelLeavesTheBarOverTheGame() throws Exception {
        enterGame();
        FloatBarLabelView floatBar = FloatViewManager.getFloatView().floatBar;
        floatBar.performClick();
        // The panel is built from the intent that the bar click recorded on the game.
        ActivityController<SdkMainActivity> panel = Robolectric.buildActivity(SdkMainActivity.class,
                shadowOf(game.get()).getNextStartedActivity()).setup();
        ((PersonalCenterFragment) panel.get().fragments.get(0)).subAccountItem.performClick();
        // The panel is paused before the switcher is built, as when a new activity covers it.
        panel.pause();
        ActivityController<SubAccountActivity> switcher = Robolectric.buildActivity(SubAccountActivity.class,
                shadowOf(panel.get()).getNextStartedActivity()).setup();
        SubAccountChoiceTest.row(switcher.get().subAccountView, 0).performClick();
        // Idling lets the posted result of the row click run, after which the switcher must be
        // finishing.
        ShadowLooper.idleMainLooper();
        assertTrue(switcher.get().isFinishing());
        // Pausing the switcher, resuming the panel and only then stopping and destroying the
        // switcher is the order Android runs when a finishing activity leaves. The bar must come
        // through it as the same instance, still on the game's decor view.
        switcher.pause();
        panel.resume();
        switcher.stop().destroy();
        assertTrue(FloatViewManager.getFloatView().floatBar == floatBar
                && floatBar.getParent() == game.get().getWindow().getDecorView());
    }

    /**
     * The game opens the SDK's login; a player registers there, enters with the sub-account the
     * server made for the new account, and the choose screen closes in the order a device runs it.
     */
    @Test
    public void aNewPlayerEntersTheGameAndUsesTheFloatBarSettingsAndService() throws Exception {
        // Starts LoginActivity from the game. The game is paused next because the login comes on
        // top of it.
        AppUtils.startLoginActivity(game.get(), false);
        game.pause();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(game.get()).getNextStartedActivity()).setup().get();
        // Clicking the view with id V leads to the form that the next line reads from
        // verifyFragment.
        login.accountLoginFragment.getView().findViewById(R.id.V).performClick();
        View page = login.verifyFragment.getView();
        SdkLoginTest.type(page, R.id.et_username, "newbie25");
        SdkLoginTest.type(page, R.id.et_password, "pass2525");
        page.findViewById(R.id.btn_register).performClick();
        // Registration goes through the server, so the test waits for the login screen to finish
        // before it reads the activity that login started.
        SdkLoginTest.waitFor(() -> login.isFinishing());
        ActivityController<ChooseSubAccountActivity> choose = Robolectric.buildActivity(
                ChooseSubAccountActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        View row = SubAccountChoiceTest.row(choose.get().subAccountView, 0);
        // The new account's first row carries the title of the sub-account the server made for it.
        assertEquals("小号1", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        // Idling runs the row click's posted result. Then the choose screen is paused, the game
        // resumed and only after that the choose screen destroyed. The final idle runs the work
        // posted on the game's return.
        ShadowLooper.idleMainLooper();
        choose.pause();
        game.resume();
        choose.stop().destroy();
        ShadowLooper.idleMainLooper();
        ViewGroup gameScreen = (ViewGroup) game.get().getWindow().getDecorView();
        assertTrue(FloatViewManager.getFloatView().floatBar.getParent() == gameScreen);

        // The settings screen's switch row toggles the float bar. A styled toast confirms each
        // change, and the bar is hidden after the first click.
        PersonalSettingActivity settings = SdkSideAccountTest.open(PersonalSettingActivity.class);
        settings.switchRow.performClick();
        SdkSideRebateTest.waitForStyledToast("悬浮图标已隐藏");
        assertFalse(FloatViewManager.getFloatView().isShowing());
        settings.switchRow.performClick();
        SdkSideRebateTest.waitForStyledToast("悬浮图标已显示");
        // After the second click the bar is back on the same game decor view captured before.
        assertTrue(FloatViewManager.getFloatView().floatBar.getParent() == gameScreen);

        final SdkServiceCenterActivity center = SdkSideAccountTest.open(SdkServiceCenterActivity.class);
        // The service box becomes visible only after its data arrives, so the test waits for it
        // before checking the label.
        SdkLoginTest.waitFor(() -> center.boxServiceLayout.getVisibility() == View.VISIBLE);
        assertEquals("人工客服", center.boxServiceText.getText().toString());
        center.boxServiceLayout.performClick();
        // Clicking the box leads to the retry toast, which the test accepts as the outcome here.
        SdkLoginTest.waitFor(() -> "打开人工客服失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Shared by the control tests: it advances the clock, then returns the control dialog that the
     * check started.
     */
    static OnlineControlActivity controlDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The control check runs a minute after entering the game.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // The dialog is started through the application, not the game, so the application's shadow
        // is read. peek leaves the intent in place, and the next line takes it.
        SdkLoginTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineControlActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OnlineControlActivity.class, intent).setup().get();
    }

    /**
     * The asserted tip and button text show that the dialog opens in its real-name form.
     */
    @Test
    public void theServerAsksForTheRealNameAndSendsAMinorOffline() throws Exception {
        // The SDK settings that come with the login (802) turn the anti-addiction check on; the
        // player has no real name, so the server's control answer asks for it.
        enterGame();
        final OnlineControlActivity dialog = controlDialog();
        assertEquals("未实名用户每日限玩1小时", ((TextView) dialog.findViewById(R.id.tipText)).getText().toString());
        assertEquals("提交信息", dialog.rightButton2.getText().toString());

        SdkAccountTest.type(dialog, R.id.nameEdit, "小明");
        SdkAccountTest.type(dialog, R.id.idCardEdit, "110101201501010011");
        // Submitting closes the dialog, and the offline notice is started from the dialog itself,
        // so it is read from the dialog's shadow.
        dialog.rightButton2.performClick();
        SdkLoginTest.waitFor(() -> dialog.isFinishing());
        Intent offline = shadowOf(dialog).getNextStartedActivity();
        assertEquals(OfflineForceActivity.class.getName(), offline.getComponent().getClassName());
        OfflineForceActivity notice = Robolectric.buildActivity(OfflineForceActivity.class, offline).setup().get();
        // The notice must stay open and raise its static isShowing flag, which @Before clears for
        // the next test.
        assertTrue(!notice.isFinishing() && OfflineForceActivity.isShowing);
    }

    @Test
    public void noControlCheckWhenTheServerTurnsItOff() throws Exception {
        // Turning fcmstate to 0 in the seed before login makes the login answer carry the switch
        // already off.
        local.server.commands.seed.getAsJsonObject("accountconfig").addProperty("fcmstate", 0);
        enterGame();
        // Two seconds of looper time lets the post-login work run without reaching the one-minute
        // check.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The real-name settings still arrive, but the presenter never schedules a control check.
        assertNotNull(SdkManager.getInstance().getRealNameAuthConfig());
        assertEquals(0, SdkManager.getInstance().getCurrentPage());
        assertFalse(ControlPresenter.getInstance().controlScheduled);
    }

    @Test
    public void anAdultsRealNameEndsTheControl() throws Exception {
        enterGame();
        final OnlineControlActivity dialog = controlDialog();
        // Submitting with empty fields is refused at once on the device, with no server call, so
        // no wait is needed.
        dialog.rightButton2.performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        SdkAccountTest.type(dialog, R.id.nameEdit, "张三");
        SdkAccountTest.type(dialog, R.id.idCardEdit, "110101199003070011");
        dialog.rightButton2.performClick();
        SdkLoginTest.waitFor(() -> dialog.isFinishing());
        // A successful submit shows its toast and leaves the current user in place.
        assertEquals("已提交实名认证信息", ShadowToast.getTextOfLatestToast());
        assertNotNull(UserManager.getCurrentUser());

        // the next check, an interval later, finds the real name: no prompt, and the checks end
        Application app = RuntimeEnvironment.getApplication();
        // Cleared so any activity recorded from here on comes from the later check alone.
        shadowOf(app).clearNextStartedActivities();
        // 3601 seconds moves the looper past the next scheduled check.
        ShadowLooper.idleMainLooper(3601, TimeUnit.SECONDS);
        // Once that check finds the real name, controlScheduled turns false and no further
        // activity has been started.
        SdkLoginTest.waitFor(() -> !ControlPresenter.getInstance().controlScheduled);
        assertFalse(ControlPresenter.getInstance().controlScheduled);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
