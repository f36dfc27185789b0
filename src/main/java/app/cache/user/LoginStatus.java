package app.cache.user;

/**
 * Flags of the last login attempt: whether it signed in, verified, and was the user's first.
 */
public class LoginStatus {

    public static boolean loggedIn;
    public static boolean verified;
    public static boolean firstLogin;

    public static void setLoggedIn(boolean value) {
        loggedIn = value;
    }

    public static void setVerified(boolean value) {
        verified = value;
    }

    public static void setFirstLogin(boolean value) {
        firstLogin = value;
    }
}
