/*
 * Sends command 124 to the backup URL with young_mod set to 1 or 0 and the auth code passed
 * through TokenUtil.encrypt. It extends ApiRequestTask and defines no response handling.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.util2.TokenUtil;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class YoungModeRequest extends ApiRequestTask {
    public YoungModeRequest requestYoungMode(boolean isMode, String authCode) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 124);
        params.put("young_mod", isMode ? 1 : 0);
        params.put("young_pwd", TokenUtil.encrypt(authCode));
        list.add(params);
        execute(new YoungModeRequestUrl(), list);
        return this;
    }

    public static class YoungModeRequestUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            // Unlike the list presenters, this request goes to ServerConfig.getBackupUrl().
            return ServerConfig.getBackupUrl();
        }
    }
}
