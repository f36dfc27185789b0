/*
 * Describes one activity popup, with an id, title, icon and a nested JumpInfo target, parsed from
 * JSON by Gson and passed between components as a Parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

/**
 * 活动弹窗
 */

public class ActivityPopup implements Parcelable {

    // 弹窗ID
    @SerializedName("id")
    private String id;
    // 标题
    @SerializedName("title")
    private String title;
    // 图标
    @SerializedName("icon")
    private String icon;
    // 跳转
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public ActivityPopup(Parcel in) {
        id = in.readString();
        title = in.readString();
        icon = in.readString();
        // The nested JumpInfo is read with its own class loader to match writeParcelable in
        // writeToParcel, and a null jumpInfo written there reads back as null.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title is written and read like the other strings, so it survives the parcel round
        // trip.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeParcelable(jumpInfo, flags);
    }

    public static final Creator<ActivityPopup> CREATOR = new Creator<ActivityPopup>() {
        @Override
        public ActivityPopup createFromParcel(Parcel in) {
            return new ActivityPopup(in);
        }

        @Override
        public ActivityPopup[] newArray(int size) {
            return new ActivityPopup[size];
        }
    };

    /**
     * Builds a new Gson on each call; Gson returns null for null or empty input and throws
     * JsonSyntaxException for malformed JSON.
     */
    public static ActivityPopup fromJson(String json) {
        return new Gson().fromJson(json, ActivityPopup.class);
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }
}
