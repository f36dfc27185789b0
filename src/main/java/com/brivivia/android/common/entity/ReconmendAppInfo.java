/*
 * Pairs a recommended game's AppInfo, parsed from the appobj key, with its recommend_desc text,
 * and carries both through a Parcel. The AppInfo is written first with writeParcelable and read
 * first with AppInfo's class loader, and the text follows. Reversing either side would misread
 * both values.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 推荐游戏信息
 */
public class ReconmendAppInfo implements Parcelable {

    @SerializedName("appobj")
    private AppInfo appInfo;
    @SerializedName("recommend_desc")
    private String recommendDesc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appInfo, flags);
        dest.writeString(this.recommendDesc);
    }

    public ReconmendAppInfo() {
    }

    public ReconmendAppInfo(Parcel in) {
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.recommendDesc = in.readString();
    }

    public static final Creator<ReconmendAppInfo> CREATOR = new Creator<ReconmendAppInfo>() {
        @Override
        public ReconmendAppInfo createFromParcel(Parcel in) {
            return new ReconmendAppInfo(in);
        }

        @Override
        public ReconmendAppInfo[] newArray(int size) {
            return new ReconmendAppInfo[size];
        }
    };
}
