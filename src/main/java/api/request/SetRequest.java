/*
 * Changes a setting with command 10204, sending the chosen value under set, and reads the returned
 * state. requestSet sends one map through a SetTask on the API URL, and handleFailure parses the
 * reply.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class SetRequest extends ListRefreshPresenter {
    public int state;

    @Override
    public boolean handleFailure(int cmd, String json, String msg) {
        if (cmd == 10204 && !TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // state defaults to 0 when absent, so only a body that is not valid JSON leaves
                // success unmarked. False is still returned for any non-empty 10204 reply, and
                // true otherwise.
                setState(jsonObject.optInt("state", 0));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    public SetRequest requestSet(int state) {

        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 10204);
        params.put("set", state);
        paramList.add(params);
        execute(new SetTask(), paramList);
        return this;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static class SetTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
