package app.cache.user;

import com.brivivia.sdk.common.user.UserInfo;

/**
 * The saved accounts as the download button sees them.
 */
public class AccountStore {

    /**
     * The account last signed in on this device, or the first saved one.
     */
    public static UserInfo getSavedAccount() {
        return AccountManager.getCurrent();
    }
}
