/*
 * Sends command 125 to the backup URL with the current and new passwords, each passed through
 * TokenUtil.encrypt, under young_pwd and newyoung_pwd. No response handling is defined here.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.util2.TokenUtil;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class YoungPasswordRequest extends ApiRequestTask {
    public YoungPasswordRequest requestYoungPassword(String password, String newPassword) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 125);
        // The current password goes under the same young_pwd key, and through the same encrypt
        // call, that YoungModeRequest uses for its auth code.
        params.put("young_pwd", TokenUtil.encrypt(password));
        params.put("newyoung_pwd", TokenUtil.encrypt(newPassword));
        list.add(params);
        execute(new YoungPasswordRequestUrl(), list);
        return this;
    }

    public static class YoungPasswordRequestUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }
}
