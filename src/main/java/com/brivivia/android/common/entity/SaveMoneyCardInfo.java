/*
 * Describes one discount-card offer: id, tag, name, a float price, a separate price text and a
 * selling hint. Gson fills it from JSON, and it travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the six values in the same
 * order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SaveMoneyCardInfo implements Parcelable {

    public static final Creator<SaveMoneyCardInfo> CREATOR = new Creator<SaveMoneyCardInfo>() {
        @Override
        public SaveMoneyCardInfo createFromParcel(Parcel in) {
            return new SaveMoneyCardInfo(in);
        }

        @Override
        public SaveMoneyCardInfo[] newArray(int size) {
            return new SaveMoneyCardInfo[size];
        }
    };

    /**
     * 折扣卡ID
     */
    @SerializedName("id")
    private String id;

    /**
     * 标签
     */
    @SerializedName("tag")
    private String tag;

    /**
     * 折扣卡名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 折扣卡金额
     */
    @SerializedName("price")
    private float price;

    /**
     * This string is kept apart from the float price, and no code here derives one from the other.
     */
    @SerializedName("price_text")
    private String priceText;

    // 销售提示
    @SerializedName("selling_text")
    private String sellingText;

    /**
     * When Gson builds through this constructor, a missing "price" key leaves price at 0 and
     * missing string keys leave their fields null.
     */
    public SaveMoneyCardInfo() {
    }

    public String getId() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.tag);
        dest.writeString(this.name);
        // writeFloat and readFloat copy the float bits exactly, so price survives the round trip
        // unchanged.
        dest.writeFloat(this.price);
        dest.writeString(this.priceText);
        dest.writeString(this.sellingText);
    }

    /**
     * These reads must match writeToParcel one for one: three strings, a float, then two strings.
     */
    public SaveMoneyCardInfo(Parcel in) {
        this.id = in.readString();
        this.tag = in.readString();
        this.name = in.readString();
        this.price = in.readFloat();
        this.priceText = in.readString();
        this.sellingText = in.readString();
    }

    public String getTag() {
        return tag;
    }

    public String getSellingText() {
        return sellingText;
    }
}
