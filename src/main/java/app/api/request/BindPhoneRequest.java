/*
 * Binds a phone number to an account with a single command 111, where the password and SMS code
 * pass through TokenUtil.encode and the username and phone are sent as given. A non-empty reply
 * payload is parsed into the user field, which marks success. The nested ApiUrl targets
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

public class BindPhoneRequest extends ApiRequestTask {

    /**
     * Returns this so the call can be chained; user and success are filled later by handleFailure
     * when the 111 reply is handled.
     */
    public BindPhoneRequest bindPhone(String username, String password, String phone, String smsCode) {
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> bindRequest = new HashMap<>();
        bindRequest.put("cmd", 111);
        bindRequest.put("username", username);
        bindRequest.put("token", TokenUtil.encode(password));
        bindRequest.put("phone", phone);
        bindRequest.put("smscode", TokenUtil.encode(smsCode));
        requests.add(bindRequest);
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
        // Any other command, or an empty payload, leaves user null and success unset, yet true is
        // still returned.
        if (cmd == 111) {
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
