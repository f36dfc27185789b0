/*
 * Carries coupon-giving settings, a title, a share tag and nested share data, decoded from JSON by
 * fromJson and passed between components as a Parcelable. writeToParcel and the Parcel constructor
 * must agree on field order, and here shareTag comes before shareInfo even though the fields are
 * declared the other way round.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CouponInfo implements Parcelable {
    /**
     * This is an int, so Gson expects a JSON number for this key, and getIsGivingCoupon returns it
     * unchanged with no mapping to a boolean.
     */
    @SerializedName("isgivingcoupon")
    public int isGivingCoupon;

    @SerializedName("givingcoupontip")
    public String givingCouponTip;

    @SerializedName("coupontitle")
    public String couponTitle;

    @SerializedName("shareinfo")
    public ShareInfo shareInfo;

    @SerializedName("sharetag")
    public String shareTag;

    public CouponInfo() {}

    public String getShareTag() {
        return shareTag;
    }

    public int getIsGivingCoupon() {
        return isGivingCoupon;
    }

    public String getGivingCouponTip() {
        return givingCouponTip;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.isGivingCoupon);
        out.writeString(this.givingCouponTip);
        out.writeString(this.couponTitle);
        out.writeString(this.shareTag);
        // shareInfo is written last and read last with the ShareInfo class loader so the nested
        // type can be resolved; a null value round-trips as null.
        out.writeParcelable(shareInfo, flags);
    }

    public CouponInfo(Parcel in) {
        this.isGivingCoupon = in.readInt();
        this.givingCouponTip = in.readString();
        this.couponTitle = in.readString();
        this.shareTag = in.readString();
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        public CouponInfo createFromParcel(Parcel source) {
            return new CouponInfo(source);
        }

        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };

    public static CouponInfo fromJson(String json){
        return new Gson().fromJson(json,CouponInfo.class);
    }

}
