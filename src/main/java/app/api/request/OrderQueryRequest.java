/*
 * Queries an order's status and refreshes the user in one batch: command 202 with the order id,
 * and command 117 with the username and encoded password. handleFailure copies the 202 state,
 * money and timestring into fields, and parses a DownloadConfig tips object only when the tips
 * flag is 1. It parses the 117 payload into the user. Each field keeps its Java default, 0 or
 * null, until the matching reply is handled.
 */
package app.api.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.DownloadConfig;
import app.server.ServerConfig;
import app.util2.TokenUtil;
import com.brivivia.sdk.common.user.UserInfo;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class OrderQueryRequest extends ApiRequestTask {

    public OrderQueryRequest queryOrder(String orderId, String username, String password) {
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> orderRequest = new HashMap<>();
        orderRequest.put("cmd", 202);
        orderRequest.put("orderid", orderId);
        requests.add(orderRequest);

        HashMap<String, Object> infoRequest = new HashMap<>();
        infoRequest.put("cmd", 117);
        infoRequest.put("username", username);
        infoRequest.put("token", TokenUtil.encode(password));
        requests.add(infoRequest);

        execute(new ApiUrl(), requests);
        return this;
    }

    /**
     * money and state are filled from the 202 reply with optInt, so a key missing from that reply
     * reads as 0.
     */
    public int money;
    public int state;
    public String timeString;
    public UserInfo user;
    public DownloadConfig tipsInfo;

    public void setMoney(int money) {
        this.money = money;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DownloadConfig getTipsInfo() {
        return tipsInfo;
    }

    public int getMoney() {
        return money;
    }

    public int getState() {
        return state;
    }

    public String getTimeString() {
        return timeString;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }


    public void setTipsInfo(DownloadConfig tipsInfo) {
        this.tipsInfo = tipsInfo;
    }

    @Override
    public boolean handleFailure(int code, String fields, String msg) {
        if (code == 202) {
            if (!TextUtils.isEmpty(fields)) {
                try {
                    // opt getters return 0 or an empty string for missing keys, so a partial 202
                    // reply still ends in success.
                    JSONObject rc = new JSONObject(fields);
                    setState(rc.optInt("state"));
                    setMoney(rc.optInt("money"));
                    setTimeString(rc.optString("timestring"));

                    // The tips block has its own try, so a bad tips value is only logged and does
                    // not undo the state, money and time already set.
                    try {
                        int showtips = rc.optInt("");
                        if (showtips == 1) {
                            DownloadConfig tips = DownloadConfig.fromJson(rc.optString("download_btgobox_tips"));
                            setTipsInfo(tips);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    setMessage(msg);
                    setSuccess(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    setSuccess(false);
                    return false;
                }
            }
        } else if (code == 117) {
            if (!TextUtils.isEmpty(fields)) {
                try {
                    setUser(UserInfo.fromJson(fields));
                    setSuccess(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    setSuccess(false);
                    return false;
                }
            }
        }

        return true;
    }

    public static class ApiUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }
}
