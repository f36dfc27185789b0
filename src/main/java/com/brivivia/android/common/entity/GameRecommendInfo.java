/*
 * Groups an AppInfo with its gift list and recommended-app list for one game recommendation,
 * filled by Gson from appinfo, giftlist and recommend_list. Parcelling nests the other two entity
 * classes through their CREATORs. The order is appInfo, giftList, recommendList.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 游戏推荐信息
 */

public class GameRecommendInfo implements Parcelable {
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("giftlist")
    private List<GameRecommendGiftInfo> giftList;
    @SerializedName("recommend_list")
    private List<GameRecommendAppInfo> recommendList;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<GameRecommendAppInfo> getRecommendList() {
        return recommendList;
    }

    public List<GameRecommendGiftInfo> getGiftList() {
        return giftList;
    }

    public GameRecommendInfo() {
    }

    public GameRecommendInfo(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameRecommendInfo> CREATOR = new Creator<GameRecommendInfo>() {

        @Override
        public GameRecommendInfo[] newArray(int size) {
            return new GameRecommendInfo[size];
        }

        @Override
        public GameRecommendInfo createFromParcel(Parcel in) {
            return new GameRecommendInfo(in);
        }
    };

    public void readFromParcel(Parcel source) {
        this.appInfo = source.readParcelable(AppInfo.class.getClassLoader());
        // createTypedArrayList rebuilds each element with the given CREATOR. When writeTypedList
        // was given a null list, it returns null, so null lists come back as null, not as empty
        // lists.
        this.giftList = source.createTypedArrayList(GameRecommendGiftInfo.CREATOR);
        this.recommendList = source.createTypedArrayList(GameRecommendAppInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these three writes must match readFromParcel exactly, because the parcel
        // carries no field names.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeTypedList(this.giftList);
        dest.writeTypedList(this.recommendList);
    }
}
