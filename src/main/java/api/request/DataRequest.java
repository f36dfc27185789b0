/*
 * Sends command 13104 with a single "dataid" value to the API URL and defines no response handling
 * of its own.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class DataRequest extends ListRefreshPresenter {
    public DataRequest requestData(String taskId) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 13104);
        // The taskId argument goes out under the "dataid" key unchanged; unlike CommentRequest, a
        // null is not replaced with an empty string.
        params.put("dataid", taskId);
        list.add(params);
        execute(new DataRequestUrl(), list);
        return this;
    }

    public static class DataRequestUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
