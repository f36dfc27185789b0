/*
 * Sends a rule reward request under command 11112, with type, id and ruleid and with nulls
 * replaced by empty strings. handleFailure takes a non-empty 11112 answer as success and exposes
 * the answer text through the inherited message.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class
RuleRewardRequest extends ListRefreshPresenter {

    public RuleRewardRequest requestRuleReward(String ruleType, String typeId, String ruleId){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String,Object>();
        params.put("cmd",11112);
        params.put("type", ruleType == null ? "" :ruleType);
        params.put("id", typeId == null ? "" :typeId);
        params.put("ruleid", ruleId == null ? "" : ruleId);
        paramsModels.add(params);
        execute(new RuleRewardSpec(),paramsModels);
        return this;
    }

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        if(cmd == 11112 && !TextUtils.isEmpty(result)){
            // The raw result string, not the message argument, becomes the message, so callers
            // read the reward text from there.
            setMessage(result);
            setSuccess(true);
            // False is returned only on this path; other commands and empty results return true
            // without touching success.
            return false;
        }
        return true;
    }

    public static class RuleRewardSpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
