/*
 * Sends command 11105 and copies desc, score, the settleaccount list and the isphone flag from its
 * JSON body into fields that callers read through getters. Only a 11105 reply with a body is
 * parsed.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.list.ListRefreshPresenter;
import app.model.SettleAccount;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequest extends ListRefreshPresenter {
    public String description;
    public List<SettleAccount> accountList;
    public long score;
    public boolean isPhone;

    @Override
    public boolean handleFailure(int code, String result, String message) {
        if (code == 11105 && !TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                setDescription(json.optString("desc"));
                setScore(json.optLong("score"));
                // A null or absent "settleaccount" keeps the previous accountList, which is null
                // on a fresh instance.
                if (!json.isNull("settleaccount")) {
                    setAccountList(SettleAccount.parseList(json.getString("settleaccount")));
                }
                // getInt throws when "isphone" is missing or not numeric. The catch then skips
                // setSuccess, but description and score are already set. Any number other than 1,
                // such as 2, gives false.
                setPhone(json.getInt("isphone") == 1);
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Other codes, and an empty 11105 body, return true. The 11105 path returns false even
            // when parsing fails.
            return true;
        }
        return false;
    }

    public void setPhone(boolean phone) {
        isPhone = phone;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<SettleAccount> getAccountList() {
        return accountList;
    }

    public String getDescription() {
        return description;
    }

    public long getScore() {
        return score;
    }

    public boolean isPhone() {
        return isPhone;
    }

    public UserInfoRequest request() {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 11105);
        list.add(params);
        execute(new UserInfoRequestUrl(), list);
        return this;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setAccountList(List<SettleAccount> accountList) {
        this.accountList = accountList;
    }

    public static class UserInfoRequestUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
