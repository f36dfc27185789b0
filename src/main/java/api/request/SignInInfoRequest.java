/*
 * Fetches sign-in information under command 10303: the overall and today's state, the score, the
 * tips, the next day's score and the per-day reward list. requestSignInInfo sends a map holding
 * only the command. handleFailure parses a non-empty answer into the public fields, which callers
 * read through the getters once success is set.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.entity.DailyReward;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class SignInInfoRequest extends ListRefreshPresenter {
    public int todayState;
    public int state;
    /**
     * Held as a long but filled through optInt, so it only ever carries int-range values.
     */
    public long score;
    public String tip;
    public String signInTip;
    /**
     * Read from the key "tomorrowsorce" as it stands.
     */
    public int tomorrowScore;
    public List<DailyReward> signInList;

    public void setTomorrowScore(int tomorrowScore) {
        this.tomorrowScore = tomorrowScore;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSignInTip(String signInTip) {
        this.signInTip = signInTip;
    }

    public long getScore() {
        return score;
    }

    public List<DailyReward> getSignInList() {
        return signInList;
    }

    public String getTip() {
        return tip;
    }

    public int getTomorrowScore() {
        return tomorrowScore;
    }

    public String getSignInTip() {
        return signInTip;
    }

    public int getState() {
        return state;
    }

    public int getTodayState() {
        return todayState;
    }

    public SignInInfoRequest requestSignInInfo(){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String,Object>();
        params.put("cmd",10303);
        paramsModels.add(params);
        execute(new SignInInfoSpec(),paramsModels);
        return this;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTodayState(int todayState) {
        this.todayState = todayState;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setSignInList(List<DailyReward> signInList) {
        this.signInList = signInList;
    }

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        if(cmd == 10303 && !TextUtils.isEmpty(result)){
            try {
                JSONObject jsonObject = new JSONObject(result);
                // state and signinlist are the required keys, read with getInt and getString; the
                // others use opt* and become 0 or "" when absent.
                setState(jsonObject.getInt("state"));
                setScore(jsonObject.optInt("score"));
                setTip(jsonObject.optString("tip"));
                setTomorrowScore(jsonObject.optInt("tomorrowsorce"));
                setTodayState(jsonObject.optInt("todaystate"));
                setSignInTip(jsonObject.optString("signintip"));
                // signinlist is parsed last, so an answer without it still updates state, score,
                // the tips and todayState but leaves signInList and success as they were.
                List<DailyReward> list = DailyReward.parseList(jsonObject.getString("signinlist"));
                setSignInList(list);
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returns false for a non-empty 10303 answer, even when parsing threw, and true
            // otherwise.
            return false;
        }
        return true;
    }

    public static class SignInInfoSpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
