/*
 * Holds the personal center data: month, week and total ranking lists, an app list and the user
 * info. Each is a public field with a matching getter and setter. The outer fields carry no
 * SerializedName, so JSON keys would have to match the field names. The nested PersonalUserInfo
 * wraps a single UserInfo under the userinfo key and can be parcelled on its own.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.android.common.entity.UserRankingInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.List;

public class PersonalCenterResp {

    public List<UserRankingInfo> monthRankingList;

    public List<UserRankingInfo> weekRankingList;

    public List<AppInfo> appList;

    public List<UserRankingInfo> totalRankingList;

    public UserInfo userInfo;

    public List<UserRankingInfo> getMonthRankingList() {
        return monthRankingList;
    }

    public List<UserRankingInfo> getWeekRankingList() {
        return weekRankingList;
    }

    public List<AppInfo> getAppList() {
        return appList;
    }

    public List<UserRankingInfo> getTotalRankingList() {
        return totalRankingList;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setMonthRankingList(List<UserRankingInfo> monthRankingList) {
        this.monthRankingList = monthRankingList;
    }

    public void setWeekRankingList(List<UserRankingInfo> weekRankingList) {
        this.weekRankingList = weekRankingList;
    }

    public void setAppList(List<AppInfo> appList) {
        this.appList = appList;
    }

    public void setTotalRankingList(List<UserRankingInfo> totalRankingList) {
        this.totalRankingList = totalRankingList;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Its whole parcel is one nested Parcelable, the UserInfo. After the no-argument constructor
     * that field is null until Gson or the Parcel constructor fills it.
     */
    public static class PersonalUserInfo implements Parcelable {

        @SerializedName("userinfo")
        private UserInfo userInfo;

        public PersonalUserInfo() {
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
            // writeParcelable stores the class name ahead of the contents, so the reader needs a
            // class loader that can load UserInfo. A null userInfo is written as null and read
            // back as null.
            dest.writeParcelable(this.userInfo, flags);
        }

        public PersonalUserInfo(Parcel in) {
            // UserInfo's own class loader resolves the class name that writeParcelable stored.
            this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        }

        public static final Creator<PersonalUserInfo> CREATOR = new Creator<PersonalUserInfo>() {
            @Override
            public PersonalUserInfo createFromParcel(Parcel source) {
                return new PersonalUserInfo(source);
            }

            @Override
            public PersonalUserInfo[] newArray(int size) {
                return new PersonalUserInfo[size];
            }
        };
    }
}
