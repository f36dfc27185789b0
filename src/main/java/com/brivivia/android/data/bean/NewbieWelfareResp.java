/*
 * Holds the newbie welfare response in two parts. The newbie info carries a coupon list, text
 * fields and two int statuses. The gift info carries an app gift list and a pay card status. Gson
 * fills the nested classes' private fields by their SerializedName keys. The outer class has no
 * annotations, so a Gson parse of it would use the keys newbieInfo and giftInfo. Both nested
 * classes are Parcelable, and each one's write and read code must follow the same field order.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.android.common.entity.AppGiftInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

public class NewbieWelfareResp {

    public NewbieInfo newbieInfo;

    public NewbieAppGiftInfo giftInfo;

    /**
     * Named getAppGift, but it returns the giftInfo field, which is null until setGiftInfo runs or
     * a parse fills it.
     */
    public NewbieAppGiftInfo getAppGift() {
        return giftInfo;
    }

    public NewbieInfo getNewbieInfo() {
        return newbieInfo;
    }

    public void setGiftInfo(NewbieAppGiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setNewbieInfo(NewbieInfo newbieInfo) {
        this.newbieInfo = newbieInfo;
    }

    /**
     * Parcels its six fields as int, string, typed list, int, string, string, in that order.
     * writeToParcel and the Parcel constructor must both keep this sequence, or every later field
     * reads the wrong bytes.
     */
    public static class NewbieInfo implements Parcelable {

        @SerializedName("experience_card_status")
        private int experienceCardStatus;

        @SerializedName("price_desc")
        private String priceDesc;

        @SerializedName("coupon_list")
        private List<CouponInfo> couponList;

        @SerializedName("receive_status")
        private int receiveStatus;

        @SerializedName("card_banner")
        private String cardBanner;

        @SerializedName("activity_rule")
        private String activityRule;

        /**
         * The Parcelable contract requires this public static field, named exactly CREATOR.
         * Android uses it to rebuild single instances and arrays.
         */
        public static final Creator<NewbieInfo> CREATOR = new Creator<NewbieInfo>() {
            @Override
            public NewbieInfo createFromParcel(Parcel source) {
                return new NewbieInfo(source);
            }

            @Override
            public NewbieInfo[] newArray(int size) {
                return new NewbieInfo[size];
            }
        };

        public String getCardBanner() {
            return cardBanner;
        }

        public int getReceiveStatus() {
            return receiveStatus;
        }

        public List<CouponInfo> getCouponList() {
            return couponList;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        /**
         * Zero declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getActivityRule() {
            return activityRule;
        }

        public int getExperienceCardStatus() {
            return experienceCardStatus;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.experienceCardStatus);
            dest.writeString(this.priceDesc);
            // writeTypedList writes a marker for a null list, so a null couponList comes back as
            // null from createTypedArrayList, not as an empty list.
            dest.writeTypedList(this.couponList);
            dest.writeInt(this.receiveStatus);
            dest.writeString(this.cardBanner);
            dest.writeString(this.activityRule);
        }

        /**
         * Leaves both statuses at 0 and the strings and list at null. Gson can use this
         * constructor when parsing.
         */
        public NewbieInfo() {

        }

        public NewbieInfo(Parcel in) {
            this.experienceCardStatus = in.readInt();
            this.priceDesc = in.readString();
            // Rebuilds each element through CouponInfo.CREATOR. This works only because the list
            // was written with writeTypedList.
            this.couponList = in.createTypedArrayList(CouponInfo.CREATOR);
            this.receiveStatus = in.readInt();
            this.cardBanner = in.readString();
            this.activityRule = in.readString();
        }
    }

    public static class NewbieAppGiftInfo implements Parcelable {

        @SerializedName("list")
        private List<AppGiftInfo> giftList;
        @SerializedName("pay_card_status")
        private int payCardStatus;

        public static final Creator<NewbieAppGiftInfo> CREATOR = new Creator<NewbieAppGiftInfo>() {
            @Override
            public NewbieAppGiftInfo createFromParcel(Parcel source) {
                return new NewbieAppGiftInfo(source);
            }

            @Override
            public NewbieAppGiftInfo[] newArray(int size) {
                return new NewbieAppGiftInfo[size];
            }
        };

        /**
         * Returns payCardStatus, the value read from the pay_card_status key.
         */
        public int getReceiveStatus() {
            return payCardStatus;
        }

        public List<AppGiftInfo> getAppList() {
            return giftList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.giftList);
            dest.writeInt(this.payCardStatus);
        }

        public NewbieAppGiftInfo() {
        }

        /**
         * Reads in the order writeToParcel wrote: the gift list first, then the status int.
         */
        public NewbieAppGiftInfo(Parcel in) {
            this.giftList = in.createTypedArrayList(AppGiftInfo.CREATOR);
            this.payCardStatus = in.readInt();
        }
    }
}
