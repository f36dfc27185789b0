/*
 * Carries one alt account's data, namely nickname, balance, an overtime value, a coin amount, a
 * tip and an ext string. Gson fills it from JSON, and it moves between components as a Parcelable,
 * with both sides using the same field order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 *  小号账号信息
 */

public class AltAccountInfo implements Parcelable {

    // 小号ID
    @SerializedName("altid")
    private String altId;
    // 小号昵称
    @SerializedName("altnickname")
    private String altNickname;
    // 小号总余额
    @SerializedName("alttotalmoney")
    private String altTotalMoney;
    // 防沉迷时间
    @SerializedName("overtime")
    private int overtime;
    // 金额
    @SerializedName("coin")
    private float coin;
    // 提示语
    @SerializedName("tip")
    private String tip;
    // 扩展字段
    @SerializedName("ext")
    private String ext;

    /**
     * Leaves each field at its default, null for the strings and 0 for overtime and coin, until
     * Gson fills them.
     */
    public AltAccountInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven fields are written in this order with matching types, and the Parcel
        // constructor reads them back in the same order. altTotalMoney is kept as a string here,
        // unlike the float in AccountRoleInfo.
        dest.writeString(altId);
        dest.writeString(altNickname);
        dest.writeString(altTotalMoney);
        dest.writeInt(overtime);
        dest.writeFloat(coin);
        dest.writeString(tip);
        dest.writeString(ext);
    }

    public static final Creator<AltAccountInfo> CREATOR = new Creator<AltAccountInfo>() {
        @Override
        public AltAccountInfo createFromParcel(Parcel in) {
            return new AltAccountInfo(in);
        }

        @Override
        public AltAccountInfo[] newArray(int size) {
            return new AltAccountInfo[size];
        }
    };

    /**
     * Used by CREATOR; each read must line up with the matching write in writeToParcel, or later
     * fields come back shifted.
     */
    public AltAccountInfo(Parcel in) {
        altId = in.readString();
        altNickname = in.readString();
        altTotalMoney = in.readString();
        overtime = in.readInt();
        coin = in.readFloat();
        tip = in.readString();
        ext = in.readString();
    }

    public String getAltNickname() {
        return altNickname;
    }

    public String getAltTotalMoney() {
        return altTotalMoney;
    }
}
