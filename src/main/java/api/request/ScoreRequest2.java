/*
 * Submits a score with command 11107 and reads back money and state. The rank passed in is kept
 * only locally for getRank and is not sent.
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

public class ScoreRequest2 extends ListRefreshPresenter {
    public long rank;
    public int state;
    public String money;

    public ScoreRequest2 submitScore(long payScore, long rank) {
        // rank is stored before the request goes out, so getRank returns it even if the reply
        // never parses.
        this.rank = rank;
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 11107);
        params.put("score", payScore);
        paramList.add(params);
        execute(new ScoreTask(), paramList);
        return this;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public long getRank() {
        return rank;
    }

    public int getState() {
        return state;
    }

    @Override
    public boolean handleFailure(int cmd, String json, String msg) {
        if (cmd == 11107 && !TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // money falls back to an empty string when absent, but state is required. Without
                // state, JSONException skips setSuccess, and money has already been updated.
                setMoney(jsonObject.optString("money"));
                setState(jsonObject.getInt("state"));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // False is returned for any non-empty 11107 reply; every other case returns true.
            return false;
        }
        return true;
    }

    public static class ScoreTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
