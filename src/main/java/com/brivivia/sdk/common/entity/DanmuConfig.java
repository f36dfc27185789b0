/*
 * Carries no state across a parcel: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance comes out of a round trip as an empty object.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 弹幕配置：随游戏信息（AppInfo 的 danmu_config）下发并一同打包传递
 */
public class DanmuConfig implements Parcelable {

    public DanmuConfig() {
    }

    /**
     * Reads nothing, matching writeToParcel; any field given to this class must be read here in
     * the same order it is written there.
     */
    public DanmuConfig(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<DanmuConfig> CREATOR = new Creator<DanmuConfig>() {
        @Override
        public DanmuConfig createFromParcel(Parcel source) {
            return new DanmuConfig(source);
        }

        @Override
        public DanmuConfig[] newArray(int size) {
            return new DanmuConfig[size];
        }
    };
}
