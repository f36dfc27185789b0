package app.cache.user;

/**
 * The name the account-cancellation screen uses for the session store (UserManager): flagging a
 * refresh makes the next read of the session load it from storage again.
 */
public class UserSessionManager {

    private static UserSessionManager instance;

    public static synchronized UserSessionManager getInstance() {
        if (instance == null) {
            instance = new UserSessionManager();
        }
        return instance;
    }

    public void setNeedRefresh(boolean needRefresh) {
        if (needRefresh) {
            synchronized (UserManager.class) {
                UserManager.loaded = false;
            }
        }
    }
}
