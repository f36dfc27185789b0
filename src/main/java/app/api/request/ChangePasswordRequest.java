/*
 * Changes an account password with a single command 107, sending the old password under password
 * and the new one under newpassword, both passed through TokenUtil.encode. A non-empty 107 payload
 * is parsed into the user field and marks success. The request is sent to
 * ServerConfig.getBackupUrl().
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.util2.TokenUtil;
import com.brivivia.sdk.common.user.UserInfo;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class ChangePasswordRequest extends ApiRequestTask {

    public ChangePasswordRequest changePassword(String username, String password, String newPassword) {
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> paramRequest = new HashMap<>();
        // Unlike login and phone binding, the old password is sent under password rather than
        // token.
        paramRequest.put("cmd", 107);
        paramRequest.put("username", username);
        paramRequest.put("password", TokenUtil.encode(password));
        paramRequest.put("newpassword", TokenUtil.encode(newPassword));
        requests.add(paramRequest);
        execute(new ApiUrl(), requests);
        return this;
    }

    public UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }


    @Override
    public boolean handleFailure(int cmd, String fields, String msg) {
        // An empty payload or another command leaves user null and success unset, while true is
        // still returned.
        if (cmd == 107) {
            if (!TextUtils.isEmpty(fields)) {
                setUser(UserInfo.fromJson(fields));
                setSuccess(true);
            }
        }

        return true;
    }

    /**
     * 接口地址
     */
    public static class ApiUrl extends BaseRequest {

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }
}
