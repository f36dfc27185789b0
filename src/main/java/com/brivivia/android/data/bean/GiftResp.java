/*
 * Holds two gift lists that Gson reads from the JSON object keys "1" and "3". It carries them
 * across Android components as a Parcelable, writing and reading the two lists in the same order.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 礼包列表
 */
public class GiftResp implements Parcelable {

    @SerializedName("1")
    private List<GiftInfo> giftList1;

    @SerializedName("3")
    private List<GiftInfo> giftList3;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // giftList1 goes first and giftList3 second, matching the constructor. A null list is
        // written as -1 and read back as null.
        parcel.writeTypedList(this.giftList1);
        parcel.writeTypedList(this.giftList3);
    }

    public GiftResp() {

    }

    public GiftResp(Parcel in) {
        // Both lists are rebuilt through GiftInfo.CREATOR. Swapping these two lines would swap the
        // lists.
        this.giftList1 = in.createTypedArrayList(GiftInfo.CREATOR);
        this.giftList3 = in.createTypedArrayList(GiftInfo.CREATOR);
    }

    public List<GiftInfo> getGiftList1() {
        return giftList1;
    }

    public List<GiftInfo> getGiftList3() {
        return giftList3;
    }

    public static final Parcelable.Creator<GiftResp> CREATOR = new Parcelable.Creator<GiftResp>() {
        @Override
        public GiftResp createFromParcel(Parcel source) {
            return new GiftResp(source);
        }

        @Override
        public GiftResp[] newArray(int size) {
            return new GiftResp[size];
        }
    };
}
