/*
 * Holds one module entry for the personal center: an icon, title, description, a JumpInfo and an
 * is_big_icon integer, parsed by Gson and carried through a Parcel. The getters return each value
 * as received, without conversion.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * 个人中心模块
 */

public class PersonalMouleInfo implements Parcelable {

    @SerializedName("icon")
    private String icon;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * isBigIcon stays an int as sent in the JSON. No mapping to a boolean happens here, so callers
     * decide what its values mean.
     */
    @SerializedName("is_big_icon")
    private int isBigIcon;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsBigIcon() {
        return isBigIcon;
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
        dest.writeString(this.icon);
        dest.writeString(this.title);
        // The JumpInfo is written after title and before desc, unlike the declaration order. The
        // Parcel constructor reads icon, title, jumpInfo, desc and isBigIcon in this same
        // sequence.
        dest.writeParcelable(this.jumpInfo, flags);
        dest.writeString(this.desc);
        dest.writeInt(this.isBigIcon);
    }

    public PersonalMouleInfo() {
    }

    public PersonalMouleInfo(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        this.desc = in.readString();
        this.isBigIcon = in.readInt();
    }

    public static final Creator<PersonalMouleInfo> CREATOR = new Creator<PersonalMouleInfo>() {
        @Override
        public PersonalMouleInfo createFromParcel(Parcel in) {
            return new PersonalMouleInfo(in);
        }

        @Override
        public PersonalMouleInfo[] newArray(int size) {
            return new PersonalMouleInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }
}
