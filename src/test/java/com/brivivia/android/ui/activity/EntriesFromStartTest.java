package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.HomeStartTest.settle;
import static com.brivivia.android.ui.activity.HomeStartTest.started;
import static com.brivivia.android.ui.activity.HomeStartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeMainFragment;
import com.brivivia.android.ui.fragment.HomeMineFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.BtgoPreferences;
import app.server.LocalServerRule;
import app.welfare.Screens;

/**
 * Screens reached from the start through the entries the server defines: launcher, splash, main,
 * then a home banner or an entry of 我的's menus (commands 10109 and 13101, each entry an action
 * PageRouter.dispatch handles), tapped where it is laid out on a 480x800 screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EntriesFromStartTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    public Application app;

    @Before
    public void startSignedIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MainActivity.isRunning = false;
        SplashActivity.sdkCallback = null;
        GuideActivity.guideShown = true;
        BtgoPreferences.getInstance().getPrefs().edit().clear().commit();
        BtgoPreferences.getInstance().markFirstLaunchDone();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.login("player01", "pass0101");
    }

    @Test
    public void aHomeBannerAndTheMineMenusOpenTheirScreens() throws Exception {
        MainActivity main = start();

        // The first home banner (新服开启) opens the open-server table.
        HomeMainFragment home = (HomeMainFragment) main.fragmentList.get(0);
        View banner = currentPage(home.mBannerlayout.viewPager);
        assertTrue(banner.getWidth() > 0 && banner.getHeight() > 0);
        banner.performClick();
        OpenServerActivity servers = Robolectric.buildActivity(OpenServerActivity.class,
                started(main, OpenServerActivity.class)).setup().get();
        settle(500);
        assertTrue(texts(servers).contains("开服表"));

        HomeMineFragment mine = mine(main);
        tapEntry(mine.mRecyclerViewCommon, "在玩游戏");
        PlayingGamesActivity playing = Robolectric.buildActivity(PlayingGamesActivity.class,
                started(main, PlayingGamesActivity.class)).setup().get();
        settle(500);
        assertTrue(texts(playing).contains("星海传说"));

        tapEntry(mine.mRecyclerViewMore, "每日签到");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class,
                started(main, SignActivity.class)).setup().get();
        settle(500);
        assertEquals("签到", ((TextView) sign.findViewById(R.id.btn_sign)).getText().toString());
        assertEquals("300", ((TextView) sign.findViewById(R.id.tv_integral_nums)).getText().toString());
    }

    @Test
    public void everyMenuEntryOfMineOpensAScreen() throws Exception {
        MainActivity main = start();
        HomeMineFragment mine = mine(main);
        for (String table : new String[]{"services", "moreservices"}) {
            RecyclerView grid = "services".equals(table) ? mine.mRecyclerViewCommon : mine.mRecyclerViewMore;
            for (JsonObject entry : local.server.commands.rows(table)) {
                String title = entry.get("title").getAsString();
                tapEntry(grid, title);
                Intent next = shadowOf(main).getNextStartedActivity();
                assertTrue(title + " opened nothing", next != null && next.getComponent() != null);
                // Declared in the manifest, and it opens.
                ActivityInfo declared = app.getPackageManager().getActivityInfo(next.getComponent(), 0);
                Robolectric.buildActivity(Class.forName(declared.name).asSubclass(Activity.class), next).setup();
            }
        }
    }

    /** Launcher, splash, then the main screen laid out at 480x800. */
    public MainActivity start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        settle(3000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(splash, MainActivity.class))
                .setup().visible().get();
        settle(500);
        layout(main);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps the 我的 tab of the bottom bar and waits for its menus. */
    public HomeMineFragment mine(MainActivity main) throws Exception {
        View label = find(main.findViewById(R.id.view_tab4), "我的");
        assertNotNull(label);
        assertTrue(label.getWidth() > 0 && label.getHeight() > 0);
        ((View) label.getParent()).performClick();
        settle(500);
        assertEquals(4, main.mMainPager.getCurrentItem());
        return (HomeMineFragment) main.fragmentList.get(4);
    }

    /**
     * Taps the menu entry showing the title, which must be laid out with a size and its text. The
     * grid is laid out 480 wide at its full height, as the tab's scroll view shows it scrolled to.
     */
    public static void tapEntry(RecyclerView grid, String title) throws Exception {
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 480, grid.getMeasuredHeight());
        View label = find(grid, title);
        assertNotNull("no entry " + title, label);
        assertTrue(title + " has no size", label.getWidth() > 0 && label.getHeight() > 0);
        View row = label;
        while (row.getParent() != grid) {
            row = (View) row.getParent();
        }
        row.performClick();
        settle(0);
    }

    public static View currentPage(androidx.viewpager.widget.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        throw new AssertionError("no page shows");
    }

    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
