/*
 * Logs a user in with command 10615, sending client id, user name, user id and an encoded token to
 * the API URL.
 */
package api.request;

import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;
import app.server.ServerConfig;
import app.util2.TokenUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description 登录请求
 */
public class LoginRequest extends ApiRequestTask {
    public LoginRequest login(String clientid, String username, String userid, String token) {
        ArrayList<HashMap<String, Object>> iList = new ArrayList<>();
        HashMap<String, Object> iMap2 = new HashMap<>();
        iMap2.put("cmd", 10615);
        iMap2.put("clientid", clientid);
        iMap2.put("username", username);
        iMap2.put("userid",userid);
        // Only the token passes through TokenUtil.encode; the other fields are sent as given.
        iMap2.put("token", TokenUtil.encode(token));
        iList.add(iMap2);
        execute(new LoginTask(), iList);
        return this;
    }

    @Override
    public boolean handleFailure(int cmd, String data, String message) {
        // For cmd 10615, success is set without reading data and false is returned; other commands
        // return true.
        if(cmd== 10615){
            setSuccess(true);
            return false;
        }else{
            return true;
        }
    }

    public static class LoginTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
