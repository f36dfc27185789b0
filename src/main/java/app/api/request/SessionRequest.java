/*
 * Fetches a session id with a single parameterless command 1001. The raw fields string is stored
 * as sessionId without JSON parsing, and success is set only when that string is non-empty.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class SessionRequest extends ApiRequestTask {

    public SessionRequest requestSession() {
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> sessionRequest = new HashMap<>();
        sessionRequest.put("cmd", 1001);
        requests.add(sessionRequest);
        execute(new ApiUrl(), requests);
        return this;
    }

    /**
     * Stays null until a non-empty 1001 reply is handled.
     */
    public String sessionId;

    @Override
    public boolean handleFailure(int code, String fields, String msg) {
        if (code == 1001) {
            if (!TextUtils.isEmpty(fields)) {
                setSessionId(fields);
                setSuccess(true);
            }
        }
        return true;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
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
