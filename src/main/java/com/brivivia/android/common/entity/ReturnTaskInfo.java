/*
 * Holds a task description text and an end_time value, built from a JSON object by parse and
 * carried through a Parcel as a string followed by a long.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

/**
 * 任务描述数据
 */

public class ReturnTaskInfo implements Parcelable {

    @SerializedName("desc")
    private String desc;

    @SerializedName("end_time")
    private long endTime;

    /**
     * Returns null for a null or empty json string. A missing end_time leaves endTime at 0, and a
     * missing desc leaves desc null.
     */
    public static ReturnTaskInfo parse(String json) {
        return new Gson().fromJson(json, ReturnTaskInfo.class);
    }

    public String getDesc() {
        return desc;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        // endTime is a long on both sides of the parcel, so its full value survives the round
        // trip.
        dest.writeLong(this.endTime);
    }

    public ReturnTaskInfo() {
    }

    public ReturnTaskInfo(Parcel in) {
        this.desc = in.readString();
        this.endTime = in.readLong();
    }

    public static final Creator<ReturnTaskInfo> CREATOR = new Creator<ReturnTaskInfo>() {
        @Override
        public ReturnTaskInfo createFromParcel(Parcel in) {
            return new ReturnTaskInfo(in);
        }

        @Override
        public ReturnTaskInfo[] newArray(int size) {
            return new ReturnTaskInfo[size];
        }
    };
}
