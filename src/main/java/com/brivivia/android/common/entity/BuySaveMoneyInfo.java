/*
 * Holds one purchase record with a card name, an amount and a time. All three are kept as the
 * strings Gson reads from card_name, money and inserttime, and the record passes through a Parcel.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 购买记录信息
 */
public class BuySaveMoneyInfo implements Parcelable {

    @SerializedName("card_name")
    private String cardName;

    // 购买金额
    @SerializedName("money")
    private String money;

    // 购买时间
    @SerializedName("inserttime")
    private String insertTime;

    public BuySaveMoneyInfo() {

    }

    /**
     * The Parcel order is insertTime, money, cardName, the reverse of the field declarations.
     * writeToParcel uses the same order, and it is that pairing, not declaration order, that must
     * be kept.
     */
    public BuySaveMoneyInfo(Parcel in) {
        insertTime = in.readString();
        money = in.readString();
        cardName = in.readString();
    }

    public String getCardName() {
        return cardName;
    }

    public String getMoney() {
        return money;
    }

    public String getInsertTime() {
        return insertTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(insertTime);
        dest.writeString(money);
        dest.writeString(cardName);
    }

    public static final Creator<BuySaveMoneyInfo> CREATOR = new Creator<BuySaveMoneyInfo>() {
        @Override
        public BuySaveMoneyInfo createFromParcel(Parcel in) {
            return new BuySaveMoneyInfo(in);
        }

        @Override
        public BuySaveMoneyInfo[] newArray(int size) {
            return new BuySaveMoneyInfo[size];
        }
    };
}
