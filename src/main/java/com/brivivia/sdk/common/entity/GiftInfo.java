/*
 * Holds a gift's name and its claimed code, which Gson fills from the "giftname" and "card" keys,
 * and carries both between Android components as a Parcelable of two strings.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 礼包信息：礼包名称和领到的礼包码
 */
public class GiftInfo implements Parcelable {
    /**
     * 礼包名称
     */
    @SerializedName("giftname")
    private String name;
    /**
     * 礼包码
     */
    @SerializedName("card")
    private String code;

    public GiftInfo() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them, name then code; if either side
     * changes that order, the code lands in name and the name in code.
     */
    public GiftInfo(Parcel in) {
        name = in.readString();
        code = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
    }

    /**
     * Android uses this to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel source) {
            return new GiftInfo(source);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };
}
