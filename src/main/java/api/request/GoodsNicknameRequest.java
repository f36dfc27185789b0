/*
 * Asks the server under command 12112 to change the nickname of one goods entry, sending goodsid
 * and newnickname in a single parameter map to the API URL. Neither value is checked for null or
 * emptiness here, and the response is left to the inherited handling.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class GoodsNicknameRequest extends ListRefreshPresenter {

    public GoodsNicknameRequest requestChangeNickname(String id, String name){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String,Object>();
        params.put("cmd",12112);
        params.put("goodsid", id);
        params.put("newnickname", name);
        paramsModels.add(params);
        execute(new GoodsNicknameSpec(),paramsModels);
        return this;
    }

    public static class GoodsNicknameSpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
