/*
 * Defines the broadcast action strings the SDK sends and listens for. Each one is the host app's
 * package name from AppContext, a dot, and a suffix. Many constants are aliases holding the very
 * same string as another constant, so a receiver registered under one alias matches broadcasts
 * sent under any of its aliases. The prefix is read when the class first loads, so AppContext must
 * already hold a context by then.
 */
package app.sdk.callback;

import android.content.Intent;

public class SdkActions extends Intent {

    /**
     * For a package x.y this is "x.y.", which gives for example "x.y.LOGIN_SUCCESS". Before
     * AppContext.init, AppContext.getContext() returns null, so touching this class then fails in
     * its static initializer and leaves the class unusable for the rest of the process.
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

    // 登录状态变化（登录或注销），由 UserManager 发出
    public static final String LOGIN_STATE_CHANGED = packagePrefix + "LOGIN_STATE_CHANGED";

    // The names the other callers use for the same broadcasts.
    public static final String LOGIN_SUCCESS = loginSuccessAction;
    /**
     * Login, user login and account switch all share loginSuccessAction, so a receiver cannot tell
     * a switch from a first login by the action alone.
     */
    public static final String USER_LOGIN = loginSuccessAction;
    public static final String LOGIN = loginSuccessAction;
    public static final String ACCOUNT_SWITCHED = loginSuccessAction;

    /**
     * Every logout name resolves to logoutSuccessAction.
     */
    public static final String LOGOUT = logoutSuccessAction;
    public static final String LOGOUT_SUCCESS = logoutSuccessAction;
    public static final String USER_LOGOUT = logoutSuccessAction;
    public static final String ACTION_LOGOUT = logoutSuccessAction;

    /**
     * All fourteen names from here map to userInfoChangedAction. Real-name completion,
     * verification and refresh requests therefore reach the same receivers as a profile change.
     */
    public static final String USER_INFO_CHANGED = userInfoChangedAction;
    public static final String ACCOUNT_UPDATED = userInfoChangedAction;
    public static final String USER_CHANGED = userInfoChangedAction;
    public static final String ACTION_USER_CHANGED = userInfoChangedAction;
    public static final String ACTION_USER_UPDATE = userInfoChangedAction;
    public static final String ACTION_USER_UPDATED = userInfoChangedAction;
    public static final String ACTION_USER_INFO_UPDATED = userInfoChangedAction;
    public static final String ACTION_USER_INFO_CHANGED = userInfoChangedAction;
    public static final String ACTION_REFRESH_USER = userInfoChangedAction;
    public static final String ACTION_REFRESH_USER_INFO = userInfoChangedAction;
    public static final String ACTION_ACCOUNT_CHANGED = userInfoChangedAction;
    public static final String ACTION_REAL_NAME_DONE = userInfoChangedAction;
    public static final String ACTION_REAL_NAME_SUBMITTED = userInfoChangedAction;
    public static final String ACTION_VERIFY_SUCCESS = userInfoChangedAction;

    /**
     * These reuse the earlier success actions rather than defining new strings.
     */
    public static final String ACTION_PHONE_BOUND = bindPhoneSuccessAction;
    public static final String ACTION_GIFT_RECEIVED = getGiftbagSuccessAction;
    public static final String ACTION_APPLY_REBATE_SUCCESS = applyRebateSuccessAction;
    public static final String GAME_ACTIVITY_REFRESH = openGameActivityAction;

    // 积分变化
    public static final String SCORE_CHANGED = packagePrefix + "SCORE_CHANGED";
    // 数据刷新
    public static final String DATA_REFRESHED = packagePrefix + "DATA_REFRESHED";
    /**
     * A string of its own, distinct from DATA_REFRESHED, so a receiver must register for each one
     * separately.
     */
    public static final String DATA_CHANGED = packagePrefix + "DATA_CHANGED";
    // 礼包信息变化
    public static final String GIFT_INFO_CHANGED = packagePrefix + "GIFT_INFO_CHANGED";
    /**
     * Distinct from both GIFT_INFO_CHANGED and getGiftbagSuccessAction.
     */
    public static final String REFRESH_GIFT_RECORD = packagePrefix + "REFRESH_GIFT_RECORD";
    // 代金券变化
    public static final String ACTION_COUPON_REFRESH = packagePrefix + "COUPON_REFRESH";
    /**
     * Both alias COUPON_REFRESH, while ACTION_COUPON_USED below is a separate action.
     */
    public static final String ACTION_REFRESH_COUPONS = ACTION_COUPON_REFRESH;
    public static final String ACTION_COUPON_UPDATE = ACTION_COUPON_REFRESH;
    public static final String ACTION_COUPON_USED = packagePrefix + "COUPON_USED";
    public static final String ACTION_REFRESH = packagePrefix + "REFRESH";
    public static final String ACTION_RELOAD = packagePrefix + "RELOAD";
    // 打开应用
    public static final String ACTION_OPEN_APP = packagePrefix + "OPEN_APP";
    /**
     * Each of these is a distinct action string; none of them aliases another constant.
     */
    public static final String LIBRARY_ACTION = packagePrefix + "LIBRARY";
    public static final String ACTION_ONE = packagePrefix + "ACTION_ONE";
    public static final String ACTION_TWO = packagePrefix + "ACTION_TWO";
    public static final String ACTION_THREE = packagePrefix + "ACTION_THREE";
    public static final String ACTION_FOUR = packagePrefix + "ACTION_FOUR";

}
