/*
 * Sends command 10914 to the API URL and parses its reply in handleFailure into two public lists,
 * the player's games and the recommended games. The request counts as a success only when both
 * parses finish without throwing.
 */
package api.request;

import android.text.TextUtils;

import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

/**
 * 攻略征集 (command 10914): the player's own games ("mygame") and the recommended games that
 * strategies are wanted for ("list", each with the player's login status in that game).
 */
public class CollectStrategyRequest extends ListRefreshPresenter {

    public List<AppInfo> myGames;
    public List<StrategyAppInfo> recGames;

    public CollectStrategyRequest requestCollectStrategy() {
        ArrayList<HashMap<String, Object>> params = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("cmd", 10914);
        params.add(param);
        // The list holds a single command map, which execute sends through CollectStrategyTask;
        // returning this lets the caller read myGames and recGames from the same object.
        execute(new CollectStrategyTask(), params);
        return this;
    }

    @Override
    public boolean handleFailure(int cmd, String data, String msg) {
        // A reply for another command, or one with empty data, leaves both lists and the success
        // flag as they were.
        if (cmd == 10914 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                myGames = AppInfo.parseList(json.optString("mygame"));
                // If either parse throws, the trace is printed and setSuccess is skipped, so
                // myGames may already be filled while recGames is not.
                recGames = new Gson().fromJson(json.optString("list"), new TypeToken<List<StrategyAppInfo>>() {
                }.getType());
                setSuccess(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns true for every reply, whether it was parsed or not.
        return true;
    }

    public static class CollectStrategyTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
