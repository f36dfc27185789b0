/*
 * Holds one trial task from the list reply as Gson maps it. Every field is read-only except
 * remainSeconds, which the list counts down in place.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 试玩任务：一款游戏的试玩活动，剩余秒数每秒由列表倒数；trialStatus 0 未报名，1 试玩中。
 */
public class TrialTaskListInfo {

    @SerializedName("id")
    private int id;

    @SerializedName("appid")
    private int appId;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("icon")
    private String icon;

    @SerializedName("trial_status")
    private int trialStatus;

    @SerializedName("remain_seconds")
    private long remainSeconds;

    public int getId() {
        return id;
    }

    public int getAppId() {
        return appId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getTrialStatus() {
        return trialStatus;
    }

    public long getRemainSeconds() {
        return remainSeconds;
    }

    /**
     * This is the only setter. The countdown writes the lower value back into the item, e.g. 120
     * becomes 119 after one second.
     */
    public void setRemainSeconds(long remainSeconds) {
        this.remainSeconds = remainSeconds;
    }
}
