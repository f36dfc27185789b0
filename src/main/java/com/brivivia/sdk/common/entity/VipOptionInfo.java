/*
 * Describes one VIP purchase option: month text, price, original price, money, coin, level, the
 * recommended and discount flags, and an icon. VipInfo holds a list of these and parcels them
 * through this class's CREATOR and writeToParcel, so the layout here is nested inside VipInfo's
 * parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipOptionInfo implements Parcelable {

    /**
     * 月份描述
     */
    @SerializedName("monthdesc")
    private String monthDesc;
    /**
     * 价格
     */
    @SerializedName("price")
    private String price;
    /**
     * 原价
     */
    @SerializedName("originalprice")
    private String originalPrice;

    /**
     * 金额
     */
    @SerializedName("money")
    private String money;
    /**
     * 币
     */
    @SerializedName("coin")
    private String coin;

    /**
     * 是否推荐
     */
    @SerializedName("isrecommend")
    private boolean isRecommend;

    /**
     * 是否折扣
     */
    @SerializedName("isdiscount")
    private boolean isDiscount;

    /**
     * vip等级
     */
    @SerializedName("vip_level")
    private int vipLevel;

    /**
     * 图标
     */
    @SerializedName("icon")
    private String icon;

    public VipOptionInfo() {
    }


    /**
     * The parcel order differs from the field order: vipLevel comes after coin and before the two
     * flags. This constructor and writeToParcel must keep that shared order.
     */
    public VipOptionInfo(Parcel in) {
        monthDesc = in.readString();
        price = in.readString();
        originalPrice = in.readString();
        money = in.readString();
        coin = in.readString();
        vipLevel = in.readInt();
        // Each flag is stored as one byte. Reading treats any nonzero byte as true, while writing
        // only ever produces 1 or 0.
        isRecommend = in.readByte() != 0;
        isDiscount = in.readByte() != 0;
        icon = in.readString();
    }

    /**
     * Used by VipInfo's createTypedArrayList to rebuild each element of its option list.
     */
    public static final Creator<VipOptionInfo> CREATOR = new Creator<VipOptionInfo>() {
        @Override
        public VipOptionInfo createFromParcel(Parcel in) {
            return new VipOptionInfo(in);
        }

        @Override
        public VipOptionInfo[] newArray(int size) {
            return new VipOptionInfo[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(monthDesc);
        dest.writeString(price);
        dest.writeString(originalPrice);
        dest.writeString(money);
        dest.writeString(coin);
        dest.writeInt(vipLevel);
        // true becomes byte 1 and false becomes byte 0; for example, a recommended option with no
        // discount writes 1 and then 0.
        dest.writeByte((byte) (isRecommend ? 1 : 0));
        dest.writeByte((byte) (isDiscount ? 1 : 0));
        dest.writeString(icon);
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
}
