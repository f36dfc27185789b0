/*
 * Drives the high-score collection and the game recommendation page under Robolectric, with both
 * pages loading from the local server rule. Because the loads finish after setup returns, each
 * test polls with waitUntil before reading the views. Each test first calls Screens.reset, so a
 * session left by another test doesn't carry over. The recommendation tests choose their game
 * through the TAG_APP_ID extra. Id "10" is a game whose gifts can be claimed, and "11" is one that
 * shows a notice instead of downloading.
 */
package app.games;

import static app.games.GameScreensTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.GameRecommendActivity;
import com.brivivia.android.ui.activity.HighScoreMustPlayActivity;
import com.brivivia.android.ui.adapter.HighScoreMustPlayListAdapter;
import com.brivivia.android.ui.dialog.GameRecommendGiftCodeDialog;

import d.b.c.f.dialog.ConfirmDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import account.Screens;
import app.server.LocalServerRule;

/**
 * The "high score" collection and the game recommendation page, each loading from the API
 * server stand-in. No route of the app names them, so they are started by their class, with the
 * extra the recommendation page reads.
 */
@RunWith(RobolectricTestRunner.class)
public class MustPlayAndRecommendTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void reset() throws Exception {
        Screens.reset();
    }

    @Test
    public void highScoreListShowsTheMostPlayedGamesFirstWithTheirButtons() throws Exception {
        HighScoreMustPlayActivity page = Robolectric.buildActivity(HighScoreMustPlayActivity.class).setup().get();
        // The adapter fills only after the server's reply arrives, so the test waits for exactly
        // three rows before it reads anything.
        waitUntil(() -> page.listAdapter.getItemCount() == 3);
        // Robolectric lays nothing out by itself, and a RecyclerView that was never measured and
        // laid out has no view holders. Without this layout pass, reading position 0 would find
        // nothing.
        page.mRecyclerView.measure(0, 0);
        page.mRecyclerView.layout(0, 0, 480, 2400);
        assertEquals("王城争霸", GameScreensTest.text(page.mRecyclerView, 0, R.id.tv_game_name));
        RecyclerView.ViewHolder row = page.mRecyclerView.findViewHolderForAdapterPosition(0);
        // The row's magic button carries its game's app info. Id "11" is the same game whose name
        // appears as 王城争霸 on the recommendation page below, so this ties the first row's button to
        // the first row's name.
        assertEquals("11", ((HighScoreMustPlayListAdapter.ViewHolder) row).mBtnMagic.appInfo.getAppId());
    }

    @Test
    public void recommendPageClaimsTheGiftsOfTheGame() throws Exception {
        // The recommendation page reads the game it shows from this extra. Id "10" is the game
        // whose name the wait below looks for.
        Intent intent = new Intent().putExtra("TAG_APP_ID", "10");
        GameRecommendActivity page = Robolectric.buildActivity(GameRecommendActivity.class, intent).setup().get();
        waitUntil(() -> "星海传说".equals(page.mTvGameName.getText().toString()));
        assertEquals("领取并立即下载", page.mBtnReceive.getText().toString());
        // The same reply fills both lists: two gifts of the game and two related apps.
        assertEquals(2, page.giftAdapter.getItemCount());
        assertEquals(2, page.appAdapter.getItemCount());

        // Claiming needs a signed-in user. The page loaded as a guest, so the sign-in goes in just
        // before the tap.
        Screens.signIn("player01", "pass0101");
        page.mBtnReceive.performClick();
        // giftList stays null until the claim reply arrives. Waiting on it covers the request, and
        // the received codes are then shown in a GameRecommendGiftCodeDialog.
        waitUntil(() -> page.giftList != null);
        assertEquals(2, page.giftList.size());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof GameRecommendGiftCodeDialog));
    }

    /** A game not online yet shows its preheat notice instead of downloading. */
    @Test
    public void downloadOfAGameNotOnlineYetShowsItsNotice() throws Exception {
        Intent intent = new Intent().putExtra("TAG_APP_ID", "11");
        GameRecommendActivity page = Robolectric.buildActivity(GameRecommendActivity.class, intent).setup().get();
        waitUntil(() -> "王城争霸".equals(page.mTvGameName.getText().toString()));

        page.mBtnReceive.performClick();
        // For this game the same button that downloads elsewhere opens a ConfirmDialog, and its
        // message is the game's opening notice.
        ConfirmDialog notice = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("本游戏将于周五10点开服，届时开放下载。", notice.message);
    }
}
