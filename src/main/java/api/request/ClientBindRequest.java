/*
 * Binds a client id to the account with command 10614, sent to the API URL from ServerConfig.
 */
package api.request;

import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description clientid绑定
 */
public class ClientBindRequest extends ApiRequestTask {

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        // For cmd 10614, success is set and false is returned whatever result holds; any other cmd
        // returns true.
        if(cmd== 10614){
            setSuccess(true);
            return false;
        }else{
            return true;
        }
    }

    /**
     * clientid goes into the map unchecked, so a null value is put as null.
     */
    public ClientBindRequest bindClient(String clientid) {
        ArrayList<HashMap<String, Object>> iList = new ArrayList<>();
        HashMap<String, Object> iMap2 = new HashMap<>();
        iMap2.put("cmd", 10614);
        iMap2.put("clientid", clientid);
        iList.add(iMap2);
        execute(new ClientBindTask(), iList);
        return this;
    }

    public static class ClientBindTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
