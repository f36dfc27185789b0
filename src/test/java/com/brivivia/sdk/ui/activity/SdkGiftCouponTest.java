/*
 * Robolectric tests of gifts and coupons after sign-in, built on the static screen helpers in
 * SdkScreens. One test adds a gift list fragment to a bare activity and opens the first gift's
 * detail. It claims the gift, reads its code from the dialog and finds that code under the
 * player's gifts. The other opens the coupon screen from a game screen, checks the first tab's
 * first coupon and the rules dialog.
 */
package com.brivivia.sdk.ui.activity;

import static com.brivivia.sdk.ui.activity.SdkScreens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.activity.ActivityStack;
import app.login.ui.GiftListFragment;
import app.sdk.ui.helper.Navigator;
import app.server.LocalServerRule;

/** Gifts and coupons in the game: a gift claimed from its detail page, the player's coupons. */
@RunWith(RobolectricTestRunner.class)
public class SdkGiftCouponTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedIn() {
        // reset runs before every test and signIn after it, so each test starts from the same
        // signed-in player.
        reset();
        signIn("player01", "pass0101");
    }

    @Test
    public void claimedGiftGivesItsCodeAndJoinsMyGifts() throws Exception {
        // The SDK panel's gift list (type 1 gifts of the game) in front.
        FragmentActivity panel = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The panel is pushed onto ActivityStack before the list opens anything. next(panel) later
        // reads the detail's intent from this panel.
        ActivityStack.getInstance().push(panel);
        GiftListFragment gifts = (GiftListFragment) GiftListFragment.newInstance(1);
        // commitNow adds the fragment at once, so its adapter and list exist before the wait for
        // rows.
        panel.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gifts).commitNow();
        waitForRows(gifts.adapter, 1);
        tap(rowWith(gifts.recyclerView, R.id.tv_title));

        SdkBagDetailActivity detail = (SdkBagDetailActivity) next(panel);
        assertEquals("新手礼包", text(detail.getWindow().getDecorView(), R.id.tv_gift_name));
        tap(detail.findViewById(R.id.btn_action));
        // Claiming goes through the server. The action button's label changes once the claim
        // succeeds, and the code dialog is the latest one shown.
        waitFor(() -> "复制礼包码".equals(text(detail.getWindow().getDecorView(), R.id.btn_action)));
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        assertEquals("XH-NEW-0001", text(codeDialog.getWindow().getDecorView(), R.id.copyContent));

        Navigator.openGiftList();
        // The gift list is read as started from the detail screen, which is in front when
        // Navigator runs.
        MyGiftListActivity mine = (MyGiftListActivity) next(detail);
        waitForRows(mine.listConfig, 1);
        assertEquals("XH-NEW-0001", text(laidOut(mine.recyclerView), R.id.tv_code));
        // Exactly one gift is listed, the one just claimed.
        assertEquals(1, mine.listConfig.getData().size());
    }

    @Test
    public void couponsOfThePlayerWithTheirRules() throws Exception {
        Activity game = game();
        Navigator.openCoupons();
        CouponActivity coupons = (CouponActivity) next(game);
        // The screen's first fragment holds the list checked here, and its rows load
        // asynchronously.
        app.login.ui.ShareCouponFragment unused = (app.login.ui.ShareCouponFragment) coupons.fragments.get(0);
        waitForRows(unused.adapter, 1);
        assertEquals("仅限王城争霸使用", text(laidOut(unused.recyclerView), R.id.tv_amount));

        tap(coupons.findViewById(R.id.ruleButton));
        // Tapping the rule button shows the rules dialog, which the test reads as the latest
        // dialog.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("代金券仅限指定游戏使用，不可提现，过期作废。",
                text(rules.getWindow().getDecorView(), R.id.htmlContent));
    }
}
