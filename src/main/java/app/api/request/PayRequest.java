/*
 * Creates a payment order with a single command 203 that carries the account, game, amount, role
 * and coupon details, with the password passed through TokenUtil.encode. The reply's coin,
 * blackcoin and orderid values are copied into fields. Success is set only when all three are read
 * without an exception. The request goes to ServerConfig.getBackupUrl().
 */
package app.api.request;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.util2.TokenUtil;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class PayRequest extends ApiRequestTask {

    /**
     * money and coin are sent as ints and gameId as a long under appid. userid, servername and
     * rolelevel become an empty string when null, while the other string arguments are stored as
     * given, null included.
     */
    public PayRequest pay(int payType, String username, String password, long gameId, int target, int money, int coin,
                          String appOrderId, String serverId, String role, String roleName, String coupon, String extra,
                          String userId, String serverName, String roleLevel) {
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> dataRequest = new HashMap<>();
        dataRequest.put("cmd", 203);
        dataRequest.put("paytype", payType);
        dataRequest.put("username", username);      //登录账号
        dataRequest.put("token", TokenUtil.encode(password));          //登录密码
        dataRequest.put("appid", gameId);            //游戏id
        dataRequest.put("target", target);
        dataRequest.put("money", money);
        dataRequest.put("coin", coin);
        dataRequest.put("apporderid", appOrderId);     //游戏内部的订单id
        dataRequest.put("serverid", serverId);
        dataRequest.put("role", role);
        dataRequest.put("rolename", roleName);
        dataRequest.put("coupon", coupon);
        dataRequest.put("ext", extra);
        dataRequest.put("userid", userId == null ? "" : userId);
        dataRequest.put("servername", serverName == null ? "" : serverName);
        dataRequest.put("rolelevel", roleLevel != null ? roleLevel : "");
        requests.add(dataRequest);
        execute(new ApiUrl(), requests);
        return this;
    }

    public int coin;
    public int blackCoin;
    public String orderId;

    public void setBlackCoin(int blackCoin) {
        this.blackCoin = blackCoin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getBlackCoin() {
        return blackCoin;
    }

    public int getCoin() {
        return coin;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public boolean handleFailure(int code, String fields, String msg) {
        if (code == 203) {
            if (!TextUtils.isEmpty(fields)) {
                try {
                    JSONObject payRes = new JSONObject(fields);
                    setCoin(payRes.optInt("coin"));
                    // blackcoin is read with getInt, so a reply without it throws after coin is
                    // already set; the exception is only logged and success stays unset. A missing
                    // coin or orderid just yields 0 or an empty string.
                    setBlackCoin(payRes.getInt("blackcoin"));
                    setOrderId(payRes.optString("orderid"));
                    setSuccess(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns true even when parsing failed or another command arrived.
        return true;
    }

    public static class ApiUrl extends BaseRequest {

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }
}
