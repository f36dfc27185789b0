/*
 * Holds a server's name, a ready time string and its open time in seconds as a string.
 * getOpenTimeMillis converts that string to milliseconds and getFormattedTime formats the result
 * as hours and minutes; all three strings cross a Parcel in declaration order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;

/**
 * 按区服显示的游戏区服信息
 */
public class ServerInfo implements Parcelable
{
    /**
     * 区服名称
     */
    @SerializedName("servername")
    private String serverName;
    /**
     * 区服时间的字符串
     */
    @SerializedName("servertimestring")
    private String serverTimeString;

    /**
     * 开服时间，单位秒
     */
    @SerializedName("opentime")
    private String openTime;

    public String getServerName()
    {
        return serverName;
    }

    public String getServerTimeString()
    {
        return serverTimeString;
    }

    /**
     * Parses openTime as seconds and multiplies by 1000, so "90" gives 90000. A null or
     * non-numeric string makes Long.valueOf throw; the exception is printed and the result is 0.
     */
    public long getOpenTimeMillis() {
        long millis = 0;
        try {
            millis = Long.valueOf(openTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return millis * 1000;
    }
    public String getFormattedTime() {
        try {
            // SimpleDateFormat uses the device's default time zone, and DateFormat.format accepts
            // the long because it is a Number; when getOpenTimeMillis returned 0 this formats the
            // epoch instead of returning the empty string.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return format.format(getOpenTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(serverName);
        parcel.writeString(serverTimeString);
        parcel.writeString(openTime);
    }

    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>()
    {
        public ServerInfo createFromParcel(Parcel in)
        {
            return new ServerInfo(in);
        }

        public ServerInfo[] newArray(int size)
        {
            return new ServerInfo[size];
        }
    };

    public ServerInfo()
    {
    }

    public ServerInfo(Parcel in)
    {
        serverName = in.readString();
        serverTimeString = in.readString();
        openTime = in.readString();
    }
}
