/*
 * Represents a bank entry with an id and a name. Gson parses it singly or as a JSON array, and it
 * passes through a Parcel as two strings written and read in the same order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡信息
 */
public class BankInfo implements Parcelable {
    @SerializedName("bankid")
    private String bankId;

    // 银行名称
    @SerializedName("bankname")
    private String bankName;

    public BankInfo() {
    }

    public BankInfo(Parcel in) {
        bankId = in.readString();
        bankName = in.readString();
    }

    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };

    /**
     * The anonymous TypeToken subclass keeps the generic type ArrayList<BankInfo>, so Gson builds
     * BankInfo elements instead of plain maps. For example, [{"bankid":"7","bankname":"A"}] yields
     * one entry with bankId "7". Null input returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static List<BankInfo> parseList(String jsonStr) {
        Type type = new TypeToken<ArrayList<BankInfo>>() {
        }.getType();
        return new Gson().fromJson(jsonStr, type);
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankId);
        dest.writeString(bankName);
    }
}
