/*
 * Turns navigation requests into Android activity launches, plus a few actions that open no
 * screen: copying to the clipboard, toasts, quick login, QQ chat, dialling and customer-service
 * chat. Almost every launcher reads the current top activity from ActivityStack, uses it as the
 * Context for an explicit Intent with extras, and does nothing when no top activity is tracked. A
 * few launchers start from the application context with FLAG_ACTIVITY_NEW_TASK instead. Pages that
 * need an account call requireLogin, which routes into openLoginByAccount. dispatch maps a numeric
 * actId from an ActionInfo onto these methods and onto Navigator methods inherited from the
 * superclass. openCustomerService feeds user details to the Qiyu Unicorn SDK before it opens the
 * chat screen.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui.activity.ActivityAndStrategyActivity;
import com.brivivia.android.ui.activity.AllCouponListActivity;
import com.brivivia.android.ui.activity.AppAllGiftListActivity;
import com.brivivia.sdk.ui.activity.ApplyRebateActivity;
import com.brivivia.sdk.ui.activity.CouponActivity;
import com.brivivia.android.ui.activity.AppGameWebActivity;
import com.brivivia.sdk.ui.activity.MyGiftListActivity;
import com.brivivia.sdk.ui.activity.ServiceCenterActivity;
import com.brivivia.sdk.ui.activity.ServiceMsgActivity;
import com.brivivia.android.ui.activity.AppVideoActivity;
import com.brivivia.android.ui.activity.ApplySaleRoleActivity;
import com.brivivia.android.ui.activity.AuthBridgeActivity;
import com.brivivia.android.ui.activity.BestAppListActivity;
import com.brivivia.android.ui.activity.BindBankCardActivity;
import com.brivivia.android.ui.activity.CommentDetailActivity;
import com.brivivia.android.ui.activity.DownloadManagerActivity;
import com.brivivia.android.ui.activity.FavorStrategyActivity;
import com.brivivia.android.ui.activity.FirstPayCouponTipActivity;
import com.brivivia.android.ui.activity.GameActivityListActivity;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.activity.GameServerListActivity;
import com.brivivia.android.ui.activity.GetScoreByBindPhoneActivity;
import com.brivivia.android.ui.activity.GifPlayActivity;
import com.brivivia.android.ui.activity.GiftBagDetailActivity;
import com.brivivia.android.ui.activity.GoodsDetailActivity;
import com.brivivia.android.ui.activity.HasGainedScoreActivity;
import com.brivivia.android.ui.activity.ImagePreviewActivity;
import com.brivivia.android.ui.activity.IntegralDetailActivity;
import com.brivivia.android.ui.activity.IntegralMallListActivity;
import com.brivivia.android.ui.activity.InviteRankingsActivity;
import com.brivivia.android.ui.activity.LoginByAccountActivity;
import com.brivivia.android.ui.activity.LoginByPhoneActivity;
import com.brivivia.android.ui.activity.LotteryActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.MakeMoneyActivity;
import com.brivivia.android.ui.activity.MakeMoneyTaskListActivity;
import com.brivivia.android.ui.activity.MsgActivity;
import com.brivivia.android.ui.activity.MyCommentsActivity;
import com.brivivia.android.ui.activity.MyIssueListActivity;
import com.brivivia.android.ui.activity.MyQaActivity;
import com.brivivia.android.ui.activity.MyReportActivity;
import com.brivivia.android.ui.activity.NewGameActivity;
import com.brivivia.android.ui.activity.OpenServerActivity;
import com.brivivia.android.ui.activity.PayRoleActivity;
import com.brivivia.android.ui.activity.PersonalCenterActivity;
import com.brivivia.android.ui.activity.PlayingGamesActivity;
import com.brivivia.android.ui.activity.QAListActivity;
import com.brivivia.android.ui.activity.QaDetailActivity;
import com.brivivia.android.ui.activity.RechargeRankingsActivity;
import com.brivivia.android.ui.activity.RecycleAltAccountActivity;
import com.brivivia.android.ui.activity.ReportDiscountActivity;
import com.brivivia.android.ui.activity.SearchAppActivity;
import com.brivivia.android.ui.activity.SelectGameListActivity;
import com.brivivia.android.ui.activity.SelectRoleListActivity;
import com.brivivia.android.ui.activity.ServiceIssueListActivity;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.android.ui.activity.SignActivity;
import com.brivivia.android.ui.activity.StrategyDetailActivity;
import com.brivivia.android.ui.activity.SubmitCommentActivity;
import com.brivivia.android.ui.activity.SubmitIssueActivity;
import com.brivivia.android.ui.activity.SubmitQAActivity;
import com.brivivia.android.ui.activity.SubscribeGamesActivity;
import com.brivivia.android.ui.activity.ThemeDetailListActivity;
import com.brivivia.android.ui.activity.TradeHistoryActivity;
import com.brivivia.android.ui.activity.TrendDealActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.activity.UserRankingActivity;
import com.brivivia.android.ui.activity.WelfareTipsActivity;
import com.brivivia.android.ui.activity.YoungModeChangePwdActivity;
import com.brivivia.android.ui.activity.YoungModeCloseActivity;
import com.brivivia.android.ui.activity.YoungModeFindPwdActivity;
import com.brivivia.android.ui.activity.YoungModeMainActivity;
import com.brivivia.android.ui.activity.YoungModeOpenActivity;
import com.brivivia.android.ui.widget.player.VideoPlayerActivity;
import com.brivivia.sdk.ui.activity.IdentityCollectNewActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import app.activity.ActivityStack;
import app.config.AppInitializer;
import app.model.ActionInfo;
import app.model.AppInfo;
import app.model.Coupon;
import app.model.CustomerService;
import app.model.GiftItem;
import app.model.ImageInfo;
import app.model.PayInfo;
import app.cache.user.AccountManager;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.callback.SdkManager;
import app.sdk.ui.helper.Navigator;
import app.sdk.utils.AppUtils;
import app.util2.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageRouter extends app.sdk.ui.helper.Navigator {

    /**
     * Puts appId under ApplySaleRoleActivity.goodsIdKey. Like most launchers here, it starts from
     * the activity ActivityStack reports on top, so a call made while that is null is dropped with
     * no toast and no error.
     */
    public static void openApplySaleRole(String appId) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, ApplySaleRoleActivity.class);
            intent.putExtra(ApplySaleRoleActivity.goodsIdKey, appId);
            topActivity.startActivity(intent);
        }
    }

    /**
     * The tab index travels as the int extra "key_tab_index". openNewGames passes 0, and this
     * method does no range check.
     */
    public static void openNewGameTab(int tabIndex) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, NewGameActivity.class);
            intent.putExtra("key_tab_index", tabIndex);
            topActivity.startActivity(intent);
        }
    }

    /**
     * Same shape as openApplySaleRole but targets PayRoleActivity, with appId stored under
     * PayRoleActivity.goodsIdKey.
     */
    public static void openPayRole(String appId) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, PayRoleActivity.class);
            intent.putExtra(PayRoleActivity.goodsIdKey, appId);
            topActivity.startActivity(intent);
        }
    }

    /**
     * The id is passed unchecked. dispatch case 26 only calls this with a non-empty id, but direct
     * callers can pass null or empty.
     */
    public static void openCommentDetail(String commentId) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, CommentDetailActivity.class);
            intent.putExtra(CommentDetailActivity.INTENT_KEY_COMMENT_ID, commentId);
            topActivity.startActivity(intent);
        }
    }

    /**
     * The page is blocked only when the user is logged out and uid is also empty, so a non-empty
     * uid opens another user's list without login. For example, dispatch case 50 passes null: a
     * logged-out user gets requireLogin plus the toast, and a logged-in user gets the page with a
     * null "INTENT_KEY_USER_ID".
     */
    public static void openFavorStrategy(String uid) {
        if (!UserManager.isLogin() && TextUtils.isEmpty(uid)) {
            requireLogin();
            ToastUtil.show("请先登录");
            return;
        }
        // The top activity is read after the gate, so the requireLogin call above may already have
        // changed what is on top.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, FavorStrategyActivity.class);
            intent.putExtra("INTENT_KEY_USER_ID", uid);
            topActivity.startActivity(intent);
        }
    }

    public static void openGameActivityList(String id) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, GameActivityListActivity.class);
            intent.putExtra("intent_key_id", id);
            topActivity.startActivity(intent);
        }
    }

    public static void openGameServerList(String id) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, GameServerListActivity.class);
            intent.putExtra("intent_key_id", id);
            topActivity.startActivity(intent);
        }
    }

    /**
     * Starts from the application context, not the top activity, so it works even when
     * ActivityStack tracks nothing. Android requires FLAG_ACTIVITY_NEW_TASK when a non-Activity
     * context starts an activity. setFlags replaces any flags already on the intent rather than
     * adding to them.
     */
    public static void openGetScoreByBindPhone(String cacheFileKey) {
        Context appContext = AppInitializer.getInstance().getAppContext();
        Intent intent = new Intent(appContext, GetScoreByBindPhoneActivity.class);
        intent.putExtra("INTENT_KEY_FILE_PATH", cacheFileKey);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * Extras are matched by exact string, so whatever reads this goods id must use the key spelled
     * exactly as "INTENG_KEY_GOODS_ID".
     */
    public static void openGoodsDetail(String goodsId) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, GoodsDetailActivity.class);
            intent.putExtra("INTENG_KEY_GOODS_ID", goodsId);
            topActivity.startActivity(intent);
        }
    }

    /**
     * Same application-context launch as openGetScoreByBindPhone, with the same
     * "INTENT_KEY_FILE_PATH" key and the NEW_TASK flag it needs.
     */
    public static void openHasGainedScore(String cacheFileKey) {
        Context appContext = AppInitializer.getInstance().getAppContext();
        Intent intent = new Intent(appContext, HasGainedScoreActivity.class);
        intent.putExtra("INTENT_KEY_FILE_PATH", cacheFileKey);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * Chooses between account login and quick login. The whole method is skipped when there is no
     * top activity, and it returns at once for a user who is already logged in.
     */
    public static void openLoginByAccount(String failMsg) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            if (UserManager.isLogin()) {
                //已经是登录状态，返回
                return;
            }
            // An existing login screen on top is finished first, so login pages do not stack. This
            // happens before the branch below is chosen, so it also happens when the flow ends in
            // quick login and no new activity is started.
            if (topActivity instanceof LoginByAccountActivity || topActivity instanceof LoginByPhoneActivity) {
                topActivity.finish();
            }

            //上次登录类型为 3 时直接走一键登录
            if (BtgoPreferences.getInstance().getLastLoginType() == 3) {
                PhoneLoginHelper.getInstance().tryQuickLogin();
                // Returning here skips the failMsg and saved-user checks, so when the last login
                // type is 3 a non-null failMsg is ignored.
                return;
            }

            // intent stays null on the quick-login branch, which is why the launch below is
            // guarded.
            Intent intent = null;
            UserInfo userInfo = AccountManager.getLastUserInfo();
            // Branch order, traced: failMsg "abc" opens account login with extra "username" =
            // "abc", whether or not a last user is saved. failMsg null with a saved last user
            // opens account login with no extra. failMsg null and no saved user goes to quick
            // login. The value named failMsg is what fills the "username" extra.
            if (!TextUtils.isEmpty(failMsg)) {
                intent = new Intent(topActivity, LoginByAccountActivity.class);
                intent.putExtra("username", failMsg);
            } else if (userInfo != null) {
                intent = new Intent(topActivity, LoginByAccountActivity.class);
            } else {
                //没有登录过跳转
                PhoneLoginHelper.getInstance().tryQuickLogin();
            }
            if (intent != null) {
                topActivity.startActivity(intent);
            }
        }
    }

    public static void openServiceMsg() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, ServiceMsgActivity.class));
        }
    }

    /**
     * Always requests tab 0. uid may be null for a logged-in user (dispatch case 64). The toast
     * here comes before requireLogin.
     */
    public static void openMyQa(String uid) {
        if (TextUtils.isEmpty(uid) && !UserManager.isLogin()) {
            ToastUtil.show("请先登录");
            requireLogin();
            return;
        }
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, MyQaActivity.class);
            intent.putExtra("KEY_TAB_INDEX", 0);
            intent.putExtra("KEY_USER_ID", uid);
            topActivity.startActivity(intent);
        }
    }

    /**
     * Has no login gate. dispatch case 46 only calls it with a non-empty id.
     */
    public static void openPersonalCenter(String uid) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, PersonalCenterActivity.class);
            intent.putExtra("INTENT_KEY_USER_ID", uid);
            topActivity.startActivity(intent);
        }
    }

    public static void openAllGifts() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, AppAllGiftListActivity.class));
        }
    }

    /**
     * appId goes under QAListActivity.APP_ID_EXTRA_KEY without a check.
     */
    public static void openQAList(String appId) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, QAListActivity.class);
            intent.putExtra(QAListActivity.APP_ID_EXTRA_KEY, appId);
            topActivity.startActivity(intent);
        }
    }

    /**
     * strategyId goes under StrategyDetailActivity.strategyIdKey. dispatch case 24 filters out
     * empty ids first.
     */
    public static void openStrategyDetail(String strategyId) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, StrategyDetailActivity.class);
            intent.putExtra(StrategyDetailActivity.strategyIdKey, strategyId);
            topActivity.startActivity(intent);
        }
    }

    public static void openBindBankCard() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, BindBankCardActivity.class));
        }
    }

    public static void openDownloadManager() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, DownloadManagerActivity.class));
        }
    }

    public static void openIntegralMall() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, IntegralMallListActivity.class));
        }
    }

    public static void openInviteRankings() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, InviteRankingsActivity.class));
        }
    }

    /**
     * Passes null, so openLoginByAccount never takes the "username" extra branch from here. It
     * does nothing when the user is already logged in or no top activity exists, and callers still
     * return after it.
     */
    public static void requireLogin() {
        openLoginByAccount(null);
    }

    public static void openLottery() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, LotteryActivity.class));
        }
    }

    public static void openMakeMoney() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, MakeMoneyActivity.class));
        }
    }

    /**
     * Equivalent to openGameDetail(appId, appName, 0, false).
     */
    public static void openGameDetailDefault(String appId, String appName) {
        openGameDetailAtFirstTab(appId, appName, 0);
    }

    /**
     * dispatch case 30 passes 0 and case 31 passes 2. The value is stored under "key_tab_index"
     * unchecked.
     */
    public static void openIntegralDetail(int tabIndex) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, IntegralDetailActivity.class);
            intent.putExtra("key_tab_index", tabIndex);
            topActivity.startActivity(intent);
        }
    }

    /**
     * Same gate as openFavorStrategy: blocked only when logged out with an empty uid. dispatch
     * case 49 passes null.
     */
    public static void openMyComments(String uid) {
        if (!UserManager.isLogin() && TextUtils.isEmpty(uid)) {
            requireLogin();
            ToastUtil.show("请先登录");
            return;
        }
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, MyCommentsActivity.class);
            intent.putExtra("INTENT_KEY_USER_ID", uid);
            topActivity.startActivity(intent);
        }
    }

    /**
     * Same uid-or-login gate. dispatch case 47 passes null, so for it the gate reduces to the
     * login check.
     */
    public static void openPlayingGames(String uid) {
        if (!UserManager.isLogin() && TextUtils.isEmpty(uid)) {
            requireLogin();
            ToastUtil.show("请先登录");
            return;
        }
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, PlayingGamesActivity.class);
            intent.putExtra("INTENT_KEY_USER_ID", uid);
            topActivity.startActivity(intent);
        }
    }

    /**
     * Same uid-or-login gate. dispatch case 48 passes null.
     */
    public static void openSubscribeGames(String uid) {
        if (!UserManager.isLogin() && TextUtils.isEmpty(uid)) {
            requireLogin();
            ToastUtil.show("请先登录");
            return;
        }
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, SubscribeGamesActivity.class);
            intent.putExtra("INTENT_KEY_USER_ID", uid);
            topActivity.startActivity(intent);
        }
    }

    /**
     * Uses the application context with NEW_TASK, like openGetScoreByBindPhone. Unlike
     * openWebTitled, a null title is stored as-is.
     */
    public static void openWelfareTips(int welfareType, String title) {
        Context appContext = AppInitializer.getInstance().getAppContext();
        Intent intent = new Intent(appContext, WelfareTipsActivity.class);
        intent.putExtra("INTENT_KEY_TYPE", welfareType);
        intent.putExtra("INTENT_KEY_TITLE", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * Has no login gate of its own. dispatch case 70 adds one and parks this same call as a
     * pending task when the user is logged out.
     */
    public static void openSubmitIssue(String typeId, String title) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, SubmitIssueActivity.class);
            intent.putExtra("KEY_TYPE_ID", typeId);
            intent.putExtra("KEY_TITLE", title);
            topActivity.startActivity(intent);
        }
    }

    /**
     * Requires login whatever the arguments, because there is no uid path. The toast is shown
     * before requireLogin.
     */
    public static void openRecycleAltAccount(int tabIndex) {
        if (!UserManager.isLogin()) {
            ToastUtil.show("请先登录");
            requireLogin();
            return;
        }
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, RecycleAltAccountActivity.class);
            intent.putExtra("INTENT_KEY_TABINDEX", tabIndex);
            topActivity.startActivity(intent);
        }
    }

    /**
     * id is not checked (dispatch case 58 passes getDataId directly). A null title is replaced
     * with "" so the extra is never null.
     */
    public static void openThemeDetailList(String id, String title) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, ThemeDetailListActivity.class);
            intent.putExtra("intent_key_id", id);
            if (title == null) {
                title = "";
            }
            intent.putExtra("intent_key_title", title);
            topActivity.startActivity(intent);
        }
    }

    public static void openAllCoupons() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, AllCouponListActivity.class));
        }
    }

    public static void openServiceCenter() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, ServiceCenterActivity.class));
        }
    }

    /**
     * type selects the ranking and is stored under "KEY_TYPE". dispatch cases 32 to 35 pass types
     * 0 to 3, always with a null uid.
     */
    public static void openUserRanking(int type, String uid) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, UserRankingActivity.class);
            intent.putExtra("KEY_TYPE", type);
            intent.putExtra("INTENT_KEY_USER_ID", uid);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 打开 实名认证界面
     */
    public static void openIdentityCollect() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, IdentityCollectNewActivity.class));
        }
    }

    /**
     * 打开授权页面
     */
    public static void openAuthBridge(String info) {
        // The single string argument is stored under "INTENT_KEY_PACKAGE_NAME".
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, AuthBridgeActivity.class);
            intent.putExtra("INTENT_KEY_PACKAGE_NAME", info);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 打开赚钱任务列表
     */
    public static void openMakeMoneyTasks(int index) {
        // index goes under "INTENT_KEY_TYPE". dispatch cases 36, 38, 39 and 40 pass 1, 2, 3 and 4.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, MakeMoneyTaskListActivity.class);
            intent.putExtra("INTENT_KEY_TYPE", index);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 打开选择角色列表页
     */
    public static void openSelectRole(AppInfo appInfo) {
        // The AppInfo object rides in the intent through one of putExtra's Serializable or
        // Parcelable overloads.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, SelectRoleListActivity.class);
            intent.putExtra(SelectRoleListActivity.APP_INFO_KEY, appInfo);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 打开优惠券
     */
    public static void openCoupons() {
        // A logged-out user gets requireLogin with no toast, unlike openMyGifts. dispatch case 4
        // does its own gate before calling this.
        if (!UserManager.isLogin()) {
            requireLogin();
            return;
        }
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, CouponActivity.class));
        }
    }

    /**
     * 打开问答详情页
     */
    public static void openQaDetail(String appId, String qaId) {
        // appId and qaId go under QaDetailActivity's two keys. dispatch case 59 fills appId from
        // getActData and qaId from getDataId.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, QaDetailActivity.class);
            intent.putExtra(QaDetailActivity.EXTRA_APP_ID, appId);
            intent.putExtra(QaDetailActivity.EXTRA_QA_ID, qaId);
            topActivity.startActivity(intent);
        }
    }

    public static void openVideoPlaying(ImageInfo imageInfo) {
        // Starts at position 0 in the playing state with an empty come-from id.
        openVideoPlayer(imageInfo, 0, true, "");
    }

    /**
     * Mirrors openQaDetail's two arguments, but uses SubmitQAActivity's key constants.
     */
    public static void openSubmitQA(String appId, String qaId) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, SubmitQAActivity.class);
            intent.putExtra(SubmitQAActivity.EXTRA_APP_ID, appId);
            intent.putExtra(SubmitQAActivity.EXTRA_QA_ID, qaId);
            topActivity.startActivity(intent);
        }
    }

    public static void openMainTab(int tabId, Bundle bundle) {
        // Always sub-tab 0. Example: openMainTab(4, null) yields tabId 4, subTabId 0 and no other
        // extras.
        openMainTabWithSub(tabId, 0, bundle);
    }

    public static void openMainTabWithSub(int tabId, int subTabId, Bundle bundle) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP means that if MainActivity is already in the task, the
            // activities above it are cleared instead of another copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tabId", tabId);
            intent.putExtra("subTabId", subTabId);
            // The bundle is merged after tabId and subTabId are set, so a bundle carrying either
            // key overrides the explicit arguments.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            topActivity.startActivity(intent);
        }
    }

    public static void openWeb(final String url) {
        // Delegates with an empty title.
        openWebTitled(url, "");
    }

    /**
     * 打开网页
     */
    public static void openWebTitled(final String url, String title) {
        // The url is not checked here (dispatch case 2 checks it). A null title becomes "" before
        // it goes into the bundle.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, AppGameWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            bundle.putString("title", title == null ? "" : title);
            intent.putExtras(bundle);
            topActivity.startActivity(intent);
        }
    }

    public static void openGameDetailAtFirstTab(String appId, String appName, int tabIndex) {
        // Despite its name, this passes tabIndex straight through. It always disables the guide.
        openGameDetail(appId, appName, tabIndex, false);
    }

    public static void openGameDetail(String appId, String appName, int tabIndex, boolean isShowGuide) {
        // Example: dispatch case 25 with data id "7" and title null arrives as key_app_id "7",
        // key_app_name "", key_tab_index 1 and KEY_IS_SHOW_GUIDE false.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, GameDetailActivity.class);
            intent.putExtra("key_app_id", appId);
            intent.putExtra("key_app_name", appName);
            intent.putExtra("key_tab_index", tabIndex);
            intent.putExtra("KEY_IS_SHOW_GUIDE", isShowGuide);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 界面图片预览
     */
    public static void openImagePreview(List<ImageInfo> imageList, int position) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            // Bundle.putParcelableArrayList takes an ArrayList, so any List is copied into one. A
            // null imageList throws from the ArrayList constructor before anything starts.
            // position is stored as "CURRENT_ITEM" without a bounds check.
            bundle.putParcelableArrayList("IMAGE_INFOS", new ArrayList<>(imageList));
            bundle.putInt("CURRENT_ITEM", position);
            intent.putExtras(bundle);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 展示gif图片
     */
    public static void openGifPlay(ImageInfo imageInfo) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, GifPlayActivity.class);
            intent.putExtra("imageInfo", imageInfo);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 活动与攻略
     */
    public static void openActivityStrategy(int tabIndex) {
        // dispatch case 14 passes tab 0 and case 23 passes tab 1.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, ActivityAndStrategyActivity.class);
            intent.putExtra("INTENT_KEY_TABINDEX", tabIndex);
            topActivity.startActivity(intent);
        }
    }

    public static void openSubmitComment(int commentType, String idOfType, String atUserId, String atUserName) {
        // Four extras: atUserId goes under toCommentIdKey and atUserName under replyHintKey.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, SubmitCommentActivity.class);
            intent.putExtra(SubmitCommentActivity.commentTypeKey, commentType);
            intent.putExtra(SubmitCommentActivity.contentIdKey, idOfType);
            intent.putExtra(SubmitCommentActivity.toCommentIdKey, atUserId);
            intent.putExtra(SubmitCommentActivity.replyHintKey, atUserName);
            topActivity.startActivity(intent);
        }
    }

    public static void openGiftBagDetail(GiftItem giftItem, AppInfo appInfo) {
        // Both objects travel as extras under "intent_key_gift" and "intent_key_appinfo".
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, GiftBagDetailActivity.class);
            intent.putExtra("intent_key_gift", giftItem);
            intent.putExtra("intent_key_appinfo", appInfo);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 视频播放界面
     */
    public static void openVideoPlayer(ImageInfo imageInfo, int position, boolean isPlay, String comeFromId) {
        // Every argument becomes an extra. openVideoPlaying fixes position 0, playing true and an
        // empty come-from id.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, VideoPlayerActivity.class);
            intent.putExtra("INTENT_KEY_IMAGEINFO", imageInfo);
            intent.putExtra("INTENT_KEY_CURR_PLAY_POSITION", position);
            intent.putExtra("INTENT_KEY_CURR_PLAY_STATE", isPlay);
            intent.putExtra("INTENT_KEY_COME_FROM_ID", comeFromId);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 游戏首充优惠券的提示界面
     */
    public static void openFirstPayCouponTip(ArrayList<Coupon> list) {
        // putParcelableArrayListExtra takes the list directly, which is why the parameter is typed
        // ArrayList and not List.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, FirstPayCouponTipActivity.class);
            intent.putParcelableArrayListExtra("INTENT_KEY_DATAS", list);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 好游推荐
     */
    public static void openBestAppList(String id, int index) {
        // The string id goes under "KEY_TAB_CONFIG" and the index under "KEY_TAB_INDEX".
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, BestAppListActivity.class);
            intent.putExtra("KEY_TAB_CONFIG", id);
            intent.putExtra("KEY_TAB_INDEX", index);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 申请优惠
     */
    public static void openReportDiscount(AppInfo info) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, ReportDiscountActivity.class);
            intent.putExtra("KEY_APP_INFO", info);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 视频播放界面
     */
    public static void openAppVideo(String url, AppInfo appInfo) {
        // dispatch case 68 fills appInfo from AppInfo.parse of the action data and the url from
        // getUrl.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, AppVideoActivity.class);
            intent.putExtra("KEY_VIDEO_URL", url);
            intent.putExtra("KEY_APP_INFO", appInfo);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 服务内部列表页
     */
    public static void openServiceIssueList(int appId, String title) {
        // KEY_TYPE_ID carries an int here. openSubmitIssue puts a String under the same key name,
        // for a different activity.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, ServiceIssueListActivity.class);
            intent.putExtra("KEY_TYPE_ID", appId);
            intent.putExtra("KEY_TITLE", title);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 申请返利
     */
    public static void openApplyRebate(PayInfo payInfo, int optType) {
        // A null payInfo is caught before the top activity is read: the toast is shown and nothing
        // starts.
        if (payInfo == null) {
            ToastUtil.show("数据为空");
            return;
        }
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, ApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", payInfo);
            intent.putExtra("KEY_OPT_TYPE", optType);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 打开我的消息界面
     */
    public static void openMessages() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, MsgActivity.class));
        }
    }

    /**
     * 打开我的礼包
     */
    public static void openMyGifts() {
        // The toast comes after requireLogin here, the same order as openFavorStrategy.
        if (!UserManager.isLogin()) {
            requireLogin();
            ToastUtil.show("请先登录");
            return;
        }

        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, MyGiftListActivity.class));
        }
    }

    public static void openMyIssues() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, MyIssueListActivity.class));
        }
    }

    public static void openMyReports() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, MyReportActivity.class));
        }
    }

    public static void openNewGames() {
        // Tab 0 of the new-games screen.
        openNewGameTab(0);
    }

    public static void openOpenServers() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, OpenServerActivity.class));
        }
    }

    /**
     * Opens the Qiyu Unicorn service chat. For a logged-in user it first registers user details
     * and opens the chat only when that succeeds. For a logged-out user it opens the chat straight
     * away.
     */
    public static void openCustomerService() {
        // The consult source starts with only a title. groupId is overwritten when SdkManager
        // supplies customer-service settings, and otherwise keeps the SDK default.
        ConsultSource consultSource = new ConsultSource(null, "客服中心", null);
        CustomerService customerServiceInfo = SdkManager.getInstance().getCustomerService();
        if (customerServiceInfo != null) {
            consultSource.groupId = customerServiceInfo.getQiyuGroupId();
        }

        // Changes fields on the options object returned by ThisApplication. A null return skips
        // the title centering and, later, the avatar.
        YSFOptions ysfOptions = ThisApplication.getYsfOptions();
        if (ysfOptions != null) {
            ysfOptions.uiCustomization.titleCenter = true;
        }

        // Only this branch sends user details. Both branches open the chat with the same
        // consultSource.
        if (UserManager.isLogin()) {
            YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = UserManager.getUserId();

            try {
                // Each entry is a key/value object. mobile_phone and avatar have no index or
                // label, while nickname through channel carry index 0 to 4 and a display label.
                JSONArray array = new JSONArray();

                JSONObject objectMobile = new JSONObject();
                objectMobile.put("key", "mobile_phone");
                objectMobile.put("value", UserManager.getMobilePhone());

                array.put(objectMobile);

                JSONObject objectAvatar = new JSONObject();
                objectAvatar.put("key", "avatar");
                objectAvatar.put("value", UserManager.getAvatar());

                array.put(objectAvatar);
                JSONObject objectNickName = new JSONObject();
                objectNickName.put("index", 0);
                objectNickName.put("key", "nickname");
                objectNickName.put("label", "昵称");
                objectNickName.put("value", UserManager.getNickName());
                array.put(objectNickName);

                JSONObject objectUserName = new JSONObject();
                objectUserName.put("index", 1);
                objectUserName.put("key", "username");
                objectUserName.put("label", "用户名");
                objectUserName.put("value", UserManager.getUserName());
                array.put(objectUserName);

                JSONObject objectSex = new JSONObject();
                objectSex.put("index", 2);
                objectSex.put("key", "sex");
                objectSex.put("label", "性别");
                objectSex.put("value", UserManager.getSex() == 2 ? "男" : "女");
                array.put(objectSex);

                JSONObject objectPlatForm = new JSONObject();
                objectPlatForm.put("index", 3);
                objectPlatForm.put("key", "platform");
                objectPlatForm.put("label", "平台");
                objectPlatForm.put("value", AppUtils.getAppName());
                array.put(objectPlatForm);

                JSONObject objectChannel = new JSONObject();
                objectChannel.put("index", 4);
                objectChannel.put("key", "channel");
                objectChannel.put("label", "渠道号");
                objectChannel.put("value", UserManager.getChannel());
                array.put(objectChannel);

                // data is assigned only after every entry is built. On a JSONException it stays
                // unset, and setUserInfo below still runs with just the userId.
                userInfo.data = array.toString();
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            // The chat opens inside onSuccess, so it waits for the SDK to accept the user info.
            // onFailed and onException only show a toast, and the chat does not open.
            Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // Reads the options captured earlier. If getYsfOptions returned null above,
                    // the avatar is not set and the chat still opens.
                    if (ysfOptions != null) {
                        ysfOptions.uiCustomization.rightAvatar = UserManager.getAvatar();
                    }
                    // The top activity is read when the callback runs, so it can differ from the
                    // one on top when openCustomerService was called.
                    Unicorn.openServiceActivity(ActivityStack.getInstance().getTopActivity(),
                            "人工客服", consultSource);
                }

                @Override
                public void onFailed(int i) {
                    ToastUtil.show("打开人工客服失败，请重试");
                }

                @Override
                public void onException(Throwable throwable) {
                    throwable.printStackTrace();
                    ToastUtil.show("打开人工客服异常，请重试");
                }
            });
        } else {
            // The logged-out path skips setUserInfo and the avatar step, but still uses the
            // consultSource groupId set above.
            Unicorn.openServiceActivity(ActivityStack.getInstance().getTopActivity(),
                    "人工客服", consultSource);
        }
    }

    public static void openRechargeRankings() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, RechargeRankingsActivity.class));
        }
    }

    public static void openSearch() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, SearchAppActivity.class));
        }
    }

    public static void openSelectGames() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, SelectGameListActivity.class));
        }
    }

    public static void openSettings() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, SettingActivity.class));
        }
    }

    public static void openSign() {
        // This is read before the login check, and a logged-out call returns without using it. The
        // toast comes before requireLogin.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (!UserManager.isLogin()) {
            ToastUtil.show("请先登录");
            requireLogin();
            return;
        }
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, SignActivity.class));
        }
    }

    public static void openTradeHistory() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, TradeHistoryActivity.class);
            // CLEAR_TOP: an existing TradeHistoryActivity in the task is brought forward by
            // clearing the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            topActivity.startActivity(intent);
        }
    }

    public static void openTrendDeal() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, TrendDealActivity.class));
        }
    }

    public static void openUserInfo() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, UserInfoActivity.class));
        }
    }

    public static void openYoungMode() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, YoungModeMainActivity.class));
        }
    }

    public static void openYoungChangePwd() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, YoungModeChangePwdActivity.class));
        }
    }

    public static void openYoungClose() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, YoungModeCloseActivity.class));
        }
    }

    public static void openYoungFindPwd() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, YoungModeFindPwdActivity.class));
        }
    }

    public static void openYoungOpen() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {

            topActivity.startActivity(new Intent(topActivity, YoungModeOpenActivity.class));
        }
    }

    /**
     * 按 actId 分发跳转
     */
    public static void dispatch(ActionInfo actionInfo) {
        // A null action is ignored.
        if (actionInfo == null) {
            return;
        }
        // There is no default branch, so ids with no case, such as 65 or anything above 71, do
        // nothing.
        switch (actionInfo.getActId()) {
            case 1:// 打开外部浏览器
                // Empty or null URLs are dropped here and in case 2.
                if (!TextUtils.isEmpty(actionInfo.getUrl())) {
                    AppUtils.openUrl(actionInfo.getUrl());
                }
                break;
            case 2:// 打开网页
            {
                // The title may be null, and openWebTitled turns that into "".
                if (!TextUtils.isEmpty(actionInfo.getUrl())) {

                    openWebTitled(actionInfo.getUrl(), actionInfo.getTitle());
                }
            }
            break;
            case 3:// 充值界面
                // These Navigator calls resolve to the superclass's static methods.
                Navigator.openCharge();
                break;
            case 4:// 优惠券
                // Logged out: main tab 4 is opened first and login is requested on top of it. The
                // return skips openCoupons, whose own gate would otherwise call requireLogin a
                // second time.
                if (!UserManager.isLogin()) {
                    openMainTab(4, null);
                    requireLogin();
                    return;
                }
                openCoupons();
                break;
            case 5:
                // Cases 5, 7, 9 and 41 open main tabs 0, 2, 4 and 3, each with subTabId 0 and no
                // bundle.
                openMainTab(0, null);
                break;
            case 6: {// 新服开测
                openOpenServers();
            }
            break;
            case 7:
                openMainTab(2, null);
                break;
            case 8:// 我的消息
                openMessages();
                break;
            case 9:
                openMainTab(4, null);
                break;
            case 10: {// 服务消息
                openServiceMsg();
            }
            break;
            case 11: {// 打开游戏详情（指定应用id）
                if (!TextUtils.isEmpty(actionInfo.getDataId())) {
                    // Cases 11, 25 and 27 differ only in tab index (0, 1, 2). Each requires a
                    // non-empty data id and turns a missing title into "".
                    openGameDetailAtFirstTab(actionInfo.getDataId(), TextUtils.isEmpty(actionInfo.getTitle()) ? "" : actionInfo.getTitle(), 0);
                }
            }
            break;
            case 12:// 新游尝鲜
                openNewGames();
                break;
            case 13:// 首充排行榜
                openRechargeRankings();
                break;
            case 14:// 活动
                openActivityStrategy(0);
                break;
            case 15:
                Navigator.openRebateListCurrent();
                break;
            case 16:// 返利记录
                Navigator.openRebateHistory();
                break;
            case 17: // 彩金抽奖
                openLottery();
                break;
            case 18:// 我的vip
                // VIP requires login. Logged-out users get requireLogin and the toast, and
                // Navigator.openVip is not called.
                if (!UserManager.isLogin()) {
                    requireLogin();
                    ToastUtil.show("请先登录");
                    return;
                }
                Navigator.openVip();
                break;
            case 19: {// 打开礼包中心
                openAllGifts();
            }
            break;
            case 20:// 我的礼包
                openMyGifts();
                break;
            case 21:// 邀请排行
                openInviteRankings();
                break;
            case 22:// 复制文案
                // The action data is copied, and the toast is shown only when the data is
                // non-empty.
                if (!TextUtils.isEmpty(actionInfo.getActData())) {
                    AppUtils.copyToClipboard(actionInfo.getActData());
                    ToastUtil.show("已复制");
                }
                break;
            case 23:// 攻略
                openActivityStrategy(1);
                break;
            case 24:// 打开攻略详情
                if (!TextUtils.isEmpty(actionInfo.getDataId())) {
                    openStrategyDetail(actionInfo.getDataId());
                }
                break;
            case 25:// 打开游戏详情（指定游戏id）
                if (!TextUtils.isEmpty(actionInfo.getDataId())) {
                    openGameDetailAtFirstTab(actionInfo.getDataId(), TextUtils.isEmpty(actionInfo.getTitle()) ? "" : actionInfo.getTitle(), 1);
                }
                break;
            case 26:// 打开评论详情
                if (!TextUtils.isEmpty(actionInfo.getDataId())) {
                    openCommentDetail(actionInfo.getDataId());
                }
                break;

            case 27:// 打开游戏详情（指定游戏id）
                if (!TextUtils.isEmpty(actionInfo.getDataId())) {
                    openGameDetailAtFirstTab(actionInfo.getDataId(), TextUtils.isEmpty(actionInfo.getTitle()) ? "" : actionInfo.getTitle(), 2);
                }
                break;
            case 28: {// 赚钱
                openMakeMoney();
            }
            break;
            case 29: {// 积分商城
                openIntegralMall();
            }
            break;
            case 30:// 积分明细
                // Cases 30 and 31 open the same detail page at tabs 0 and 2.
                openIntegralDetail(0);
                break;
            case 31:// 积分明细
                openIntegralDetail(2);
                break;
            case 32:   // 排行榜
                // Cases 32 to 35 map straight onto ranking types 0 to 3.
                openUserRanking(0, null);
                break;
            case 33: //排行榜
                openUserRanking(1, null);
                break;
            case 34: //排行榜
                openUserRanking(2, null);
                break;
            case 35:// 排行榜
                openUserRanking(3, null);
                break;
            case 36:// 赚钱任务
                // Cases 36, 38, 39 and 40 pass task types 1 to 4. Case 37 in between opens
                // sign-in.
                openMakeMoneyTasks(1);
                break;
            case 37:// 签到
                openSign();
                break;
            case 38:// 赚钱任务
                openMakeMoneyTasks(2);
                break;
            case 39:// 赚钱任务
                openMakeMoneyTasks(3);
                break;
            case 40:// 赚钱任务
                openMakeMoneyTasks(4);
                break;
            case 41:
                openMainTab(3, null);
                break;
            case 42:// 申请代售
                // Unlike case 46, cases 42 and 45 pass getDataId without an emptiness check.
                openApplySaleRole(actionInfo.getDataId());
                break;
            case 43:
                openTrendDeal();
                break;
            case 44:// 交易记录
                openTradeHistory();
                break;
            case 45:// 商品详情
                openGoodsDetail(actionInfo.getDataId());
                break;
            case 46:// 用户详情
                if (!TextUtils.isEmpty(actionInfo.getDataId())) {
                    openPersonalCenter(actionInfo.getDataId());
                }
                break;
            case 47:// 正在游玩的游戏
                // Cases 47 to 50 pass a null uid, so each target falls back to its login check.
                openPlayingGames(null);
                break;
            case 48:// 预约游戏
                openSubscribeGames(null);
                break;
            case 49:// 我的评论
                openMyComments(null);
                break;
            case 50:// 收藏攻略
                openFavorStrategy(null);
                break;
            case 51:// 服务中心
                openServiceCenter();
                break;
            case 52:// 用户信息资料
                openUserInfo();
                break;
            case 53:// 绑定手机
                Navigator.openBindPhone();
                break;
            case 54:// 修改绑定手机
                Navigator.openRebindPhone();
                break;
            case 55:// 提示文案
                // The action data is shown without an emptiness check.
                ToastUtil.show(actionInfo.getActData());
                break;
            case 56:// 一键登录
                // Goes straight to quick login, skipping openLoginByAccount's logged-in and
                // top-activity checks.
                PhoneLoginHelper.getInstance().tryQuickLogin();
                break;
            case 57: // 实名认证
                openIdentityCollect();
                break;
            case 58: // 专题详情
            {
                // Neither value is checked. openThemeDetailList only replaces a null title.
                openThemeDetailList(actionInfo.getDataId(), actionInfo.getTitle());
            }
            break;
            case 59:// 问答详情
                // getActData supplies the app id and getDataId supplies the QA id.
                openQaDetail(actionInfo.getActData(), actionInfo.getDataId());
                break;
            case 60:// 打开QQ聊天
                if (!TextUtils.isEmpty(actionInfo.getDataId())) {
                    // The same data id is passed as both arguments.
                    AppUtils.openQqChat(actionInfo.getDataId(), actionInfo.getDataId());
                }
                break;
            case 61:// 复制微信号
                if (!TextUtils.isEmpty(actionInfo.getDataId())) {
                    AppUtils.copyToClipboard(actionInfo.getDataId());
                    ToastUtil.show("已复制微信号，请进入微信联系客服");
                }
                break;
            case 62:// 拨打电话
                if (!TextUtils.isEmpty(actionInfo.getDataId())) {
                    AppUtils.dialPhone(actionInfo.getDataId());
                }
                break;
            case 63:// 回收小号
                openRecycleAltAccount(0);
                break;
            case 64:// 我的问答
                openMyQa(null);
                break;
            case 66:// 打开视频
                // Builds an ImageInfo carrying only the media source. The URL is not checked
                // before playback opens.
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setMediaSource(actionInfo.getUrl());
                openVideoPlaying(imageInfo);
                break;
            case 67:// 我的反馈
                openMyIssues();
                break;
            case 68:// 自己的视频播放器
            {
                // Any exception from parsing the action data is printed, and the video page is not
                // opened.
                try {
                    AppInfo appInfo = AppInfo.parse(actionInfo.getActData());
                    openAppVideo(actionInfo.getUrl(), appInfo);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 69: {// 在线客服
                // ntl stays 0 unless the action data is a JSON object with an int "notlogin".
                // Example: {"notlogin":1} opens the chat even for a logged-out user. Invalid JSON
                // or a missing key leaves 0, so login is then required.
                int ntl = 0;
                if (!TextUtils.isEmpty(actionInfo.getActData())) {
                    try {
                        JSONObject obj = new JSONObject(actionInfo.getActData());
                        ntl = obj.optInt("notlogin");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (ntl == 1 || UserManager.isLogin()) {
                    openCustomerService();
                } else {
                    requireLogin();
                    ToastUtil.show("请先登录");
                    // After starting login, the chat opener is handed to RunnableHolder as a
                    // pending task. No chat is opened on this path.
                    RunnableHolder.getInstance().setPendingTask(new Runnable() {
                        @Override
                        public void run() {
                            openCustomerService();
                        }
                    });
                }
            }
            break;
            case 70: // 提交反馈
            {
                // The parked Runnable reads actionInfo when it runs, so it sees that object's data
                // id and title as they are at that moment.
                if (UserManager.isLogin()) {
                    openSubmitIssue(actionInfo.getDataId(), actionInfo.getTitle());
                } else {
                    requireLogin();
                    ToastUtil.show("请先登录");
                    RunnableHolder.getInstance().setPendingTask(new Runnable() {
                        @Override
                        public void run() {
                            openSubmitIssue(actionInfo.getDataId(), actionInfo.getTitle());
                        }
                    });
                }
            }
            break;
            case 71:
                // Case 71 opens the young-mode main page with no login gate.
                openYoungMode();
                break;
        }
    }
}
