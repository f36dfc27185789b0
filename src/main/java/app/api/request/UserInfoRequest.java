/*
 * Fetches data for a username with a single command 1101 and parses a non-empty reply into the
 * FcmConfig held in userInfo, which marks success.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.FcmConfig;
import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class UserInfoRequest extends ApiRequestTask {

    public UserInfoRequest fetchUserInfo(String username) {
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> infoRequest = new HashMap<>();
        infoRequest.put("cmd", 1101);
        infoRequest.put("username", username);
        requests.add(infoRequest);
        execute(new ApiUrl(), requests);
        return this;
    }

    public FcmConfig userInfo;

    @Override
    public boolean handleFailure(int code, String fields, String msg) {
        // An empty payload or another command leaves userInfo null and success unset, and true is
        // returned in all cases.
        if (code == 1101) {
            if (!TextUtils.isEmpty(fields)) {
                setUserInfo(FcmConfig.fromJson(fields));
                setSuccess(true);
            }
        }
        return true;
    }

    public FcmConfig getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(FcmConfig userInfo) {
        this.userInfo = userInfo;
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
