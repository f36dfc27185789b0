/*
 * Holds a bank settlement account record that Gson builds from JSON keys and that travels between
 * components as a Parcelable. The Parcel constructor reads the three strings in the same order
 * writeToParcel writes them.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡账户信息
 */
public class BankAccountInfo implements Parcelable {
    @SerializedName("settleaccountid")
    private String settleAccountId;
    @SerializedName("accountinfo")
    private String accountInfo;//账户信息
    @SerializedName("idcard_photos")
    private String idcardPhotos;

    /**
     * Unlike AppInfo.parseList, this has no try/catch, so malformed JSON throws Gson's exception
     * to the caller.
     */
    public static List<BankAccountInfo> parseList(String jsonData) {
        Type list = new TypeToken<ArrayList<BankAccountInfo>>() {
        }.getType();
        return new Gson().fromJson(jsonData, list);
    }

    public BankAccountInfo() {
    }

    public String getAccountInfo() {
        return accountInfo;
    }

    /**
     * The read order must stay settleAccountId, accountInfo, idcardPhotos to match writeToParcel;
     * swapping two reads would silently exchange their values.
     */
    public BankAccountInfo(Parcel in) {
        settleAccountId = in.readString();
        accountInfo = in.readString();
        idcardPhotos = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(settleAccountId);
        dest.writeString(accountInfo);
        dest.writeString(idcardPhotos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIdcardPhotos() {
        return idcardPhotos;
    }

    /**
     * Android finds this field by name; createFromParcel rebuilds through the Parcel constructor.
     */
    public static final Creator<BankAccountInfo> CREATOR = new Creator<BankAccountInfo>() {
        @Override
        public BankAccountInfo createFromParcel(Parcel in) {
            return new BankAccountInfo(in);
        }

        @Override
        public BankAccountInfo[] newArray(int size) {
            return new BankAccountInfo[size];
        }
    };
}
