/*
 * Describes one top-of-screen entrance: a name, an icon and the JumpInfo it opens. Gson fills it
 * from JSON, and it moves between Android components as a Parcelable. The name, icon and jumpInfo
 * are written and read in that order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.JumpInfo;

public class TopEntranceInfo implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an entrance; newArray only makes an array of
     * nulls.
     */
    public static final Creator<TopEntranceInfo> CREATOR = new Creator<TopEntranceInfo>() {
        @Override
        public TopEntranceInfo createFromParcel(Parcel in) {
            return new TopEntranceInfo(in);
        }

        @Override
        public TopEntranceInfo[] newArray(int size) {
            return new TopEntranceInfo[size];
        }
    };

    /**
     * 名称
     * <p>
     * 福利、VIP
     */
    @SerializedName("name")
    private String name;

    /**
     * 图标
     */
    @SerializedName("icon")
    private String icon;

    /**
     * 跳转配置信息
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * When Gson creates the object, missing keys leave name, icon or jumpInfo null.
     */
    public TopEntranceInfo() {
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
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
        dest.writeString(this.name);
        dest.writeString(this.icon);
        // writeParcelable stores the JumpInfo class name first, so a null jumpInfo is written and
        // read back as null.
        dest.writeParcelable(this.jumpInfo, flags);
    }

    public TopEntranceInfo(Parcel in) {
        this.name = in.readString();
        this.icon = in.readString();
        // Reads must match the write order: two strings, then the JumpInfo.
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }
}
