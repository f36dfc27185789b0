/*
 * Carries a VIP level name and its pay amount, mapped from the "level" and "paymoney" JSON keys,
 * and can be passed through a Parcel. Unlike most of the other entities here, it has no fromJson
 * helper of its own.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 简化版的VIP配置
 */
public class SimpleVipInfo implements Parcelable {
    /**
     * vip等级
     */
    @SerializedName("level")
    private String level;

    /**
     * 支付金额
     */
    @SerializedName("paymoney")
    private int payMoney;

    public SimpleVipInfo() {
    }

    /**
     * The order is a string then an int, matching writeToParcel. payMoney is 0 when its key was
     * absent from the JSON.
     */
    public SimpleVipInfo(Parcel in) {
        level = in.readString();
        payMoney = in.readInt();
    }

    public static final Creator<SimpleVipInfo> CREATOR = new Creator<SimpleVipInfo>() {
        @Override
        public SimpleVipInfo createFromParcel(Parcel in) {
            return new SimpleVipInfo(in);
        }

        @Override
        public SimpleVipInfo[] newArray(int size) {
            return new SimpleVipInfo[size];
        }
    };

    public String getLevel() {
        return level;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(level);
        dest.writeInt(payMoney);
    }

}
