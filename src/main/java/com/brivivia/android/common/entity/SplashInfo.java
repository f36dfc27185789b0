/*
 * Holds a splash advertisement: one image URL and the JumpInfo it leads to. Gson parses it from
 * JSON, and Android passes it between components as a Parcelable, with the string written before
 * the JumpInfo.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.JumpInfo;

public class SplashInfo implements Parcelable {

    public static final Creator<SplashInfo> CREATOR = new Creator<SplashInfo>() {
        @Override
        public SplashInfo createFromParcel(Parcel in) {
            return new SplashInfo(in);
        }

        @Override
        public SplashInfo[] newArray(int size) {
            return new SplashInfo[size];
        }
    };

    /**
     * 广告图一
     */
    @SerializedName("imageurl1")
    private String imageUrl1;

    /**
     * 广告跳转对象
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * When Gson creates the object, keys missing from the JSON leave the image URL or jumpInfo
     * null.
     */
    public SplashInfo() {
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl1);
        // writeParcelable accepts a null jumpInfo and the constructor reads it back as null.
        dest.writeParcelable(this.jumpInfo, flags);
    }

    public SplashInfo(Parcel in) {
        this.imageUrl1 = in.readString();
        // Reading must follow the string-then-parcelable order of writeToParcel.
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }
}
