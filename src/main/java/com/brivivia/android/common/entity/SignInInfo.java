/*
 * Holds one day of a sign-in list. It stores a day label, a money-card flag, a sign-in state and
 * the number of coins that can be obtained. Gson fills it from JSON keys, and Android passes it on
 * as a Parcelable, written and read in the order day, isMoneyTag, state, sourceObtain.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SignInInfo implements Parcelable {
    public static final Creator<SignInInfo> CREATOR = new Creator<SignInInfo>() {
        @Override
        public SignInInfo createFromParcel(Parcel in) {
            return new SignInInfo(in);
        }

        @Override
        public SignInInfo[] newArray(int size) {
            return new SignInInfo[size];
        }
    };

    /**
     * 星期几
     */
    @SerializedName("day")
    private String day;

    /**
     * 省钱卡标识
     */
    @SerializedName("ismoneytag")
    private int isMoneyTag;

    /**
     * 签到状态标识
     */
    @SerializedName("state")
    private int state;

    /**
     * 可获取金币数
     */
    @SerializedName("sorceobtain")
    private int sourceObtain;

    public SignInInfo() {
    }

    public String getDay() {
        return day;
    }

    public int getSourceObtain() {
        return sourceObtain;
    }

    public int getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        dest.writeInt(this.isMoneyTag);
        dest.writeInt(this.state);
        dest.writeInt(this.sourceObtain);
    }

    /**
     * Reads must follow the write order exactly: one string, then three ints.
     */
    public SignInInfo(Parcel in) {
        this.day = in.readString();
        this.isMoneyTag = in.readInt();
        this.state = in.readInt();
        this.sourceObtain = in.readInt();
    }
}
