/*
 * Pairs one AppInfo with its list of CouponInfo, which Gson fills from the keys app and
 * couponlist. Both travel through a Parcel in a fixed order: the app first, then the list.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

/**
 * APP优惠信息列表
 */
public class AppCouponListInfo implements Parcelable {
    @SerializedName("app")
    private AppInfo app;

    @SerializedName("couponlist")
    private List<CouponInfo> couponList;

    public AppCouponListInfo() {

    }

    /**
     * The app goes through readParcelable, which stores the class name with the object. The
     * coupons use the typed-list form, which relies on CouponInfo.CREATOR; a null list is written
     * and read back as null.
     */
    public AppCouponListInfo(Parcel in) {
        app = in.readParcelable(AppInfo.class.getClassLoader());
        couponList = in.createTypedArrayList(CouponInfo.CREATOR);
    }

    public AppInfo getApp() {
        return app;
    }

    public List<CouponInfo> getCouponList() {
        return couponList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(app, flags);
        dest.writeTypedList(couponList);
    }

    public static final Creator<AppCouponListInfo> CREATOR = new Creator<AppCouponListInfo>() {
        @Override
        public AppCouponListInfo createFromParcel(Parcel in) {
            return new AppCouponListInfo(in);
        }

        @Override
        public AppCouponListInfo[] newArray(int size) {
            return new AppCouponListInfo[size];
        }
    };
}
