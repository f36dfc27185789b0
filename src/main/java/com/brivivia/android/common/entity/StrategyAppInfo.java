/*
 * Pairs an AppInfo from the "app_obj" key with an int login status. Gson parses it from JSON, and
 * Android moves it as a Parcelable. The AppInfo is written before the int, and the Parcel
 * constructor must read them in that same order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;

public class StrategyAppInfo implements Parcelable {

    public static final Creator<StrategyAppInfo> CREATOR = new Creator<StrategyAppInfo>() {
        @Override
        public StrategyAppInfo createFromParcel(Parcel in) {
            return new StrategyAppInfo(in);
        }

        @Override
        public StrategyAppInfo[] newArray(int size) {
            return new StrategyAppInfo[size];
        }
    };

    /**
     * 合集对应的App
     */
    @SerializedName("app_obj")
    private AppInfo appInfo;

    /**
     * 用户登录状态
     */
    @SerializedName("login_status")
    private int loginStatus;

    /**
     * Gson uses this constructor; a missing "login_status" leaves loginStatus at 0 and a missing
     * "app_obj" leaves appInfo null.
     */
    public StrategyAppInfo() {
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null appInfo is written as null and comes back as null.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeInt(this.loginStatus);
    }

    public StrategyAppInfo(Parcel in) {
        // The class loader of AppInfo lets readParcelable rebuild the nested object.
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.loginStatus = in.readInt();
    }
}
