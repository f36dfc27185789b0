/*
 * Drives the app's trading screens end to end under Robolectric against the local server of
 * LocalServerRule, checking both what the screens show and what the server's rows hold afterward.
 * Each test starts from Trade.reset in setUp. Most tests then sign in, and each reaches its screen
 * by opening an activity or by dispatching an action JSON from MainActivity. The screens are
 * walked with the Trade helpers tap, type, waitForText, dialog and next. Rows are seeded and read
 * through the Commands handle taken from the rule, and some tests also set static fields such as
 * ServerConfig.allowWithdrawal and PayOrderActivity.isPaying directly, since those live beyond any
 * one activity.
 */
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
import com.brivivia.android.ui.activity.AppGameWebActivity;
import com.brivivia.android.ui.activity.ApplySaleRoleActivity;
import com.brivivia.android.ui.activity.FleaBuyRoleActivity;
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
import com.brivivia.android.ui.fragment.TransferHistoryFragment;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.config.ServerConfig;
import app.pay.manager.PayManager;
import app.server.LocalServerRule;
import stubserver.Commands;

/**
 * The trading jobs as a user does them: browse the role market of the market tab, put a role on
 * sale, buy one, recycle an alt account, apply for a game transfer, browse the 1-fold market and
 * withdraw points, read the trading rules; each against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingJobsTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    /**
     * Shortcut to the rule's commands, set in setUp and used to seed rows before a screen loads
     * and to inspect them after the app's requests.
     */
    public Commands server;

    @Before
    public void setUp() {
        // Runs before anything is opened, so each test starts from Trade's reset state rather than
        // from whatever an earlier test left.
        Trade.reset();
        server = local.server.commands;
    }

    @Test
    public void marketTabListsRolesOnSaleAndFiltersThemByGameClass() throws Exception {
        // tabId 3 opens MainActivity on the market tab, whose fragment the test then reads back as
        // homeMarketFragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabId", 3);
        MainActivity main = Trade.open(MainActivity.class, intent);
        HomeMarketFragment market = main.homeMarketFragment;
        View page = market.getView();
        waitForText(page, "满级战舰号");
        assertTrue(texts(page).contains("128"));

        // the class filter lists the game classes; a class with no role on sale empties the list
        market.classTypeLayout.performClick();
        // The popup's content is laid out first so that tap can find the class entry inside it.
        Trade.layout(market.popupContentView);
        tap(market.popupContentView, "策略");
        waitForText(page, "该类型游戏暂无角色出售，请选择其他类型");
        assertFalse(texts(page).contains("满级战舰号"));
        // The filter label takes the picked class name, so the label and the emptied list agree.
        assertEquals("策略", market.classTypeText.getText().toString());
    }

    @Test
    public void theClassFilterOpensAgainWithOneTapAfterAnOutsideTouchClosedIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabId", 3);
        MainActivity main = Trade.open(MainActivity.class, intent);
        HomeMarketFragment market = main.homeMarketFragment;
        waitForText(market.getView(), "满级战舰号");
        market.classTypeLayout.performClick();
        assertTrue(market.isPopupShowing());
        // a touch outside the list closes it without the fragment's toggle
        market.popupWindow.dismiss();
        market.classTypeLayout.performClick();
        assertTrue(market.isPopupShowing());
    }

    @Test
    public void theTradingRulesOpenTheirPageOnTheStandIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabId", 3);
        MainActivity main = Trade.open(MainActivity.class, intent);
        String url = local.server.baseUrl + "/rules/trading.html";
        // The rules URL comes from the server's config after start-up, so the test waits until it
        // points at this server before tapping.
        waitFor(() -> url.equals(ServerConfig.tradingRulesUrl));
        // Clears activities started while MainActivity opened, so getNextStartedActivity returns
        // the one started by the rule tap.
        shadowOf(main).clearNextStartedActivities();
        main.homeMarketFragment.ruleText.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AppGameWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("web_url"));
        // Fetches the same URL over HTTP to check that the server really serves the rules page,
        // apart from the web activity.
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("交易规则") && html.contains("买家须知"));
        }
    }

    @Test
    public void sellingARoleListsItAmongTheRolesOnSale() throws Exception {
        Trade.signIn("player01", "pass0101");
        Activity host = Trade.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Action 42, dispatched from MainActivity, opens the sale form; dispatch returns the
        // activity it started.
        ApplySaleRoleActivity apply = (ApplySaleRoleActivity) Trade.dispatch(host, "{\"actid\":42}");
        // A dialog that may pop up when the form opens is closed, so that the later dialog() calls
        // reach the dialogs this test opens.
        if (dialog() != null) {
            dialog().dismiss();
        }

        // the game and then the alt account are picked on their own pages
        tap(root(apply), R.id.layout_select_game);
        // Trade.next returns the activity that the given one started, here the game list opened by
        // the game row.
        SelectGameListActivity games = (SelectGameListActivity) Trade.next(apply);
        waitForText(root(games), "王城争霸");
        tap(root(games), "王城争霸");
        SelectRoleListActivity roles = (SelectRoleListActivity) Trade.next(games);
        waitForText(root(roles), "城主号");
        tap(root(roles), "城主号");
        tap(root(roles), R.id.btn_done);
        waitForText(root(apply), "城主号");
        assertEquals("王城争霸", apply.mTvGameName.getText().toString());

        // the price shows the points the sale earns
        type(root(apply), R.id.et_serverName, "双线1服");
        type(root(apply), R.id.et_price, "10");
        // The points label follows the price as it is typed: a price of 10 shows 100积分. The wait
        // covers the update arriving after the text change.
        waitFor(() -> "100积分".equals(apply.mTvPoint.getText().toString()));
        assertEquals("100积分", apply.mTvPoint.getText().toString());
        tap(root(apply), R.id.layout_title);
        Dialog input = dialog();
        type(root(input), R.id.et, "王城争霸城主号出售");
        tap(root(input), "确定");
        // Three screenshots are handed in as picker results with request code 2, matching the
        // lower bound of the 3-9 range the form demands.
        for (int i = 0; i < 3; i++) {
            apply.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(screenshot(i))));
        }

        // submitting asks for the SMS code of the bound phone
        tap(root(apply), R.id.btn_submit);
        Dialog sms = dialog();
        tap(root(sms), R.id.tv_get_code);
        // The code request goes out asynchronously; the server keeps the last code sent to each
        // number, and the test types that code back.
        waitFor(() -> local.server.lastSmsCode("13800000001") != null);
        type(root(sms), R.id.et_verify_code, local.server.lastSmsCode("13800000001"));
        tap(root(sms), "确定");
        waitForToast("提交成功");

        // the trade records open on the goods on sale
        TradeHistoryActivity history = (TradeHistoryActivity) Trade.next(apply);
        history.setCurrentTab(2);
        waitForText(root(history), "王城争霸城主号出售");
        // The server row for alt A3 holds the price typed, 10, and all three uploaded screenshots.
        JsonObject goods = server.find("goods", "altid", "A3");
        assertEquals(10, Commands.n(goods, "goodsmoney"));
        assertEquals(3, goods.getAsJsonArray("photolist").size());
    }

    @Test
    public void recyclingAnAltAccountPaysItsCoinsAndMovesItToRedemption() throws Exception {
        Trade.signIn("player01", "pass0101");
        Activity host = Trade.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Action 63 opens the alt-account recycle screen.
        RecycleAltAccountActivity recycle = (RecycleAltAccountActivity) Trade.dispatch(host, "{\"actid\":63}");
        waitForText(root(recycle), "城主号");

        tap(root(recycle), "平台回收");
        tap(root(dialog()), "确认卖出");
        Dialog sms = dialog();
        assertTrue(texts(root(sms)).contains("平台币"));
        tap(root(sms), R.id.tv_get_code);
        waitFor(() -> local.server.lastSmsCode("13800000001") != null);
        type(root(sms), R.id.et_verify_code, local.server.lastSmsCode("13800000001"));
        tap(root(sms), "确定");

        // Recycling sets alt A1's status to 4 once the confirmed request lands; a refused recycle
        // leaves it at 1 (see TradingRulesTest). User 1001's coin count ends at 3.
        waitFor(() -> Commands.n(server.find("alts", "altid", "A1"), "status") == 4);
        assertEquals(4, Commands.n(server.find("alts", "altid", "A1"), "status"));
        assertEquals(3, Commands.n(server.find("users", "userid", "1001"), "coin"));
        // the redemption tab lists it
        recycle.selectTab(1);
        waitForText(root(recycle), "小号1");
    }

    @Test
    public void transferRequestIsSubmittedAndShowsInTheHistory() throws Exception {
        Trade.signIn("player01", "pass0101");
        TransferGameActivity centre = Trade.open(TransferGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferGameActivity.class));
        waitForText(root(centre), "王城争霸");
        tap(root(centre), "王城争霸");
        // Tapping the game opens its transfer detail, which shows the transfer condition before
        // the apply button.
        TransferGameDetailActivity detail = (TransferGameDetailActivity) Trade.next(centre);
        waitForText(root(detail), "原游戏累计充值满100元即可申请转游。");
        tap(root(detail), R.id.btn_apply);
        SubmitTransferGameActivity form = (SubmitTransferGameActivity) Trade.next(detail);

        // the game and alt account transferred out of come from the role list
        tap(root(form), R.id.layout_exit_game);
        SelectGameListActivity games = (SelectGameListActivity) Trade.next(form);
        waitForText(root(games), "星海传说");
        tap(root(games), "星海传说");
        SelectRoleListActivity roles = (SelectRoleListActivity) Trade.next(games);
        waitForText(root(roles), "小号1");
        tap(root(roles), "小号1");
        tap(root(roles), R.id.btn_done);
        waitForText(root(form), "小号1");

        tap(root(form), R.id.layout_scheme);
        TransferSchemeListActivity schemes = (TransferSchemeListActivity) Trade.next(form);
        waitForText(root(schemes), "等级继承方案");
        tap(root(schemes), "等级继承方案");
        // The scheme list returns its pick through setResult; the test forwards the recorded
        // result code and intent to the form's onActivityResult with request code 1 itself.
        form.onActivityResult(1, shadowOf(schemes).getResultCode(), shadowOf(schemes).getResultIntent());
        assertEquals("等级继承方案", form.mBinding.schemeView.getText().toString());

        type(root(form), R.id.out_server_input, "S1 启航");
        type(root(form), R.id.out_role_input, "小舰长");
        type(root(form), R.id.in_account_input, "player01");
        type(root(form), R.id.in_server_input, "双线1服");
        type(root(form), R.id.in_role_name_input, "新城主");
        tap(root(form), R.id.btn_submit);
        waitForToast("提交成功");
        // On success the form finishes itself, returning to the transfer centre.
        assertTrue(form.isFinishing());

        // the record, under review, heads the transfer history tab once the user pulls it down
        centre.selectTab(1);
        ((TransferHistoryFragment) centre.fragments.get(1)).mListController.onRefresh();
        waitForText(root(centre), "审核中");
        assertTrue(texts(root(centre)).contains("等级继承方案"));
    }

    @Test
    public void oneFoldMarketListsGoodsAndFiltersThemByPrice() throws Exception {
        Trade.signIn("player01", "pass0101");
        FleaMarketActivity flea = Trade.open(FleaMarketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FleaMarketActivity.class));
        waitForText(root(flea), "VIP8，三座主城");
        if (dialog() != null) {
            dialog().dismiss();
        }
        assertTrue(texts(root(flea)).contains("已通关500关"));

        // a bound too long for a number is left open
        tap(root(flea), R.id.layout_class_type);
        Dialog tooLong = dialog();
        // Eleven digits exceed the int range of 2147483647; the dialog still closes and the
        // listing stays unfiltered.
        type(root(tooLong), R.id.et_max_value, "99999999999");
        tap(root(tooLong), R.id.btn_submit);
        assertFalse(tooLong.isShowing());
        assertTrue(texts(root(flea)).contains("已通关500关"));

        tap(root(flea), R.id.layout_class_type);
        Dialog filter = dialog();
        // The max field is emptied so only the minimum of 10 applies.
        type(root(filter), R.id.et_max_value, "");
        type(root(filter), R.id.et_min_value, "10");
        tap(root(filter), R.id.btn_submit);
        waitFor(() -> !texts(root(flea)).contains("已通关500关"));
        assertTrue(texts(root(flea)).contains("VIP8，三座主城"));
        // The filter icon turns selected to mark an active filter.
        assertTrue(flea.findViewById(R.id.filter_icon).isSelected());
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
        // The pay tap must start a payment activity; which one is not checked.
        Intent payScreen = shadowOf(pay).getNextStartedActivity();
        assertNotNull(payScreen);
        // the pay stand-in answers unpaid: the role is still on sale
        assertEquals(1, Commands.n(server.find("goods", "goodsid", "G1"), "goodsstatus"));
        assertEquals("", Commands.s(server.find("goods", "goodsid", "G1"), "buyerid"));
    }

    @Test
    public void buyingAFleaRoleChargesItsPriceToTheFen() throws Exception {
        // F1's price is set to 19.99 before the screen loads it. As a double, 19.99 × 100 is
        // 1998.9999999999998, so truncating it would charge 1998 fen instead of 1999.
        server.find("fleagoods", "goodsid", "F1").addProperty("goodsmoney", 19.99);
        Trade.signIn("player01", "pass0101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FleaBuyRoleActivity.class)
                .putExtra(FleaBuyRoleActivity.goodsIdExtraKey, "F1");
        FleaBuyRoleActivity buy = Trade.open(FleaBuyRoleActivity.class, intent);
        waitForText(root(buy), "￥19.99");
        if (dialog() != null) {
            dialog().dismiss();
        }
        // an earlier test's pay screen, never opened here, still counts as paying
        PayOrderActivity.isPaying = false;
        tap(root(buy), R.id.ppx_btn_pay);
        assertNotNull(shadowOf(buy).getNextStartedActivity());
        // The pay info holds the amount in fen: ￥19.99 becomes 1999.
        assertEquals(1999, PayManager.getPayInfo().money);
    }

    @Test
    public void withdrawalQuotesThePointsAndIsSubmitted() throws Exception {
        // Withdrawal is switched on both in the server's config and in the app's static
        // ServerConfig, so the screen sees it as open.
        server.seed.getAsJsonObject("config").addProperty("allow_withdrawal", 1);
        // A settlement account row for user 1001 gives the withdrawal screen an account to pay to;
        // its accountinfo text is checked below.
        server.rows("settleaccounts").add(Commands.obj("settleaccountid", "S1", "userid", "1001",
                "accountinfo", "招商银行 尾号6789", "idcard_photos", "http://x/1.jpg"));
        Trade.signIn("player01", "pass0101");
        ServerConfig.allowWithdrawal = 1;
        Activity host = Trade.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Action 31 opens the withdrawal screen for the signed-in user.
        Activity detail = Trade.dispatch(host, "{\"actid\":31}");
        waitForText(root(detail), "当前可提现积分：300");
        assertTrue(texts(root(detail)).contains("招商银行 尾号6789"));

        type(root(detail), R.id.et_number, "100");
        // The quote is 100 points per yuan: 100 points show 1.00元. After the submit, the 300
        // points held drop to 200, both on screen and in the server's users row.
        waitForText(root(detail), "1.00元");
        tap(root(detail), R.id.btn_submit);
        waitForText(root(detail), "当前可提现积分：200");
        assertTrue(texts(root(dialog())).contains("提现申请已提交"));
        assertEquals(200, Commands.n(server.find("users", "userid", "1001"), "score"));
    }

    /**
     * Writes an 8×8 JPEG named role0.jpg, role1.jpg and so on into the app's cache dir,
     * overwriting the file of the same index. The result is handed to the form as a file Uri.
     */
    public static File screenshot(int index) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "role" + index + ".jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }
}
