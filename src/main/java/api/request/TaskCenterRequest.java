/*
 * Loads the task center under command 11101: a list of task summaries, a title message and a
 * score. requestTaskCenter sends a map with only the command. handleFailure parses a non-empty
 * answer into the public fields, which callers read through the getters.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.entity.TaskSummary;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class TaskCenterRequest extends ListRefreshPresenter {
    public List<TaskSummary> taskList;
    public long score;
    public String titleMessage;

    public void setTitleMessage(String titleMessage) {
        this.titleMessage = titleMessage;
    }

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        if(cmd == 11101 && !TextUtils.isEmpty(result)){
            try {
                JSONObject jsonObject = new JSONObject(result);
                // All three keys are required, and a missing one throws JSONException, caught
                // below. Fields set before it stay: an answer with tasklist and titlemessage but
                // no score updates taskList and titleMessage only and leaves success unset.
                List<TaskSummary> list = TaskSummary.parseList(jsonObject.getString("tasklist"));
                setTaskList(list);
                setTitleMessage(jsonObject.getString("titlemessage"));
                setScore(jsonObject.getLong("score"));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returns false for this command's non-empty answer and true for other commands or an
            // empty result, which change nothing.
            return false;
        }
        return true;
    }

    public List<TaskSummary> getTaskList() {
        return taskList;
    }

    public long getScore() {
        return score;
    }

    public String getTitleMessage() {
        return titleMessage;
    }

    public TaskCenterRequest requestTaskCenter(){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String,Object>();
        params.put("cmd", 11101);
        paramsModels.add(params);
        execute(new TaskCenterSpec(), paramsModels);
        return this;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setTaskList(List<TaskSummary> taskList) {
        this.taskList = taskList;
    }

    public static class TaskCenterSpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
