/*
 * Drives the side-panel screens of a signed-in player through the shared SdkScreens helpers,
 * against the local server that LocalServerRule provides for each test. Each test starts a screen
 * from the game activity by its class, waits until the screen's adapter holds rows, lays the list
 * out, and then reads texts, taps views or counts stored rows. The server's command tables,
 * reached through local.server.commands, both seed the lists and show whether a claim took effect.
 */
package com.brivivia.sdk.ui.activity;

import static com.brivivia.sdk.ui.activity.SdkScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.login.ui.GiftListFragment;
import app.server.LocalServerRule;

/**
 * The in-game SDK's side-panel screens: the coupon center, the gift center, the game's events,
 * the open-server table and the rebate page, each opened by its class name over the game.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkSidePanelTest {

    /**
     * Each test gets its own server from this rule; the tables it reads and changes below belong
     * to that server.
     */
    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    Activity game;

    /**
     * The order matters: state is cleared before the sign-in, and game() is taken after it, so
     * every screen opens over a game whose player is already known.
     */
    @Before
    public void signedIn() {
        reset();
        signIn("player01", "pass0101");
        game = game();
    }

    /**
     * Starts the screen from the game activity, then returns whatever activity next(game) picks up
     * from that start, which the tests cast to the class they asked for.
     */
    Activity open(Class<? extends Activity> screen) throws Exception {
        game.startActivity(new Intent(game, screen));
        return next(game);
    }

    @Test
    public void couponClaimedFromTheCouponCenter() throws Exception {
        SdkCouponCenterActivity center = (SdkCouponCenterActivity) open(SdkCouponCenterActivity.class);
        waitForRows(center.adapter, 1);
        RecyclerView list = laidOut(center.recyclerView);
        assertEquals("星海传说专属券", text(list, R.id.tv_coupon_name));
        // The count taken before the tap makes the check below independent of how many coupons the
        // table was seeded with: for example, 2 rows before means 3 are expected after.
        int claimed = local.server.commands.rows("mycoupons").size();
        tap(list.findViewById(R.id.btn_action));
        waitForToast("领取成功");
        // The list is laid out again because the claim re-binds the row; the old view may not show
        // the new label or the disabled state.
        assertEquals("已领取", text(laidOut(center.recyclerView), R.id.btn_action));
        assertFalse(laidOut(center.recyclerView).findViewById(R.id.btn_action).isEnabled());
        assertEquals(claimed + 1, local.server.commands.rows("mycoupons").size());
    }

    @Test
    public void couponClaimedMeanwhileIsRefusedByTheServer() throws Exception {
        SdkCouponCenterActivity center = (SdkCouponCenterActivity) open(SdkCouponCenterActivity.class);
        waitForRows(center.adapter, 1);
        // The same coupon claimed from another device after the list was loaded.
        local.server.commands.rows("mycoupons").add(stubserver.Commands.obj("coupon", "C9002", "ruleid", "301",
                "userid", "1001", "state", 0));
        // The list on screen still offers the coupon, so the refusal can only come from the
        // server's answer to the tap.
        tap(laidOut(center.recyclerView).findViewById(R.id.btn_action));
        waitForToast("您已领取过该代金券");
        // After the refusal the row keeps its claim label, so a failed claim leaves the button as
        // it was.
        assertEquals("立即领取", text(laidOut(center.recyclerView), R.id.btn_action));
    }

    @Test
    public void giftClaimedFromTheFreeTabAndRechargeGiftsOnTheOther() throws Exception {
        SdkGiftListActivity center = (SdkGiftListActivity) open(SdkGiftListActivity.class);
        GiftListFragment free = (GiftListFragment) center.fragments.get(0);
        waitForRows(free.adapter, 1);
        assertEquals("新手礼包", text(laidOut(free.recyclerView), R.id.tv_title));
        tap(laidOut(free.recyclerView).findViewById(R.id.btn_gift_action));
        // The gift code appears in a dialog that shows asynchronously, so the test waits for
        // Robolectric to record one before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("XH-NEW-0001", text(code.getWindow().getDecorView(), R.id.copyContent));

        // The second tab indicator child is expected to move the pager to page 1, whose fragment
        // is index 1 in the activity's fragment list.
        tap(laidOut(center.tabIndicator).getChildAt(1));
        assertEquals(1, center.viewPager.getCurrentItem());
        GiftListFragment recharge = (GiftListFragment) center.fragments.get(1);
        waitForRows(recharge.adapter, 1);
        assertEquals("充值礼包", text(laidOut(recharge.recyclerView), R.id.tv_title));
    }

    @Test
    public void gameEventsOfTheGame() throws Exception {
        SdkGameHdActivity events = (SdkGameHdActivity) open(SdkGameHdActivity.class);
        waitForRows(events.adapter, 1);
        assertEquals(1, events.adapter.getData().size());
        assertEquals("星海传说S2今日开服", text(laidOut(events.recyclerView), R.id.tv_title));
    }

    @Test
    public void openServersByTheServersClock() throws Exception {
        SdkOpenServerActivity servers = (SdkOpenServerActivity) open(SdkOpenServerActivity.class);
        // Two rows are awaited, but only the first row's name and status are checked.
        waitForRows(servers.adapter, 2);
        RecyclerView list = laidOut(servers.recyclerView);
        assertEquals("S1 启航", text(list.getChildAt(0), R.id.tv_server_name));
        assertEquals("已开服", text(list.getChildAt(0), R.id.tv_status));
    }

    @Test
    public void rebatePageListsThePaymentsAndOpensTheHistory() throws Exception {
        SdkRebateMainActivity rebate = (SdkRebateMainActivity) open(SdkRebateMainActivity.class);
        waitForRows(rebate.rebateFragment.adapter, 1);
        // The tab indicator's own adapter is expected to hold exactly two tabs once the payments
        // have loaded.
        assertEquals(2, rebate.tabIndicator.adapter.getData().size());
        tap(rebate.findViewById(R.id.iv_title_history));
        assertEquals(RebateHistoryActivity.class, next(rebate).getClass());
    }
}
