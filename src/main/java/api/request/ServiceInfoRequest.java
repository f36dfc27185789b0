/*
 * Sends command 10916 to the API URL and turns a non-empty reply into a ServiceInfo. The request
 * counts as a success only when that parse yields an object.
 */
package api.request;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.ServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

/**
 * The customer service contacts of the service tab (command 10916).
 */
public class ServiceInfoRequest extends ListRefreshPresenter {

    public ServiceInfo serviceInfo;

    public ServiceInfoRequest requestServiceInfo() {
        ArrayList<HashMap<String, Object>> params = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("cmd", 10916);
        params.add(param);
        execute(new ServiceInfoTask(), params);
        return this;
    }

    @Override
    public boolean handleFailure(int cmd, String data, String msg) {
        // Another command, or empty data, leaves serviceInfo and the success flag as they were.
        if (cmd == 10916 && !TextUtils.isEmpty(data)) {
            serviceInfo = ServiceInfo.fromJson(data);
            setSuccess(serviceInfo != null);
        }
        // Returns true whatever the outcome.
        return true;
    }

    public static class ServiceInfoTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
