/*
 * Exchanges an item with command 11103, optionally sending a phone number, and reads the result
 * into state, reply message, remaining score and item info. requestExchange sends one parameter
 * map through a BalanceTask aimed at the API URL, and handleFailure parses the 11103 reply body
 * into the fields the getters return.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.entity.ProductInfo;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class BalanceRequest extends ListRefreshPresenter {
    public int state;
    public String replyMessage;
    public long leftScore;
    public ProductInfo itemInfo;

    public BalanceRequest requestExchange(int id, String phone) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 11103);
        params.put("id", id);
        // A null or empty phone leaves the key out of the request instead of sending it blank.
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        paramList.add(params);
        execute(new BalanceTask(), paramList);
        return this;
    }

    @Override
    public boolean handleFailure(int cmd, String json, String msg) {
        if (cmd == 11103 && !TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // state falls back to 0 and the message to the msg argument when absent. leftscore
                // and iteminfo are required: if either is missing, parsing throws, setSuccess is
                // skipped, and the fields set before it keep their new values.
                setState(jsonObject.optInt("state", 0));
                setReplyMessage(jsonObject.optString("message", msg));
                setLeftScore(jsonObject.getLong("leftscore"));
                setItemInfo(ProductInfo.parseJson(jsonObject.getString("iteminfo")));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // False is returned for every non-empty 11103 reply, parsed or not; other commands and
            // empty bodies return true.
            return false;
        }
        return true;
    }

    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }

    public ProductInfo getItemInfo() {
        return itemInfo;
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

    public void setLeftScore(long leftScore) {
        this.leftScore = leftScore;
    }

    public void setItemInfo(ProductInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public static class BalanceTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
