/*
 * Parses the replies to batched account commands for subclasses that build the batch, such as
 * LoginRequest and TokenLoginRequest. Commands 101, 102, 103 and 123 fill the user field, command
 * 802 goes to AppUtils.parseUserInfo, and command 208 goes to CoinStore. The nested ApiUrl sends
 * every such request to ServerConfig.getBackupUrl().
 */
package app.api.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.pay.result.PayRecord;
import app.sdk.utils.AppUtils;
import app.server.ServerConfig;
import app.pay.coin.CoinStore;
import com.brivivia.sdk.common.user.UserInfo;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public abstract class BaseAccountRequest extends ApiRequestTask {
    public UserInfo user;

    @Override
    public boolean handleItem(int cmd, String fields, String msg, JSONObject json) {
        // These four commands all carry a user JSON. Only a non-empty payload marks the task
        // successful, so an empty one leaves user and success untouched.
        if (cmd == 101 ||
                cmd == 102 ||
                cmd == 103 ||
                cmd == 123) {
            if (!TextUtils.isEmpty(fields)) {
                setUser(UserInfo.fromJson(fields));
                setSuccess(true);
            }
        } else if (cmd == 802) {
            if (!TextUtils.isEmpty(fields))
                AppUtils.parseUserInfo(this, fields);
        } else if (cmd == 208) {
            // For 208, fields is parsed as the pay record list, while coinstate is read from the
            // full json object rather than from fields.
            if (!TextUtils.isEmpty(fields)) {
                CoinStore.setPayRecords(PayRecord.parseList(fields));
                try {
                    int coinState = json.getInt("coinstate");
                    CoinStore.setCoinState(coinState);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Returns true for every command, and unknown commands are simply ignored.
        return true;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }


    /**
     * 接口地址
     */
    public static class ApiUrl extends BaseRequest {

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }
}
