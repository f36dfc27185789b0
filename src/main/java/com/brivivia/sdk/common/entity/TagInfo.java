/*
 * Holds a game tag with only its name, read by Gson from the "name" key and carried between
 * Android components as a Parcelable of that one string.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏标签
 */
public class TagInfo implements Parcelable {
    /**
     * 标签名称
     */
    @SerializedName("name")
    private String name;

    public TagInfo() {
    }

    /**
     * Reads the single string that writeToParcel writes; a null name comes back as null.
     */
    public TagInfo(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<TagInfo> CREATOR = new Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel source) {
            return new TagInfo(source);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };
}
