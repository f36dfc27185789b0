/*
 * Submits a real-name verification and refreshes the current user in one batch: command 113 with
 * the username, encoded password, name and idcard, then command 117 with no parameters. The 113
 * reply fills state and message5 and marks success. If the 117 reply parses to a user, it replaces
 * UserManager's current user and sends a local ACTION_USER_UPDATE broadcast so listeners pick up
 * the change.
 */
package app.api.request;

import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.util2.BroadcastUtils;
import app.util2.TokenUtil;
import app.sdk.callback.SdkActions;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class RealNameRequest extends ApiRequestTask {

    public RealNameRequest verifyRealName(String username, String password, String realName, String cardNumber) {
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> realNameRequest = new HashMap<>();
        realNameRequest.put("cmd", 113);
        realNameRequest.put("username", username);
        realNameRequest.put("token", TokenUtil.encode(password));
        realNameRequest.put("name", realName);
        realNameRequest.put("idcard", cardNumber);
        requests.add(realNameRequest);

        HashMap<String, Object> dgRequest = new HashMap<>();
        dgRequest.put("cmd", 117);
        requests.add(dgRequest);
        execute(new ApiUrl(), requests);
        return this;
    }

    public int state;
    public String message5;

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage5(String message5) {
        this.message5 = message5;
    }

    public int getState() {
        return state;
    }

    public String getMessage5() {
        return message5;
    }

    @Override
    public boolean handleFailure(int code, String fields, String msg) {
        // The 113 payload is not checked for emptiness. If it is empty, null or not JSON, the
        // constructor throws, the exception is swallowed silently, and success stays unset.
        if (code == 113) {
            try {
                JSONObject rc = new JSONObject(fields);
                setState(rc.optInt("state"));
                setMessage5(rc.optString(""));
                setMessage(msg);
                setSuccess(true);
            } catch (Exception e) {

            }
        } else if (code == 117) {
            if (!TextUtils.isEmpty(fields)) {
                try {
                    UserInfo user = UserInfo.fromJson(fields);
                    // A null user from fromJson is ignored. Command 117 never touches success, so
                    // the task's result rests on 113 alone.
                    if (user != null) {
                        UserManager.setCurrentUser(user);
                        //通知sdk更新信息
                        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_USER_UPDATE));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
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
