/*
 * Exchanges an amount of money for score with command 12105 and stores the scoreobtain value the
 * server returns.
 */
package api.request;

import android.text.TextUtils;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * @Description 积分兑换
 */
public class ScoreExchangeRequest extends ListRefreshPresenter {

    /**
     * Stays 0 until a 12105 reply parses.
     */
    public int scoreobtain;

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        // A non-empty 12105 result returns false even when parsing throws; success and scoreobtain
        // are set only if the JSON parses, and optInt gives 0 when the key is missing.
        if(cmd == 12105 && !TextUtils.isEmpty(result)){
            try {
                JSONObject iJson = new JSONObject(result);
                setScoreObtained(iJson.optInt("scoreobtain"));
                setSuccess(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    public ScoreExchangeRequest exchangeScore(int money) {
        ArrayList<HashMap<String, Object>> iList = new ArrayList<>();
        HashMap<String, Object> iMap2 = new HashMap<>();
        iMap2.put("cmd", 12105);
        iMap2.put("money", money);
        iList.add(iMap2);
        execute(new ScoreExchangeTask(), iList);
        return this;
    }

    public void setScoreObtained(int scoreobtain) {
        this.scoreobtain = scoreobtain;
    }

    public int getScoreObtained(){
        return scoreobtain;
    }

    public static class ScoreExchangeTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
