/*
 * Holds popup data (an icon and a JumpInfo target). An instance comes either from a JSON string
 * through fromJson or from a parcel, and the parcel order is icon then actObj.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;

/**
 * 节日弹窗信息
 */
public class FestivalPopInfo implements Parcelable {

    @SerializedName("icon")
    private String icon;
    @SerializedName("actobj")
    private JumpInfo actObj;

    /**
     * Parses with a fresh Gson instance, which maps the fields by their SerializedName keys.
     */
    public static FestivalPopInfo fromJson(String json) {
        // Gson returns null when json is null or empty and throws JsonSyntaxException on malformed
        // input, so callers of fromJson must handle both outcomes.
        Gson gson = new Gson();
        return gson.fromJson(json, FestivalPopInfo.class);
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getActObj() {
        return actObj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeParcelable(this.actObj, flags);
    }

    public FestivalPopInfo() {
    }

    public FestivalPopInfo(Parcel in) {
        this.icon = in.readString();
        // Reads actObj with JumpInfo's class loader after icon, matching writeToParcel. A null
        // actObj written on one side comes back as null.
        this.actObj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<FestivalPopInfo> CREATOR = new Parcelable.Creator<FestivalPopInfo>() {
        @Override
        public FestivalPopInfo createFromParcel(Parcel source) {
            return new FestivalPopInfo(source);
        }

        @Override
        public FestivalPopInfo[] newArray(int size) {
            return new FestivalPopInfo[size];
        }
    };
}
