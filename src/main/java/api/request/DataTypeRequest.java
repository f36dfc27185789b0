/*
 * Sends command 10801 with a data id and type through a DataTypeTask on the API URL; nothing is
 * read from the reply body.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class DataTypeRequest extends ListRefreshPresenter {
    public DataTypeRequest requestDataType(String dataid, int type) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 10801);
        params.put("dataid", dataid);
        params.put("type", type);
        paramList.add(params);
        execute(new DataTypeTask(), paramList);
        return this;
    }

    public static class DataTypeTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    @Override
    public boolean handleFailure(int cmd, String json, String msg) {
        // Any 10801 reply, even one with an empty body, stores the msg argument as the message and
        // marks success; other commands return true.
        if (cmd == 10801) {
            setMessage(msg);
            setSuccess(true);
            return false;
        }
        return true;
    }
}
