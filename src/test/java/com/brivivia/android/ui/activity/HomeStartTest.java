package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.UpdateAppDialog;
import com.brivivia.android.ui.fragment.HomeMainFragment;
import com.brivivia.android.ui.fragment.HomeMineFragment;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.AppInitializer;
import app.download2.DownloadManager;
import account.Screens;
import app.api.request.LoginRequest2;
import app.api.request.RegisterRequest;
import app.cache.user.UserManager;
import app.home.BtgoPreferences;
import app.home.PopupManager;
import app.sdk.callback.SdkManager;
import app.home.UpdateChecker;
import app.server.LocalServerRule;

/**
 * The start and the home: the launcher opens the splash, which leads to the main screen with its
 * tabs filled from the API server stand-in; the first run shows the guide; an outside launch opens
 * its target; an update the server offers shows. Runs with the manifest's application,
 * ThisApplication.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    public Application app;

    /** Every address the app connects to in this class's tests, as the system's proxy lookup sees it. */
    public static final List<URI> connections = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void watchConnections() {
        final ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                connections.add(uri);
                return system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                system.connectFailed(uri, address, e);
            }
        });
    }

    @Before
    public void grantStartPermissions() {
        app = RuntimeEnvironment.getApplication();
        // Static state of the start outlives a test in Robolectric's shared sandbox.
        MainActivity.isRunning = false;
        SplashActivity.sdkCallback = null;
        GuideActivity.guideShown = true;
        // A fresh install: the app's general flags start empty, and no settings or popups yet.
        BtgoPreferences.getInstance().getPrefs().edit().clear().commit();
        UserManager.currentUser = null;
        UserManager.loaded = false;
        SdkManager.instance = null;
        PopupManager.instance = null;
        PopupManager.getInstance().initPopups();
        // Granted, as after the user's first answer: the splash goes on without its permission
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void launcherLandsOnHomeFilledFromServerAndTabsSwitch() throws Exception {
        BtgoPreferences.getInstance().markFirstLaunchDone();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        settle(3000);

        Intent next = started(splash, MainActivity.class);
        assertNotNull(next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(500);
        assertEquals(0, main.mMainPager.getCurrentItem());
        // The recommended games of the home tab come from the server's game list.
        assertTrue(texts(main).toString(), texts(main).contains("王城争霸"));

        main.findViewById(R.id.view_tab1).performClick();
        settle(500);
        assertEquals(1, main.mMainPager.getCurrentItem());
        assertEquals(1, main.getCurrentTabId());
    }

    @Test
    public void theStartsRequestsReachOnlyTheStandIn() throws Exception {
        // The application's start asks for the ad channel config (command 10601) at once, with
        // the environment saved at an earlier start.
        for (int i = 0; i < 50 && !AppInitializer.getInstance().isConfigLoaded(); i++) {
            settle(0);
        }
        assertTrue(AppInitializer.getInstance().isConfigLoaded());
        assertFalse(connections.isEmpty());
        synchronized (connections) {
            for (URI uri : connections) {
                assertEquals(local.server.baseUrl, "http://" + uri.getHost() + ":" + uri.getPort());
            }
        }
    }

    @Test
    public void theStartLetsThreeDownloadsRunAtATime() {
        // the limit the start hands the download service, as its download config sets it
        assertEquals(3, DownloadManager.getTaskLimit());
    }

    /**
     * The network comes up, as Android tells the started app: it asks for its config (10608) and
     * its settings (802).
     */
    void networkUp() throws Exception {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        for (int i = 0; i < 50 && SdkManager.getInstance().getCustomerService() == null; i++) {
            settle(0);
        }
    }

    @Test
    public void aGuestSeesTheFirstPayCouponPopupAfterTheNoviceGuide() throws Exception {
        BtgoPreferences.getInstance().markFirstLaunchDone();
        networkUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup().visible().get();
        settle(3000);
        // The server turns the novice guide on: it shows first, and the coupons wait behind it.
        assertEquals(View.VISIBLE, main.getNoviceGuideView().getVisibility());
        assertNull(started(main, FirstPayCouponTipActivity.class));

        main.getNoviceGuideView().findViewById(R.id.tv_quit).performClick();
        settle(1000);
        Intent popup = started(main, FirstPayCouponTipActivity.class);
        assertNotNull(popup);
        FirstPayCouponTipActivity coupons = Robolectric.buildActivity(FirstPayCouponTipActivity.class, popup)
                .setup().visible().get();
        settle(0);
        assertTrue(texts(coupons).toString(), texts(coupons).contains("满30元可用"));
    }

    @Test
    public void theWelfareTipsScreenOpensFromItsPopup() throws Exception {
        // A returning user: the guide is done and today's coupon popup was seen.
        BtgoPreferences.getInstance().markFirstLaunchDone();
        BtgoPreferences.getInstance().setNoviceGuideNeeded(false);
        BtgoPreferences.getInstance().setExclusiveCouponDialogTime(System.currentTimeMillis());
        Screens.signIn("player01", "pass0101");
        PopupManager.getInstance().initPopups();
        // The popup opens from this start's application (an earlier test's may still be held).
        AppInitializer.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup().visible().get();
        settle(1000);

        Intent popup = started(main, WelfareTipsActivity.class);
        assertNotNull(popup);
        WelfareTipsActivity tips = Robolectric.buildActivity(WelfareTipsActivity.class, popup).setup().visible().get();
        assertEquals("分享好友，领10元代金券", tips.mTvTitle.getText().toString());
        assertEquals("分享给好友", tips.mTvOperate.getText().toString());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void signedInUsersMineTabShowsTheRankings() throws Exception {
        BtgoPreferences.getInstance().markFirstLaunchDone();
        // A third player joins, so the rankings have their top three.
        new RegisterRequest().register("ranker03", "secret33", "", "");
        UserManager.saveUser(new LoginRequest2().login("player01", "pass0101").getUser());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        settle(500);
        // The home tab's first screen: the banner under the search row, then the entrances.
        laidOut(main);
        HomeMainFragment home = (HomeMainFragment) main.fragmentList.get(0);
        assertTrue(onScreen(home.mBannerlayout) && onScreen(home.mLayoutEntrance1) && onScreen(home.mTvEntrance1));

        main.findViewById(R.id.view_tab4).performClick();
        settle(500);
        laidOut(main);
        HomeMineFragment mine = (HomeMineFragment) main.fragmentList.get(4);
        assertTrue(onScreen(mine.mTvNickname));
        // Scrolled down to the rankings, the top three show with their names.
        mine.mCanListenScrollNestedScrollView.scrollTo(0, mine.mLayoutMoneyRanking.getTop());
        laidOut(main);
        RecyclerView ranking = mine.mRecyclerViewMoneyRanking;
        assertEquals(3, ranking.getChildCount());
        TextView first = ranking.getChildAt(0).findViewById(R.id.tv_title);
        assertTrue(onScreen(first));
        assertEquals("星河旅人", first.getText().toString());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void homeNewbieCouponsClaimedTheNoticesRoll() throws Exception {
        BtgoPreferences.getInstance().markFirstLaunchDone();
        UserManager.saveUser(new LoginRequest2().login("player01", "pass0101").getUser());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        settle(500);
        laidOut(main);
        HomeMainFragment home = (HomeMainFragment) main.fragmentList.get(0);
        assertTrue(onScreen(home.mBtnNewbieCouponGet));

        home.mBtnNewbieCouponGet.performClick();
        settle(500);
        laidOut(main);
        // no coupons left: the server's notices roll in the message panel
        assertTrue(onScreen(home.mLayoutMessage));
        assertEquals("开服表每日更新", ((TextView) home.mVfFlipper.getCurrentView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void firstRunShowsTheGuideThenTheHome() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        settle(500);
        Intent next = started(controller.get(), GuideActivity.class);
        assertNotNull(next);
        assertFalse(BtgoPreferences.getInstance().isFirstLaunch());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        assertEquals(View.GONE, guide.mBtnGo.getVisibility());
        guide.mViewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, guide.mBtnGo.getVisibility());
        guide.mBtnGo.performClick();
        assertTrue(guide.isFinishing());

        controller.pause().resume();
        settle(500);
        assertTrue(controller.get().initialized);
        assertEquals(5, controller.get().fragmentList.size());
    }

    @Test
    public void firstRunFromAGameOpensThatGamesDetail() throws Exception {
        // The server names the game the app was installed from (command 10620), so the first
        // start opens its detail page instead of the guide.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        settle(3000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                started(splash, MainActivity.class)).setup().get();
        settle(500);
        Intent detail = started(main, GameDetailActivity.class);
        assertNotNull(detail);
        assertEquals("10", detail.getStringExtra("key_app_id"));
    }

    @Test
    public void outsideLaunchOpensItsTargetThroughTheRunningHome() throws Exception {
        BtgoPreferences.getInstance().markFirstLaunchDone();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        settle(500);
        shadowOf(main.get()).clearNextStartedActivities();

        String jump = URLEncoder.encode("{\"actid\":11,\"dataid\":\"11\",\"title\":\"王城争霸\"}", "UTF-8");
        Intent outside = new Intent(app, ExternalEntryActivity.class).putExtra("jump", jump);
        ExternalEntryActivity entry = Robolectric.buildActivity(ExternalEntryActivity.class, outside).setup().get();
        Intent forwarded = started(entry, MainActivity.class);
        assertNotNull(forwarded);
        assertTrue(entry.isFinishing());

        main.newIntent(forwarded);
        settle(500);
        Intent target = started(main.get(), GameDetailActivity.class);
        assertNotNull(target);
        assertEquals("11", target.getStringExtra("key_app_id"));
        assertEquals("王城争霸", target.getStringExtra("key_app_name"));
    }

    @Test
    public void outsideLaunchWithoutTheHomeOpensItsTargetThroughTheSplash() throws Exception {
        BtgoPreferences.getInstance().markFirstLaunchDone();
        String jump = URLEncoder.encode("{\"actid\":11,\"dataid\":\"11\",\"title\":\"王城争霸\"}", "UTF-8");
        Intent outside = new Intent(app, ExternalEntryActivity.class).putExtra("jump", jump);
        ExternalEntryActivity entry = Robolectric.buildActivity(ExternalEntryActivity.class, outside).setup().get();
        Intent forwarded = started(entry, SplashActivity.class);
        assertNotNull(forwarded);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, forwarded).setup().get();
        settle(3000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                started(splash, MainActivity.class)).setup().get();
        settle(500);
        Intent target = started(main, GameDetailActivity.class);
        assertNotNull(target);
        assertEquals("11", target.getStringExtra("key_app_id"));
        assertEquals("王城争霸", target.getStringExtra("key_app_name"));
    }

    @Test
    public void backLeavesOtherTabsFirstThenExitsOnSecondPress() throws Exception {
        BtgoPreferences.getInstance().markFirstLaunchDone();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup().get();
        settle(500);
        main.selectTab(3, 0);
        settle(100);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(0, main.mMainPager.getCurrentItem());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateOfferedByTheServerShowsAtMostTipsNumTimesInBackground() throws Exception {
        // The server publishes a new version (command 1001), to be offered once in background
        // checks.
        local.server.commands.on(1001, r -> JsonParser.parseString("{\"id\":\"u2\",\"tipsnum\":1,"
                + "\"isforce\":0,\"downtype\":1,\"title\":\"发现新版本\",\"content\":\"修复已知问题\"}"));
        BtgoPreferences.getInstance().markFirstLaunchDone();
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        settle(500);
        List<UpdateAppDialog> offers = updateDialogs();
        assertEquals(1, offers.size());
        assertTrue(offers.get(0).isShowing());
        assertEquals("修复已知问题", offers.get(0).mTvContent.getText().toString());

        UpdateChecker.getInstance().checkUpdate(true);
        settle(0);
        assertEquals(1, updateDialogs().size());
        // Asked for by the user, it shows again.
        UpdateChecker.getInstance().checkUpdate(false);
        settle(0);
        assertEquals(2, updateDialogs().size());
    }

    public static List<UpdateAppDialog> updateDialogs() {
        List<UpdateAppDialog> offers = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateAppDialog) {
                offers.add((UpdateAppDialog) dialog);
            }
        }
        return offers;
    }

    /** Lets the app's background requests reach the server and their results reach the screen. */
    public static void settle(long millis) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen laid out as a 480x800 phone shows it. */
    public static View laidOut(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        // A frame drawn lets the pagers and lists finish their scrolls.
        screen.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        return screen;
    }

    /**
     * Whether the view shows on the laid-out screen with a size, and a text if it is a text (an
     * empty field shows too).
     */
    public static boolean onScreen(View view) {
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() > 0
                && (!(view instanceof TextView) || view instanceof EditText || ((TextView) view).getText().length() > 0);
    }

    /** The next intent the app started for that screen, skipping the others started before it. */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
