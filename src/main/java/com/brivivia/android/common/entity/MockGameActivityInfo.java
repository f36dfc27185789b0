/*
 * Holds one mock game activity, with an id, a TagInfo label, a title, a JumpInfo and an AppInfo,
 * as parsed by Gson, and carries it through a Parcel. Three of the five values are nested
 * Parcelables, each written with writeParcelable and read back with its own class loader.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.TagInfo;

/**
 * 模拟游戏活动
 */
public class MockGameActivityInfo implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("label")
    private TagInfo label;

    @SerializedName("title")
    private String title;

    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    @SerializedName("app")
    private AppInfo appInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // Each nested object is written with its class name so the reader can find the right
        // CREATOR. A null label, jumpInfo or appInfo is written as null and reads back as null.
        dest.writeParcelable(this.label, flags);
        dest.writeString(this.title);
        dest.writeParcelable(this.jumpInfo, flags);
        dest.writeParcelable(this.appInfo, flags);
    }

    public MockGameActivityInfo() {
    }

    public MockGameActivityInfo(Parcel in) {
        this.id = in.readInt();
        this.label = in.readParcelable(TagInfo.class.getClassLoader());
        this.title = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    public static final Creator<MockGameActivityInfo> CREATOR = new Creator<MockGameActivityInfo>() {
        @Override
        public MockGameActivityInfo createFromParcel(Parcel in) {
            return new MockGameActivityInfo(in);
        }

        @Override
        public MockGameActivityInfo[] newArray(int size) {
            return new MockGameActivityInfo[size];
        }
    };
}
