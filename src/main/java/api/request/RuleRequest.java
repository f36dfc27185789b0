/*
 * Sends command 11116 with a JSON array of rule ids and keeps the raw reply text as the message.
 * requestRules starts the call, and handleFailure stores the reply.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class RuleRequest extends ListRefreshPresenter {

    public RuleRequest requestRules(JSONArray rules) {
        ArrayList<HashMap<String,Object>> params = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("cmd", 11116);
        // A null array is sent as an empty string rather than being left out.
        param.put("ruleid", rules == null ? "" : rules);
        params.add(param);
        execute(new RuleUrl(), params);
        return this;
    }

    @Override
    public boolean handleFailure(final int requestTag, final String jsonData, final String code) {

        // Unlike the other single-command requests here, the reply is accepted even when it is
        // empty or null.
        if (requestTag == 11116) {
            setMessage(jsonData);
            setSuccess(true);
            return false;
        }
        return true;
    }

    public static class RuleUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
