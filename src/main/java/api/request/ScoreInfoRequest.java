/*
 * Loads the score page in one batched call: commands 10306 (total score), 10304 (bonus score and
 * tip) and 10301 (sign-in level list), in that order, to the API URL. handleFailure branches on
 * cmd and fills the matching fields. Only the level-list reply sets success, so the other fields
 * can be set while success stays unset.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.LevelInfo;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 积分
 */
public class ScoreInfoRequest extends ListRefreshPresenter  {

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        // Every path returns true, and an empty result is skipped for all three commands.
        if (!TextUtils.isEmpty(result)) {
            if(cmd == 10306){
                try {
                    JSONObject jObject = new JSONObject(result);
                    setScore(jObject.optInt("score"));  //用户总积分
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if(cmd==10304){
                try {
                    JSONObject iObject = new JSONObject(result);
                    setTip(iObject.optString("tip"));
                    // Both 10306 and 10304 carry a key named score; the first goes to score and
                    // this one to scorebonus.
                    setScoreBonus(iObject.optInt("score"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if(cmd==10301){
                // Success depends only on a non-empty 10301 result, whether or not the other two
                // replies parsed.
                setSignInList(LevelInfo.parseList(result));
                setSuccess(true);
            }
        }
        return true;
    }

    public void setScoreBonus(int bonus) {
        this.scorebonus = bonus;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<LevelInfo> signInList;   //签到等级列表

    public List<LevelInfo> getSignInList() {
        return signInList;
    }

    public ScoreInfoRequest requestScoreInfo(){
        ArrayList<HashMap<String, Object>> iList = new ArrayList<>();
        HashMap<String, Object> iMap = new HashMap<>();
        iMap.put("cmd", 10306);//获取我的积分
        iList.add(iMap);

        iMap = new HashMap<>();
        iMap.put("cmd", 10304);//奖励积分
        iList.add(iMap);

        iMap = new HashMap<>();
        iMap.put("cmd", 10301);//等级列表
        iList.add(iMap);
        execute(new ScoreInfoTask(),iList);
        return this;
    }

    public String getTip() {
        return tip;
    }

    public int getScoreBonus() {
        return scorebonus;
    }

    public int getScore() {
        return score;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setSignInList(List<LevelInfo> signInList) {
        this.signInList = signInList;
    }

    /**
     * tip, scorebonus and score keep their last values, or null and 0, when their replies are
     * empty or not JSON.
     */
    public String tip;
    public int scorebonus;
    public int score;

    public static class ScoreInfoTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
