/*
 * Claims gifts against LocalServerRule's server and checks that each code is handed out once.
 * openGift fetches the first gift page straight through PageListRequest, picks a gift by name and
 * opens its detail with game item 10. The tests then tap the detail's one button, which turns from
 * claim to copy once a code arrives, or the gift centre's row buttons. Server state sits in
 * local.server.commands, and tests read it, wrap a handler or add a payment row in mid-test, so
 * the next request sees the change.
 */
package app.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AppAllGiftListActivity;
import com.brivivia.android.ui.activity.GiftBagDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import api.request.ItemDetailRequest;
import app.api.request.GiftRequest;
import app.api.request.PageListRequest;
import app.cache.user.UserManager;
import app.home.PageRouter;
import app.model.GiftItem;
import app.server.LocalServerRule;
import stubserver.Commands;

/**
 * Claiming a gift from the game's gift list and copying its code: the code is handed out once.
 * Logged out, the claim asks for login; a recharge gift wants a day's payment in its game.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    /**
     * Only the first 10 gifts of page 1 are searched. The last gift whose name matches wins, and
     * with no match gift stays null and is passed on as is.
     */
    public GiftBagDetailActivity openGift(String name) {
        GiftItem gift = null;
        for (Object item : new PageListRequest().query(1, "0", 10, PageListRequest.typeDefault).getPageResult().getList()) {
            if (name.equals(((GiftItem) item).getGiftName())) {
                gift = (GiftItem) item;
            }
        }
        Activity host = Screens.host();
        // The detail gets both the gift and a game item, fetched by id "10" on each call.
        PageRouter.openGiftBagDetail(gift, new ItemDetailRequest().requestById("10").getItem());
        return Screens.follow(host, GiftBagDetailActivity.class);
    }

    @Test
    public void claimAGiftAndCopyItsCode() {
        Screens.login("player01", "pass0101");
        GiftBagDetailActivity detail = openGift("新手礼包");
        TextView button = detail.findViewById(R.id.alpha_button);
        assertEquals("领取礼包", button.getText().toString());

        // The first tap claims. The wait then holds until the same button reads as the copy
        // action, which shows that the server returned a code.
        button.performClick();
        Screens.waitFor("the code", () -> "复制礼包码".equals(button.getText().toString()));
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "XH-NEW-0001"));

        // Now the button copies instead of claiming, so the clipboard must hold the code that the
        // dialog showed.
        button.performClick();
        Screens.waitFor("the copy", () -> "已复制".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XH-NEW-0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // This bypasses the UI with the same gift id, so the refusal comes from the server's own
        // once-per-user rule and not from the button's state.
        GiftRequest again = new GiftRequest().requestGift(detail.gift.getId());
        assertFalse(again.isSuccess());
        assertEquals("您已领取过该礼包", again.getMessage());
    }

    @Test
    public void loggedOutTheClaimAsksForLogin() {
        GiftBagDetailActivity detail = openGift("新手礼包");
        TextView button = detail.findViewById(R.id.alpha_button);
        button.performClick();
        Screens.waitFor("the login tip", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取礼包", button.getText().toString());
    }

    @Test
    public void loggedOutTheGiftCentreClaimStopsAtLogin() {
        // the user each claim reaching the server came with
        List<JsonObject> claimers = new ArrayList<>();
        // The original handler is kept so the wrapper can record each request's user and still
        // answer exactly as before.
        Commands.Handler claim = local.server.commands.handlers.get(602);
        local.server.commands.on(602, r -> {
            claimers.add(r.call.user);
            return claim.handle(r);
        });
        // Logging out first makes the first tap run without a user, which the claimers list then
        // shows never reached the server.
        UserManager.logout();
        Activity host = Screens.host();
        PageRouter.openAllGifts();
        AppAllGiftListActivity gifts = Screens.follow(host, AppAllGiftListActivity.class);
        Screens.waitFor("the gifts", () -> gifts.listConfig.getItemCount() > 0);
        // Scrolling binds the row, so clickIn can find its button.
        Screens.scrollTo(gifts, gifts.recyclerView, "新手礼包");
        Screens.clickIn(gifts.recyclerView, "新手礼包", R.id.btn_get);

        // signed in, the next tap claims the gift: the only claim the server got
        Screens.login("player01", "pass0101");
        Screens.clickIn(gifts.recyclerView, "新手礼包", R.id.btn_get);
        Screens.waitFor("the code", () -> ShadowDialog.getLatestDialog() != null
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "XH-NEW-0001"));
        // One entry means the signed-out tap stopped before any request, and only the signed-in
        // tap reached 602.
        assertEquals(1, claimers.size());
    }

    @Test
    public void aRechargeGiftIsRefusedWithoutAPaymentInItsGame() {
        // At the start trader02 has no payment that meets the gift's rule, so the server refuses.
        Screens.login("trader02", "pass0202");
        GiftBagDetailActivity detail = openGift("充值礼包");
        TextView button = detail.findViewById(R.id.alpha_button);
        button.performClick();
        Screens.waitFor("the refusal", () -> "单日充值满30元可领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取礼包", button.getText().toString());

        // Paid 30元 in the game today, the player gets its code.
        local.server.commands.rows("payments").add(Commands.obj("orderid", "P2001", "userid", "1002", "appid", "10",
                "money", 3000, "paytime", Commands.now()));
        // The same tap is sent again, and the server now finds the added payment of 3000 for user
        // 1002 in game 10, paid now.
        button.performClick();
        Screens.waitFor("the code", () -> "复制礼包码".equals(button.getText().toString()));
    }
}
