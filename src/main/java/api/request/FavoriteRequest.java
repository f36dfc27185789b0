/*
 * Adds or removes a favorite with command 10910. needDel false sends state 1 and needDel true
 * sends state 0, and a null id is sent as an empty string. The reply is not read here.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class FavoriteRequest extends ListRefreshPresenter {

    public FavoriteRequest requestFavorite(String id, boolean needDel) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 10910);
        params.put("id", id == null ? "" : id);
        params.put("state", !needDel ? 1 : 0);
        paramList.add(params);
        execute(new FavoriteTask(), paramList);
        return this;
    }

    public static class FavoriteTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
