/*
 * Bundles an AppInfo, a UserInfo and a CommentInfo, which Gson parses from the keys appinfo,
 * userinfo and comment. The three move together through a Parcel. The Parcel constructor and
 * writeToParcel handle them in the same order, each as a nested Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * 安利
 */
public class AmwayInfo implements Parcelable {
    @SerializedName("appinfo")
    private AppInfo appInfo;

    @SerializedName("userinfo")
    private UserInfo userInfo;

    @SerializedName("comment")
    private CommentInfo comment;

    public AmwayInfo() {
    }

    /**
     * Each readParcelable finds the nested class's CREATOR through the given class loader, and a
     * field written as null is read back as null. The CommentInfo read here parcels its own
     * AppInfo and UserInfo in turn.
     */
    public AmwayInfo(Parcel in) {
        appInfo = in.readParcelable(AmwayInfo.class.getClassLoader());
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        comment = in.readParcelable(CommentInfo.class.getClassLoader());
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public CommentInfo getComment() {
        return comment;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(comment, flags);
    }

    public static final Creator<AmwayInfo> CREATOR = new Creator<AmwayInfo>() {
        @Override
        public AmwayInfo createFromParcel(Parcel in) {
            return new AmwayInfo(in);
        }

        @Override
        public AmwayInfo[] newArray(int size) {
            return new AmwayInfo[size];
        }
    };
}
