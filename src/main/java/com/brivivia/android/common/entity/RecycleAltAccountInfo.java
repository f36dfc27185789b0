/*
 * Holds a game's AppInfo together with its list of AltAccountInfo entries, parsed by Gson from the
 * appinfo and altaccountlist keys, and carries both through a Parcel.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 回收账号游戏详情
 */

public class RecycleAltAccountInfo implements Parcelable {

    @SerializedName("appinfo")
    private AppInfo appInfo;//游戏信息

    @SerializedName("altaccountlist")
    private List<AltAccountInfo> altAccountList; //小号列表

    @Override
    public int describeContents() {
        return 0;
    }

    public List<AltAccountInfo> getAltAccountList() {
        return altAccountList;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appInfo, flags);
        // AltAccountInfo comes from this same package, since nothing imports it. Each element is
        // written by its own writeToParcel and rebuilt through AltAccountInfo.CREATOR in the
        // constructor, and a null list reads back as null.
        dest.writeTypedList(this.altAccountList);
    }

    public RecycleAltAccountInfo() {
    }

    public RecycleAltAccountInfo(Parcel in) {
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.altAccountList = in.createTypedArrayList(AltAccountInfo.CREATOR);
    }

    public static final Creator<RecycleAltAccountInfo> CREATOR = new Creator<RecycleAltAccountInfo>() {
        @Override
        public RecycleAltAccountInfo createFromParcel(Parcel in) {
            return new RecycleAltAccountInfo(in);
        }

        @Override
        public RecycleAltAccountInfo[] newArray(int size) {
            return new RecycleAltAccountInfo[size];
        }
    };
}
