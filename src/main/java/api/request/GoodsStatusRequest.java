/*
 * Sets the status of one goods entry under command 12109, sending goodsid and the status code in a
 * single parameter map to the API URL; response handling is inherited.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class GoodsStatusRequest extends ListRefreshPresenter {

    public GoodsStatusRequest requestSetGoodsStatus(String id, int status){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String,Object>();
        params.put("cmd",12109);
        params.put("goodsid", id);
        // The status is stored as a boxed Integer, unlike the String values elsewhere in the map.
        params.put("setstatus", status);
        paramsModels.add(params);
        execute(new GoodsStatusSpec(),paramsModels);
        return this;
    }

    public static class GoodsStatusSpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
