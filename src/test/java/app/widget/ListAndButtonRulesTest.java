/*
 * Seeds the local server's games table and reservation marks, opens a player's reserved games
 * through the router, and reads the rows back from the laid-out RecyclerView. Reservations are
 * plain strings of the form reserve:user:appid in the server's marks, so reserve() and the removal
 * test write them directly and the button test reads one back. row() lays the list out before
 * searching it, and button() takes the MagicButton from the matching row's view holder.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.SubscribeGamesActivity;
import com.brivivia.android.ui.adapter.CommonAppDownloadAdapter;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.activity.ActivityStack;
import app.api.request.LoginRequest2;
import app.cache.user.UserManager;
import app.download.DownloadJobsTest;
import app.home.PageRouter;
import app.server.LocalServerRule;
import d.b.c.f.dialog.ConfirmDialog;

/**
 * Rules of the shared list and button widgets that the list screens rest on, seen on the reserved
 * games list (SubscribeGamesActivity: header, CommonAppDownloadAdapter rows with a MagicButton,
 * load-more footer): the state each row's button shows, the footer while more pages follow and
 * at the end, and a row binding that fails loudly when its layout lacks a view.
 */
@RunWith(RobolectricTestRunner.class)
public class ListAndButtonRulesTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void eachRowsButtonShowsTheGamesState() {
        // Sets server states on two seeded games while the third keeps its seed state, giving
        // three button states to compare.
        local.server.commands.find("games", "appid", "10").addProperty("state", 3);
        local.server.commands.find("games", "appid", "11").addProperty("state", 4);
        for (String appId : new String[]{"10", "11", "12"}) {
            reserve(appId);
        }
        // No login has happened in this test yet, which the 请先登录 check below relies on.
        SubscribeGamesActivity screen = openReservedGames("1002");
        DownloadJobsTest.waitFor(() -> screen.listConfig.getItemCount() == 3);

        MagicButton removed = button(screen, "星海传说");
        // A removed game's button reads 已下架 and is disabled; an upcoming one offers 预约.
        assertEquals("已下架", removed.getText().toString());
        assertFalse(removed.isEnabled());
        MagicButton upcoming = button(screen, "王城争霸");
        assertEquals("预约", upcoming.getText().toString());
        assertEquals("秒开", button(screen, "消消乐园").getText().toString());

        // reserving needs an account: logged out, the button asks to log in first
        upcoming.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // logged in, the click reserves the game on the server and the button shows it
        LoginRequest2 login = new LoginRequest2().login("player01", "pass0101");
        assertTrue(login.getMessage(), login.isSuccess());
        UserManager.saveUser(login.getUser());
        upcoming.performClick();
        DownloadJobsTest.waitFor(() -> "已预约".equals(upcoming.getText().toString()));
        // The server recorded the reservation under player01's user id 1001 for app 11.
        assertTrue(local.server.commands.marks.contains("reserve:1001:11"));
    }

    @Test
    public void footerLoadsTheNextPageAndEndsWithNoMore() {
        JsonObject seed = local.server.commands.find("games", "appid", "10");
        // Adds twelve copies of game 10 with appids 20 to 31, each reserved by user 1002, so the
        // list spans two pages of up to ten.
        for (int i = 20; i < 32; i++) {
            JsonObject game = seed.deepCopy();
            game.addProperty("appid", String.valueOf(i));
            game.addProperty("appname", "游戏" + i);
            local.server.commands.rows("games").add(game);
            reserve(String.valueOf(i));
        }
        SubscribeGamesActivity screen = openReservedGames("1002");
        DownloadJobsTest.waitFor(() -> screen.listConfig.getItemCount() == 10);

        // header, a page of 10, and the footer that asks for more
        RecyclerView.Adapter<?> list = screen.recyclerView.getAdapter();
        // Twelve adapter items: the header (type -1), ten rows (type 0) and the footer asking for
        // more (type -2).
        assertEquals(12, list.getItemCount());
        assertEquals(-1, list.getItemViewType(0));
        assertEquals(0, list.getItemViewType(5));
        assertEquals(-2, list.getItemViewType(11));

        // scrolled to the end, the footer asks for page 2; after it the list ends with "no more"
        screen.recyclerView.smoothScrollToPosition(11);
        // Scrolling to position 11, the footer, makes the list fetch page 2, whose two rows bring
        // the data to 12.
        DownloadJobsTest.waitFor(() -> screen.listConfig.getItemCount() == 12);
        DownloadJobsTest.settle(2);
        // Fourteen items now: the header, twelve rows and a footer of type -3 that says no more
        // follow.
        assertEquals(14, list.getItemCount());
        assertEquals(-3, list.getItemViewType(13));
        assertEquals(2, screen.listConfig.getPage());
    }

    @Test
    public void aGameRemovedFromTheListLeavesItsRow() {
        LoginRequest2 login = new LoginRequest2().login("player01", "pass0101");
        assertTrue(login.getMessage(), login.isSuccess());
        UserManager.saveUser(login.getUser());
        for (String appId : new String[]{"10", "11", "12"}) {
            // Marks three games as reserved by player01, user 1001, straight on the server.
            local.server.commands.marks.add("reserve:1001:" + appId);
        }
        SubscribeGamesActivity screen = openReservedGames("1001");
        DownloadJobsTest.waitFor(() -> screen.listConfig.getItemCount() == 3);

        // a long press on the row asks to confirm, and the confirmed removal takes the row away
        row(screen, "星海传说").performLongClick();
        // A long press on the row opens a ConfirmDialog, and its secondary button confirms the
        // removal.
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.secondaryButton.performClick();
        DownloadJobsTest.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the confirmed row is gone; its neighbour stays.
        assertNull(row(screen, "星海传说"));
        assertNotNull(row(screen, "王城争霸"));
    }

    @Test
    public void rowBindingThrowsWhenItsLayoutLacksAView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup row = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.app_item_common_app_download, null);
        // With the full layout the holder binds without error, so the failure below comes from the
        // removed view alone.
        new CommonAppDownloadAdapter.AppViewHolder(row);

        View button = row.findViewById(R.id.btn_magic);
        ((ViewGroup) button.getParent()).removeView(button);
        try {
            // The same binding on the row without btn_magic must throw an IllegalStateException
            // naming the field mBtnMagic.
            new CommonAppDownloadAdapter.AppViewHolder(row);
            fail("bound a row without its button");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("field 'mBtnMagic'"));
        }
    }

    private void reserve(String appId) {
        // Reservations of user 1002, whose list two of the tests open.
        local.server.commands.marks.add("reserve:1002:" + appId);
    }

    /** A player's reserved games, opened as a profile screen opens them. */
    private static SubscribeGamesActivity openReservedGames(String userId) {
        // The router starts screens from the top of the ActivityStack, so a plain host is pushed
        // first, and the intent it starts is then opened.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(host);
        PageRouter.openSubscribeGames(userId);
        return DownloadJobsTest.open(SubscribeGamesActivity.class, shadowOf(host).getNextStartedActivity());
    }

    private static MagicButton button(SubscribeGamesActivity screen, String name) {
        View row = row(screen, name);
        if (row == null) {
            // Fails with the game's name rather than a null pointer when no such row is laid out.
            throw new AssertionError("no row " + name);
        }
        return ((CommonAppDownloadAdapter.AppViewHolder) screen.recyclerView.getChildViewHolder(row)).mBtnMagic;
    }

    private static View row(SubscribeGamesActivity screen, String name) {
        RecyclerView list = screen.recyclerView;
        // A measure spec of 0 means unspecified with no size; the fixed 480 by 1600 layout then
        // makes the RecyclerView create holders for the rows that fit, and only those can be
        // found.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // Header and footer holders are skipped, and the game name must match exactly.
            if (holder instanceof CommonAppDownloadAdapter.AppViewHolder
                    && name.equals(((CommonAppDownloadAdapter.AppViewHolder) holder).mTvGameName.getText().toString())) {
                return holder.itemView;
            }
        }
        // Null when no laid-out row has that name, as after a removal.
        return null;
    }
}
