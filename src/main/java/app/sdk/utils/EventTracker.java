package app.sdk.utils;

import android.content.Context;

import app.sdk.callback.AppContext;
import app.base.ui.PrefsStore;

public class EventTracker extends PrefsStore {

	public static EventTracker instance;

	public EventTracker(Context context, String name) {
		super(context, name);
	}

	public static synchronized EventTracker getInstance() {
		if (instance == null) {
			Context context = AppContext.getContext();
			instance = new EventTracker(context, "btgo_setting");
		}
		return instance;
	}

	public int getAppPushMsgId() {
		return getInt2("APP_PUSH_MSG_ID", -1);
	}

	public String getCommentMsgLastId() {
		return getString2("COMMENT_MSG_LASTID", "");
	}

	/**
	 * 获取最后一次充值记录更新时间
	 * 
	 * @return
	 */
	public String getRebateListLastPayTime() {
		return getString2("REBATE_LIST_LAST_PAY_TIME", "");
	}

	/**
	 * 获取服务器环境类型，未设置时返回-1
	 * 
	 * @param keys
	 *            键的后缀
	 * */
	public int getServerHostType(String keys) {
		return getInt2("SERVER_HOST_TYPE" + keys, -1);
	}

	/**
	 * 最后一次获取的系统消息的时间
	 */
	public long getSystemMsgLastTime() {
		return getLong2("SYSTEM_MSG_LAST_TIME", 0);
	}

	public int getTextPushMsgId() {
		return getInt2("TEXT_PUSH_MSG_ID", -1);
	}

	public String getToutiaoAndGdtConfig() {
		return getString2("TOUTIAO_AND_GDT_CONFIG", "");
	}

	public long getUpdateDownloadManagerRequestId() {
		return getLong2("UPDATE_DOWNLOAD_MANAGER_REQUEST_ID", 0);
	}

	public int getUpdatePushMsgId() {
		return getInt2("UPDATE_PUSH_MSG_ID", -1);
	}

	public long getPersonalMsgLastTime() {
		return getLong2("PERSONAL_MSG_LAST_TIME", 0);
	}

	public String getUserCenterRedPointVersion() {
		return getString2("USER_CENTER_RED_POINT_VERSION", "");
	}

	public String getLastUserDataFilePath() {
		return getString2("LAST_USER_DATA_FILE_PATH", "");
	}

	public final boolean isUserLogout() {
		return getBoolean2("USER_IS_LOGOUT", false);
	}

	public boolean isShowDownloadAppTip() {
		return getBoolean2("IS_SHOW_DOWNLOAD_APP_TIP", true);
	}

	public void setAppPushMsgId(int id) {
		putInt2("APP_PUSH_MSG_ID", id);
	}

	/**
	 * 设置留言回复最后id
	 * 
	 * @param last_id
	 * 
	 */
	public void setCommentMsgLastId(String last_id) {
		putString2("COMMENT_MSG_LASTID", last_id);
	}

	/**
	 * 更新充值列表最新日期
	 * 
	 * @param pay_time
	 */
	public void setRebateListLastPayTime(String pay_time) {
		putString2("REBATE_LIST_LAST_PAY_TIME", pay_time);
	}

	public void setServerHostType(String keys, int type) {
		putInt2("SERVER_HOST_TYPE" + keys, type);
	}

	public void setShowDownloadAppTip(boolean isShow) {
		putBoolean2("IS_SHOW_DOWNLOAD_APP_TIP", isShow);
	}

	/**
	 * 设置最后一次获取系统消息的时间
	 * 
	 * @param last_time
	 *            最新一条消息的时间
	 */
	public void setSystemMsgLastTime(long last_time) {
		putLong2("SYSTEM_MSG_LAST_TIME", last_time);
	}

	public void setTextPushMsgId(int id) {
		putInt2("TEXT_PUSH_MSG_ID", id);
	}

	public void setToutiaoAndGdtConfig(String config) {
		putString2("TOUTIAO_AND_GDT_CONFIG", config);
	}

	public void setUpdateDownloadManagerRequestId(long requestId) {
		putLong2("UPDATE_DOWNLOAD_MANAGER_REQUEST_ID", requestId);
	}

	public void setUpdatePushMsgId(int id) {
		putInt2("UPDATE_PUSH_MSG_ID", id);
	}

	/**
	 * 设置用户信息是否被退出，default：unLogout
	 * 
	 * @param isLogout
	 */
	public final void setUserLogout(boolean isLogout) {
		putBoolean2("USER_IS_LOGOUT", isLogout);
	}

	public void setPersonalMsgLastTime(long last_time) {
		putLong2("PERSONAL_MSG_LAST_TIME", last_time);
	}

	public void setUserCenterRedPointVersion(String version) {
		putString2("USER_CENTER_RED_POINT_VERSION", version);
	}

	public void setLastUserDataFilePath(String path) {
		putString2("LAST_USER_DATA_FILE_PATH", path);
	}
}
