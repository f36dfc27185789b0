/*
 * Describes the save-money card screen: text fields, an int card status, a card list and one
 * recommended purchase. The top-level class is not Parcelable; its fields are reached only through
 * the getters here. SaveMoneyRecInfo groups one recommended card, two int amounts and a main text,
 * and it parcels the card first.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;

import java.util.List;

/**
 * Page data for the save-money card screen, filled from JSON through the SerializedName names; only
 * cardStatus can be changed after parsing.
 */
public class SaveMoneyCardPageResp {

    @SerializedName("remaining_text")
    private String remainingText;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("minor_desc")
    private String minorDesc;

    @SerializedName("content")
    private String content;

    /**
     * This is the only field with a setter, so it can be updated in place without parsing the page
     * again.
     */
    @SerializedName("card_status")
    private int cardStatus;

    /**
     * Null when the list key is absent from the JSON, because Gson leaves the field at its default
     * instead of creating an empty list.
     */
    @SerializedName("list")
    private List<SaveMoneyCardInfo> cardList;

    @SerializedName("recommend_buy_info")
    private SaveMoneyRecInfo recommendBuyInfo;

    public String getContent() {
        return content;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public String getDesc() {
        return desc;
    }

    public String getMinorDesc() {
        return minorDesc;
    }

    public List<SaveMoneyCardInfo> getCardList() {
        return cardList;
    }

    public String getRemainingText() {
        return remainingText;
    }

    public SaveMoneyRecInfo getRecommendBuyInfo() {
        return recommendBuyInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public static class SaveMoneyRecInfo implements Parcelable {

        @SerializedName("card_info")
        private SaveMoneyCardInfo cardInfo;

        /**
         * money and limitMoney are plain ints; nothing here gives them a unit or a scale.
         */
        @SerializedName("money")
        private int money;

        @SerializedName("limit_money")
        private int limitMoney;

        @SerializedName("main_text")
        private String mainText;

        /**
         * Android rebuilds parcelled instances through this CREATOR, which calls the Parcel
         * constructor below.
         */
        public static final Creator<SaveMoneyRecInfo> CREATOR = new Creator<SaveMoneyRecInfo>() {
            @Override
            public SaveMoneyRecInfo createFromParcel(Parcel source) {
                return new SaveMoneyRecInfo(source);
            }

            @Override
            public SaveMoneyRecInfo[] newArray(int size) {
                return new SaveMoneyRecInfo[size];
            }
        };

        public int getLimitMoney() {
            return limitMoney;
        }

        public String getMainText() {
            return mainText;
        }

        public int getMoney() {
            return money;
        }

        public SaveMoneyCardInfo getCardInfo() {
            return cardInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes card, money, limitMoney, then mainText, the same order the Parcel constructor
         * reads. The nested card is written together with its class name.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.cardInfo, flags);
            dest.writeInt(this.money);
            dest.writeInt(this.limitMoney);
            dest.writeString(this.mainText);
        }

        public SaveMoneyRecInfo() {
        }

        public SaveMoneyRecInfo(Parcel in) {
            // Uses SaveMoneyCardInfo's class loader to resolve the class name that writeParcelable
            // stored. The result is null if the card was null when written.
            this.cardInfo = in.readParcelable(SaveMoneyCardInfo.class.getClassLoader());
            this.money = in.readInt();
            this.limitMoney = in.readInt();
            this.mainText = in.readString();
        }
    }
}
