package app.cache.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;

import app.api.request.UserInfoRequest2;
import app.model.UserAccount;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import app.util2.BroadcastUtils;

/**
 * The signed-in user's session. The user is kept in memory and in the "user_session" preferences,
 * so it survives a restart, and each save also goes into the saved account list of
 * AccountManager. Logout removes the session and tells the screens.
 */
public class UserManager {

    public static final String PREFS_NAME = "user_session";
    public static final String KEY_USER = "user";
    public static final String KEY_ALT_ID = "alt_id";

    public static UserInfo currentUser;
    public static boolean loaded = false;

    // 登录过程中先于账号到达的资料（命令802）
    public static UserInfo pendingProfile;

    public static UserManager instance;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reloads the signed-in user's details (command 802) off the main thread, after a claim that
     * changed them on the server; the reply updates the session as at login. Nothing is sent when
     * {@code userId} is no longer the signed-in user. The one caller passes false for the flag,
     * which nothing here reads.
     */
    public void refreshUserInfo(final String userId, boolean force) {
        AsyncLoader.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(userId) && userId.equals(getUserId())) {
                    new UserInfoRequest2().fetchUserInfo();
                }
            }
        });
    }

    // ---- the session ----

    public static synchronized UserInfo getUserInfo() {
        if (!loaded) {
            loaded = true;
            String json = prefs().getString(KEY_USER, null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    currentUser = new Gson().fromJson(json, UserInfo.class);
                } catch (Exception e) {
                    currentUser = null;
                }
            }
        }
        return currentUser;
    }

    public static UserInfo getUser() {
        return getUserInfo();
    }

    public static UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public static UserInfo getAccount() {
        return getUserInfo();
    }

    public static boolean isLoggedIn() {
        UserInfo user = getUserInfo();
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Makes the user the signed-in one and stores it; when this signs someone in (or another
     * user), the login state broadcast goes out.
     */
    public static synchronized void saveUser(UserInfo user) {
        if (user == null) {
            return;
        }
        UserInfo previous = getUserInfo();
        if (pendingProfile != null && isSameUser(pendingProfile, user)) {
            user = merge(pendingProfile, user);
        }
        if (previous != null && isSameUser(previous, user)) {
            user = merge(user, previous);
        }
        pendingProfile = null;
        currentUser = user;
        loaded = true;
        prefs().edit().putString(KEY_USER, new Gson().toJson(user)).commit();
        AccountManager.save(user);
        if (previous == null || !isSameUser(previous, user)) {
            BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.LOGIN_STATE_CHANGED));
        }
    }

    public static void saveUserInfo(UserInfo user) {
        saveUser(user);
    }

    public static void setUserInfo(UserInfo user) {
        saveUser(user);
    }

    public static void setCurrentUser(UserInfo user) {
        saveUser(user);
    }

    /**
     * Writes the current user back after its fields were changed in place.
     */
    public static void saveState() {
        UserInfo user = getUserInfo();
        if (user != null) {
            prefs().edit().putString(KEY_USER, new Gson().toJson(user)).commit();
            AccountManager.save(user);
        }
    }

    /**
     * Account details from the server: they refresh the signed-in user, or wait for the login in
     * progress to save its user.
     */
    public static synchronized void updateProfile(UserInfo profile) {
        UserInfo user = getUserInfo();
        if (user != null && isSameUser(user, profile)) {
            currentUser = merge(profile, user);
            saveState();
        } else {
            pendingProfile = profile;
        }
    }

    public static boolean isSameUser(UserInfo a, UserInfo b) {
        if (!TextUtils.isEmpty(a.getUserId()) && !"0".equals(a.getUserId())
                && !TextUtils.isEmpty(b.getUserId()) && !"0".equals(b.getUserId())) {
            return TextUtils.equals(a.getUserId(), b.getUserId());
        }
        return !TextUtils.isEmpty(a.getUserName()) && TextUtils.equals(a.getUserName(), b.getUserName());
    }

    /**
     * The profile's fields, keeping the session's id, name, token and sub-accounts where the profile
     * has none.
     */
    public static UserInfo merge(UserInfo profile, UserInfo session) {
        if (TextUtils.isEmpty(profile.getToken())) {
            profile.setToken(session.getToken());
        }
        if (TextUtils.isEmpty(profile.getUserId()) || "0".equals(profile.getUserId())) {
            profile.setUserId(session.getUserId());
        }
        if (TextUtils.isEmpty(profile.getUserName())) {
            profile.setUserName(session.getUserName());
        }
        if (profile.getSubAccounts() == null) {
            profile.setSubAccounts(session.getSubAccounts());
        }
        return profile;
    }

    /**
     * Ends the session: the user is dropped from memory and storage, the saved account keeps no
     * token, and the screens are told.
     */
    public static synchronized void logout() {
        UserInfo user = getUserInfo();
        currentUser = null;
        loaded = true;
        pendingProfile = null;
        prefs().edit().clear().commit();
        if (user != null) {
            user.setToken("");
            AccountManager.save(user);
        }
        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.logoutSuccessAction));
        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.LOGIN_STATE_CHANGED));
    }

    // ---- fields of the signed-in user ----

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String getUserId() {
        UserInfo user = getUserInfo();
        return user == null ? "" : orEmpty(user.getUserId());
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    /**
     * The sub-account the player entered the game with.
     */
    public static String getCurrentAccountId() {
        return getAltId();
    }

    public static String getAccountId() {
        return getUserId();
    }

    public static String getUserName() {
        UserInfo user = getUserInfo();
        return user == null ? "" : orEmpty(user.getUserName());
    }

    public static String getAccountName() {
        return getUserName();
    }

    public static String getLoginName() {
        return getUserName();
    }

    public static String getUsername() {
        return getUserName();
    }

    /**
     * The user name under which the requests that take "username, token" identify the user.
     */
    public static String getSession() {
        return getUserName();
    }

    public static String getToken() {
        UserInfo user = getUserInfo();
        return user == null ? "" : orEmpty(user.getToken());
    }

    public static String getUserToken() {
        return getToken();
    }

    public static String getSessionId() {
        return getToken();
    }

    public static String getOpenId() {
        return getToken();
    }

    public static String getUserSecret() {
        return getToken();
    }

    /**
     * The credential the account requests send with the user name; the session keeps the login
     * token, never the typed password.
     */
    public static String getPassword() {
        return getToken();
    }

    public static String getAccountPassword() {
        return getToken();
    }

    public static String getPhone() {
        UserInfo user = getUserInfo();
        return user == null ? "" : orEmpty(user.getBindPhoneNum());
    }

    public static String getBindPhone() {
        return getPhone();
    }

    public static String getBoundPhone() {
        return getPhone();
    }

    public static String getMobilePhone() {
        return getPhone();
    }

    public static String getNickName() {
        UserInfo user = getUserInfo();
        return user == null ? "" : orEmpty(user.getNickName());
    }

    public static String getNickname() {
        return getNickName();
    }

    public static String getHeadUrl() {
        UserInfo user = getUserInfo();
        return user == null ? "" : orEmpty(user.getHeadUrl());
    }

    public static String getAvatar() {
        return getHeadUrl();
    }

    public static String getAvatarUrl() {
        return getHeadUrl();
    }

    public static int getSex() {
        UserInfo user = getUserInfo();
        return user == null ? 0 : user.getSex();
    }

    public static int getLoginType() {
        UserInfo user = getUserInfo();
        return user == null ? 0 : user.getLoginType();
    }

    /**
     * The account's type from the server; types 1 and 3 cannot change their bound phone.
     */
    public static int getPhoneBindType() {
        return getLoginType();
    }

    public static int getBindStatus() {
        return getLoginType();
    }

    /**
     * 实名状态（1 为已实名）
     */
    public static int getLoginState() {
        UserInfo user = getUserInfo();
        return user == null ? 0 : user.getRealNameState();
    }

    public static String getUserChannelId() {
        UserInfo user = getUserInfo();
        return user == null ? "" : orEmpty(user.getUserChannelId());
    }

    public static String getChannel() {
        return getUserChannelId();
    }

    public static String getDeviceId() {
        return AppUtils.getDeviceId();
    }

    /**
     * The sub-account the user plays under, as stored with the session.
     */
    public static String getAltId() {
        return isLoggedIn() ? prefs().getString(KEY_ALT_ID, "") : "";
    }

    public static void setAltId(String altId) {
        prefs().edit().putString(KEY_ALT_ID, altId).commit();
    }

    public static int getVipLevel() {
        UserInfo user = getUserInfo();
        return user == null ? 0 : user.getVip();
    }

    public static int getTypeCode() {
        return getVipLevel();
    }

    public static int getGradeLevel() {
        return getVipLevel();
    }

    /**
     * Whether the user's VIP badge is shown.
     */
    public static int getFlag() {
        UserInfo user = getUserInfo();
        return user == null ? 0 : user.getShowVipIcon();
    }

    public static int getVipStatus() {
        return getFlag();
    }

    public static int getVipSwitch() {
        return getFlag();
    }

    public static int getVipIconSwitch() {
        return getFlag();
    }

    public static int getVipGradeSwitch() {
        return getFlag();
    }

    public static int getVipGrade() {
        return getFlag();
    }

    /**
     * The coin balance as shown: 12.5 as "12.5", 12 as "12".
     */
    public static String getBalance() {
        UserInfo user = getUserInfo();
        if (user == null) {
            return "0";
        }
        return new BigDecimal(Float.toString(user.getCoin())).stripTrailingZeros().toPlainString();
    }

    public static String getGoCoin() {
        return getBalance();
    }

    public static String getIntegral() {
        UserInfo user = getUserInfo();
        return String.valueOf(user == null ? 0 : user.getScore());
    }

    public static int getRealNameState() {
        UserInfo user = getUserInfo();
        return user == null ? 0 : user.getRealNameState();
    }

    // ---- the instance form some screens use ----

    public void setScore(int score) {
        UserInfo user = getUserInfo();
        if (user != null) {
            user.setScore(score);
            saveState();
        }
    }

    public void logout(int reason) {
        UserManager.logout();
    }

    public List<UserAccount> getSubAccountList() {
        UserInfo user = getUserInfo();
        return user == null ? null : user.getSubAccounts();
    }

    public List<UserAccount> getSubAccounts() {
        return getSubAccountList();
    }
}
