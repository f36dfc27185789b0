/*
 * Holds a rebate time string and a rebate text string, mapped from the "fanlitime" and "fanlitxt"
 * JSON keys. It is parcelled with the time first and the text second.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏返利类
 */
public class GameRebateInfo implements Parcelable
{
    /**
     * 返利时间
     */
    @SerializedName("fanlitime")
    private String fanliTime;

    /**
     * 返利文本
     */
    @SerializedName("fanlitxt")
    private String fanliText;

    /**
     * Both values are strings, so swapping the order would not fail at runtime but would silently
     * exchange the two fields; keep this order and the constructor's in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(fanliTime);
        dest.writeString(fanliText);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<GameRebateInfo> CREATOR = new Creator<GameRebateInfo>()
    {
        @Override
        public GameRebateInfo createFromParcel(Parcel source)
        {
            return new GameRebateInfo(source);
        }

        @Override
        public GameRebateInfo[] newArray(int size)
        {
            return new GameRebateInfo[size];
        }
    };

    public GameRebateInfo(Parcel in)
    {
        this.fanliTime = in.readString();
        this.fanliText = in.readString();
    }

    public GameRebateInfo() {}

    public String getFanliText() {
        return fanliText;
    }

    public String getFanliTime() {
        return fanliTime;
    }
}
