/*
 * Registers an account by phone with a single command 108 that sends the phone number, the
 * password under password, and the SMS code, with the password and code passed through
 * TokenUtil.encode. A non-empty 108 payload is parsed into the user field and marks success. The
 * request goes to ServerConfig.getBackupUrl().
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

public class PhoneSignupRequest extends ApiRequestTask {

    public PhoneSignupRequest signupByPhone(String phone, String password, String smsCode) {
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> phoneRequest = new HashMap<>();
        // No username is sent; the phone number alone identifies the new account.
        phoneRequest.put("cmd", 108);
        phoneRequest.put("phone", phone);
        phoneRequest.put("password", TokenUtil.encode(password));
        phoneRequest.put("smscode", TokenUtil.encode(smsCode));
        requests.add(phoneRequest);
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
        // An empty payload leaves user null and success unset, and true is returned either way.
        if (cmd == 108) {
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
