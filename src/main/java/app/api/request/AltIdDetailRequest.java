/*
 * Queries account details for one alt id by sending a single command 121 to the backup server URL.
 * The response handler parses the code-121 content into a UserAccount and marks the request
 * successful.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.UserAccount;
import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class AltIdDetailRequest extends ApiRequestTask {

    public UserAccount detail;

    /**
     * 按 altid 查询
     */
    public AltIdDetailRequest queryByAltId(String altId) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("cmd", 121);
        map.put("altid", altId);
        list.add(map);
        execute(new AltIdUrlProvider(), list);
        return this;
    }

    public UserAccount getDetail() {
        return detail;
    }

    public void setDetail(UserAccount detail) {
        this.detail = detail;
    }

    public static class AltIdUrlProvider extends BaseRequest {

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }

    @Override
    public boolean handleFailure(int code, String content, String msg) {
        // Only code 121 sets the detail and marks success, and it parses without checking for
        // empty content; true is returned for every code.
        if (code == 121) {
            setDetail(UserAccount.fromJson(content));
            setSuccess(true);
        }
        return true;
    }

}
