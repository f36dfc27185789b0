/*
 * Loads one rule's task page under command 11109: the task list, description, score, time text,
 * and start and end values. requestRule sends only the type. handleFailure parses a non-empty
 * answer into the public fields, which callers read through the getters once success is set.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.entity.TaskItem;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class RuleTaskRequest extends ListRefreshPresenter {
    public List<TaskItem> taskList;
    public String ruleDesc;
    /**
     * Filled from "starttime" and "endtime", and 0 when either is absent; the unit isn't given
     * here.
     */
    public long startTime, endTime;
    public long score;
    public String ruleTime;

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        // Returns false for a non-empty 11109 answer whether parsing worked or not, and true for
        // everything else.
        if(cmd == 11109 && !TextUtils.isEmpty(result)){
            try {
                JSONObject jsonObject = new JSONObject(result);
                // tasklist, ruledesc and score are read with getString and getLong and throw
                // JSONException when missing; the fields after them use opt* and fall back to ""
                // or 0.
                List<TaskItem> list = TaskItem.parseList(jsonObject.getString("tasklist"));
                setTaskList(list);
                setRuleDesc(jsonObject.getString("ruledesc"));
                // Fields are stored one at a time. An answer with tasklist and ruledesc but no
                // score therefore updates taskList and ruleDesc, skips the time fields, and never
                // sets success.
                setScore(jsonObject.getLong("score"));
                setRuleTime(jsonObject.optString("ruletime"));
                // A missing or non-numeric starttime or endtime becomes 0 rather than an error.
                setStartTime(jsonObject.optLong("starttime"));
                setEndTime(jsonObject.optLong("endtime"));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    public RuleTaskRequest requestRule(int type){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String,Object>();
        params.put("cmd",11109);
        params.put("type", type);
        paramsModels.add(params);
        execute(new RuleTaskSpec(),paramsModels);
        return this;
    }

    public void setRuleTime(String ruleTime) {
        this.ruleTime = ruleTime;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<TaskItem> getTaskList() {
        return taskList;
    }

    public String getRuleTime() {
        return ruleTime;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public long getScore() {
        return score;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTaskList(List<TaskItem> taskList) {
        this.taskList = taskList;
    }

    public static class RuleTaskSpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
