/*
 * Holds one product entry with a month description, prices, a coin value, a level, two flags and
 * an icon. It appears as an element of VipInfo's vipList and is passed as a Parcelable, including
 * inside that typed list. Prices and money stay strings, so no arithmetic or formatting happens
 * here.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipProduct implements Parcelable {
    @SerializedName("monthdesc")
    public String monthDesc;

    @SerializedName("price")
    public String price;

    @SerializedName("originalprice")
    public String originalPrice;

    @SerializedName("money")
    public String money;

    @SerializedName("coin")
    public String coin;

    @SerializedName("vip_level")
    public int vipLevel;

    /**
     * Gson expects JSON booleans for isrecommend and isdiscount; a number such as 1 makes parsing
     * fail with an exception rather than convert.
     */
    @SerializedName("isrecommend")
    public boolean isRecommend;

    @SerializedName("isdiscount")
    public boolean isDiscount;

    @SerializedName("icon")
    public String icon;

    public VipProduct() {}

    public String getMoney() {
        return money;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getCoin() {
        return coin;
    }

    public String getMonthDesc() {
        return monthDesc;
    }

    public String getIcon() {
        return icon;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * vipLevel is the only int and sits between coin and the two flag bytes; reading it at another
     * position would misalign every later value.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.monthDesc);
        out.writeString(this.price);
        out.writeString(this.originalPrice);
        out.writeString(this.money);
        out.writeString(this.coin);
        out.writeInt(this.vipLevel);
        // Each flag is stored as one byte, 1 for true and 0 for false, and the constructor turns
        // any nonzero byte back into true. isRecommend comes before isDiscount on both sides.
        out.writeByte(this.isRecommend ? (byte) 1 : (byte) 0);
        out.writeByte(this.isDiscount ? (byte) 1 : (byte) 0);
        out.writeString(this.icon);
    }

    public VipProduct(Parcel in) {
        this.monthDesc = in.readString();
        this.price = in.readString();
        this.originalPrice = in.readString();
        this.money = in.readString();
        this.coin = in.readString();
        this.vipLevel = in.readInt();
        this.isRecommend = in.readByte() != 0;
        this.isDiscount = in.readByte() != 0;
        this.icon = in.readString();
    }

    public static final Creator<VipProduct> CREATOR = new Creator<VipProduct>() {
        @Override
        public VipProduct createFromParcel(Parcel source) {
            return new VipProduct(source);
        }

        @Override
        public VipProduct[] newArray(int size) {
            return new VipProduct[size];
        }
    };
}
