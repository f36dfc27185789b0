package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;

import app.activity.ActivityStack;
import app.model.ActionInfo;
import app.sdk.ui.helper.Navigator;

/**
 * The names the newer screens navigate by: the game detail screen and the other pages they open,
 * on top of PageRouter's routes. Screens PageRouter does not reach are started by class name with
 * the extras each of them reads.
 */
public class AppDetailLauncher extends PageRouter {

    public static final String ACTIVITY_PACKAGE = "com.brivivia.android.ui.activity.";

    /**
     * An intent for the activity of that simple name, from the screen on top; null without one.
     */
    public static Intent intentFor(String activityName) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(top, ACTIVITY_PACKAGE + activityName);
        return intent;
    }

    public static void start(Intent intent) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top != null && intent != null) {
            top.startActivity(intent);
        }
    }

    // ---- game detail ----

    public static void openAppDetail(String appId, String appName) {
        openGameDetail(appId, appName, 0, false);
    }

    public static void openAppDetail(long appId, String appName) {
        openAppDetail(String.valueOf(appId), appName);
    }

    public static void startAppDetail(String appId, String appName, int tabIndex) {
        openGameDetail(appId, appName, tabIndex, false);
    }

    public static void startAppDetail(String appId, String appName) {
        openAppDetail(appId, appName);
    }

    public static void startAppDetail(long appId, String appName) {
        openAppDetail(String.valueOf(appId), appName);
    }

    public static void startAppDetail(String appId) {
        openAppDetail(appId, null);
    }

    public static void launchAppDetail(String appId) {
        openAppDetail(appId, null);
    }

    public static void launchAppDetail(long appId) {
        openAppDetail(String.valueOf(appId), null);
    }

    public static void startGameDetail(String appId, String appName) {
        openAppDetail(appId, appName);
    }

    public static void openFaq() {
        openServiceFaq();
    }

    public static void openMyList() {
        openMyIssues();
    }

    /**
     * Writing a strategy for the game (SubmitStrategyActivity, which reads the game id as its
     * content id).
     */
    public static void openGameStrategy(String appId) {
        Intent intent = intentFor("SubmitStrategyActivity");
        if (intent != null) {
            start(intent.putExtra("KEY_CONTENT_ID", appId));
        }
    }

    // ---- account ----

    public static void openLogin() {
        requireLogin();
    }

    public static void toLogin() {
        requireLogin();
    }

    public static void startLogin() {
        requireLogin();
    }

    public static void startLoginActivity() {
        requireLogin();
    }

    public static void openRealNameAuth() {
        PageRouter.openIdentityCollect();
    }

    public static void startRealNameAuth() {
        PageRouter.openIdentityCollect();
    }

    public static void startRealNameActivity() {
        PageRouter.openIdentityCollect();
    }

    public static void openSetting() {
        openSettings();
    }

    public static void toSetting() {
        openSettings();
    }

    // ---- service ----

    public static void toCustomerService() {
        openCustomerService();
    }

    public static void openOnlineService() {
        openCustomerService();
    }

    /**
     * The issue form for a type of problem, under that title.
     */
    public static void openFeedback(int type, String title) {
        openSubmitIssue(String.valueOf(type), title);
    }

    // ---- web ----

    public static void openUrl(String url) {
        PageRouter.openWeb(url);
    }

    public static void openWebPage(String url) {
        PageRouter.openWeb(url);
    }

    public static void openH5Url(String url) {
        PageRouter.openWeb(url);
    }

    public static void openLink(String url) {
        PageRouter.openWeb(url);
    }

    /**
     * A jump the server describes, handled as the action it carries.
     */
    public static void jump(JumpInfo jumpInfo) {
        PageRouter.dispatch(jumpInfo == null ? null : ActionInfo.fromJson(new Gson().toJson(jumpInfo)));
    }

    public static void handleJump(JumpInfo jumpInfo) {
        jump(jumpInfo);
    }

    // ---- other pages ----

    public static void toMainPage() {
        openMainTab(0, null);
    }

    public static void toRecharge() {
        openCharge();
    }

    public static void openRecharge() {
        openCharge();
    }

    public static void toIntegral() {
        openIntegralMall();
    }

    public static void toMessageCenter() {
        openMessages();
    }

    public static void openCouponRecord() {
        openCoupons();
    }

    public static void openWriteComment(int commentType, String idOfType, String atUserId, String atUserName) {
        openSubmitComment(commentType, idOfType, atUserId, atUserName);
    }

    /**
     * The buy page of a goods item of the 1-fold market.
     */
    public static void startBuyGoods(String goodsId) {
        Intent intent = intentFor("FleaBuyRoleActivity");
        if (intent != null) {
            intent.putExtra("KEY_GOODS_ID", goodsId);
            start(intent);
        }
    }

    /**
     * The 1-fold market's records of the roles bought.
     */
    public static void openApplyRecord() {
        start(intentFor("FleaBuyRecordListActivity"));
    }

    public static void openTreasureDetail(int productId, int openNumId, boolean sentOpenNumId) {
        Intent intent = intentFor("SeizeTreasureDetailActivity");
        if (intent != null) {
            intent.putExtra("intent_product_id", productId);
            intent.putExtra("intent_open_num_id", openNumId);
            intent.putExtra("intent_sent_opennum_id", sentOpenNumId);
            start(intent);
        }
    }

    public static void openMyTreasure() {
        openTreasureRecord(0);
    }

    public static void openTreasureHistory() {
        openTreasureRecord(1);
    }

    public static void openTreasureRecord(int tabIndex) {
        Intent intent = intentFor("MyTreasureRecordActivity");
        if (intent != null) {
            intent.putExtra("key_tab_index", tabIndex);
            start(intent);
        }
    }

    public static void openBuyResult(Parcelable treasureInfo) {
        Intent intent = intentFor("TreasurePayResultActivity");
        if (intent != null) {
            intent.putExtra("KEY_INFO", treasureInfo);
            start(intent);
        }
    }

    public static void openMyTrialTask() {
        start(intentFor("MyTrialTaskListActivity"));
    }

    public static void openTrialTaskDetail(String appId) {
        Intent intent = intentFor("TrialTaskDetailActivity");
        if (intent != null) {
            intent.putExtra("key_app_id", appId);
            start(intent);
        }
    }

    /**
     * The detail page of a game that accepts transfers.
     */
    public static void openTransferGame(String appId, String appName) {
        Intent intent = intentFor("TransferGameDetailActivity");
        if (intent != null) {
            intent.putExtra("KEY_APP_ID", appId);
            intent.putExtra("KEY_APP_NAME", appName);
            start(intent);
        }
    }

    /**
     * The game to transfer out of: the games the user holds alt accounts in; picking one goes on
     * to its accounts, whose choice is broadcast as SELECT_GAME_ROLE_DONE.
     */
    public static void openSelectGame(int type) {
        openSelectGames();
    }

    /**
     * The alt accounts of the chosen game, to transfer out of.
     */
    public static void openSelectAccount(com.brivivia.sdk.common.entity.AppInfo appInfo, int type) {
        openSelectRole(app.model.AppInfo.parse(new Gson().toJson(appInfo)));
    }

    public static void openSubmitTransfer(String appId, String appName) {
        Intent intent = intentFor("SubmitTransferGameActivity");
        if (intent != null) {
            intent.putExtra("KEY_APP_ID", appId);
            intent.putExtra("KEY_APP_NAME", appName);
            start(intent);
        }
    }

    public static void startChuanqiSearch(String keyword, String hotWord) {
        Intent intent = intentFor("ChuanqiSearchAppActivity");
        if (intent != null) {
            intent.putExtra("SEARCH_KEY_WORD", keyword);
            intent.putExtra("SEARCH_HOT_WORD", hotWord);
            start(intent);
        }
    }

    public static void openRebateHistory() {
        start(intentFor("AppRebateHistoryActivity"));
    }

    public static void openRebateRecordDetail(Parcelable record) {
        Intent intent = intentFor("AppRebateApplyDetailActivity");
        if (intent != null) {
            intent.putExtra("KEY_DATA", record);
            start(intent);
        }
    }

    public static void launchNewbieWelfare() {
        start(intentFor("NewbieWelfareActivity"));
    }

    /**
     * The newbie welfare page's links: the games' gifts claimed (my gifts), the rules (the help
     * centre's questions) and the card banner (the VIP page).
     */
    public static void openAppGiftRecord() {
        openMyGifts();
    }

    public static void openActivityRule() {
        openFaq();
    }

    public static void openBannerLink() {
        Navigator.openVip();
    }
}
