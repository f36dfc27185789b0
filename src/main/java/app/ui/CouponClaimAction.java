/*
 * Adds claim and use behavior to CouponAdapter. Using a coupon opens the game detail page, and
 * this is disabled while a GameDetailActivity is on top of the activity stack. Claiming first
 * requires login and a bound phone number, then sends a RuleRewardRequest through AsyncLoader. On
 * success it marks the coupon received, refreshes the list, shows a toast chosen by whether the
 * coupon has an app, and sends a local broadcast with the app id and quota.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.ui.activity.GameDetailActivity;

import api.request.RuleRewardRequest;
import app.activity.ActivityStack;
import app.config.BroadcastActions;
import app.home.PageRouter;
import app.model.AppInfo;
import app.model.Coupon;
import app.cache.user.UserManager;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.ui.helper.Navigator;
import app.ui.adapter.CouponAdapter;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;

public class CouponClaimAction extends CouponAdapter {

    public CouponClaimAction() {
    }

    public CouponClaimAction(int couponWayType) {
        super(couponWayType);
    }


    @Override
    public void onUseCoupon(String appId, String appName) {
        PageRouter.openGameDetailDefault(appId, appName);
    }

    @Override
    public boolean isUseDisabled() {
        // Use is disabled only when the top activity is a GameDetailActivity; a null top activity
        // leaves it enabled.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && activity instanceof GameDetailActivity) {
            return true;
        }
        return false;
    }

    /**
     * 点击领劵
     * @param coupon 代金劵
     */
    @Override
    public void receiveCoupon(final Coupon coupon) {
        // A null coupon is ignored with no feedback.
        if (coupon == null) {
            return;
        }

        if (!UserManager.isLogin()) {
            //未登录-去登录界面
            PageRouter.requireLogin();
            ToastUtil.show("请先登录");
            return;
        }
        if (TextUtils.isEmpty(UserManager.getUserInfo().getPhone())) {
            //没绑定手机，跳转绑定手机界面
            Navigator.openBindPhone();
            ToastUtil.show("请先绑定手机号");
            return;
        }

        final AppInfo appInfo = coupon.getApp();
        // A coupon without an app is claimed with an empty app id, and that same empty id goes
        // into the success broadcast.
        final String appId = appInfo != null ? appInfo.getAppId() : "";

        AsyncLoader.load(new AsyncLoader.RequestSupplier<RuleRewardRequest>() {
            @Override
            public RuleRewardRequest get() {
                RuleRewardRequest request = new RuleRewardRequest();
                request.requestRuleReward(coupon.getType(), appId, coupon.getRuleId());
                return request;
            }
        }, new AsyncLoader.ResponseCallback<RuleRewardRequest>() {
            @Override
            public void onResponse(RuleRewardRequest request) {
                if (request.isSuccess()) {
                    // Marks the coupon as received in place, so the following notifyDataSetChanged
                    // redraws the list from the updated item.
                    coupon.setIsReceived(1);

                    // 刷新
                    notifyDataSetChanged();

                    // Coupons with no app get the general-coupon message, the others the message
                    // pointing to the user's coupon page.
                    if (coupon.getApp() == null) {
                        ToastUtil.show("已存入我的代金券，再次进入领券专区时通用券消失");
                    } else {
                        ToastUtil.show("领取成功，请前往“我的-代金券”查看");
                    }

                    // 领取成功发送广播
                    Intent intent = new Intent(BroadcastActions.GET_COUPON_SUCCESS);
                    intent.putExtra("appId", appId);
                    intent.putExtra("quota", coupon.getQuota());
                    BroadcastUtils.sendLocalBroadcast(intent);

                } else {
                    // On failure the coupon stays unclaimed and the request message is shown.
                    ToastUtil.show(request.getMessage());
                }
            }
        });
    }
}
