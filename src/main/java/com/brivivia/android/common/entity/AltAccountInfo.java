/*
 * Holds one alt-account sale record that Gson maps from its JSON keys and that is passed between
 * components through a Parcel. The seven fields are written and read in one fixed order. The money
 * amounts other than coin stay as the strings received, so no rounding happens here.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 小号出售记录信息
 */
public class AltAccountInfo implements Parcelable {
    @SerializedName("altid")
    private String altId;
    @SerializedName("altnickname")
    private String altNickname;

    /**
     * Kept as a String, like price, so the server's text is shown exactly as given; coin below is
     * a float instead.
     */
    @SerializedName("alttotalmoney")
    private String altTotalMoney;

    @SerializedName("overtime")
    private int overtime;

    @SerializedName("coin")
    private float coin;

    // 出售的价格
    @SerializedName("price")
    private String price;

    // 出售的说明
    @SerializedName("tip")
    private String tip;

    public AltAccountInfo() {
    }

    /**
     * Reads in the exact order of writeToParcel: three strings, an int, a float, then two strings.
     * A new field must go in the same slot in both methods, or every later field is read from the
     * wrong bytes.
     */
    public AltAccountInfo(Parcel in) {
        altId = in.readString();
        altNickname = in.readString();
        altTotalMoney = in.readString();
        overtime = in.readInt();
        coin = in.readFloat();
        price = in.readString();
        tip = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(altId);
        dest.writeString(altNickname);
        dest.writeString(altTotalMoney);
        dest.writeInt(overtime);
        dest.writeFloat(coin);
        dest.writeString(price);
        dest.writeString(tip);
    }

    public String getAltId() {
        return altId;
    }

    public float getCoin() {
        return coin;
    }

    public String getAltNickname() {
        return altNickname;
    }

    public int getOvertime() {
        return overtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPrice() {
        return price;
    }

    public String getTip() {
        return tip;
    }

    public String getAltTotalMoney() {
        return altTotalMoney;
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
}
