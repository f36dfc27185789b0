/*
 * Describes one recommended app by id, name, icon and score. The Parcel constructor delegates to
 * readFromParcel, which reads appId, appName, icon, score in the order that writeToParcel writes
 * them.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏推荐信息
 */

public class GameRecommendAppInfo implements Parcelable {
    @SerializedName("appid")
    private int appId;
    @SerializedName("appname")
    private String appName;
    @SerializedName("icon")
    private String icon;
    /**
     * score is a String rather than a number, so it is parcelled with writeString and any numeric
     * handling is left to callers.
     */
    @SerializedName("score")
    private String score;

    public String getIcon() {
        return icon;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getScore() {
        return score;
    }


    public GameRecommendAppInfo() {
    }

    /**
     * Delegating to readFromParcel keeps the read order in one place. readFromParcel is public, so
     * it can also overwrite an existing instance from a parcel positioned at this object's data.
     */
    public GameRecommendAppInfo(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GameRecommendAppInfo> CREATOR = new Creator<GameRecommendAppInfo>() {

        @Override
        public GameRecommendAppInfo[] newArray(int size) {
            return new GameRecommendAppInfo[size];
        }

        @Override
        public GameRecommendAppInfo createFromParcel(Parcel in) {
            return new GameRecommendAppInfo(in);
        }
    };

    public void readFromParcel(Parcel source) {
        this.appId = source.readInt();
        this.appName = source.readString();
        this.icon = source.readString();
        this.score = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.icon);
        dest.writeString(this.score);
    }
}
