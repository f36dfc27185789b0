/*
 * Groups one game's id, name, icon, AppInfo and list of AltAccountInfo entries as parsed by Gson,
 * plus an accountIndex that callers set and read. All six fields cross a Parcel in one fixed order
 * shared by writeToParcel and the Parcel constructor, so a field added to one side must be added
 * to the other at the same place.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏对应的分身账号信息
 */


public class OpAltAccountInfo implements Parcelable
{
    /**
     * 游戏ID
     */
    @SerializedName("appid")
    private String appId;
    /**
     * 游戏名称
     */
    @SerializedName("appname")
    private String appName;
    /**
     * 游戏图标地址
     */
    @SerializedName("icon")
    private String icon;
    /**
     * 游戏信息
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;
    /**
     * 分身账号列表
     */
    @SerializedName("altaccountlist")
    private List<AltAccountInfo> altAccountList;
    /**
     * 账号索引，扩展字段，不在服务器信息之内
     */
    public int accountIndex = 0;

    public List<AltAccountInfo> getAltAccountList()
    {
        return altAccountList;
    }

    public String getAppName()
    {
        return appName;
    }

    public int getAccountIndex()
    {
        return accountIndex;
    }

    /**
     * accountIndex has no SerializedName, so Gson fills it only from a key spelled exactly
     * accountIndex; otherwise it keeps 0 or whatever this setter stored.
     */
    public void setAccountIndex(int accountIndex){this.accountIndex = accountIndex;}

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(appId);
        parcel.writeString(appName);
        parcel.writeString(icon);
        parcel.writeParcelable(appInfo, i);
        // writeTypedList writes a count of -1 for a null list, and createTypedArrayList in the
        // constructor then returns null, so a missing list stays null rather than becoming empty.
        parcel.writeTypedList(altAccountList);
        parcel.writeInt(accountIndex);
    }
    public static final Creator<OpAltAccountInfo> CREATOR = new Creator<OpAltAccountInfo>()
    {
        public OpAltAccountInfo createFromParcel(Parcel in)
        {
            return new OpAltAccountInfo(in);
        }

        public OpAltAccountInfo[] newArray(int size)
        {
            return new OpAltAccountInfo[size];
        }
    };


    public OpAltAccountInfo()
    {

    }

    public OpAltAccountInfo(Parcel in)
    {
        appId = in.readString();
        appName = in.readString();
        icon = in.readString();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        altAccountList = in.createTypedArrayList(AltAccountInfo.CREATOR);
        accountIndex = in.readInt();
    }

}
