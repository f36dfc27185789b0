/*
 * Sends a score change with command 11106 and reads the reply into message, remaining score and
 * state. requestScore sends one map through a ScoreUpdateTask on the API URL, and handleFailure
 * fills the fields the getters return.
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

public class ScoreUpdateRequest extends ListRefreshPresenter {
    public long leftScore;
    public String replyMessage;
    public int state;

    public ScoreUpdateRequest requestScore(long payScore) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 11106);
        params.put("score", payScore);
        paramList.add(params);
        execute(new ScoreUpdateTask(), paramList);
        return this;
    }

    public void setLeftScore(long leftScore) {
        this.leftScore = leftScore;
    }

    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }

    public long getLeftScore() {
        return leftScore;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public boolean handleFailure(int cmd, String json, String msg) {
        if (cmd == 11106 && !TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // message and leftscore are optional and default to an empty string and 0, while
                // state is required. If state is missing, the first two are already set but
                // success is not marked.
                setReplyMessage(jsonObject.optString("message"));
                setLeftScore(jsonObject.optLong("leftscore"));
                setState(jsonObject.getInt("state"));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Every non-empty 11106 reply returns false whether it parsed or not; other commands
            // and empty bodies return true.
            return false;
        }
        return true;
    }

    public static class ScoreUpdateTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
