package com.brivivia.sdk.common.core;

import android.content.Intent;

import app.sdk.callback.AppContext;

/**
 * 描述：SDK action 通知
 */
public class SDKActions extends Intent {

    /**
     * 包名前缀
     */
    public static final String packagePrefix = AppContext.getContext().getPackageName() + ".";

    // 显示悬浮球
    public static final String actionShowFloatView = packagePrefix + "SHOW_FLOAT_VIEW";
    // 隐藏悬浮球
    public static final String actionHideFloatView = packagePrefix + "HIDE_FLOAT_VIEW";

    // 申请返利成功
    public static final String actionApplyRebateSuccess = packagePrefix + "APPLY_REBATE_SUCCESS";

    // 领取返利后
    public static final String actionGetRebate = packagePrefix + "GET_REBATE";

    // 个人信息修改后
    public static final String actionUserInfoChanged = packagePrefix + "USER_INFO_CHANGED";

    // 登录成功
    public static final String actionLoginSuccess = packagePrefix + "LOGIN_SUCCESS";

    // 登录失败
    public static final String actionLoginFail = packagePrefix + "LOGIN_FAIL";

    // 选择小号后
    public static final String actionChooseSubaccountSuccess = packagePrefix + "CHOOSE_SUBACCOUNT_SUCCESS";

    // 取消登录
    public static final String actionLoginCancel = packagePrefix + "LOGIN_CANCEL";

    // 退出登录成功
    public static final String actionLogoutSuccess = packagePrefix + "LOGOUT_SUCCESS";

    // 绑定手机号成功
    public static final String actionBindPhoneSuccess = packagePrefix + "BIND_PHONE_SUCCESS";

    // 分享代金券后
    public static final String actionShareCouponSuccess = packagePrefix + "SHARE_COUPON_SUCCESS";

    // 分享代金券反馈成功
    public static final String actionShareCouponTaskFeedbackSuccess = packagePrefix + "SHARE_COUPON_TASK_FEEDBACK_SUCCESS";

    // 刷新个人信息
    public static final String actionGetMineInfo = packagePrefix + "GET_MINE_INFO";

    // 领取礼包成功
    public static final String actionGetGiftbagSuccess = packagePrefix + "GET_GIFTBAG_SUCCESS";

    // 领取详情礼包成功
    public static final String actionGetDetailGiftbagSuccess = packagePrefix + "GET_DETAIL_GIFTBAG_SUCCESS";

    // 进入游戏页面
    public static final String actionOpenGameActivity = packagePrefix + "OPEN_GAME_ACTIVITY";

    // 事务提醒通知状态变更
    public static final String actionAffairsNotifyStateChange = packagePrefix + "AFFAIRS_NOTIFY_STATE_CHANGE";
}
