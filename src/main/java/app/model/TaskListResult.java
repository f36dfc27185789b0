package app.model;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sub-tasks of a trial task, as the trial detail (command 11127) returns them.
 */
public class TaskListResult {

    @SerializedName("tasklist")
    public List<MakeMoneyTaskInfo> taskList;

    public List<MakeMoneyTaskInfo> getTaskList() {
        return taskList;
    }
}
