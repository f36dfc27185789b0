/*
 * Fetches two things in one execute. The answer to command 10608 goes to the config parser in
 * app.config.ServerConfig, and the answer to command 10610 becomes the ImageEntry list read
 * through getTasks. handleFailure picks its branch by cmd, so each answer is handled on its own.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.data.entity.ImageEntry;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class TaskListRequest extends ListRefreshPresenter {
    public List<ImageEntry> tasks;

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        if(cmd == 10608 && !TextUtils.isEmpty(result)){
            // This is app.config.ServerConfig, not the app.server.ServerConfig imported for the
            // URL, and true is passed as its second argument.
            app.config.ServerConfig.parseConfig(result, true);
            setSuccess(true);
        }else if(cmd == 10610 && !TextUtils.isEmpty(result)){
            setTasks(ImageEntry.parseList(result));
            setSuccess(true);
        }
        // Returns true on every path; an empty result for either command is skipped, leaving
        // success unchanged.
        return true;
    }

    public List<ImageEntry> getTasks() {
        return tasks;
    }

    public TaskListRequest requestTasks(){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("cmd", 10608);
        paramsModels.add(params);

        HashMap<String, Object> params2 = new HashMap<String, Object>();
        params2.put("cmd", 10610);
        // Both maps go into one list, so a single execute carries both commands.
        paramsModels.add(params2);

        execute(new TaskListSpec(), paramsModels);
        return this;
    }

    public void setTasks(List<ImageEntry> tasks) {
        this.tasks = tasks;
    }

    public static class TaskListSpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
