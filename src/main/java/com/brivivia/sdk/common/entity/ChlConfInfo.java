/*
 * Holds a handful of display strings parsed from JSON by Gson: a title, a coin name, two icon
 * references and a message header. It is passed between components as a Parcelable. The Parcel
 * constructor and writeToParcel handle the five strings in the same order, and that order forms
 * the parcel format.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

public class ChlConfInfo implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("coinname")
    private String coinName;
    @SerializedName("sdkicon")
    private String sdkIcon;
    @SerializedName("coin_pay_able_icon")
    private String coinPayAbleIcon;
    @SerializedName("msg_header")
    private String msgHeader;

    /**
     * Parse errors are not caught, so malformed JSON throws a Gson exception to the caller.
     */
    public static ChlConfInfo parse(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, ChlConfInfo.class);
    }

    public ChlConfInfo() {
    }

    public String getCoinName() {
        return coinName;
    }

    /**
     * Reads title, coinName, sdkIcon, coinPayAbleIcon and msgHeader in that order. Since all five
     * are strings, a mismatch with writeToParcel would not fail; it would just place values in the
     * wrong fields.
     */
    public ChlConfInfo(Parcel in) {
        title = in.readString();
        coinName = in.readString();
        sdkIcon = in.readString();
        coinPayAbleIcon = in.readString();
        msgHeader = in.readString();
    }

    public String getCoinPayAbleIcon() {
        return coinPayAbleIcon;
    }

    public String getSdkIcon() {
        return sdkIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMsgHeader() {
        return msgHeader;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(coinName);
        dest.writeString(sdkIcon);
        dest.writeString(coinPayAbleIcon);
        dest.writeString(msgHeader);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Android looks up this static field by name; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<ChlConfInfo> CREATOR = new Creator<ChlConfInfo>() {
        @Override
        public ChlConfInfo createFromParcel(Parcel in) {
            return new ChlConfInfo(in);
        }

        @Override
        public ChlConfInfo[] newArray(int size) {
            return new ChlConfInfo[size];
        }
    };
}
