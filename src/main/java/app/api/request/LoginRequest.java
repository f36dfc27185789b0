/*
 * Logs in with a username and password by batching three commands: 103 with the encoded password,
 * 802 with the username, and 208 with no parameters. BaseAccountRequest.handleItem parses the
 * replies. On an error, the saved account for this username has its token cleared and is saved
 * again.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.util2.TokenUtil;
import app.cache.user.AccountManager;
import com.brivivia.sdk.common.user.UserInfo;

public class LoginRequest extends BaseAccountRequest {
    public String username;
    public String userId;
    public boolean loggedIn;

    /**
     * serverId is kept in userId, which handleError later uses to pick the saved account to look
     * up.
     */
    public LoginRequest login(String username, String password, String serverId) {
        this.username = username;
        this.userId = serverId;
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> loginRequest = new HashMap<>();
        loginRequest.put("cmd", 103);
        loginRequest.put("username", username);
        loginRequest.put("token", TokenUtil.encode(password));
        requests.add(loginRequest);

        HashMap<String, Object> noticesRequest = new HashMap<>();
        noticesRequest.put("cmd", 802);
        noticesRequest.put("username", username);
        requests.add(noticesRequest);

        HashMap<String, Object> paymentsRequest = new HashMap<>();
        paymentsRequest.put("cmd", 208);
        requests.add(paymentsRequest);
        execute(new ApiUrl(), requests);
        return this;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public void handleError(int resultCode, String resultMsg) {
        setMessage(resultMsg);
        loggedIn = true;
        UserInfo user;
        // The account comes from userId when one was given at login, otherwise from the last
        // account.
        if (!TextUtils.isEmpty(userId)) {
            user = AccountManager.getAccount(userId);
        } else {
            user = AccountManager.getLastAccount();
        }
        // The token is blanked only when that account's username equals the one used here, so a
        // failed login never alters a different saved account.
        if (user != null && this.username != null && this.username.equals(user.getUsername())) {
            user.setToken("");
            AccountManager.saveAccount(user);
        }
    }
}
