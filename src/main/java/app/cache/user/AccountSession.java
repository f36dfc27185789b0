package app.cache.user;

import com.brivivia.sdk.common.user.UserInfo;

/**
 * The name the newer screens use for the session; the same session as UserManager.
 */
public class AccountSession extends UserManager {

    public static int getGrade() {
        return getVipLevel();
    }

    public static int getGradeState() {
        return getFlag();
    }

    public static int getVipState() {
        return getFlag();
    }

    public static String getCoinBalance() {
        return getBalance();
    }

    public static String getIntegral() {
        UserInfo user = getUserInfo();
        return String.valueOf(user == null ? 0 : user.getScore());
    }

    public static int getAccountType() {
        return getLoginType();
    }

    public static int getModifyPwdType() {
        return getLoginType();
    }

    public static int getRealNameState() {
        UserInfo user = getUserInfo();
        return user == null ? 0 : user.getRealNameState();
    }

    public static void clearUserInfo() {
        logout();
    }

    public static void clearSession() {
        logout();
    }
}
