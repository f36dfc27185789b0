/*
 * Holds one entry of an invite ranking, parsed by Gson from the total, showname and coin keys, and
 * carries it between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * move the three values in one fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InviteRankInfo implements Parcelable {

    @SerializedName("total")
    private int total;
    @SerializedName("showname")
    private String showName;
    @SerializedName("coin")
    private float coin;

    public int getTotal() {
        return total;
    }

    public String getShowName() {
        return showName;
    }

    public float getCoin() {
        return coin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is showName, coin, total, not the declaration order. The Parcel
        // constructor reads in this same order, and swapping any pair would misread the values.
        dest.writeString(showName);
        dest.writeFloat(coin);
        dest.writeInt(total);
    }

    public InviteRankInfo() {
    }

    public InviteRankInfo(Parcel in) {
        showName = in.readString();
        coin = in.readFloat();
        total = in.readInt();
    }

    public static final Creator<InviteRankInfo> CREATOR = new Creator<InviteRankInfo>() {
        @Override
        public InviteRankInfo createFromParcel(Parcel in) {
            return new InviteRankInfo(in);
        }

        @Override
        public InviteRankInfo[] newArray(int size) {
            return new InviteRankInfo[size];
        }
    };
}
