/*
 * Runs a type query under command 16103, sending typeid plus any extra caller parameters in one
 * map to the API URL.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class TypeQueryRequest extends ListRefreshPresenter {

    public TypeQueryRequest requestTypeQuery(String id, HashMap<String, String> params){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<>();
        HashMap<String, Object> newParams = new HashMap<>();
        newParams.put("cmd", 16103);
        newParams.put("typeid", id);
        if(params != null){
            // Extra keys are copied after cmd and typeid, so a caller key named "cmd" or "typeid"
            // overwrites them; for example {"typeid":"7"} replaces the id argument. A null map
            // adds nothing.
            for(String key: params.keySet()){
                newParams.put(key, params.get(key));
            }
        }

        paramsModels.add(newParams);
        execute(new TypeQuerySpec(), paramsModels);
        return this;
    }

    public static class TypeQuerySpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
