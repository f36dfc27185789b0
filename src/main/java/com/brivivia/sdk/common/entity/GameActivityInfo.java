/*
 * Describes a game activity: a numeric id, a nested TagInfo label, a title and a nested JumpInfo
 * jump target. The Parcelable support writes and reads these as int, label, string, jump target.
 * Nested objects are restored through their own class loaders. activityId has no getter, so it is
 * carried only through JSON and parcels.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏活动信息
 */
public class GameActivityInfo implements Parcelable
{
    /**
     * ID
     */
    @SerializedName("id")
    private int activityId;

    /**
     * 标签
     */
    @SerializedName("label")
    private TagInfo label;

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 活动跳转对象
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * The order here (int, label, title, jumpInfo) must match the reads in the Parcel constructor
     * exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(activityId);
        dest.writeParcelable(label, flags);
        dest.writeString(title);
        dest.writeParcelable(jumpInfo, flags);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<GameActivityInfo> CREATOR = new Creator<GameActivityInfo>()
    {
        @Override
        public GameActivityInfo createFromParcel(Parcel source)
        {
            return new GameActivityInfo(source);
        }

        @Override
        public GameActivityInfo[] newArray(int size)
        {
            return new GameActivityInfo[size];
        }
    };

    /**
     * label and jumpInfo use TagInfo's and JumpInfo's class loaders; a null written for either
     * reads back as null.
     */
    public GameActivityInfo(Parcel in)
    {
        this.activityId = in.readInt();
        this.label = in.readParcelable(TagInfo.class.getClassLoader());
        this.title = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public GameActivityInfo() {}

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public TagInfo getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }
}
