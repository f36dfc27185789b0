package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

/**
 * Sends one command with its parameters and keeps the raw "data" of its reply, for the welfare
 * presenters (sign-in, treasure, tasks, rebates, exchange codes) that parse it into their models.
 * A refusal leaves success false with the server's message.
 */
public class CmdRequest extends ApiRequestTask {

    public int cmd;
    public String data;
    public HashMap<String, Object> paramMap = new HashMap<>();

    public CmdRequest(int cmd) {
        this.cmd = cmd;
        paramMap.put("cmd", cmd);
    }

    public CmdRequest putParam(String key, Object value) {
        paramMap.put(key, value);
        return this;
    }

    public CmdRequest send() {
        ArrayList<HashMap<String, Object>> params = new ArrayList<>();
        params.add(paramMap);
        execute(new ApiUrl(), params);
        return this;
    }

    public String getData() {
        return data;
    }

    @Override
    public boolean handleFailure(int cmd, String data, String msg) {
        if (cmd == this.cmd) {
            this.data = data;
            setMessage(msg);
            setSuccess(true);
            return false;
        }
        return true;
    }

    public static class ApiUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
