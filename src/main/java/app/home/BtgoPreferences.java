/*
 * Keeps home-screen flags, timestamps and small strings in one named preference file, using the
 * getters and putters inherited from PrefsStore. Each getter and its setter share one literal key,
 * so both must keep the same spelling. Some keys add a user id, module id or phone digest as a
 * suffix, which gives one entry per value. Each getter passes a default for a missing key, and
 * that default decides first-run behaviour. RedDotManager and UpdateChecker read and write entries
 * here.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;

import app.base.ui.PrefsStore;

import com.brivivia.framework.base.BaseApplication;

public class BtgoPreferences extends PrefsStore {

    /**
     * Created lazily on first use. getInstance is synchronized, so concurrent first calls build
     * only one instance.
     */
    private static BtgoPreferences instance;

    protected BtgoPreferences(Context context, String name) {
        super(context, name);
    }

    public static synchronized BtgoPreferences getInstance() {
        if (instance == null) {
            // Built on the application context, so the singleton holds no activity.
            instance = new BtgoPreferences(BaseApplication.getAppContext(), "btgo_preference");
        }
        return instance;
    }

    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until markFirstLaunchDone
        // writes false.
        return getBoolean("IS_FIRST_LAUNCHER", true);
    }

    public void markFirstLaunchDone() {
        putBoolean("IS_FIRST_LAUNCHER", false);
    }

    public boolean hasShowedOpenVipTip() {
        return getBoolean("HAS_SHOWED_OPEN_VIP_TIP", false);
    }

    public void setOpenVipTipShown(boolean value) {
        putBoolean("HAS_SHOWED_OPEN_VIP_TIP", value);
    }

    public boolean hasShowedMakeMoneyGuide() {
        return getBoolean("HAS_SHOWED_MAKE_MONEY_NOVICE_GUIDE", false);
    }

    public void setMakeMoneyGuideShown(boolean value) {
        putBoolean("HAS_SHOWED_MAKE_MONEY_NOVICE_GUIDE", value);
    }

    /**
     * Whether the trial task tips still show for this user: once per user, until shown.
     */
    public boolean shouldShowTrialTaskDialog(String userId) {
        // The key is the prefix joined to the user id: user "42" gives SHOW_TRIAL_TASK_DIALOG_42.
        // A null id becomes the text "null" inside the key.
        return getBoolean("SHOW_TRIAL_TASK_DIALOG_" + userId, true);
    }

    public void setShowTrialTaskDialog(String userId, boolean show) {
        putBoolean("SHOW_TRIAL_TASK_DIALOG_" + userId, show);
    }

    public String getRedDotVersion(int modId) {
        // Holds the module version the user last cleared, or "0" if none is stored. RedDotManager
        // compares it with the server version to decide whether a dot shows. The key has no
        // separator: module 3 gives RED_DOT_VERSION_CODE3.
        return getString("RED_DOT_VERSION_CODE" + modId, "0");
    }

    public void setRedDotVersion(int modId, String version) {
        putString("RED_DOT_VERSION_CODE" + modId, version);
    }

    public boolean isPermissionRequestShown() {
        return getBoolean("HAS_SHOW_STARTUP_PERMISSION_REQUEST", false);
    }

    public void setPermissionRequestShown(boolean value) {
        putBoolean("HAS_SHOW_STARTUP_PERMISSION_REQUEST", value);
    }

    /**
     * Appends to one comma-joined string: empty then "a" gives "a", then adding "b" gives "a,b".
     * No duplicate check is made.
     */
    public void addSplashImageUrl(String url) {
        String oldUrls = getSplashImageUrls();
        if (TextUtils.isEmpty(oldUrls)) {
            putString("SPLASH_IMG_URL_LIST", url);
        } else {
            putString("SPLASH_IMG_URL_LIST", oldUrls + "," + url);
        }
    }

    public String getSplashImageUrls() {
        return getString("SPLASH_IMG_URL_LIST", "");
    }

    public void clearSplashImageUrls() {
        // Clears by writing an empty string instead of removing the key; getSplashImageUrls treats
        // that the same as an absent key.
        putString("SPLASH_IMG_URL_LIST", "");
    }

    public void setGlobalConfig(String jsonConfig) {
        putString("GLOBAL_CONFIG", jsonConfig);
    }

    public String getGlobalConfig() {
        // Returns null when nothing has been stored, so callers must handle a missing config.
        return getString("GLOBAL_CONFIG", null);
    }

    public void setHomeNoviceGuideStep(int step) {
        putInt("HOME_NOVICE_GUIDE_BE_CLICKED_STEP", step);
    }

    public int getHomeNoviceGuideStep() {
        // Returns 0 when no step has been recorded.
        return getInt("HOME_NOVICE_GUIDE_BE_CLICKED_STEP", 0);
    }

    public long getExclusiveCouponDialogTime() {
        return getLong("SHOW_EXCLUSIVE_COUPON_DIALOG_TIME", 0L);
    }

    public long getWelfareDialogTime() {
        return getLong("SHOW_WELFARE_DIALOG_TIME", 0L);
    }

    public void setExclusiveCouponDialogTime(long time) {
        putLong("SHOW_EXCLUSIVE_COUPON_DIALOG_TIME", time);
    }

    /**
     * Due once at least 24 hours (86,400,000 ms) have passed since the stored time. The default 0
     * makes it due on the first check. A stored time in the future gives a negative difference, so
     * the dialog is not due.
     */
    public boolean isWelfareDialogDue() {
        long time = getWelfareDialogTime();
        long now = System.currentTimeMillis();
        return (now - time >= 24 * 60 * 60 * 1000);
    }

    public void setWelfareDialogTime(long time) {
        putLong("SHOW_WELFARE_DIALOG_TIME", time);
    }

    /**
     * Only one message id is tracked at a time. The count comes back only if msgId matches the
     * stored id, else 0. Example: stored id "a" with count 2 gives 2 for "a" and 0 for "b".
     */
    public int getMsgShowTime(String msgId) {
        String oldMsgId = getString("MSG_SHOW_TIME_ID", "");
        if (TextUtils.equals(oldMsgId, msgId)) {
            return getInt("MSG_SHOW_TIME", 0);
        }
        return 0;
    }

    public void setMsgShowTime(String msgId, int showTime) {
        // Storing a new id replaces the previous message's count, so counting restarts for each
        // message.
        putString("MSG_SHOW_TIME_ID", msgId);
        putInt("MSG_SHOW_TIME", showTime);
    }

    public void setAutoLogin(boolean autoLogin) {
        putBoolean("IS_AUTO_LOGIN", autoLogin);
    }

    public boolean isAutoLogin() {
        // Defaults to true when never set.
        return getBoolean("IS_AUTO_LOGIN", true);
    }

    public void setNoviceGuideNeeded(boolean need) {
        putBoolean("IS_NEED_SHOW_NOVICE_GUIDE_2300", need);
    }

    public boolean isNoviceGuideNeeded2300() {
        // Reading has a side effect. Each call that finds the flag false updates popup status
        // through PopupManager; a true or unset flag updates nothing.
        boolean value = getBoolean("IS_NEED_SHOW_NOVICE_GUIDE_2300", true);
        if (!value) {
            // 不再需要新手引导时更新弹窗状态
            PopupManager.getInstance().updatePopupStatus(1, 4);
        }
        return value;
    }

    public void setCommentTipShown(boolean shown) {
        putBoolean("IS_SHOW_COMMENT_TIP", shown);
    }

    public boolean isCommentTipShown() {
        // Defaults to true, unlike most other "shown" flags here, which default to false.
        return getBoolean("IS_SHOW_COMMENT_TIP", true);
    }

    public void setScoreBindPhoneTime(String phoneMd5, String currentTime) {
        // One entry per phone digest; the time is kept as whatever string the caller formats.
        putString("GET_SCORE_BY_BIND_PHONE_TIME" + phoneMd5, currentTime);
    }

    public String getScoreBindPhoneTime(String phoneMd5) {
        return getString("GET_SCORE_BY_BIND_PHONE_TIME" + phoneMd5, "");
    }

    public void setLastLoginType(int type) {
        putInt("LAST_LOGIN_TYPE", type);
    }

    public int getLastLoginType() {
        // Returns -1 when no login type has been recorded.
        return getInt("LAST_LOGIN_TYPE", -1);
    }

    public long getFestivalDialogTime() {
        return getLong("SHOW_FESTIVAL_DIALOG_TIME", 0L);
    }

    public void setFestivalDialogTime(long time) {
        putLong("SHOW_FESTIVAL_DIALOG_TIME", time);
    }

    public long getRecSaveCardTime() {
        return getLong("SHOW_REC_SAVE_CARD_TIME", 0L);
    }

    public void setRecSaveCardTime(long time) {
        putLong("SHOW_REC_SAVE_CARD_TIME", time);
    }
}
