/*
 * Pages RewardSummary entries with command 10203. When shouldSet is true, it first batches a 10204
 * map that changes the setting to the given state.
 */
package api.request;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.entity.RewardSummary;

public class SettingRequest extends ListRequest<RewardSummary> {
    /**
     * Starts at -1 and stays there until a non-empty 10204 reply is parsed, which sets it to the
     * returned state, or to 0 when that key is absent.
     */
    public int state = -1;

    public SettingRequest requestSetting(int type, String keyword, int pageType, boolean shouldSet, int state) {
        if (shouldSet) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cmd", 10204);
            params.put("set", state);
            addParamMap(params);
        }
        request(10203, type, keyword, pageType, RewardSummary.class);
        return this;
    }

    @Override
    public void onOtherResponse(int cmd, String json, String msg) {
        // The parent's handling runs first; then a non-empty 10204 reply updates state and marks
        // success.
        super.onOtherResponse(cmd, json, msg);
        if (cmd == 10204 && !TextUtils.isEmpty(json)) {
            try {
                setState(new JSONObject(json).optInt("state", 0));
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
