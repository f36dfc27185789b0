/*
 * Runs the SDK's charge, side-charge and VIP screens as a signed-in player, using the PayScreens
 * helpers. The helpers open each screen the navigation started and run the pay screen until it
 * hands its result back to its caller. A pay channel answers unpaid unless PayTask.nextResult is
 * set. So the tests check the unpaid reports, the order history and the input checks made before
 * any order is sent.
 */
package app.pay;

import static app.pay.PayScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brivivia.android.ui.activity.HomeStartTest;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;
import com.brivivia.sdk.ui.activity.ChargeActivity;
import com.brivivia.sdk.ui.activity.ChargeHistoryActivity;
import com.brivivia.sdk.ui.activity.ChargeSideActivity;
import com.brivivia.sdk.ui.activity.VipActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pay.coin.CoinStore;
import app.pay.result.PayRecord;
import app.sdk.ui.helper.Navigator;
import app.server.LocalServerRule;
import d.b.c.f.dialog.PayResultDialog;
import d.b.c.f.dialog.PaymentDialog;

/**
 * Charge and VIP: an order is made with an amount and a pay channel, the channel's
 * stand-in answers unpaid, the app says so and the order is listed unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChargeAndVipTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    /**
     * reset must come before signIn, because it clears the user a previous test saved in static
     * fields; signIn then saves the new one.
     */
    @Before
    public void signedIn() {
        reset();
        signIn("player01", "pass0101");
    }

    @Test
    public void chargeOrderIsReportedUnpaidAndListedUnpaid() throws Exception {
        // game() pushes a plain activity onto the screen stack for Navigator to start from. next()
        // then builds whatever that activity started.
        Activity game = game();
        Navigator.openCharge();
        ChargeActivity charge = (ChargeActivity) next(game);
        // WeChat Pay (the server's channel list has it open) and 10 coins are chosen first.
        tap(charge.layoutPreset2);
        tap(charge.btnSubmit);
        // pay() runs the started PayOrderActivity until it finishes, then delivers its result to
        // the charge screen, which shows the toast checked below.
        Intent result = pay(charge);

        // The default of -1 would mean the extra was missing. With 2, the charge screen shows the
        // failed trade state.
        assertEquals(2, result.getIntExtra("pay_result", -1));
        assertTrue(toast(), toast().startsWith("交易状态:失败"));

        Navigator.openChargeHistory();
        // The history screen is started from the charge screen now in front, so next() reads the
        // charge screen's started intent rather than the game's.
        ChargeHistoryActivity history = (ChargeHistoryActivity) next(charge);
        // The history list fills from the server's reply, so the test waits for its one order
        // before reading rows.
        waitFor(() -> history.listConfig.getData().size() == 1);
        List<String> row = texts(history.recyclerView);
        // The single order row must show both the text 3000 and the unpaid label.
        assertTrue(row.toString(), row.contains("3000") && row.contains("待支付"));
    }

    @Test
    public void alipayAnswersUnpaidAndAPaidAnswerIsCheckedWithTheServer() throws Exception {
        Activity game = game();
        Navigator.openCharge();
        ChargeActivity charge = (ChargeActivity) next(game);
        tap(charge.layoutAlipayPay);
        tap(charge.btnSubmit);
        pay(charge);
        // An unpaid Alipay answer gives a plain failure toast, not the trade-state text seen with
        // WeChat Pay.
        assertEquals("支付失败", toast());

        // Only a test makes the channel answer paid; the app then asks the server, where no money
        // came in, so the order is still unpaid.
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        // nextResult is static and applies to the next Alipay call, so it is set just before the
        // second submit.
        PayTask.nextResult = paid;
        tap(charge.btnSubmit);
        // After a paid channel answer, pay_result is 1; the order is then checked with the server
        // through the result dialog.
        assertEquals(1, pay(charge).getIntExtra("pay_result", -1));
        PayResultDialog dialog = (PayResultDialog) ShadowDialog.getLatestDialog();
        // The dialog's message changes only when the server's answer arrives, hence the wait.
        waitFor(() -> "订单尚未支付".equals(dialog.messageText.getText().toString()));
    }

    @Test
    public void chargeWantsAnAmountAndAnOpenChannel() throws Exception {
        Activity game = game();
        Navigator.openCharge();
        ChargeActivity charge = (ChargeActivity) next(game);
        // The custom amount is picked with nothing typed, so submitting is refused before any
        // order is made.
        tap(charge.layoutCustomAmount);
        tap(charge.btnSubmit);
        assertEquals("请输入充值金额", toast());

        // With an empty pay-record list in CoinStore, tapping the Alipay channel is refused with a
        // notice.
        CoinStore.setPayRecords(new ArrayList<PayRecord>());
        tap(charge.layoutAlipayPay);
        assertEquals("支付宝支付暂未开通，请使用微信支付", toast());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void sideChargeTakesAPresetAmountToThePayScreen() throws Exception {
        Activity game = game();
        game.startActivity(new Intent(game, ChargeSideActivity.class));
        ChargeSideActivity charge = (ChargeSideActivity) next(game);
        tap(charge.customAmountLayout);
        tap(charge.payButton);
        assertEquals("请输入充值金额", sideToast());

        // laidOut lays the side screen out at the 480x800 qualifier, so onScreen can tell whether
        // both views are inside it.
        HomeStartTest.laidOut(charge);
        assertTrue(HomeStartTest.onScreen(charge.amount30Text) && HomeStartTest.onScreen(charge.payButton));
        assertEquals("30金币", charge.amount30Text.getText().toString());
        tap(charge.amount30Layout);
        tap(charge.payButton);
        // Only peeking leaves the started request in place for pay() to take and run.
        assertEquals(PayOrderActivity.class.getName(),
                shadowOf(charge).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        pay(charge);
        assertEquals("支付失败", sideToast());
    }

    /** Side screens show their messages as styled toasts, whose text is in the toast's own view. */
    static String sideToast() {
        // Reading the text this way works only when the styled toast's view is itself a TextView.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void vipShowsItsOfferAndBuysItThroughThePayDialog() throws Exception {
        Activity game = game();
        Navigator.openVip();
        VipActivity vip = (VipActivity) next(game);
        // The product grid fills from the server's reply, which holds one offer.
        waitFor(() -> vip.productAdapter.getData().size() == 1);
        assertTrue(texts(vip.gridRecycler).contains("月卡会员"));

        tap(vip.buyButton);
        // Without the agreement box checked, the buy button only shows this toast and opens no
        // dialog.
        assertEquals("请先阅读并勾选同意《VIP服务协议》哦～", toast());
        vip.agreeCheckBox.setChecked(true);
        tap(vip.buyButton);
        PaymentDialog dialog = (PaymentDialog) ShadowDialog.getLatestDialog();
        assertEquals("30元", dialog.amountText.getText().toString());
        tap(dialog.payButton);
        // The payment dialog starts the pay screen from the VIP activity, so the result goes back
        // there.
        pay(vip);
        assertTrue(toast(), toast().startsWith("交易状态:失败"));
    }
}
