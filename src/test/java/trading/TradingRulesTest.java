/*
 * Checks the refusals and limits behind the trading screens. Each test asserts the toast or dialog
 * text the app shows and, where a request reaches the server, what the server's row holds
 * afterward. setUp resets Trade and signs in player01; the tests that act as the seller reset
 * again and sign in trader02. Where a screen waits on another screen's answer, the test sends that
 * answer itself as a local broadcast.
 */
package trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static trading.Trade.dialog;
import static trading.Trade.root;
import static trading.Trade.tap;
import static trading.Trade.texts;
import static trading.Trade.type;
import static trading.Trade.waitForText;
import static trading.Trade.waitForToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.ApplySaleRoleActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.PayRoleActivity;
import com.brivivia.android.ui.activity.RecycleAltAccountActivity;
import com.brivivia.android.ui.activity.SubmitTransferGameActivity;
import com.brivivia.android.ui.activity.TradeHistoryActivity;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.BroadcastActions;
import app.config.ServerConfig;
import app.model.AltAccount;
import app.model.AppInfo;
import app.server.LocalServerRule;
import app.util2.BroadcastUtils;
import stubserver.Commands;

/**
 * The checks the trading jobs rest on: the sale form's field rules, the SMS code of a recycle, a
 * seller's own role, the transfer form's fields, a sale withdrawn from the trade records, and the
 * withdrawal's limits.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingRulesTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void setUp() {
        Trade.reset();
        // Every test starts signed in as player01, the account whose rows the recycle, transfer
        // and withdrawal checks look at.
        Trade.signIn("player01", "pass0101");
    }

    @Test
    public void saleFormChecksGameRoleServerPriceTitleAndScreenshotsInOrder() throws Exception {
        // Opened directly, not by dispatch. The submit is tapped once per missing field, and each
        // rule is only reached once the ones before it pass: game, server, price, title,
        // screenshots.
        ApplySaleRoleActivity apply = Trade.open(ApplySaleRoleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplySaleRoleActivity.class));
        if (dialog() != null) {
            dialog().dismiss();
        }
        tap(root(apply), R.id.btn_submit);
        assertEquals("请选择游戏", ShadowToast.getTextOfLatestToast());

        // the role list's answer, as it broadcasts it
        Intent picked = new Intent(BroadcastActions.SELECT_GAME_ROLE_DONE)
                .putExtra("appInfo", AppInfo.parse("{\"appid\":\"11\",\"appname\":\"王城争霸\"}"))
                .putExtra("roleInfo", new AltAccount("A3", "城主号"));
        // The broadcast sets the game and the role as if the role list had answered, without
        // opening either picker page.
        BroadcastUtils.sendLocalBroadcast(picked);
        waitForText(root(apply), "城主号");
        tap(root(apply), R.id.btn_submit);
        assertEquals("请输入区服", ShadowToast.getTextOfLatestToast());

        type(root(apply), R.id.et_serverName, "双线1服");
        // A price of 5 is refused with the 6-yuan minimum; the 10 typed next passes this check.
        type(root(apply), R.id.et_price, "5");
        tap(root(apply), R.id.btn_submit);
        assertEquals("价格不能不少于6元", ShadowToast.getTextOfLatestToast());

        type(root(apply), R.id.et_price, "10");
        tap(root(apply), R.id.btn_submit);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        // a title under 6 characters is refused and the input stays open
        tap(root(apply), R.id.layout_title);
        Dialog input = dialog();
        type(root(input), R.id.et, "城主号");
        tap(root(input), "确定");
        assertEquals("标题不少于6字", ShadowToast.getTextOfLatestToast());
        // A refused title leaves the input dialog open, so the user can edit it there.
        assertTrue(input.isShowing());
        type(root(input), R.id.et, "王城争霸城主号出售");
        tap(root(input), "确定");

        tap(root(apply), R.id.btn_submit);
        // No screenshot was added, so the last rule, 3 to 9 screenshots, refuses the submit.
        assertEquals("请选择3-9张截图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recycleWithAWrongSmsCodeIsRefusedAndKeepsTheAccount() throws Exception {
        Activity host = Trade.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecycleAltAccountActivity recycle = (RecycleAltAccountActivity) Trade.dispatch(host, "{\"actid\":63}");
        waitForText(root(recycle), "小号1");
        tap(root(recycle), "平台回收");
        tap(root(dialog()), "确认卖出");
        Dialog sms = dialog();
        // An empty code is refused at once, with no wait for a request, whereas "000000" is sent
        // and refused by the server.
        tap(root(sms), "确定");
        assertEquals("验证码不能为空哦", ShadowToast.getTextOfLatestToast());
        type(root(sms), R.id.et_verify_code, "000000");
        tap(root(sms), "确定");
        waitForToast("验证码错误");
        // After the refused code, alt A1's status stays 1; a recycle that goes through sets it to
        // 4.
        assertEquals(1, Commands.n(local.server.commands.find("alts", "altid", "A1"), "status"));
    }

    @Test
    public void aSellerCannotBuyTheirOwnRole() throws Exception {
        // trader02 is the seller of G1 (see the withdrawal-from-sale test), so opening G1's
        // purchase page must be refused.
        Trade.reset();
        Trade.signIn("trader02", "pass0202");
        PayRoleActivity pay = Trade.open(PayRoleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayRoleActivity.class).putExtra(PayRoleActivity.goodsIdKey, "G1"));
        waitForToast("不能购买自己出售的商品");
        // The refusal comes before the goods title is shown.
        assertTrue(!texts(root(pay)).contains("满级战舰号"));
    }

    @Test
    public void transferFormAsksForTheGameLeftAndThePlanFirst() throws Exception {
        // The app id and name extras fill outAppName, yet the submit is still refused for the
        // missing game left.
        SubmitTransferGameActivity form = Trade.open(SubmitTransferGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmitTransferGameActivity.class)
                        .putExtra("KEY_APP_ID", "11").putExtra("KEY_APP_NAME", "王城争霸"));
        assertEquals("王城争霸", form.mBinding.outAppName.getText().toString());
        tap(root(form), R.id.btn_submit);
        assertEquals("请选择转出游戏", ShadowToast.getTextOfLatestToast());
        // The transfers table still holds its single row, so the refused submit created no record.
        assertEquals(1, local.server.commands.rows("transfers").size());
    }

    @Test
    public void aSellerWithdrawsARoleFromSaleInTheTradeRecords() throws Exception {
        Trade.reset();
        Trade.signIn("trader02", "pass0202");
        Activity host = Trade.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Action 44 opens the trade records; tab 2 lists the seller's goods on sale.
        TradeHistoryActivity history = (TradeHistoryActivity) Trade.dispatch(host, "{\"actid\":44}");
        history.setCurrentTab(2);
        waitForText(root(history), "满级战舰号");
        // The list is laid out so the cancel button inside G1's row can be found and tapped.
        Trade.layout(root(history));
        tap(root(history), R.id.btn_cancel);
        tap(root(dialog()), "确定");
        waitForToast("撤销成功");
        // Withdrawing the sale sets G1's goodsstatus to 4 on the server.
        assertEquals(4, Commands.n(local.server.commands.find("goods", "goodsid", "G1"), "goodsstatus"));
    }

    @Test
    public void aBoughtRoleShowsTheUsageNotesOfTheConfig() throws Exception {
        // The usage text comes from the server's config. The seeded goods row G9 is one that user
        // 1001 bought from 1002, with status 3, and its notes button must show that config text.
        local.server.commands.seed.getAsJsonObject("config").addProperty("trading_goods_use_txt", "在游戏登录页选择买到的小号进入游戏");
        local.server.commands.rows("goods").add(Commands.obj("goodsid", "G9", "appid", "10", "altid", "A2", "userid", "1002",
                "buyerid", "1001", "goodstitle", "星海传说小号", "goodsmoney", 30, "goodsstatus", 3,
                "goodsstatusdesc", "已购买", "goodstime", 1735760000, "photolist", new JsonArray()));
        Activity host = Trade.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TradeHistoryActivity history = (TradeHistoryActivity) Trade.dispatch(host, "{\"actid\":44}");
        waitForText(root(history), "星海传说小号");
        tap(root(history), "说明");
        assertTrue(texts(root(dialog())).contains("在游戏登录页选择买到的小号进入游戏"));
    }

    @Test
    public void withdrawalIsLimitedToThePointsHeldAndRefusedWhileClosed() throws Exception {
        local.server.commands.rows("settleaccounts").add(Commands.obj("settleaccountid", "S1", "userid", "1001",
                "accountinfo", "招商银行 尾号6789", "idcard_photos", "http://x/1.jpg"));
        Trade.reset();
        Trade.signIn("player01", "pass0101");
        local.server.commands.seed.getAsJsonObject("config").addProperty("allow_withdrawal", 1);
        ServerConfig.allowWithdrawal = 1;
        Activity host = Trade.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity detail = Trade.dispatch(host, "{\"actid\":31}");
        waitForText(root(detail), "当前可提现积分：300");

        // An amount above the 300 points held shows an inline message as soon as it is typed,
        // before any submit.
        type(root(detail), R.id.et_number, "301");
        assertTrue(texts(root(detail)).contains("提现积分大于当前可提现积分"));

        // the platform switches withdrawals off while the screen is open
        local.server.commands.seed.getAsJsonObject("config").addProperty("allow_withdrawal", 0);
        type(root(detail), R.id.et_number, "100");
        tap(root(detail), R.id.btn_submit);
        waitForToast("暂未开放提现");
        assertEquals(300, Commands.n(local.server.commands.find("users", "userid", "1001"), "score"));
    }
}
