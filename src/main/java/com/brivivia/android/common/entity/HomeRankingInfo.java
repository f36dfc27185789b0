/*
 * Holds two AppInfo lists plus an enabled flag, which HomeGameInfo carries as its rankingInfo. The
 * parcel stores the primary list, the secondary list, then one byte for enabled, and the Parcel
 * constructor reads them back in that order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * Holds two app lists and a visibility flag; none of the fields has a SerializedName, so it is filled in
 * code rather than from JSON.
 */
public class HomeRankingInfo implements Parcelable {


    public List<AppInfo> primaryAppList;


    public List<AppInfo> secondaryAppList;

    // 是否显示
    public boolean enabled = true;


    public HomeRankingInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as a negative length, which createTypedArrayList turns
        // back into null.
        dest.writeTypedList(this.primaryAppList);
        dest.writeTypedList(this.secondaryAppList);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    public HomeRankingInfo(Parcel in) {
        this.primaryAppList = in.createTypedArrayList(AppInfo.CREATOR);
        this.secondaryAppList = in.createTypedArrayList(AppInfo.CREATOR);
        // Any nonzero byte becomes true, and only 0 becomes false. A fresh instance starts with
        // enabled set to true.
        this.enabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeRankingInfo> CREATOR = new Creator<HomeRankingInfo>() {
        @Override
        public HomeRankingInfo createFromParcel(Parcel source) {
            return new HomeRankingInfo(source);
        }

        @Override
        public HomeRankingInfo[] newArray(int size) {
            return new HomeRankingInfo[size];
        }
    };
}
