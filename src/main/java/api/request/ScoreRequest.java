/*
 * Fetches a record with command 10302 and reads index, score and tip from the JSON reply into
 * fields that callers read through getters. Only a 10302 reply with a body is parsed.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreRequest extends ListRefreshPresenter {
    public int index;
    public int score;
    public String tip;

    @Override
    public boolean handleFailure(int code, String result, String message) {
        if (code == 10302 && !TextUtils.isEmpty(result)) {
            try {
                // Missing keys fall back to 0 from optInt and an empty string from optString, so
                // only a body that is not a JSON object prevents success.
                JSONObject json = new JSONObject(result);
                setIndex(json.optInt("index"));
                setScore(json.optInt("score"));
                setTip(json.optString("tip"));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Other codes, and an empty 10302 body, return true without touching the fields.
            return true;
        }
        return false;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIndex() {
        return index;
    }

    public int getScore() {
        return score;
    }

    public String getTip() {
        return tip;
    }

    public ScoreRequest requestScore() {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 10302);
        list.add(params);
        execute(new ScoreRequestUrl(), list);
        return this;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public static class ScoreRequestUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
