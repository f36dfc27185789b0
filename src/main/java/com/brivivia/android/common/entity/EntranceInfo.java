/*
 * Holds an entrance entry (icon, title, show flag, description, JumpInfo target) that Gson fills
 * by its SerializedName keys. The parcel round trip writes and reads icon, title, isShow, desc,
 * actObj in that order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * 入口信息
 */
public class EntranceInfo implements Parcelable {

    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    /**
     * isshow is an int flag rather than a boolean. It goes through writeInt and readInt, so any
     * nonzero value survives the round trip unchanged.
     */
    @SerializedName("isshow")
    private int isShow;
    @SerializedName("desc")
    private String desc;
    @SerializedName("actobj")
    private JumpInfo actObj;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeInt(this.isShow);
        dest.writeString(this.desc);
        dest.writeParcelable(this.actObj, flags);
    }

    public EntranceInfo() {
    }

    /**
     * Reads the five values in the same order as writeToParcel. actObj comes last, and it is null
     * whenever a null was written.
     */
    public EntranceInfo(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.isShow = in.readInt();
        this.desc = in.readString();
        this.actObj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<EntranceInfo> CREATOR = new Creator<EntranceInfo>() {
        @Override
        public EntranceInfo createFromParcel(Parcel source) {
            return new EntranceInfo(source);
        }

        @Override
        public EntranceInfo[] newArray(int size) {
            return new EntranceInfo[size];
        }
    };
}
