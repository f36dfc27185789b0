/*
 * Fetches VIP information by sending a single command 803 to the backup server URL. A non-empty
 * code-803 response is parsed into data and marks the request successful.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.VipInfo;
import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class VipInfoRequest extends ApiRequestTask {

    public VipInfo data;

    public VipInfoRequest send() {

        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("cmd", 803);
        list.add(map);
        execute(new UserInfoUrlProvider(), list);
        return this;
    }

    public VipInfo getData() {
        return data;
    }

    public void setData(VipInfo data) {
        this.data = data;
    }

    public static class UserInfoUrlProvider extends BaseRequest {

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }

    @Override
    public boolean handleFailure(int code, String content, String msg) {
        // Any other code, or empty content, leaves data unset and does not set success; true is
        // returned for every code.
        if (code == 803 && !TextUtils.isEmpty(content)) {
            setData(VipInfo.fromJson(content));
            setSuccess(true);
        }
        return true;
    }
}
