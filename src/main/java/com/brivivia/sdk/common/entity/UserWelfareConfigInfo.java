/*
 * Holds the welfare-centre settings: a coupon-giving flag, its tip, the coupon title, a share tag
 * and a nested ShareInfo. In fromJson, Gson fills the nested object from the "shareinfo" JSON
 * object using ShareInfo's own annotations. On the Parcel path, the nested object is stored with
 * writeParcelable so that ShareInfo's CREATOR can rebuild it.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 福利中心/后台配置信息
 */
public class UserWelfareConfigInfo implements Parcelable {
    /**
     * 是否赠送礼券
     */
    @SerializedName("isgivingcoupon")
    private int isGivingCoupon;
    /**
     * Filled from the "givingcoupontip" key. In the parcel it is written and read second, right
     * after isGivingCoupon.
     */
    @SerializedName("givingcoupontip")
    private String givingCouponTip;

    /**
     * 福利中心领取礼券标题
     */
    @SerializedName("coupontitle")
    private String couponTitle;

    /**
     * 分享字段
     */
    @SerializedName("sharetag")
    private String shareTag;

    /**
     * 分享信息
     */
    @SerializedName("shareinfo")
    private ShareInfo shareInfo;

    public UserWelfareConfigInfo() {
    }

    public UserWelfareConfigInfo(Parcel in) {
        isGivingCoupon = in.readInt();
        givingCouponTip = in.readString();
        couponTitle = in.readString();
        shareTag = in.readString();
        // ShareInfo's class loader is passed so that the nested object's class can be resolved. A
        // shareInfo that was null when written comes back as null.
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
    }

    public static final Creator<UserWelfareConfigInfo> CREATOR = new Creator<UserWelfareConfigInfo>() {
        @Override
        public UserWelfareConfigInfo createFromParcel(Parcel in) {
            return new UserWelfareConfigInfo(in);
        }

        @Override
        public UserWelfareConfigInfo[] newArray(int size) {
            return new UserWelfareConfigInfo[size];
        }
    };

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getShareTag() {
        return shareTag;
    }

    public int getIsGivingCoupon() {
        return isGivingCoupon;
    }

    public String getGivingCouponTip() {
        return givingCouponTip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isGivingCoupon);
        dest.writeString(givingCouponTip);
        dest.writeString(couponTitle);
        dest.writeString(shareTag);
        // Written last and with the same flags, so the constructor must read it last.
        dest.writeParcelable(shareInfo, flags);
    }

    public static UserWelfareConfigInfo fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, UserWelfareConfigInfo.class);
    }

    public String getCouponTitle() {
        return couponTitle;
    }
}
