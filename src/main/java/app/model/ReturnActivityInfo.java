/*
 * Gson fills these fields from the returning-user reply by their serialized names, and the getters
 * return them unchanged, so a missing key leaves 0 or null.
 */
package app.model;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The returning-user activity (command 11131): when it ends, its rewards and its tasks.
 */
public class ReturnActivityInfo {

    /**
     * Kept as the raw number the server sends; no unit conversion happens here.
     */
    @SerializedName("endtime")
    public long endTime;

    @SerializedName("rewardlist")
    public List<RewardsTaskInfo> rewardList;

    @SerializedName("tasklist")
    public List<MakeMoneyTaskInfo> taskList;

    public long getEndTime() {
        return endTime;
    }

    public List<RewardsTaskInfo> getRewardList() {
        return rewardList;
    }

    public List<MakeMoneyTaskInfo> getTaskList() {
        return taskList;
    }
}
