/*
 * Starts the SDK's screens through static calls, each using the activity at the top of
 * ActivityStack as the launching context and passing data as intent extras under fixed keys. Most
 * methods do nothing when no activity is on top. openDownloadTip and openIdentityGuide instead
 * fall back to the application context with a new-task flag, so they always launch. dispatch turns
 * an ActionInfo's act id into one of these launches, or into a browser, clipboard or contact
 * action through AppUtils, and checks login first for some ids. The class keeps no state, so calls
 * may come in any order.
 */
package app.sdk.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivivia.sdk.ui.activity.ApplyDetailActivity;
import com.brivivia.sdk.ui.activity.ApplyRebateActivity;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.ChargeActivity;
import com.brivivia.sdk.ui.activity.ChargeHistoryActivity;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;
import com.brivivia.sdk.ui.activity.CouponActivity;
import com.brivivia.sdk.ui.activity.DownloadAppTipActivity;
import com.brivivia.sdk.ui.activity.GameWebActivity;
import com.brivivia.sdk.ui.activity.IdentityCollectNewActivity;
import com.brivivia.sdk.ui.activity.IdentityGuideDialogActivity;
import com.brivivia.sdk.ui.activity.MyGiftListActivity;
import com.brivivia.sdk.ui.activity.PersonalMsgActivity;
import com.brivivia.sdk.ui.activity.ReBindPhoneActivity;
import com.brivivia.sdk.ui.activity.RebateHistoryActivity;
import com.brivivia.sdk.ui.activity.RebateListActivity;
import com.brivivia.sdk.ui.activity.SdkBagDetailActivity;
import com.brivivia.sdk.ui.activity.ServiceCenterActivity;
import com.brivivia.sdk.ui.activity.ServiceMsgActivity;
import com.brivivia.sdk.ui.activity.ServiceqFaqActivity;
import com.brivivia.sdk.ui.activity.VipActivity;

import app.activity.ActivityStack;
import app.util2.ToastUtil;
import app.sdk.callback.AppContext;
import app.model.ActionInfo;
import app.model.DownloadConfig;
import app.model.GiftItem;
import app.model.PayInfo;
import app.model.PayOrder;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;

public class Navigator {
    /**
     * Takes the activity explicitly, so a caller that already holds one does not depend on the
     * stack; a null activity makes this a no-op.
     */
    public static void openRebateList(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, RebateListActivity.class));
        }
    }

    /**
     * Uses whatever activity is on top at call time; if that is null, nothing opens.
     */
    public static void openRebateListCurrent() {
        openRebateList(ActivityStack.getInstance().getTopActivity());
    }

    /**
     * A null payInfo shows an empty-data toast and returns before the stack is read. Otherwise the
     * PayInfo and the int go in unchanged under KEY_DATA and KEY_OPT_TYPE, the names the target
     * screen reads them back by.
     */
    public static void openApplyRebate(PayInfo payInfo, int i) {
        if (payInfo == null) {
            ToastUtil.show("数据为空");
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", payInfo);
            intent.putExtra("KEY_OPT_TYPE", i);
            activity.startActivity(intent);
        }
    }

    /**
     * Same null guard and toast as openApplyRebate, but only the PayOrder is passed, under
     * KEY_DATA.
     */
    public static void openApplyDetail(PayOrder payOrder) {
        if (payOrder == null) {
            ToastUtil.show("数据为空");
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ApplyDetailActivity.class);
            intent.putExtra("KEY_DATA", payOrder);
            activity.startActivity(intent);
        }
    }

    public static void openBindPhone() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, BindPhoneActivity.class));
        }
    }

    /**
     * Teen mode blocks the charge screen only when all three hold: a user is returned,
     * AppUtils.enabled is true and getTeenMode() is 1. For example, no user, or teen mode 0 or 2,
     * falls through, and the screen opens if an activity is on top.
     */
    public static void openCharge() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null && AppUtils.enabled && userInfo.getTeenMode() == 1) {
            ToastUtil.show("青少年模式下禁止充值金币");
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ChargeActivity.class));
        }
    }

    public static void openChargeHistory() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ChargeHistoryActivity.class));
        }
    }

    public static void openCoupons() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, CouponActivity.class));
        }
    }

    public static void openSubAccounts() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ChooseSubAccountActivity.class));
        }
    }

    /**
     * Unlike the top-activity helpers, this always launches: with no activity on top it uses the
     * application context. The DownloadConfig, null included, goes under INTENT_KEY_DATA_INFO.
     */
    public static void openDownloadTip(DownloadConfig downloadConfig) {
        Context context = ActivityStack.getInstance().getTopActivity();
        if (context == null) {
            context = AppContext.getContext();
        }
        Intent intent = new Intent(context, DownloadAppTipActivity.class);
        intent.putExtra("INTENT_KEY_DATA_INFO", downloadConfig);
        if (!(context instanceof Activity)) {
            // A non-activity context needs a new task to start an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openGiftList() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, MyGiftListActivity.class));
        }
    }

    public static void openIdentityCollect() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, IdentityCollectNewActivity.class));
        }
    }

    /**
     * The fallback test here is AppUtils.isValidContext rather than a null check, so a top
     * activity that fails that test is also replaced by the application context. The string goes
     * under INTENT_KEY_IMAGE_IMAGE_PATH, and the same new-task rule as openDownloadTip applies.
     */
    public static void openIdentityGuide(String str) {
        Context context = ActivityStack.getInstance().getTopActivity();
        if (!AppUtils.isValidContext(context)) {
            context = AppContext.getContext();
        }
        Intent intent = new Intent(context, IdentityGuideDialogActivity.class);
        intent.putExtra("INTENT_KEY_IMAGE_IMAGE_PATH", str);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openPersonalMsg() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, PersonalMsgActivity.class));
        }
    }

    public static void openRebateHistory() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RebateHistoryActivity.class));
        }
    }

    public static void openRebindPhone() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ReBindPhoneActivity.class));
        }
    }

    /**
     * Resolves the top activity and hands it to startServiceCenter, which skips the launch when it
     * is null.
     */
    public static void openServiceCenterCurrent() {
        startServiceCenter(ActivityStack.getInstance().getTopActivity());
    }

    public static void startServiceCenter(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, ServiceCenterActivity.class));
        }
    }

    public static void openServiceFaq() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ServiceqFaqActivity.class));
        }
    }

    public static void openServiceMsg() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ServiceMsgActivity.class));
        }
    }

    public static void openVip() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, VipActivity.class));
        }
    }

    /**
     * Opens with an empty title, which openWebTitled passes on as is.
     */
    public static void openWeb(String str) {
        openWebTitled(str, "");
    }

    /**
     * The URL is not checked here, so a null or empty one is still put under web_url. Only the
     * title is normalised, with null becoming "", so the bundle never holds a null title.
     */
    public static void openWebTitled(String str, String str2) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_url", str);
            bundle.putString("title", str2 == null ? "" : str2);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Unlike openApplyDetail there is no null guard: a null giftItem is still put under
     * intent_key_gift and the screen opens.
     */
    public static void openBagDetail(GiftItem giftItem) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkBagDetailActivity.class);
            intent.putExtra("intent_key_gift", giftItem);
            activity.startActivity(intent);
        }
    }

    /**
     * A null action shows a no-data toast. Otherwise the act id alone selects the branch, and each
     * case reads only the ActionInfo fields it needs.
     */
    public static void dispatch(ActionInfo actionInfo) {
        if (actionInfo == null) {
            ToastUtil.show("无跳转数据");
            return;
        }
        // Most cases return at once; only 18 breaks out to the code after the switch.
        switch (actionInfo.getActId()) {
            // The URL goes to AppUtils.openBrowser without the empty check that case 2 makes.
            case 1:
                AppUtils.openBrowser(actionInfo.getUrl());
                return;
            // A null or empty URL makes this a silent no-op, with no toast.
            case 2:
                if (!TextUtils.isEmpty(actionInfo.getUrl())) {
                    openWebTitled(actionInfo.getUrl(), actionInfo.getTitle());
                    return;
                }
                return;
            case 3:
                openCharge();
                return;
            case 4:
                openCoupons();
                return;
            // A logged-out user gets a please-log-in toast and nothing opens.
            case 15:
                if (!UserManager.isLoggedIn()) {
                    ToastUtil.show("请先登录");
                    return;
                }
                // After the rebate list opens, this returns without going to the code below.
                openRebateListCurrent();
                return;
            // Breaking instead of returning sends id 18 to the login check after the switch, which
            // gates the VIP screen.
            case 18:
                break;
            // Copies getActData(), not the getDataId() that cases 60 to 62 use, then toasts that
            // it was copied.
            case 22:
                AppUtils.copyToClipboard(actionInfo.getActData());
                ToastUtil.show("已复制");
                return;
            case 51:
                openServiceCenterCurrent();
                return;
            case 57:
                openIdentityCollect();
                return;
            // The same dataId is passed as both arguments; an empty one does nothing.
            case 60:
                if (!TextUtils.isEmpty(actionInfo.getDataId())) {
                    AppUtils.openContactLink(actionInfo.getDataId(), actionInfo.getDataId());
                    return;
                }
                return;
            // Copies the dataId, then a toast tells the user to contact support with the copied
            // id.
            case 61:
                if (!TextUtils.isEmpty(actionInfo.getDataId())) {
                    AppUtils.copyToClipboard(actionInfo.getDataId());
                    ToastUtil.show("已复制微信号，请进入微信联系客服");
                    return;
                }
                return;
            // Only a non-empty dataId reaches AppUtils.openContact.
            case 62:
                if (!TextUtils.isEmpty(actionInfo.getDataId())) {
                    AppUtils.openContact(actionInfo.getDataId());
                    return;
                }
                return;
            // Any id not listed, for example 5, is ignored without a toast.
            default:
                return;
        }
        // Type 18 continues here
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("请先登录");
        } else {
            openVip();
        }
    }
}
