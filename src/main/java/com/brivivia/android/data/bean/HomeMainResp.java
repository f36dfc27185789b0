/*
 * Collects the first part of a home screen: banners, top entrance items, a single recommended app,
 * two rolling message lists and a welfare game list. The outer holder has no SerializedName keys
 * and is not Parcelable, so its public fields are set directly or through setters. The nested
 * section types are mapped by Gson through their keys and carried between components as
 * Parcelables. Each nested type writes its fields in the order its Parcel constructor reads them
 * back.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页 - 第一部分HomeMainResponse
 */
public class HomeMainResp {

    public List<BannerInfo> bannerList;

    public List<TopEntranceInfo> topEntranceList;

    public HomeRecOneInfo recOneInfo;

    /**
     * rollMsgList1 and rollMsgList2 share the RollMsgInfo type and are told apart only by the
     * field that holds them.
     */
    public List<RollMsgInfo> rollMsgList1;

    public List<RollMsgInfo> rollMsgList2;

    public HomeWelfareGamesInfo welfareGamesInfo;

    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public HomeRecOneInfo getRecOneInfo() {
        return recOneInfo;
    }

    public HomeWelfareGamesInfo getWelfareGamesInfo() {
        return welfareGamesInfo;
    }

    public List<RollMsgInfo> getRollMsgList2() {
        return rollMsgList2;
    }

    public List<RollMsgInfo> getRollMsgList1() {
        return rollMsgList1;
    }

    public List<TopEntranceInfo> getTopEntranceList() {
        return topEntranceList;
    }

    public void setBannerList(List<BannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setRecOneInfo(HomeRecOneInfo recOneInfo) {
        this.recOneInfo = recOneInfo;
    }

    public void setWelfareGamesInfo(HomeWelfareGamesInfo welfareGamesInfo) {
        this.welfareGamesInfo = welfareGamesInfo;
    }

    public void setRollMsgList2(List<RollMsgInfo> rollMsgList2) {
        this.rollMsgList2 = rollMsgList2;
    }

    public void setRollMsgList1(List<RollMsgInfo> rollMsgList1) {
        this.rollMsgList1 = rollMsgList1;
    }

    public void setTopEntranceList(List<TopEntranceInfo> topEntranceList) {
        this.topEntranceList = topEntranceList;
    }

    /**
     * Pairs an "ext" string with the app list under "list".
     */
    public static class HomeWelfareGamesInfo implements Parcelable {

        @SerializedName("ext")
        private String ext;

        @SerializedName("list")
        private List<AppInfo> appList;

        @Override
        public int describeContents() {
            // Returns 0 because no parcelled field is a file descriptor.
            return 0;
        }

        public HomeWelfareGamesInfo() {

        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // ext is written first, then the list. The constructor reads in this same order, and a
            // null list comes back as null.
            parcel.writeString(this.ext);
            parcel.writeTypedList(appList);
        }

        public HomeWelfareGamesInfo(Parcel in) {
            this.ext = in.readString();
            this.appList = in.createTypedArrayList(AppInfo.CREATOR);
        }


        public List<AppInfo> getAppList() {
            return appList;
        }

        public String getExt() {
            return this.ext;
        }

        public static final Creator<HomeWelfareGamesInfo> CREATOR = new Creator<HomeWelfareGamesInfo>() {
            @Override
            public HomeWelfareGamesInfo createFromParcel(Parcel source) {
                return new HomeWelfareGamesInfo(source);
            }

            @Override
            public HomeWelfareGamesInfo[] newArray(int size) {
                return new HomeWelfareGamesInfo[size];
            }
        };

    }

    /**
     * One recommended app with a title and an is_coupon int. The app is a single nested object
     * under "app_obj" rather than a list.
     */
    public static class HomeRecOneInfo implements Parcelable {

        @SerializedName("title")
        private String title;

        @SerializedName("is_coupon")
        private int isCoupon;

        @SerializedName("app_obj")
        private AppInfo appInfo;

        public HomeRecOneInfo() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.title);
            parcel.writeInt(this.isCoupon);
            // writeParcelable stores the object's class name before its data, or a null marker
            // when appInfo is null. This is what lets the constructor rebuild it with
            // readParcelable. The flags argument is passed on unchanged.
            parcel.writeParcelable(this.appInfo, i);
        }

        public HomeRecOneInfo(Parcel in) {
            this.title = in.readString();
            this.isCoupon = in.readInt();
            // readParcelable needs a class loader that can resolve the class named in the Parcel.
            // AppInfo's own loader is passed for that, and the call returns null when a null was
            // written.
            this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        }

        public AppInfo getAppInfo() {
            return appInfo;
        }

        public int getIsCoupon() {
            return isCoupon;
        }

        public String getTitle() {
            return title;
        }

        public static final Creator<HomeRecOneInfo> CREATOR = new Creator<HomeRecOneInfo>() {
            @Override
            public HomeRecOneInfo createFromParcel(Parcel source) {
                return new HomeRecOneInfo(source);
            }

            @Override
            public HomeRecOneInfo[] newArray(int size) {
                return new HomeRecOneInfo[size];
            }
        };

    }

    /**
     * An int type paired with a rolling message list under "list". The type field is public and
     * also has a getter.
     */
    public static class HomeMsgBannerInfo implements Parcelable {

        @SerializedName("type")
        public int type;

        @SerializedName("list")
        private List<RollMsgInfo> rollMsgList;

        public HomeMsgBannerInfo() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // type is written before the list and read before it in the constructor. The list is
            // rebuilt through RollMsgInfo.CREATOR.
            parcel.writeInt(this.type);
            parcel.writeTypedList(this.rollMsgList);
        }

        public HomeMsgBannerInfo(Parcel in) {
            this.type = in.readInt();
            this.rollMsgList = in.createTypedArrayList(RollMsgInfo.CREATOR);
        }

        public List<RollMsgInfo> getRollMsgList() {
            return rollMsgList;
        }

        public int getType() {
            return type;
        }

        public static final Creator<HomeMsgBannerInfo> CREATOR = new Creator<HomeMsgBannerInfo>() {
            @Override
            public HomeMsgBannerInfo createFromParcel(Parcel source) {
                return new HomeMsgBannerInfo(source);
            }

            @Override
            public HomeMsgBannerInfo[] newArray(int size) {
                return new HomeMsgBannerInfo[size];
            }
        };

    }
}
