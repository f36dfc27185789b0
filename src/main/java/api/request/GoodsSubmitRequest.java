/*
 * Submits a goods listing under command 12106. Every text field goes into one parameter map with
 * null replaced by an empty string, and the photo references are packed into a JSON array string
 * under "photolist". The map is sent to the API URL, and response handling is inherited.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class GoodsSubmitRequest extends ListRefreshPresenter {

    public GoodsSubmitRequest submitGoods(String smsCode, String goodsId, String dataId, String altId, String serverName, String goodsPrice, String goodsTitle, String goodsDesc, String secretInfo, List<String> photoList){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String,Object>();
        params.put("cmd",12106);
        // Replacing null with "" keeps every key present in the map, so an unset field is sent
        // empty instead of being left out.
        params.put("smscode", smsCode == null ? "" : smsCode);
        params.put("goodsid", goodsId == null ? "" : goodsId);
        params.put("dataid", dataId == null ? "" : dataId);
        params.put("altid", altId == null ? "" : altId);
        params.put("servername", serverName == null ? "" : serverName);
        params.put("goodsprice", goodsPrice == null ? "" : goodsPrice);
        params.put("goodstitle", goodsTitle == null ? "" : goodsTitle);
        params.put("goodsdesc", goodsDesc == null ? "" : goodsDesc);
        params.put("secretinfo", secretInfo == null ? "" : secretInfo);
        JSONArray jsonArray = new JSONArray();
        // photoList has no null check and must be non-null; an empty list gives "[]", and photos
        // "a" and "b" give ["a","b"].
        for (String photo : photoList) {
            jsonArray.put(photo);
        }
        params.put("photolist", jsonArray.toString());

        paramsModels.add(params);
        execute(new GoodsSubmitSpec(),paramsModels);
        return this;
    }

    public static class GoodsSubmitSpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
