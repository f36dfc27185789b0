/*
 * Holds a medal's level, title and large and small icon URLs, which Gson fills from the
 * SerializedName keys. The Parcelable support writes and reads level, title and icon in one fixed
 * order. Only the two icon getters are exposed.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 勋章信息
 */

public class MedalInfo implements Parcelable
{
    /**
     * 等级
     */
    @SerializedName("level")
    private int level;
    /**
     * 标题
     */
    @SerializedName("title")
    private String title;
    /**
     * 大图标
     */
    @SerializedName("icon")
    private String icon;
    /**
     * 小图标
     */
    @SerializedName("smallicon")
    private String smallIcon;

    /**
     * This no-arg constructor lets Gson create medals before it fills fields by reflection.
     */
    public MedalInfo() { }

    /**
     * Reads an int, then two strings, matching the order writeToParcel uses.
     */
    public MedalInfo(Parcel in)
    {
        level = in.readInt();
        title = in.readString();
        icon = in.readString();
    }

    public static final Creator<MedalInfo> CREATOR = new Creator<MedalInfo>()
    {
        @Override
        public MedalInfo createFromParcel(Parcel in)
        {
            return new MedalInfo(in);
        }

        @Override
        public MedalInfo[] newArray(int size)
        {
            return new MedalInfo[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes level, title, then icon; the Parcel constructor depends on this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(level);
        dest.writeString(title);
        dest.writeString(icon);
    }
}
