/*
 * Pairs an AppInfo with its Coupon list, as Gson fills them from the app and couponlist keys. Both
 * are parcelled as a nested Parcelable followed by a typed list. The Parcel constructor must read
 * them back in that order, rebuilding the coupons through Coupon.CREATOR.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.AppInfo;
import app.model.Coupon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 应用及其优惠券列表
 */

public class AppCoupons implements Parcelable{
    @SerializedName("app")
    public AppInfo app;

    @SerializedName("couponlist")
    public List<Coupon> couponList;

    public AppCoupons() {
    }

    public AppInfo getApp() {
        return app;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.app, flags);
        dest.writeTypedList(this.couponList);
    }

    public AppCoupons(Parcel in) {
        // readParcelable needs a class loader that can find AppInfo, and passing AppInfo's own
        // loader covers that.
        this.app = in.readParcelable(AppInfo.class.getClassLoader());
        this.couponList = in.createTypedArrayList(Coupon.CREATOR);
    }

    public static final Parcelable.Creator<AppCoupons> CREATOR = new Parcelable.Creator<AppCoupons>() {
        @Override
        public AppCoupons createFromParcel(Parcel source) {
            return new AppCoupons(source);
        }

        @Override
        public AppCoupons[] newArray(int size) {
            return new AppCoupons[size];
        }
    };
}
