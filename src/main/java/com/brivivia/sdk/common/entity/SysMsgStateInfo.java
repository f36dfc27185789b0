/*
 * Holds one system message's state, title and id, with its time stored both as a long and as
 * ready-made text. It is read from JSON through fromJson or rebuilt from a Parcel. The parcel
 * layout is int, string, string, long, string, and the constructor must read it in that order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 系统消息状态
 */
public class SysMsgStateInfo implements Parcelable {

    /**
     * 消息状态
     */
    @SerializedName("state")
    private int state;

    /**
     * 消息标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 消息ID
     */
    @SerializedName("id")
    private String id;

    /**
     * 消息时间
     */
    @SerializedName("time")
    private long time;

    /**
     * 消息时间
     */
    @SerializedName(value = "timestring")
    private String timeString;

    public SysMsgStateInfo() {
    }

    /**
     * id has no getter in this class but is still written and read here, so it survives a Parcel
     * round trip.
     */
    public SysMsgStateInfo(Parcel in) {
        state = in.readInt();
        title = in.readString();
        id = in.readString();
        time = in.readLong();
        timeString = in.readString();
    }

    public static final Creator<SysMsgStateInfo> CREATOR = new Creator<SysMsgStateInfo>() {
        @Override
        public SysMsgStateInfo createFromParcel(Parcel in) {
            return new SysMsgStateInfo(in);
        }

        @Override
        public SysMsgStateInfo[] newArray(int size) {
            return new SysMsgStateInfo[size];
        }
    };

    public int getState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public String getTimeString() {
        return timeString;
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
        dest.writeInt(state);
        dest.writeString(title);
        dest.writeString(id);
        dest.writeLong(time);
        dest.writeString(timeString);
    }

    /**
     * A missing "time" key leaves time at 0, and a missing "timestring" key leaves timeString
     * null. Gson does not derive one value from the other.
     */
    public static SysMsgStateInfo fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, SysMsgStateInfo.class);
    }

}
