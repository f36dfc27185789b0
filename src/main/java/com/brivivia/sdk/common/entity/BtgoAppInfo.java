/*
 * Holds install-package data such as size, hash, version and a short download link, built from
 * JSON by Gson and carried as a Parcelable. The Parcel constructor reads apkSize as a long,
 * versionCode as an int and the remaining values as strings, in exactly the order writeToParcel
 * writes them.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

/**
 * 安装包信息
 */
public class BtgoAppInfo implements Parcelable {

    @SerializedName("apksize")
    private long apkSize;
    @SerializedName("hash")
    private String hash;
    @SerializedName("versioncode")
    private int versionCode;
    @SerializedName("version")
    private String version;
    @SerializedName("packagename")
    private String packageName;
    @SerializedName("shorturl")
    private String shortUrl; //安装包下载短链

    /**
     * No exception handling: malformed JSON propagates as a Gson exception rather than returning
     * null.
     */
    public static BtgoAppInfo parse(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, BtgoAppInfo.class);
    }

    public BtgoAppInfo() {
    }

    /**
     * The read types and order must match writeToParcel exactly; reading apkSize as an int, for
     * example, would misalign every later field.
     */
    public BtgoAppInfo(Parcel in) {
        apkSize = in.readLong();
        hash = in.readString();
        versionCode = in.readInt();
        version = in.readString();
        packageName = in.readString();
        shortUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(apkSize);
        dest.writeString(hash);
        dest.writeInt(versionCode);
        dest.writeString(version);
        dest.writeString(packageName);
        dest.writeString(shortUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public static final Creator<BtgoAppInfo> CREATOR = new Creator<BtgoAppInfo>() {
        @Override
        public BtgoAppInfo createFromParcel(Parcel in) {
            return new BtgoAppInfo(in);
        }

        @Override
        public BtgoAppInfo[] newArray(int size) {
            return new BtgoAppInfo[size];
        }
    };
}
