/*
 * Fetches one task by id with command 11110 and stores the reply's state, message, score and
 * TaskItem. handleFailure parses the reply, and the getters expose the result, with getMessage2
 * returning the message field.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.TaskItem;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 任务信息请求
 */
public class TaskInfoRequest extends ListRefreshPresenter {

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        // A non-empty 11110 result returns false whether or not parsing succeeds; all other cases
        // return true.
        if(cmd== 11110 && !TextUtils.isEmpty(result)){
            try {
                JSONObject iObject = new JSONObject(result);
                setState(iObject.optInt("state"));
                setMessage2(iObject.optString("message"));
                // getLong throws if score is missing or not numeric. That skips taskInfo and
                // success, while state and message are already set.
                setScore(iObject.getLong("score"));
                // optString gives an empty string when taskinfo is absent, and that string is
                // passed to TaskItem.parseJson.
                setTaskInfo(TaskItem.parseJson(iObject.optString("taskinfo")));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    public void setState(int state) {
        this.state = state;
    }

    public TaskInfoRequest requestTaskInfo(String id) {
        ArrayList<HashMap<String, Object>> iList = new ArrayList<>();
        HashMap<String, Object> iMap = new HashMap<>();
        iMap.put("cmd", 11110);
        iMap.put("id", id);
        iList.add(iMap);
        execute(new TaskInfoTask(), iList);
        return this;
    }

    public void setMessage2(String message) {
        this.message = message;
    }

    public TaskItem getTaskInfo() {
        return taskInfo;
    }

    public String getMessage2() {
        return message;
    }

    public long getScore() {
        return score;
    }

    public int getState() {
        return state;
    }

    public int state;
    /**
     * Written by setMessage2 from the reply's message key.
     */
    public String message;
    public long score;

    public void setScore(long score) {
        this.score = score;
    }

    public void setTaskInfo(TaskItem taskInfo) {
        this.taskInfo = taskInfo;
    }

    public TaskItem taskInfo;

    public static class TaskInfoTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
