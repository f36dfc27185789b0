/*
 * Sends commands 805 and 701 in one batch to the backup server URL. The response handler parses
 * the 805 content and stores it in the SDK as the ApplyRecord. It reads the 701 content as a page
 * of strings whose list becomes items, and only that 701 result marks the request successful.
 */
package app.api.request;

import android.text.TextUtils;

import app.model.ApplyRecord;
import app.model.PageResult;
import app.sdk.callback.SdkManager;
import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServerListRequest extends ApiRequestTask {

    public List<String> items;

    public ServerListRequest send() {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        // 805 与 701 两条命令在同一请求中发送
        for (int cmd : new int[]{805, 701}) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cmd", cmd);
            list.add(map);
        }
        execute(new ServerListUrlProvider(), list);

        return this;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public boolean handleFailure(int code, String content, String msg) {

        // Empty content is skipped for either code, so a batch whose 701 content is empty never
        // sets success, even when 805 was stored.
        if (code == 805 && !TextUtils.isEmpty(content)) {
            ApplyRecord apply = ApplyRecord.parse(content);
            SdkManager.get().setApplyRecord(apply);
        } else if (code == 701 && !TextUtils.isEmpty(content)) {
            PageResult<String> res = PageResult.fromJson(content, String.class);
            setItems(res.getList());
            setSuccess(true);
        }

        // Returns true for every code.
        return true;
    }

    public static class ServerListUrlProvider extends BaseRequest {

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }
}
