/*
 * Updates the nickname with command 122, sending only the nickname, with no username or token. The
 * reply is parsed into a UserAccount held in result. Unlike the sibling requests, fields is not
 * checked for emptiness, so any 122 reply sets success, whatever UserAccount.fromJson returns.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.UserAccount;
import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class SetNicknameRequest extends ApiRequestTask {

    public SetNicknameRequest updateNickname(String nickname) {
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> infoRequest = new HashMap<>();
        infoRequest.put("cmd", 122);
        infoRequest.put("nickname", nickname);
        requests.add(infoRequest);
        execute(new ApiUrl(), requests);
        return this;
    }

    public UserAccount result;

    @Override
    public boolean handleFailure(int code, String fields, String msg) {
        if (code == 122) {
            setResult(UserAccount.fromJson(fields));
            setSuccess(true);
        }
        return true;
    }

    public UserAccount getResult() {
        return result;
    }

    public void setResult(UserAccount result) {
        this.result = result;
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
