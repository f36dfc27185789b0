/*
 * Sends command 10909 with a type and an id to the API URL; it defines no reply handling of its
 * own.
 */
package api.request;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description 通过type和id发起请求
 */
public class TypedIdRequest extends ListRefreshPresenter  {
    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
    public static int TYPE_3 = 3;

    public TypedIdRequest requestTypedId(int type, String id) {
        ArrayList<HashMap<String, Object>> iList = new ArrayList<>();
        HashMap<String, Object> iMap2 = new HashMap<>();
        iMap2.put("cmd", 10909);
        iMap2.put("type", type);
        // A null id is sent as an empty string. type is passed through unchecked, so values other
        // than TYPE_1 to TYPE_3 are sent as well.
        iMap2.put("id",id == null ? "" : id);
        iList.add(iMap2);
        execute(new TypedIdTask(), iList);
        return this;
    }

    public static class TypedIdTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
