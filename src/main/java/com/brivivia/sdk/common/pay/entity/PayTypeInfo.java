/*
 * Holds one pay type code and its state as two ints, built either by Gson from a JSON array
 * through parseList or from a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.brivivia.sdk.common.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：支付方式及其状态
 */
public class PayTypeInfo implements Parcelable {

    @SerializedName("paytype")
    private int payType;
    @SerializedName("state")
    private int state;

    /**
     * The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson builds
     * PayTypeInfo objects rather than generic maps. A null or empty string gives null, and
     * malformed JSON throws because nothing is caught here.
     */
    public static List<PayTypeInfo> parseList(String jsonStr){
        Type type = new TypeToken<ArrayList<PayTypeInfo>>(){}.getType();
        return new Gson().fromJson(jsonStr, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is payType then state. The Parcel constructor reads in that same order, so
        // swapping either side would silently exchange the two values.
        dest.writeInt(this.payType);
        dest.writeInt(this.state);
    }

    public PayTypeInfo() {
    }

    public PayTypeInfo(Parcel in) {
        this.payType = in.readInt();
        this.state = in.readInt();
    }

    public static final Creator<PayTypeInfo> CREATOR = new Creator<PayTypeInfo>() {
        @Override
        public PayTypeInfo createFromParcel(Parcel source) {
            return new PayTypeInfo(source);
        }

        @Override
        public PayTypeInfo[] newArray(int size) {
            return new PayTypeInfo[size];
        }
    };

    public int getPayType() {
        return payType;
    }

    public int getState() {
        return state;
    }
}
