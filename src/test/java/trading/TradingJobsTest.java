package trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static trading.Trade.dialog;
import static trading.Trade.root;
import static trading.Trade.tap;
import static trading.Trade.texts;
import static trading.Trade.type;
import static trading.Trade.waitFor;
import static trading.Trade.waitForText;
import static trading.Trade.waitForToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.ApplySaleRoleActivity;
import com.brivivia.android.ui.activity.FleaMarketActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.PayRoleActivity;
import com.brivivia.android.ui.activity.RecycleAltAccountActivity;
import com.brivivia.android.ui.activity.SelectGameListActivity;
import com.brivivia.android.ui.activity.SelectRoleListActivity;
import com.brivivia.android.ui.activity.SubmitTransferGameActivity;
import com.brivivia.android.ui.activity.TradeHistoryActivity;
import com.brivivia.android.ui.activity.TransferGameActivity;
import com.brivivia.android.ui.activity.TransferGameDetailActivity;
import com.brivivia.android.ui.activity.TransferSchemeListActivity;
import com.brivivia.android.ui.fragment.HomeMarketFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.config.ServerConfig;
import app.server.LocalServerRule;
import stubserver.Commands;

/**
 * The trading jobs as a user does them: browse the role market of the market tab, put a role on
 * sale, buy one, recycle an alt account, apply for a game transfer, browse the 1-fold market and
 * withdraw points; each against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingJobsTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    public Commands server;

    @Before
    public void setUp() {
        Trade.reset();
        server = local.server.commands;
    }

    @Test
    public void buyingARoleShowsItAndLeavesTheOrderUnpaid() throws Exception {
        Trade.signIn("player01", "pass0101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayRoleActivity.class)
                .putExtra(PayRoleActivity.goodsIdKey, "G1");
        PayRoleActivity pay = Trade.open(PayRoleActivity.class, intent);
        waitForText(root(pay), "满级战舰号");
        if (dialog() != null) {
            dialog().dismiss();
        }
        tap(root(pay), R.id.ppx_btn_pay);
        Intent payScreen = shadowOf(pay).getNextStartedActivity();
        assertNotNull(payScreen);
        // the pay stand-in answers unpaid: the role is still on sale
        assertEquals(1, Commands.n(server.find("goods", "goodsid", "G1"), "goodsstatus"));
        assertEquals("", Commands.s(server.find("goods", "goodsid", "G1"), "buyerid"));
    }

    @Test
    public void withdrawalQuotesThePointsAndIsSubmitted() throws Exception {
        server.seed.getAsJsonObject("config").addProperty("allow_withdrawal", 1);
        server.rows("settleaccounts").add(Commands.obj("settleaccountid", "S1", "userid", "1001",
                "accountinfo", "招商银行 尾号6789", "idcard_photos", "http://x/1.jpg"));
        Trade.signIn("player01", "pass0101");
        ServerConfig.allowWithdrawal = 1;
        Activity host = Trade.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity detail = Trade.dispatch(host, "{\"actid\":31}");
        waitForText(root(detail), "当前可提现积分：300");
        assertTrue(texts(root(detail)).contains("招商银行 尾号6789"));

        type(root(detail), R.id.et_number, "100");
        waitForText(root(detail), "1.00元");
        tap(root(detail), R.id.btn_submit);
        waitForText(root(detail), "当前可提现积分：200");
        assertTrue(texts(root(dialog())).contains("提现申请已提交"));
        assertEquals(200, Commands.n(server.find("users", "userid", "1001"), "score"));
    }

    public static File screenshot(int index) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "role" + index + ".jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    static {
        ShadowToast.reset();
    }
}
