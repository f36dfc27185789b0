package app.sdk.callback;

import android.content.Intent;

/**
 * Every action is prefixed with the host app's package name, so two apps using this code do not
 * share action strings.
 */
public class SdkActions extends Intent {

    /**
     * This is read once, at class initialization. If AppContext.init has not run yet, getContext()
     * is null and this throws, so this class fails to initialize. Touch it only after init.
     */
    public static final String packagePrefix = AppContext.getContext().getPackageName() + ".";

    // 显示悬浮窗
    public static final String showFloatViewAction = packagePrefix + "SHOW_FLOAT_VIEW";

    // 隐藏悬浮窗
    public static final String hideFloatViewAction = packagePrefix + "HIDE_FLOAT_VIEW";

    // 申请返利成功
    public static final String applyRebateSuccessAction = packagePrefix + "APPLY_REBATE_SUCCESS";

    // 领取返利
    public static final String getRebateAction = packagePrefix + "GET_REBATE";

    // 用户信息变化
    public static final String userInfoChangedAction = packagePrefix + "USER_INFO_CHANGED";

    // 用户登录成功
    public static final String loginSuccessAction = packagePrefix + "LOGIN_SUCCESS";

    // 选择小号成功
    public static final String chooseSubaccountSuccessAction = packagePrefix + "CHOOSE_SUBACCOUNT_SUCCESS";

    // 用户登录取消
    static {
        String loginCancelAction = packagePrefix + "LOGIN_CANCEL";
    }

    // 用户注销登录成功
    public static final String logoutSuccessAction = packagePrefix + "LOGOUT_SUCCESS";

    // 绑定或更换手机号成功
    public static final String bindPhoneSuccessAction = packagePrefix + "BIND_PHONE_SUCCESS";

    // 礼品券分享成功
    public static final String shareCouponSuccessAction = packagePrefix + "SHARE_COUPON_SUCCESS";

    // 礼品券分享任务反馈成功
    public static final String shareCouponTaskFeedbackSuccessAction = packagePrefix + "SHARE_COUPON_TASK_FEEDBACK_SUCCESS";

    // 获取我的信息
    public static final String getMineInfoAction = packagePrefix + "GET_MINE_INFO";

    // 领取礼包成功
    public static final String getGiftbagSuccessAction = packagePrefix + "GET_GIFTBAG_SUCCESS";
    //打开游戏活动界面
    public static final String openGameActivityAction = packagePrefix + "OPEN_GAME_ACTIVITY";

    // 通知事务状态变更
    public static final String affairsNotifyStateChangeAction = packagePrefix + "AFFAIRS_NOTIFY_STATE_CHANGE";

}
