/*
 * A process-wide singleton over a PrefsStore file that holds typed settings under fixed keys. Each
 * getter supplies its own default when a key is unset: -1 for the push message ids and the host
 * type, 0 for the times and the download request id, "" for strings, false for logout and true for
 * the download tip. AccountManager uses the last-user entry to hold the key of the most recently
 * saved user record.
 */
package app.sdk.utils;

import android.content.Context;

import app.sdk.callback.AppContext;
import app.base.ui.PrefsStore;

public class EventTracker extends PrefsStore {

	/**
	 * Public and mutable, but set only lazily by getInstance in the code shown.
	 */
	public static EventTracker instance;

	public EventTracker(Context context, String name) {
		super(context, name);
	}

	/**
	 * Synchronized so that concurrent first calls build a single instance. AppContext must already
	 * hold a context before the first call.
	 */
	public static synchronized EventTracker getInstance() {
		if (instance == null) {
			Context context = AppContext.getContext();
			instance = new EventTracker(context, "btgo_setting");
		}
		return instance;
	}

	public int getAppPushMsgId() {
		return getInt("APP_PUSH_MSG_ID", -1);
	}

	public String getCommentMsgLastId() {
		return getString("COMMENT_MSG_LASTID", "");
	}

	/**
	 * 获取最后一次充值记录更新时间
	 * 
	 * @return
	 */
	public String getRebateListLastPayTime() {
		return getString("REBATE_LIST_LAST_PAY_TIME", "");
	}

	/**
	 * 获取服务器环境类型，未设置时返回-1
	 * 
	 * @param keys
	 *            键的后缀
	 * */
	public int getServerHostType(String keys) {
		// Each suffix gets its own entry: keys "_a" reads "SERVER_HOST_TYPE_a", and it yields -1
		// until setServerHostType with the same suffix has run.
		return getInt("SERVER_HOST_TYPE" + keys, -1);
	}

	/**
	 * 最后一次获取的系统消息的时间
	 */
	public long getSystemMsgLastTime() {
		return getLong("SYSTEM_MSG_LAST_TIME", 0);
	}

	public int getTextPushMsgId() {
		return getInt("TEXT_PUSH_MSG_ID", -1);
	}

	public String getToutiaoAndGdtConfig() {
		return getString("TOUTIAO_AND_GDT_CONFIG", "");
	}

	public long getUpdateDownloadManagerRequestId() {
		return getLong("UPDATE_DOWNLOAD_MANAGER_REQUEST_ID", 0);
	}

	public int getUpdatePushMsgId() {
		return getInt("UPDATE_PUSH_MSG_ID", -1);
	}

	public long getPersonalMsgLastTime() {
		return getLong("PERSONAL_MSG_LAST_TIME", 0);
	}

	public String getUserCenterRedPointVersion() {
		return getString("USER_CENTER_RED_POINT_VERSION", "");
	}

	/**
	 * Despite the key's name, AccountManager.save stores a record key here, not a full path. The
	 * "" default makes AccountManager.loadById return null.
	 */
	public String getLastUserDataFilePath() {
		return getString("LAST_USER_DATA_FILE_PATH", "");
	}

	public final boolean isUserLogout() {
		return getBoolean("USER_IS_LOGOUT", false);
	}

	public boolean isShowDownloadAppTip() {
		// Defaults to true, so the tip shows until setShowDownloadAppTip(false) is stored.
		return getBoolean("IS_SHOW_DOWNLOAD_APP_TIP", true);
	}

	public void setAppPushMsgId(int id) {
		putInt("APP_PUSH_MSG_ID", id);
	}

	/**
	 * 设置留言回复最后id
	 * 
	 * @param last_id
	 * 
	 */
	public void setCommentMsgLastId(String last_id) {
		putString("COMMENT_MSG_LASTID", last_id);
	}

	/**
	 * 更新充值列表最新日期
	 * 
	 * @param pay_time
	 */
	public void setRebateListLastPayTime(String pay_time) {
		putString("REBATE_LIST_LAST_PAY_TIME", pay_time);
	}

	public void setServerHostType(String keys, int type) {
		putInt("SERVER_HOST_TYPE" + keys, type);
	}

	public void setShowDownloadAppTip(boolean isShow) {
		putBoolean("IS_SHOW_DOWNLOAD_APP_TIP", isShow);
	}

	/**
	 * 设置最后一次获取系统消息的时间
	 * 
	 * @param last_time
	 *            最新一条消息的时间
	 */
	public void setSystemMsgLastTime(long last_time) {
		putLong("SYSTEM_MSG_LAST_TIME", last_time);
	}

	public void setTextPushMsgId(int id) {
		putInt("TEXT_PUSH_MSG_ID", id);
	}

	public void setToutiaoAndGdtConfig(String config) {
		putString("TOUTIAO_AND_GDT_CONFIG", config);
	}

	public void setUpdateDownloadManagerRequestId(long requestId) {
		putLong("UPDATE_DOWNLOAD_MANAGER_REQUEST_ID", requestId);
	}

	public void setUpdatePushMsgId(int id) {
		putInt("UPDATE_PUSH_MSG_ID", id);
	}

	/**
	 * 设置用户信息是否被退出，default：unLogout
	 * 
	 * @param isLogout
	 */
	public final void setUserLogout(boolean isLogout) {
		// Only records the flag; the user record files are not touched here.
		putBoolean("USER_IS_LOGOUT", isLogout);
	}

	public void setPersonalMsgLastTime(long last_time) {
		putLong("PERSONAL_MSG_LAST_TIME", last_time);
	}

	public void setUserCenterRedPointVersion(String version) {
		putString("USER_CENTER_RED_POINT_VERSION", version);
	}

	public void setLastUserDataFilePath(String path) {
		// Overwrites the previous value, so only the most recently saved user is remembered.
		putString("LAST_USER_DATA_FILE_PATH", path);
	}
}
