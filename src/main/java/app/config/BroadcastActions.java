/*
 * Defines the action strings for the app's local broadcasts. Each is the package name, a dot and a
 * fixed suffix, so with package "a.b" DOWNLOAD_STATE_CHANGED is
 * "a.b.ACTION_DOWNLOAD_STATE_CHANGED". Senders and receivers must use the same constant;
 * AppInitializer sends DOWNLOAD_SERVICE_BIND after the download service binds, and
 * DownloadStateCallback sends INSTALL_STATE_CHANGED.
 */
package app.config;

import android.content.Intent;

import com.brivivia.framework.base.BaseApplication;

import app.sdk.callback.SdkActions;

/**
 * 广播Action定义
 */
public class BroadcastActions extends Intent {

    /**
     * Computed when the class first loads, so BaseApplication.getAppContext() must already return
     * a context then; an exception during that load leaves the class unusable for the rest of the
     * process. Because the values depend on runtime data they are not compile-time constants: they
     * are not inlined and cannot serve as switch case labels.
     */
    public static final String PACKAGE_PREFIX = BaseApplication.getAppContext().getPackageName() + ".";

    //下载状态变更广播
    public static final String DOWNLOAD_STATE_CHANGED = PACKAGE_PREFIX + "ACTION_DOWNLOAD_STATE_CHANGED";

    //安装状态变更
    public static final String INSTALL_STATE_CHANGED = PACKAGE_PREFIX + "INSTALL_STATE_CHANGED";

    //卸载
    public static final String APP_REMOVE = PACKAGE_PREFIX + "APP_REMOVE";
    //安装新应用
    public static final String APP_INSTALL = PACKAGE_PREFIX + "APP_INSTALL";
    //覆盖安装
    public static final String APP_REPLACE = PACKAGE_PREFIX + "APP_REPLACE";

    //绑定下载服务回调
    public static final String DOWNLOAD_SERVICE_BIND = PACKAGE_PREFIX + "DOWNLOAD_SERVICE_BIND";

    //预约或取消预约成功
    public static final String APP_ORDER_OR_CANCEL = PACKAGE_PREFIX + "APP_ORDER_OR_CANCEL";

    /**
     * Taken unchanged from SdkActions rather than built from PACKAGE_PREFIX, so its value follows
     * whatever SdkActions defines.
     */
    public static final String LIBRARY_ACTION = SdkActions.LIBRARY_ACTION;

    //用户信息变化
    public static final String MINE_INFO_CHANGED = PACKAGE_PREFIX + "MINE_INFO_CHANGED";

    //评论发表成功
    public static final String SEND_COMMENT_SUCCESS = PACKAGE_PREFIX + "SEND_COMMENT_SUCCESS";

    //评论删除成功
    public static final String DELETE_COMMENT_SUCCESS = PACKAGE_PREFIX + "DELETE_COMMENT_SUCCESS";

    //评论点赞成功
    public static final String PRAISE_COMMENT_SUCCESS = PACKAGE_PREFIX + "PRAISE_COMMENT_SUCCESS";

    //权限请求成功（未保存为常量）
    static {
        String requestPermissionSuccess = PACKAGE_PREFIX + "REQUEST_PERMISSION_SUCCESS";
    }

    //搜索在售游戏成功
    public static final String SEARCH_SALE_APP_SUCCESS = PACKAGE_PREFIX + "SEARCH_SALE_APP_SUCCESS";

    //选择游戏角色完成
    public static final String SELECT_GAME_ROLE_DONE = PACKAGE_PREFIX + "SELECT_GAME_ROLE_DONE";

    //签到成功
    public static final String SIGN_SUCCESS = PACKAGE_PREFIX + "SIGN_SUCCESS";

    //商城搜索该游戏
    public static final String MARKET_SEARCH_THIS_APP = PACKAGE_PREFIX + "MARKET_SEARCH_THIS_APP";

    //购买角色成功
    public static final String BUY_ROLE_SUCCESS = PACKAGE_PREFIX + "BUY_ROLE_SUCCESS";

    //购买后修改角色名称成功
    public static final String MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY = PACKAGE_PREFIX + "MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY";

    //个推注册成功
    public static final String GETUI_REGISTER_SUCCESS = PACKAGE_PREFIX + "GETUI_REGISTER_SUCCESS";

    //展示小号回收引导
    public static final String SHOW_RECYCLE_ALT_ACCOUNT_GUIDE = PACKAGE_PREFIX + "SHOW_RECYCLE_ALT_ACCOUNT_GUIDE";

    //小号回收或赎回成功
    public static final String RECYCLE_OR_REDEMPTION_ALT_SUCCESS = PACKAGE_PREFIX + "RECYCLE_OR_REDEMPTION_ALT_SUCCESS";

    //首页游戏大厅展示分类
    public static final String HOME_GAME_HUB_SHOW_CLASS = PACKAGE_PREFIX + "HOME_GAME_HUB_SHOW_CLASS";

    // 播放音频状态改变
    public static final String AUDIO_HAS_CHANGE = PACKAGE_PREFIX + "AUDIO_HAS_CHANGE";
    public static final String QUIT_FULL_PLAY = PACKAGE_PREFIX + "QUIT_FULL_PLAY";
    public static final String PAUSE_ALL_PLAYING = PACKAGE_PREFIX + "PAUSE_ALL_PLAYING";

    // 提交问答成功
    public static final String SUBMIT_QA_SUCCESS = PACKAGE_PREFIX + "SUBMIT_QA_SUCCESS";

    //领取代金券成功
    public static final String GET_COUPON_SUCCESS = PACKAGE_PREFIX + "GET_COUPON_SUCCESS";

}
