package app.pay;

import static app.pay.PayScreens.*;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import app.model.VipProduct;
import app.presenter.PayQueryHelper;
import app.server.LocalServerRule;
import d.b.c.f.dialog.PayResultDialog;
import d.b.c.f.dialog.PaymentDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayScratch2Test {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedIn() {
        reset();
        signIn("player01", "pass0101");
    }

    @Test
    public void dialogs() throws Exception {
        Activity game = game();
        VipProduct product = new VipProduct();
        product.price = "3000";
        product.money = "30元";
        PaymentDialog dialog = new PaymentDialog(game, product);
        dialog.show();
        System.out.println("AMOUNT " + dialog.amountText.getText());
        tap(dialog.alipayPay);
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        PayTask.nextResult = paid;
        tap(dialog.payButton);
        Intent result = pay(game);
        final String orderId = result.getStringExtra("pay_outorderid");
        System.out.println("RESULT " + result.getIntExtra("pay_result", -1) + " " + result.getStringExtra("pay_msg") + " " + orderId);
        PayResultDialog rd = new PayResultDialog(game, orderId, 2);
        rd.show();
        waitFor(() -> !"正在查询支付结果...".equals(rd.messageText.getText().toString()));
        System.out.println("RESULTDIALOG " + rd.messageText.getText());
        final String[] got = new String[1];
        PayQueryHelper helper = new PayQueryHelper(new PayQueryHelper.PayQueryCallback() {
            public void onQueryStart() { }
            public void onQuerySuccess(int state, int money, String t, String m, DownloadAppTipInfo i) { got[0] = state + "/" + money + "/" + t; }
            public void onQueryFailed(String m) { got[0] = "failed " + m; }
            public void onQueryTimeout() { got[0] = "timeout"; }
        });
        helper.queryOrder(orderId);
        waitFor(() -> got[0] != null);
        System.out.println("QUERY " + got[0]);
    }
}
