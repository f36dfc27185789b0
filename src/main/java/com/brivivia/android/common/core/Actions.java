/*
 * Defines the broadcast action strings the app uses to signal events between its components. Each
 * constant except sdkAction is the app's package name, a dot, and a fixed upper-case suffix, so
 * the same suffix under another package name gives a different string. All values are built once,
 * when the class is first loaded, from BaseApplication.getAppContext(), so that context must
 * already be available at that moment. The class extends Intent, but its own members are all
 * static string constants.
 */
package com.brivivia.android.common.core;

import android.content.Intent;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SDKActions;

/**
 * App动作常量定义
 */
public class Actions extends Intent {
    // 包名前缀
    public static final String packagePrefix = BaseApplication.getAppContext().getPackageName() + ".";

    /**
     * Built from packagePrefix at class load: with a package name p this is p +
     * ".ACTION_DOWNLOAD_STATE_CHANGED", the only suffix here that starts with ACTION_. Static
     * fields initialise in source order, so packagePrefix must stay declared above every constant
     * that reads it. A qualified Actions.packagePrefix read placed above it would still compile,
     * but it would see null and yield "nullACTION_...".
     */
    public static final String downloadStateChanged = packagePrefix + "ACTION_DOWNLOAD_STATE_CHANGED";

    public static final String installStateChanged = packagePrefix + "INSTALL_STATE_CHANGED";

    /**
     * appRemove, appInstall and appReplace differ only in suffix. A receiver matches on the full
     * string, so sender and receiver should both read these constants rather than spell out the
     * text.
     */
    public static final String appRemove = packagePrefix + "APP_REMOVE";

    public static final String appInstall = packagePrefix + "APP_INSTALL";

    public static final String appReplace = packagePrefix + "APP_REPLACE";

    /**
     * Receivers match the string value, not the field name. For instance,
     * recycleOrRedemptionSuccess holds the suffix RECYCLE_OR_REDEMPTION_ALT_SUCCESS. The
     * SDK-shared sdkAction further down is taken from SDKActions as is, without the package
     * prefix.
     */
    public static final String downloadServiceBind = packagePrefix + "DOWNLOAD_SERVICE_BIND";

    // 预约app或取消预约
    public static final String appOrderOrCancel = packagePrefix + "APP_ORDER_OR_CANCEL";

    // 预约列表变化
    public static final String ACTION_WARM_UP_LIST_CHANGED = packagePrefix + "WARM_UP_LIST_CHANGED";

    // 与SDK共用的动作
    public static final String sdkAction = SDKActions.actionGetMineInfo;

    // 我的信息被修改
    public static final String mineInfoChanged = packagePrefix + "MINE_INFO_CHANGED";

    // 评论成功
    public static final String sendCommentSuccess = packagePrefix + "SEND_COMMENT_SUCCESS";

    // 删除评论成功
    public static final String deleteCommentSuccess = packagePrefix + "DELETE_COMMENT_SUCCESS";

    // 赞评论成功
    public static final String praiseCommentSuccess = packagePrefix + "PRAISE_COMMENT_SUCCESS";

    // 查询出售中的APP完成
    public static final String searchSaleAppSuccess = packagePrefix + "SEARCH_SALE_APP_SUCCESS";

    // 角色选择完成
    public static final String selectGameRoleDone = packagePrefix + "SELECT_GAME_ROLE_DONE";

    // 签到成功
    public static final String signSuccess = Actions.packagePrefix + "SIGN_SUCCESS";

    // 在市场中搜索该游戏
    public static final String marketSearchThisApp = Actions.packagePrefix + "MARKET_SEARCH_THIS_APP";

    // 购买角色成功
    public static final String buyRoleSuccess = Actions.packagePrefix + "BUY_ROLE_SUCCESS";

    // 购买后修改角色号成功
    public static final String modifyRoleNameSuccessAfterBuy = Actions.packagePrefix + "MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY";

    // 首页显示我的 模块的引导提示
    public static final String showHomeMineModuleGuide = Actions.packagePrefix + "SHOW_HOME_MINE_MODULE_GUIDE";

    // 回收或者兑换完成
    public static final String recycleOrRedemptionSuccess = Actions.packagePrefix + "RECYCLE_OR_REDEMPTION_ALT_SUCCESS";

    // 权限申请完成
    public static final String requestPermissionSuccess = Actions.packagePrefix + "REQUEST_PERMISSION_SUCCESS";

    // 首页游戏中心显示指定的分类
    public static final String homeGameHubShowClass = Actions.packagePrefix + "HOME_GAME_HUB_SHOW_CLASS";

    // 音频播放发生变化
    public static final String audioHasChange = Actions.packagePrefix + "AUDIO_HAS_CHANGE";

    // 退出全屏播放
    public static final String quitFullPlay = Actions.packagePrefix + "QUIT_FULL_PLAY";

    // 暂停所有正在播放的内容
    public static final String pauseAllPlaying = Actions.packagePrefix + "PAUSE_ALL_PLAYING";

    // 提交问答成功
    public static final String submitQaSuccess = Actions.packagePrefix + "SUBMIT_QA_SUCCESS";

    // 领取优惠券成功
    public static final String getCouponSuccess = Actions.packagePrefix + "GET_COUPON_SUCCESS";

    // 请求刷新APP全局配置
    public static final String refreshAppGlobalConfig = Actions.packagePrefix + "REFRESH_APP_GLOBAL_CONFIG";

    // 游戏视频点赞状态修改
    public static final String refreshPraisedGameVideo = Actions.packagePrefix + "REFRESH_PRAISED_GAME_VIDEO";

    // 购买宝藏码成功
    public static final String buyTreasureCodeSuccess = Actions.packagePrefix + "BUY_TREASURE_CODE_SUCCESS";

    // 删除交易商品成功
    public static final String deleteGoodsTradeSuccess = Actions.packagePrefix + "DELETE_GOODS_TRADE_SUCCESS";
}
