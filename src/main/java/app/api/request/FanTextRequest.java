/*
 * Fetches one text value by sending command 812 to the backup server URL. The handler reads the
 * fanlitxt field of the code-812 response into text.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class FanTextRequest extends ApiRequestTask {

    public String text;

    public FanTextRequest send() {

        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("cmd", 812);
        list.add(map);
        execute(new FanTextUrlProvider(), list);
        return this;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static class FanTextUrlProvider extends BaseRequest {

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }

    @Override
    public boolean handleFailure(int code, String content, String msg) {

        if (code == 812) {
            // Success is set only once the content parses as JSON; a JSONException is printed and
            // leaves text unset. optString does not throw when the key is absent, so a response
            // without it still counts as success.
            try {
                JSONObject json = new JSONObject(content);
                this.setText(json.optString("fanlitxt"));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return true;
    }
}
