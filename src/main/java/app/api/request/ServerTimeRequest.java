/*
 * Queries a HistoryItem for a given stime value by sending command 502 to the backup server URL. A
 * non-empty code-502 response is parsed into result and marks the request successful.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.HistoryItem;
import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class ServerTimeRequest extends ApiRequestTask {

    public HistoryItem result;

    /**
     * 以 stime 时间戳为参数查询
     */
    public ServerTimeRequest queryFromTime(long stime) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("cmd", 502);
        map.put("stime", stime);
        list.add(map);
        execute(new ServerTimeUrlProvider(), list);
        return this;
    }

    public HistoryItem getResult() {
        return result;
    }

    @Override
    public boolean handleFailure(int code, String content, String msg) {
        // Any other code, or empty content, leaves result null and does not set success; true is
        // returned for every code.
        if (code == 502 && !TextUtils.isEmpty(content)) {
            setResult(HistoryItem.fromJson(content));
            setSuccess(true);
        }
        return true;
    }

    public void setResult(HistoryItem result) {
        this.result = result;
    }

    public static class ServerTimeUrlProvider extends BaseRequest {

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }

}
