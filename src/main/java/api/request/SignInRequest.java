/*
 * Signs the user in for the day with command 10305. It stores the reply's total score, sign-in
 * score, today's state, two tip texts and a list of DailyReward entries. handleFailure parses the
 * JSON into the public fields read by the getters.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.DailyReward;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 签到请求
 */
public class SignInRequest extends ListRefreshPresenter {
    public SignInRequest requestSignIn(){
        ArrayList<HashMap<String,Object>> iList = new ArrayList<>();
        HashMap<String,Object> iMap = new HashMap<>();
        iMap.put("cmd", 10305);
        iList.add(iMap);
        execute(new SignInTask(),iList);
        return this;
    }

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        // A non-empty 10305 result returns false even if parsing fails; empty results and other
        // commands return true.
        if(cmd==10305){
            if(!TextUtils.isEmpty(result)){
                try {
                    JSONObject iObject = new JSONObject(result);
                    // score is read as a long, matching the long field.
                    setScore(iObject.optLong("score"));
                    // optInt gives 0 when signinsorce is absent.
                    setSignInScore(iObject.optInt("signinsorce"));
                    setTodayState(iObject.optInt("todaystate"));
                    setSignInTip(iObject.optString("tip"));
                    setTodayTip(iObject.optString("signintip"));
                    // getString throws when signinlist is missing, so the fields above stay set
                    // but signInList and success are not; the exception is only printed.
                    setSignInList(DailyReward.parseList(iObject.getString("signinlist")));
                    setSuccess(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return false;
            }
        }
        return true;
    }

    /**
     * These hold the last parsed reply; before one arrives they are 0 or null.
     */
    public long score;
    public int signInScore, todayState;
    public String signInTip, todayTip;

    public void setSignInScore(int signInScore) {
        this.signInScore = signInScore;
    }

    public void setTodayTip(String todayTip) {
        this.todayTip = todayTip;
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

    public int getSignInScore() {
        return signInScore;
    }

    public String getTodayTip() {
        return todayTip;
    }

    public String getSignInTip() {
        return signInTip;
    }

    public int getTodayState() {
        return todayState;
    }

    public List<DailyReward> signInList;

    public void setTodayState(int todayState) {
        this.todayState = todayState;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setSignInList(List<DailyReward> signInList) {
        this.signInList = signInList;
    }

    public static class SignInTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
