/*
 * Holds one suggested solution, with a title, a description and a JumpInfo parsed from the actobj
 * key, and carries them across a Parcel.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * 问题解决方案
 */
public class IssueInfo implements Parcelable {

    @SerializedName("title")
    private String title;// 标题
    @SerializedName("description")
    private String description;// 描述
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public String getDescription() {
        return description;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // The JumpInfo is written with its class name and its own writeToParcel. A null jumpInfo
        // is written as null and reads back as null.
        dest.writeParcelable(this.jumpInfo, flags);
    }

    public IssueInfo() {
    }

    public IssueInfo(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        // JumpInfo's class loader is passed so that the nested object's class can be found when it
        // is read back.
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<IssueInfo> CREATOR = new Creator<IssueInfo>() {
        @Override
        public IssueInfo createFromParcel(Parcel in) {
            return new IssueInfo(in);
        }

        @Override
        public IssueInfo[] newArray(int size) {
            return new IssueInfo[size];
        }
    };
}
