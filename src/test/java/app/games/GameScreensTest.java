/*
 * Drives the app's game screens under Robolectric against the local API server the rule starts,
 * polling until each screen's asynchronous load lands. Screens opened through PageRouter are
 * reached by pushing a bare host activity onto ActivityStack; follow then takes the intent the
 * previous screen started, checks its target class and builds that activity from it. waitUntil
 * alternates idling the main looper with short sleeps until its condition holds or ten seconds
 * pass, so background requests can post their results. Some tests edit the server's rows before
 * opening a screen, so the screen loads those edited rows. Layout and visibility checks use
 * HomeStartTest's laidOut and onScreen, and one wait uses DownloadJobsTest.settle.
 */
package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.brivivia.android.ui.activity.HomeStartTest.laidOut;
import static com.brivivia.android.ui.activity.HomeStartTest.onScreen;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AppGameWebActivity;
import com.brivivia.android.ui.activity.ChuanqiSearchAppActivity;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.activity.GameServerListActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.GiftBagDetailActivity;
import com.brivivia.android.ui.activity.NewGameActivity;
import com.brivivia.android.ui.activity.OpenServerActivity;
import com.brivivia.android.ui.activity.SearchAppActivity;
import com.brivivia.android.ui.activity.SubscribeGamesActivity;
import com.brivivia.android.ui.activity.ThemeDetailListActivity;
import com.brivivia.android.ui.adapter.SubscribeListAdapter;
import com.brivivia.android.ui.fragment.GameRankListFragment;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.Screens;
import app.activity.ActivityStack;
import app.cache.user.UserManager;
import app.download.DownloadJobsTest;
import app.home.BtgoPreferences;
import app.home.PageRouter;
import app.sdk.ui.helper.SearchHistoryStore;
import app.server.LocalServerRule;
import app.ui.fragment.SubscribeListFragment;

/**
 * The game screens as the app opens them (PageRouter from the screen on top, or the search
 * screen's own result list), each loading from the API server stand-in. The application is the
 * manifest's (ThisApplication), whose start-up registers the view binding the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    /**
     * Each test gets the running server from this rule: baseUrl builds page URLs, and commands
     * holds the rows that the tests edit.
     */
    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    /** Each test starts signed out, with no screens and ButterKnife taking taps. */
    @Before
    public void reset() throws Exception {
        Screens.reset();
    }

    /** The screen on top that PageRouter starts the next one from. */
    public Activity host() {
        // A bare activity set up and pushed onto ActivityStack becomes the top screen, which
        // PageRouter starts the next screen from; its shadow then records that intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(host);
        return host;
    }

    /**
     * Unlike DownloadJobsTest.open this does not settle the looper afterwards, so callers wait for
     * the screen's data with waitUntil. Reading the next started intent consumes it from the
     * shadow's queue.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * The deadline is wall-clock time, ten seconds from the call. A condition that already holds
     * returns at once without idling. Otherwise each round runs the main thread's posted work,
     * then sleeps 20 ms so network threads can post theirs. fail throws, which ends the loop.
     */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("the screen did not get there in time");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Returns null when the row has no view holder yet, so callers measure and lay out the list
     * first. The view found by textId is cast to TextView.
     */
    public static String text(RecyclerView list, int position, int textId) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void searchByKeywordThenOpenTheGameDetailWithItsTabs() throws Exception {
        SearchAppActivity search = Robolectric.buildActivity(SearchAppActivity.class).setup().get();
        // The hot classes of the empty search come first.
        waitUntil(() -> search.mLayoutHotClasses.getVisibility() == View.VISIBLE);

        search.mEtKeyword.setText("星海");
        search.mTvSearch.performClick();
        // The adapter stays null until the first result arrives, so both parts are needed before
        // the count can be read.
        waitUntil(() -> search.mRecyclerView.getAdapter() != null && search.appAdapter.getItemCount() == 1);
        // Without a measure and a layout pass the RecyclerView creates no view holders, and text
        // would return null.
        search.mRecyclerView.measure(0, 0);
        search.mRecyclerView.layout(0, 0, 480, 800);
        assertEquals("星海传说", text(search.mRecyclerView, 0, R.id.tv_game_name));

        // The result list's click callback is called directly with position 0 and its item, rather
        // than by tapping the row.
        search.onItemClick(0, (app.model.AppInfo) search.appAdapter.getItem(0));
        GameDetailActivity detail = follow(search, GameDetailActivity.class);
        waitUntil(() -> detail.game != null);
        assertEquals("星海传说", detail.mTvGameName.getText().toString());
        assertEquals(4, detail.mIdStickynavlayoutViewgroup.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.mLayoutServers.getVisibility());
        // 简介, the screenshots and the video header, as the stand-in serves them.
        waitUntil(() -> detail.detailFragment.game != null);
        assertEquals("经典角色扮演，开局送坐骑。", detail.detailFragment.mEtvGameIntro.getText().toString());
        assertEquals(2, detail.detailFragment.shortcutAdapter.getItemCount());
        assertEquals(View.VISIBLE, detail.mVideoPlayerView.getVisibility());
    }

    /** The names the rank page shows in its top three. */
    public static List<String> topThree(GameRankListFragment rank) throws Exception {
        // The name views exist only once the fragment's view is made and fill after its list
        // loads, so both null and empty text are waited out.
        waitUntil(() -> rank.nameThird != null && rank.nameThird.getText().length() > 0);
        return Arrays.asList(rank.nameFirst.getText().toString(), rank.nameSecond.getText().toString(),
                rank.nameThird.getText().toString());
    }

    @Test
    public void theGameHubsThreeRankingsEachKeepTheirOrder() throws Exception {
        // MainActivity.isRunning is static and outlives each test in the shared process, so it is
        // cleared before the main screen is built.
        BtgoPreferences.getInstance().markFirstLaunchDone();
        MainActivity.isRunning = false;
        // The extra tabId of 1 is what brings up the game hub, whose fragments the next line waits
        // for.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabId", 1)).setup().get();
        waitUntil(() -> main.homeGameHubFragment != null && main.homeGameHubFragment.fragments != null);
        // Tabs 1 to 3 are the three rankings checked below; tab 0 is not checked.
        List<androidx.fragment.app.Fragment> tabs = main.homeGameHubFragment.fragments;
        // 畅销榜: the paid-in game first (星海传说's 30元), then by downloads; 新游榜: the newest
        // first; 下载榜: the most downloaded first.
        assertEquals(Arrays.asList("星海传说", "王城争霸", "消消乐园"), topThree((GameRankListFragment) tabs.get(1)));
        // The same three games come back in three different orders, so each tab must sort by its
        // own rule.
        assertEquals(Arrays.asList("消消乐园", "王城争霸", "星海传说"), topThree((GameRankListFragment) tabs.get(2)));
        assertEquals(Arrays.asList("王城争霸", "星海传说", "消消乐园"), topThree((GameRankListFragment) tabs.get(3)));
    }

    @Test
    public void anH5GamesButtonOpensItsPageOnTheStandIn() throws Exception {
        Activity host = host();
        PageRouter.openGameDetailDefault("12", "消消乐园");
        GameDetailActivity detail = follow(host, GameDetailActivity.class);
        // The button's text is set only after the game loads, so the wait also covers the button
        // being ready before the tap.
        waitUntil(() -> detail.game != null && "秒开".equals(detail.mBigMagicBtn.getText().toString()));
        detail.mBigMagicBtn.performClick();
        // The web screen is started from the detail screen, so its intent is read from detail and
        // not from the host.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AppGameWebActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("web_url");
        // The URL is built on the local server's base URL, so the page is then fetched over HTTP
        // from that same server and must contain the game's name.
        assertEquals(local.server.baseUrl + "/h5/12.html", url);
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("消消乐园"));
        }
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void gamePageShowsItsNameTabsAndATappableGiftRow() throws Exception {
        Activity host = host();
        // The name is left empty, so the name asserted below comes from the server's load and not
        // from the router.
        PageRouter.openGameDetailDefault("10", "");
        GameDetailActivity detail = follow(host, GameDetailActivity.class);
        waitUntil(() -> detail.game != null);
        laidOut(detail);
        assertTrue(onScreen(detail.mTvGameName));
        assertEquals("星海传说", detail.mTvGameName.getText().toString());
        TextView giftTab = detail.mIdStickynavlayoutIndicator.titleViews[1];
        assertTrue(onScreen(giftTab));
        assertEquals("礼包", giftTab.getText().toString());

        // The gift tab, then a swipe up: the tabs stay under the title and the gifts fill the screen.
        ((View) giftTab.getParent().getParent()).performClick();
        // After scrolling to the end, one second of main-thread time lets posted scroll and layout
        // work finish before the views are laid out again and measured.
        detail.mStickynavlayout.scrollTo(0, detail.mStickynavlayout.getMaxScrollY());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        laidOut(detail);
        assertTrue(onScreen(giftTab));
        // The first laid-out child of the gift list is the top row on screen.
        View row = detail.giftFragment.mRecyclerViewGift.getChildAt(0);
        assertEquals("新手礼包", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(onScreen(row.findViewById(R.id.tv_title)));
        assertTrue(onScreen(row.findViewById(R.id.btn_get)));

        row.performClick();
        Intent gift = shadowOf(detail).getNextStartedActivity();
        assertEquals(GiftBagDetailActivity.class.getName(), gift.getComponent().getClassName());
    }

    @Test
    public void serverSearchKeepsItsHistory() throws Exception {
        ChuanqiSearchAppActivity search = Robolectric.buildActivity(ChuanqiSearchAppActivity.class).setup().get();
        search.mEtKeyword.setText("王城");
        search.mTvSearch.performClick();
        // The keyword is stored in the history on the tap itself, before any result arrives, which
        // is why this check comes before the wait.
        assertEquals("王城", SearchHistoryStore.getInstance().getSearchHistory().get(0));
        waitUntil(() -> search.adapter.getItemCount() == 1);
        assertEquals("王城争霸", search.adapter.getItem(0).getAppName());

        // A second search screen reads the stored history when it is made, so the clear icon shows
        // and the last keyword comes first.
        ChuanqiSearchAppActivity again = Robolectric.buildActivity(ChuanqiSearchAppActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.mIvClearHistory.getVisibility());
        assertEquals("王城", again.historyKeys.get(0));
    }

    @Test
    public void searchRules() throws Exception {
        SearchAppActivity search = Robolectric.buildActivity(SearchAppActivity.class).setup().get();
        // An empty keyword gives the toast and no search.
        search.mTvSearch.performClick();
        assertEquals("请输入游戏名称/分类进行搜索", ShadowToast.getTextOfLatestToast());

        search.mEtKeyword.setText("没有这个游戏");
        search.mTvSearch.performClick();
        // A keyword matching no game ends in the no-data tips becoming visible.
        waitUntil(() -> search.mTvNoDataTips.getVisibility() == View.VISIBLE);
    }

    @Test
    public void unknownGameShowsTheRetryMessage() throws Exception {
        Activity host = host();
        // No game with id 999 is on the server, so the screen shows the toast and its game field
        // stays null.
        PageRouter.openGameDetailDefault("999", "");
        GameDetailActivity detail = follow(host, GameDetailActivity.class);
        waitUntil(() -> "游戏不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, detail.game);
    }

    @Test
    public void openServersOfAllGamesAndOfOneGame() throws Exception {
        Activity host = host();
        PageRouter.openOpenServers();
        OpenServerActivity servers = follow(host, OpenServerActivity.class);
        assertEquals(3, servers.mViewPager.getAdapter().getCount());

        PageRouter.openGameServerList("10");
        // follow reads the intent from servers, so this passes only if PageRouter started the
        // game's server list from the open-servers screen.
        GameServerListActivity gameServers = follow(servers, GameServerListActivity.class);
        waitUntil(() -> gameServers.listConfig.getItemCount() > 0);
        assertEquals("S1 启航", ((app.model.ServerInfo) gameServers.listConfig.getItem(0)).getServerName());
    }

    @Test
    public void subscribeANewGameThenSeeItInMySubscriptions() throws Exception {
        // Game 11's server row is changed before any screen loads it, so the upcoming list built
        // below is read from the changed row.
        local.server.commands.find("games", "appid", "11").addProperty("state", 4);
        // A real login against the local server. Saving its user signs the app in, so the
        // reservation and the subscription list below belong to that account.
        app.api.request.LoginRequest2 login = new app.api.request.LoginRequest2().login("player01", "pass0101");
        assertTrue(login.getMessage(), login.isSuccess());
        UserManager.saveUser(login.getUser());

        Activity host = host();
        PageRouter.openNewGameTab(2);
        NewGameActivity newGames = follow(host, NewGameActivity.class);
        SubscribeListFragment upcoming = (SubscribeListFragment) newGames.fragments.get(2);
        // Page index 2 was asked for, and its fragment is waited on until all three rows have
        // loaded.
        waitUntil(() -> upcoming.adapter != null && upcoming.adapter.getItemCount() == 3);
        // Laying the list out creates the view holders the loop reads; without it
        // findViewHolderForAdapterPosition returns null.
        upcoming.recyclerView.measure(0, 0);
        upcoming.recyclerView.layout(0, 0, 480, 1600);
        MagicButton reserve = null;
        for (int i = 0; i < 3; i++) {
            SubscribeListAdapter.ViewHolder row = (SubscribeListAdapter.ViewHolder) upcoming.recyclerView.findViewHolderForAdapterPosition(i);
            if ("王城争霸".equals(row.mTvGameName.getText().toString())) {
                reserve = row.mBtnMagic;
            }
        }
        assertEquals("预约", reserve.getText().toString());
        reserve.performClick();
        // reserve is reassigned in the loop, so a final copy is needed for the lambda below.
        MagicButton button = reserve;
        waitUntil(() -> "已预约".equals(button.getText().toString()));

        PageRouter.openSubscribeGames("");
        SubscribeGamesActivity mine = follow(newGames, SubscribeGamesActivity.class);
        // Only the game reserved above should be in the signed-in user's subscriptions.
        waitUntil(() -> mine.listConfig.getItemCount() == 1);
        assertEquals("王城争霸", ((app.model.AppInfo) mine.listConfig.getItem(0)).getAppName());
    }

    @Test
    public void themeListScrollsToItsSecondPage() throws Exception {
        JsonObject theme = local.server.commands.find("columns", "cmsid", "1");
        // Twelve deep copies of game 10 get ids 20 to 31 and are appended to theme 1's list;
        // copying leaves game 10's own row unchanged. With the theme's own games the list holds
        // 14: a first page of 10, then 4, the last being 游戏31 at index 13.
        for (int i = 20; i < 32; i++) {
            JsonObject game = local.server.commands.find("games", "appid", "10").deepCopy();
            game.addProperty("appid", String.valueOf(i));
            game.addProperty("appname", "游戏" + i);
            local.server.commands.rows("games").add(game);
            theme.getAsJsonArray("appids").add(String.valueOf(i));
        }
        Activity host = host();
        PageRouter.openThemeDetailList("1", "专题");
        ThemeDetailListActivity themes = follow(host, ThemeDetailListActivity.class);
        waitUntil(() -> themes.listConfig.getItemCount() == 10);

        // scrolled to the end, the footer asks for page 2: the last four games, and no more
        themes.recyclerView.smoothScrollToPosition(themes.recyclerView.getAdapter().getItemCount() - 1);
        waitUntil(() -> themes.listConfig.getItemCount() > 10);
        // Settling after the count passes 10 gives any further page request time to arrive, so the
        // exact count of 14 also shows that no third page was added.
        DownloadJobsTest.settle(2);
        assertEquals(14, themes.listConfig.getItemCount());
        assertEquals("游戏31", ((app.model.AppInfo) themes.listConfig.getItem(13)).getAppName());
    }

    @Test
    public void h5GameOpensItsPage() throws Exception {
        Activity host = host();
        String url = local.server.baseUrl + "/h5/10";
        PageRouter.openWeb(url);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AppGameWebActivity.class.getName(), next.getComponent().getClassName());
        // Created only: on resume the page runs its own backReload() script.
        AppGameWebActivity game = Robolectric.buildActivity(AppGameWebActivity.class, next).create().get();
        WebView webView = game.mWebView;
        // The shadow records the last URL handed to loadUrl, which the screen calls while it is
        // being created.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
