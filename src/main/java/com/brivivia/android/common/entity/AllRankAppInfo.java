/*
 * Holds three ranked lists of AppInfo, which Gson fills from the keys payrank, downrank and
 * newpayrank, and carries them across a Parcel. The Parcel constructor reads the lists back in the
 * same order writeToParcel writes them. The getters hand out the held lists themselves.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 榜单数据
 */
public class AllRankAppInfo implements Parcelable {
    @SerializedName("payrank")
    private List<AppInfo> payRankList;

    @SerializedName("downrank")
    private List<AppInfo> downRankList;

    @SerializedName("newpayrank")
    private List<AppInfo> newPayRankList;

    public AllRankAppInfo() {
    }

    /**
     * Order must match writeToParcel: pay, download, then new pay. A list written as null comes
     * back from createTypedArrayList as null rather than empty.
     */
    public AllRankAppInfo(Parcel in) {
        payRankList = in.createTypedArrayList(AppInfo.CREATOR);
        downRankList = in.createTypedArrayList(AppInfo.CREATOR);
        newPayRankList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public List<AppInfo> getDownRankList() {
        return downRankList;
    }

    public List<AppInfo> getNewPayRankList() {
        return newPayRankList;
    }

    public List<AppInfo> getPayRankList() {
        return payRankList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(payRankList);
        dest.writeTypedList(downRankList);
        dest.writeTypedList(newPayRankList);
    }

    public static final Creator<AllRankAppInfo> CREATOR = new Creator<AllRankAppInfo>() {
        @Override
        public AllRankAppInfo createFromParcel(Parcel in) {
            return new AllRankAppInfo(in);
        }

        @Override
        public AllRankAppInfo[] newArray(int size) {
            return new AllRankAppInfo[size];
        }
    };
}
