/*
 * Holds one money-making option, parsed by Gson from keys such as imgurl, tasktitle, state,
 * remaining_time and actobj, and passes it between Android components as a Parcel. The parcel
 * carries all ten fields in one fixed order, which writeToParcel and the Parcel constructor must
 * share.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * 赚钱选项
 */
public class MakeMoneyOptionInfo implements Parcelable {

    @SerializedName("imgurl")
    private String imgUrl;

    @SerializedName("tasktitle")
    private String taskTitle;

    @SerializedName("taskdesc")
    private String taskDesc;

    @SerializedName("isred")
    private int isRed;

    @SerializedName("state")
    private int state;

    @SerializedName("statedesc")
    private String stateDesc;

    @SerializedName("banner")
    private String banner;

    /**
     * remainingTime is a long both in JSON parsing and in the parcel, through writeLong and
     * readLong, so values beyond the int range keep their full size.
     */
    @SerializedName("remaining_time")
    private long remainingTime;

    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    @SerializedName("taskkey")
    private String taskKey;

    public String getTaskKey() {
        return taskKey;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public String getBanner() {
        return banner;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.taskTitle);
        dest.writeString(this.taskDesc);
        dest.writeInt(this.isRed);
        dest.writeInt(this.state);
        dest.writeString(this.stateDesc);
        dest.writeString(this.banner);
        dest.writeLong(this.remainingTime);
        // The nested JumpInfo sits in the middle of the layout, between remainingTime and taskKey.
        // The Parcel constructor must read it at the same point with JumpInfo's class loader, or
        // every later field shifts.
        dest.writeParcelable(this.jumpInfo, flags);
        dest.writeString(this.taskKey);
    }

    public MakeMoneyOptionInfo() {
    }

    public MakeMoneyOptionInfo(Parcel in) {
        this.imgUrl = in.readString();
        this.taskTitle = in.readString();
        this.taskDesc = in.readString();
        this.isRed = in.readInt();
        this.state = in.readInt();
        this.stateDesc = in.readString();
        this.banner = in.readString();
        this.remainingTime = in.readLong();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        // taskKey is the last value in the layout, matching the final writeString in
        // writeToParcel.
        this.taskKey = in.readString();
    }

    public static final Creator<MakeMoneyOptionInfo> CREATOR = new Creator<MakeMoneyOptionInfo>() {
        @Override
        public MakeMoneyOptionInfo createFromParcel(Parcel in) {
            return new MakeMoneyOptionInfo(in);
        }

        @Override
        public MakeMoneyOptionInfo[] newArray(int size) {
            return new MakeMoneyOptionInfo[size];
        }
    };
}
