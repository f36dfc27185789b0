package app.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.brivivia.android.ui.activity.SaveMoneyCardActivity;
import com.brivivia.android.ui.dialog.AppListDialog;
import com.brivivia.android.ui.dialog.BuyCardDialog;
import com.brivivia.android.ui.dialog.RecSaveCardDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.home.HomeGuide;
import app.server.LocalServerRule;

/**
 * The save-money card: the page shows the card offers of the stand-in server, and buying one goes
 * through the app's pay screen, whose channel stand-in answers unpaid, so the card is not held.
 * (Nothing in the app starts the page; it opens by name, as the start command opens it.)
 */
@RunWith(RobolectricTestRunner.class)
public class SaveMoneyCardJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    public SaveMoneyCardActivity openCardPage(String username, String password) {
        Screens.login(username, password);
        // As at a start of the app (the flag is static and outlives a test).
        HomeGuide.needRequestAppList = true;
        SaveMoneyCardActivity page = Robolectric.buildActivity(SaveMoneyCardActivity.class, new Intent())
                .setup().visible().get();
        Screens.waitFor("the card offers", () -> Screens.shows(page, "开通省钱卡") && Screens.shows(page, "月卡"));
        // The header names the signed-in account.
        assertTrue(Screens.shows(page, "账号：" + username));
        // The month card and, scrolled to the side, the quarter card.
        assertEquals(2, page.mViewCollectionCardList.getAdapter().getItemCount());
        // On its first opening the page also shows the games it recommends.
        Screens.waitFor("the app list", () -> ShadowDialog.getLatestDialog() instanceof AppListDialog);
        ShadowDialog.getLatestDialog().dismiss();
        return page;
    }

    @Test
    public void buyACardThroughThePayScreenStaysUnpaid() throws Exception {
        // A user whose real name is verified.
        SaveMoneyCardActivity page = openCardPage("trader02", "pass0202");
        assertEquals("马上抢购", page.mBtnBuy.getText().toString());

        page.mBtnBuy.performClick();
        ShadowLooper.idleMainLooper();
        BuyCardDialog dialog = page.buyDialog;
        assertTrue(dialog.isShowing());
        assertTrue(Screens.shows(dialog.getWindow().getDecorView(), "月卡  ¥6"));
        dialog.secondaryButton.performClick();
        ShadowLooper.idleMainLooper();

        // The pay screen makes the order of 6 yuan and hands it to WeChat Pay's stand-in.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertTrue("no pay screen was started", request != null);
        ActivityController<? extends Activity> pay = Robolectric.buildActivity(
                Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class),
                request.intent).setup();
        Screens.waitFor("the pay answer", () -> pay.get().isFinishing());
        Intent result = shadowOf(pay.get()).getResultIntent();
        pay.pause().stop().destroy();
        shadowOf(page).receiveResult(request.intent, shadowOf(pay.get()).getResultCode(), result);
        ShadowLooper.idleMainLooper();
        assertEquals(2, result.getIntExtra("pay_result", -1));
        assertEquals(result.getStringExtra("pay_msg"), ShadowToast.getTextOfLatestToast());

        // Unpaid, the card is not held: its daily claim is refused.
        page.mBtnGet.performClick();
        Screens.waitFor("the claim answer", () -> "请先购买省钱卡".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyingWantsARealNameAndLeavingUnboughtOffersTheCardOnceADay() {
        SaveMoneyCardActivity page = openCardPage("player01", "pass0101");
        page.mBtnBuy.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());

        page.onBackPressed();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof RecSaveCardDialog);
        assertEquals("满50元立减", ((RecSaveCardDialog) offer).mTvCouponLimit.getText().toString());
        offer.dismiss();

        // The same day, back leaves the page.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
