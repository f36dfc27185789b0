/*
 * Drives the app from its launcher intent through the splash into the main screen, then taps
 * entries on the home, 我的, 活动攻略, game panel and 游戏 pages and checks that each tap starts the
 * expected screen. A tap only records an intent; started() pops recorded intents until one names
 * the wanted screen, and Robolectric then builds that screen from it. settle() lets background
 * requests and main-looper work finish, and laidOut() measures the window at 480x800 so that
 * onScreen() sees real positions. Every test begins with start(), which clears recorded intents so
 * later lookups see only those from taps.
 */
package com.brivivia.android.ui.activity;

import static app.download.DownloadJobsTest.find;
import static app.games.GameScreensTest.waitUntil;
import static com.brivivia.android.ui.activity.HomeStartTest.laidOut;
import static com.brivivia.android.ui.activity.HomeStartTest.onScreen;
import static com.brivivia.android.ui.activity.HomeStartTest.settle;
import static com.brivivia.android.ui.activity.HomeStartTest.started;
import static com.brivivia.android.ui.activity.HomeStartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.GameRankListFragment;
import com.brivivia.android.ui.fragment.HomeMainFragment;
import com.brivivia.android.ui.fragment.HomeMineFragment;
import com.brivivia.sdk.ui.activity.GameWebActivity;
import com.brivivia.sdk.ui.activity.RebateListActivity;
import com.brivivia.sdk.ui.activity.SdkMainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.home.BtgoPreferences;
import app.server.LocalServerRule;
import app.welfare.Screens;

/**
 * Screens reached from the start through the entries the server defines: launcher, splash, main,
 * then a home banner, an event of 活动攻略 or an entry of 我的's menus (commands 10109, 10201 and
 * 13101, each entry an action PageRouter.dispatch handles) or a game of 游戏's 畅销榜, tapped where
 * it is laid out on a 480x800 screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class EntriesFromStartTest {

    /**
     * local.server supplies the baseUrl that page URLs are checked against, and the services and
     * moreservices rows that drive the menu loop.
     */
    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    public Application app;

    @Before
    public void startSignedIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // These static fields keep their values from one test to the next, so each is reset before
        // the launch.
        MainActivity.isRunning = false;
        SplashActivity.sdkCallback = null;
        GuideActivity.guideShown = true;
        // Clearing must come before markFirstLaunchDone, or the clear would erase the mark.
        BtgoPreferences.getInstance().getPrefs().edit().clear().commit();
        BtgoPreferences.getInstance().markFirstLaunchDone();
        // Granting these permissions up front means the splash never waits on a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Signing in happens before start(), so the 我的 tab and the game detail load for a
        // signed-in player.
        Screens.login("player01", "pass0101");
    }

    @Test
    public void aHomeBannerAndTheMineMenusOpenTheirScreens() throws Exception {
        MainActivity main = start();

        // The first home banner (新服开启) opens its event's page.
        HomeMainFragment home = (HomeMainFragment) main.fragmentList.get(0);
        // The banner pager may hold several child pages, and only the one at its scroll position
        // is tapped.
        View banner = currentPage(home.mBannerlayout.viewPager);
        assertTrue(onScreen(banner));
        banner.performClick();
        // create() alone is enough here, because the WebView's first load is what gets checked.
        AppGameWebActivity event = Robolectric.buildActivity(AppGameWebActivity.class,
                started(main, AppGameWebActivity.class)).create().get();
        assertEquals(local.server.baseUrl + "/event/1.html", shadowOf(event.mWebView).getLastLoadedUrl());

        HomeMineFragment mine = mine(main);
        tapEntry(main, mine, mine.mRecyclerViewCommon, "在玩游戏");
        PlayingGamesActivity playing = Robolectric.buildActivity(PlayingGamesActivity.class,
                started(main, PlayingGamesActivity.class)).setup().get();
        // The playing list comes from a request, so the test waits before reading its texts.
        settle(500);
        assertTrue(texts(playing).contains("星海传说"));

        tapEntry(main, mine, mine.mRecyclerViewMore, "每日签到");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class,
                started(main, SignActivity.class)).setup().get();
        settle(500);
        assertEquals("签到", ((TextView) sign.findViewById(R.id.btn_sign)).getText().toString());
        assertEquals("300", ((TextView) sign.findViewById(R.id.tv_integral_nums)).getText().toString());
    }

    /** The banner's page names itself through the bridge, which the WebView calls on its own thread. */
    @Test
    public void aPageSetsItsTitleFromTheBridgeThread() throws Exception {
        MainActivity main = start();
        currentPage(((HomeMainFragment) main.fragmentList.get(0)).mBannerlayout.viewPager).performClick();
        AppGameWebActivity event = Robolectric.buildActivity(AppGameWebActivity.class,
                started(main, AppGameWebActivity.class)).setup().visible().get();
        AppGameWebActivity.JavaWebExternal bridge =
                (AppGameWebActivity.JavaWebExternal) shadowOf(event.mWebView).getJavascriptInterface("BTGO");
        // An exception on another thread would not fail the test, so it is kept here and asserted
        // after the join.
        Throwable[] thrown = new Throwable[1];
        Thread page = new Thread(() -> {
            try {
                bridge.setTitle("开服活动");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        page.start();
        page.join();
        // The bridge may post its title change to the main looper, so the looper is drained before
        // the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(thrown[0]);
        assertEquals("开服活动", event.titleView.getText().toString());
    }

    /** The event's row opens its page from 活动攻略 and from the game's panel (which the float bar opens). */
    @Test
    public void anEventOpensItsPageFromTheActivitiesAndFromTheGamePanel() throws Exception {
        MainActivity main = start();
        String page = local.server.baseUrl + "/event/1.html";
        View entry = find(main.fragmentList.get(0).getView(), "活动攻略");
        assertTrue(onScreen(entry));
        ((View) entry.getParent()).performClick();
        ActivityAndStrategyActivity events = Robolectric.buildActivity(ActivityAndStrategyActivity.class,
                started(main, ActivityAndStrategyActivity.class)).setup().visible().get();
        settle(500);
        // Positions exist only after layout, so onScreen would fail on an unmeasured screen.
        laidOut(events);
        View title = find(events.fragments.get(0).getView(), "星海传说S2今日开服");
        // The picture is looked up through the title's parent, so it belongs to the same event
        // row.
        View picture = ((View) title.getParent()).findViewById(R.id.iv_banner);
        assertTrue(onScreen(picture));
        picture.performClick();
        AppGameWebActivity web = Robolectric.buildActivity(AppGameWebActivity.class,
                started(events, AppGameWebActivity.class)).create().get();
        assertEquals(page, shadowOf(web.mWebView).getLastLoadedUrl());

        // The panel is started from a plain Activity, so its intent is recorded on that activity
        // and not on main.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        game.startActivity(new Intent(game, SdkMainActivity.class));
        SdkMainActivity panel = Robolectric.buildActivity(SdkMainActivity.class,
                started(game, SdkMainActivity.class)).setup().visible().get();
        // The panel's second bottom button selects the tab titled 游戏活动.
        panel.bottomBar.getChildAt(1).performClick();
        settle(500);
        laidOut(panel);
        assertEquals("游戏活动", panel.titleView.getText().toString());
        View row = find(panel.fragments.get(1).getView(), "星海传说S2今日开服");
        assertTrue(onScreen(row));
        // The text view itself has no click handler here; the climb stops at the RecyclerView's
        // direct child, which is the row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        GameWebActivity inGame = Robolectric.buildActivity(GameWebActivity.class,
                started(panel, GameWebActivity.class)).create().get();
        assertEquals(page, shadowOf(inGame.webView).getLastLoadedUrl());
    }

    @Test
    public void everyMenuEntryOfMineOpensAScreen() throws Exception {
        MainActivity main = start();
        HomeMineFragment mine = mine(main);
        for (String table : new String[]{"services", "moreservices"}) {
            // Each table's rows are tapped in the grid that shows that table.
            RecyclerView grid = "services".equals(table) ? mine.mRecyclerViewCommon : mine.mRecyclerViewMore;
            for (JsonObject entry : local.server.commands.rows(table)) {
                String title = entry.get("title").getAsString();
                tapEntry(main, mine, grid, title);
                // start() cleared the earlier intents, so this is what the entry's tap recorded.
                Intent next = shadowOf(main).getNextStartedActivity();
                assertTrue(title + " opened nothing", next != null && next.getComponent() != null);
                // Declared in the manifest, and it opens.
                ActivityInfo declared = app.getPackageManager().getActivityInfo(next.getComponent(), 0);
                // setup() runs the screen's create, start and resume, so a crash there fails the
                // test.
                Robolectric.buildActivity(Class.forName(declared.name).asSubclass(Activity.class), next).setup();
            }
        }
    }

    @Test
    public void aPayingPlayerOpensTheRebateListFromTheGamePage() throws Exception {
        MainActivity main = start();

        // 游戏, 畅销榜, then its first place, 星海传说.
        main.findViewById(R.id.view_tab1).performClick();
        settle(500);
        TextView bestSellers = main.homeGameHubFragment.mIndicator.titleViews[1];
        assertEquals("畅销榜", bestSellers.getText().toString());
        ((View) bestSellers.getParent().getParent()).performClick();
        settle(500);
        GameRankListFragment rank = (GameRankListFragment) main.homeGameHubFragment.fragments.get(1);
        // The ranking fills in asynchronously, so the test polls until the first place is named.
        waitUntil(() -> "星海传说".equals(rank.nameFirst.getText().toString()));
        laidOut(main);
        assertTrue(onScreen(rank.nameFirst) && onScreen(rank.nameSecond) && onScreen(rank.nameThird));
        rank.layoutFirst.performClick();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                started(main, GameDetailActivity.class)).setup().visible().get();
        // The detail texts are read only once its fragment holds the loaded game.
        waitUntil(() -> detail.detailFragment.game != null);
        assertTrue(texts(detail).contains("充值返利(每日0点-24点)"));
        assertTrue(texts(detail).contains("申请返利"));

        detail.detailFragment.mLayoutRequestRebate.performClick();
        RebateListActivity list = Robolectric.buildActivity(RebateListActivity.class,
                started(detail, RebateListActivity.class)).setup().visible().get();
        waitUntil(() -> texts(list).contains("充值30元"));
    }

    /** Launcher, splash, then the main screen laid out at 480x800. */
    public MainActivity start() throws Exception {
        // This is the launcher intent from the manifest, which leads to the splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Three seconds of main-looper time let the splash finish and record its start of
        // MainActivity.
        settle(3000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(splash, MainActivity.class))
                .setup().visible().get();
        settle(500);
        laidOut(main);
        // Intents from the splash-to-main start are dropped here, so started() later sees only the
        // taps.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps the 我的 tab of the bottom bar and waits for its menus. */
    public HomeMineFragment mine(MainActivity main) throws Exception {
        View label = find(main.findViewById(R.id.view_tab4), "我的");
        assertNotNull(label);
        assertTrue(onScreen(label));
        ((View) label.getParent()).performClick();
        settle(500);
        // Index 4 is checked on the pager before the same index is used for the fragment list.
        assertEquals(4, main.mMainPager.getCurrentItem());
        return (HomeMineFragment) main.fragmentList.get(4);
    }

    /**
     * Scrolls the 我的 tab to the menu entry showing the title, which must then show on the screen
     * with a size and its text, and taps it.
     */
    public static void tapEntry(MainActivity main, HomeMineFragment mine, RecyclerView grid, String title)
            throws Exception {
        // This first layout gives the rows their positions before the offset is summed.
        laidOut(main);
        View label = find(grid, title);
        assertNotNull("no entry " + title, label);
        View row = label;
        // The loop climbs to the grid's direct child, which is the row that takes the click.
        while (row.getParent() != grid) {
            row = (View) row.getParent();
        }
        // getTop is relative to each parent, so the sum is the row's offset inside the scroll
        // content. For example, a row at 120 in a grid at 900 gives 1020, and scrolling to 620
        // puts the row 400 px down the 800 px screen.
        int top = 0;
        for (View up = row; up != mine.mCanListenScrollNestedScrollView; up = (View) up.getParent()) {
            top += up.getTop();
        }
        mine.mCanListenScrollNestedScrollView.scrollTo(0, top - 400);
        // Laying out again moves the views to the scrolled position before visibility is checked.
        laidOut(main);
        assertTrue(title + " is not on screen", onScreen(label));
        row.performClick();
        // settle(0) runs the tap's queued work without moving the clock forward.
        settle(0);
    }

    /**
     * ViewPager shows a page by scrolling, so the page in view is the one whose left edge equals
     * scrollX. With 480 px pages and scrollX 480, that is the page whose left is 480.
     */
    public static View currentPage(androidx.viewpager.widget.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        // During a partial scroll, no page's left matches scrollX.
        throw new AssertionError("no page shows");
    }
}
