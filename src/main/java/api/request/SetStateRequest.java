/*
 * Pages through command 10202 for UserInfo results. When change is true, it first queues a 10204
 * command that carries the new state under "set". The "state" value from that reply is stored and
 * read through getState.
 */
package api.request;

import android.text.TextUtils;

import java.util.HashMap;

import com.brivivia.sdk.common.user.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SetStateRequest extends ListRequest<UserInfo> {

    /**
     * -1 means no 10204 reply has been parsed yet.
     */
    public int state = -1;

    public SetStateRequest requestSetState(int page, String lastId, int pageSize, boolean change, int state) {
        if (change) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cmd", 10204);
            map.put("set", state);
            addParamMap(map);
        }
        request(10202, page, lastId, pageSize, UserInfo.class);
        return this;
    }

    @Override
    public void onOtherResponse(int cmd, String result, String message) {
        super.onOtherResponse(cmd, result, message);
        if (cmd == 10204 && !TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                // A reply without "state" stores 0, not -1.
                setState(json.optInt("state", 0));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
