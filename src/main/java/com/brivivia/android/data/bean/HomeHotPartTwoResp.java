/*
 * Collects the sections of a home screen response into one holder: banners, an extra block, app
 * lists, class app lists, amway entries, a ranking block and several nested section types. The
 * holder itself has no SerializedName keys and is not Parcelable. Its fourteen public fields are
 * set directly or through setters and read through getters. Each nested section type is
 * Parcelable, is mapped from JSON by SerializedName, writes its fields in the order its Parcel
 * constructor reads them, and is rebuilt by its CREATOR. Three fields share HomeCommonAppListInfo,
 * so a change to that type affects all three slots.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.AllRankAppInfo;
import com.brivivia.android.common.entity.AmwayInfo;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.ClassAppListInfo;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页 - 第二部分
 */
public class HomeHotPartTwoResp {

    public List<BannerInfo> bannerList;

    public HomeHotExtra.ExtraInfo extra;

    public List<AppInfo> appList;

    public List<ClassAppListInfo> classAppLists;

    public List<AmwayInfo> amwayList;

    public AllRankAppInfo allRankAppInfo;

    public HomeH5GoodAppInfo h5GoodAppInfo;

    public HomeClassInfo classInfo;

    /**
     * This is one of three slots typed HomeCommonAppListInfo; commonAppList1 and commonAppList2
     * use the same type. The slots can be told apart only by the field that holds them, not by
     * their content.
     */
    public HomeCommonAppListInfo commonAppList3;

    public HomeTopicAppInfo topicAppInfo;

    public HomeCommonAppListInfo commonAppList1;

    public HomeCommonAppListInfo commonAppList2;

    public HomeGoodsInfo goodsInfo;

    public HomeNewServerAppInfo newServerAppInfo;

    public void setTopicAppInfo(HomeTopicAppInfo topicAppInfo) {
        this.topicAppInfo = topicAppInfo;
    }

    public void setCommonAppList1(HomeCommonAppListInfo commonAppList1) {
        this.commonAppList1 = commonAppList1;
    }

    public AllRankAppInfo getAllRankAppInfo() {
        return allRankAppInfo;
    }

    public List<AmwayInfo> getAmwayList() {
        return amwayList;
    }

    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public List<ClassAppListInfo> getClassAppLists() {
        return classAppLists;
    }

    public List<AppInfo> getAppList() {
        return appList;
    }

    public HomeHotExtra.ExtraInfo getExtra() {
        return extra;
    }

    public HomeCommonAppListInfo getCommonAppList3() {
        return commonAppList3;
    }

    public HomeClassInfo getClassInfo() {
        return classInfo;
    }

    public HomeGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public HomeH5GoodAppInfo getH5GoodAppInfo() {
        return h5GoodAppInfo;
    }

    public HomeNewServerAppInfo getNewServerAppInfo() {
        return newServerAppInfo;
    }

    public HomeCommonAppListInfo getCommonAppList2() {
        return commonAppList2;
    }

    public HomeTopicAppInfo getTopicAppInfo() {
        return topicAppInfo;
    }

    public HomeCommonAppListInfo getCommonAppList1() {
        return commonAppList1;
    }

    public void setAllRankAppInfo(AllRankAppInfo allRankAppInfo) {
        this.allRankAppInfo = allRankAppInfo;
    }

    public void setAmwayList(List<AmwayInfo> amwayList) {
        this.amwayList = amwayList;
    }

    public void setBannerList(List<BannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setClassAppLists(List<ClassAppListInfo> classAppLists) {
        this.classAppLists = classAppLists;
    }

    public void setAppList(List<AppInfo> appList) {
        this.appList = appList;
    }

    public void setExtra(HomeHotExtra.ExtraInfo extra) {
        this.extra = extra;
    }

    public void setCommonAppList3(HomeCommonAppListInfo commonAppList3) {
        this.commonAppList3 = commonAppList3;
    }

    public void setClassInfo(HomeClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    public void setGoodsInfo(HomeGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setH5GoodAppInfo(HomeH5GoodAppInfo h5GoodAppInfo) {
        this.h5GoodAppInfo = h5GoodAppInfo;
    }

    public void setNewServerAppInfo(HomeNewServerAppInfo newServerAppInfo) {
        this.newServerAppInfo = newServerAppInfo;
    }

    public void setCommonAppList2(HomeCommonAppListInfo commonAppList2) {
        this.commonAppList2 = commonAppList2;
    }

    /**
     * A titled app list: showName from "showname", plus the apps under the JSON key "list". It is
     * used for commonAppList1, commonAppList2 and commonAppList3.
     */
    public static class HomeCommonAppListInfo implements Parcelable {

        @SerializedName("list")
        private List<AppInfo> appList;

        @SerializedName("showname")
        private String showName;

        public HomeCommonAppListInfo() {

        }

        @Override
        public int describeContents() {
            // Returns 0 because no parcelled field is a file descriptor. The same holds for every
            // nested type in this holder.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // showName is written before the list and read first in the Parcel constructor. A null
            // app list travels as -1 and is rebuilt as null.
            parcel.writeString(this.showName);
            parcel.writeTypedList(this.appList);
        }

        public HomeCommonAppListInfo(Parcel in) {
            this.showName = in.readString();
            // Elements are rebuilt through AppInfo.CREATOR, matching the AppInfo elements written
            // by writeTypedList.
            this.appList = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public List<AppInfo> getAppList() {
            return appList;
        }

        public String getShowName() {
            return showName;
        }

        public static final Creator<HomeCommonAppListInfo> CREATOR = new Creator<HomeCommonAppListInfo>() {
            @Override
            public HomeCommonAppListInfo createFromParcel(Parcel source) {
                return new HomeCommonAppListInfo(source);
            }

            @Override
            public HomeCommonAppListInfo[] newArray(int size) {
                return new HomeCommonAppListInfo[size];
            }
        };
    }

    /**
     * An app list paired with a "servertime" value. The value is held as a long, so a JSON number
     * beyond the int range still fits.
     */
    public static class HomeNewServerAppInfo implements Parcelable {

        @SerializedName("servertime")
        private long serverTime;

        @SerializedName("list")
        private List<AppInfo> appList;

        public HomeNewServerAppInfo() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // writeLong must be paired with readLong. Reading this slot with readInt would take
            // only four of the eight bytes and shift every later read, including the list.
            parcel.writeLong(this.serverTime);
            parcel.writeTypedList(this.appList);
        }

        public HomeNewServerAppInfo(Parcel in) {
            this.serverTime = in.readLong();
            this.appList = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public List<AppInfo> getAppList() {
            return appList;
        }

        public long getServerTime() {
            return serverTime;
        }

        public static final Creator<HomeNewServerAppInfo> CREATOR = new Creator<HomeNewServerAppInfo>() {
            @Override
            public HomeNewServerAppInfo createFromParcel(Parcel source) {
                return new HomeNewServerAppInfo(source);
            }

            @Override
            public HomeNewServerAppInfo[] newArray(int size) {
                return new HomeNewServerAppInfo[size];
            }
        };
    }

    /**
     * Wraps the goods list found under the JSON key "list". Several sibling types read that same
     * key, so the type chosen for a field decides how the array's elements are parsed.
     */
    public static class HomeGoodsInfo implements Parcelable {

        @SerializedName("list")
        private List<GoodsInfo> goodsList;

        public HomeGoodsInfo() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The list is the only parcelled state. The constructor must rebuild it with
            // GoodsInfo.CREATOR, the same element type that was written.
            parcel.writeTypedList(this.goodsList);
        }

        public HomeGoodsInfo(Parcel in) {
            this.goodsList = in.createTypedArrayList(GoodsInfo.CREATOR);
        }

        public List<GoodsInfo> getGoodsList() {
            return goodsList;
        }

        public static final Creator<HomeGoodsInfo> CREATOR = new Creator<HomeGoodsInfo>() {
            @Override
            public HomeGoodsInfo createFromParcel(Parcel source) {
                return new HomeGoodsInfo(source);
            }

            @Override
            public HomeGoodsInfo[] newArray(int size) {
                return new HomeGoodsInfo[size];
            }
        };
    }

    /**
     * Same shape as HomeGoodsInfo, but the elements under "list" are AppInfo.
     */
    public static class HomeH5GoodAppInfo implements Parcelable {

        @SerializedName("list")
        private List<AppInfo> appList;

        public HomeH5GoodAppInfo() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The only parcelled state; the constructor reads it back with AppInfo.CREATOR.
            parcel.writeTypedList(this.appList);
        }

        public HomeH5GoodAppInfo(Parcel in) {
            this.appList = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public List<AppInfo> getAppList() {
            return appList;
        }

        public static final Creator<HomeH5GoodAppInfo> CREATOR = new Creator<HomeH5GoodAppInfo>() {
            @Override
            public HomeH5GoodAppInfo createFromParcel(Parcel source) {
                return new HomeH5GoodAppInfo(source);
            }

            @Override
            public HomeH5GoodAppInfo[] newArray(int size) {
                return new HomeH5GoodAppInfo[size];
            }
        };

    }

    /**
     * A titled list of classes read from the keys "title" and "classlist".
     */
    public static class HomeClassInfo implements Parcelable {

        @SerializedName("title")
        private String title;

        @SerializedName("classlist")
        private List<ClassInfo> classList;

        public HomeClassInfo() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The title is written first and read first. The class list follows and is rebuilt
            // through ClassInfo.CREATOR.
            parcel.writeString(this.title);
            parcel.writeTypedList(this.classList);
        }

        public HomeClassInfo(Parcel in) {
            this.title = in.readString();
            this.classList = in.createTypedArrayList(ClassInfo.CREATOR);
        }


        public List<ClassInfo> getClassList() {
            return classList;
        }


        public static final Parcelable.Creator<HomeClassInfo> CREATOR = new Parcelable.Creator<HomeClassInfo>() {
            @Override
            public HomeClassInfo createFromParcel(Parcel source) {
                return new HomeClassInfo(source);
            }

            @Override
            public HomeClassInfo[] newArray(int size) {
                return new HomeClassInfo[size];
            }
        };
    }

    /**
     * A titled app list whose apps come from the key "topicapplist" rather than "list". That key
     * is what separates it from HomeCommonAppListInfo, despite the similar shape.
     */
    public static class HomeTopicAppInfo implements Parcelable {


        @SerializedName("title")
        private String title;

        @SerializedName("topicapplist")
        private List<AppInfo> topicAppList;


        public HomeTopicAppInfo() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Title then list, mirrored in the constructor below. Changing one side alone would
            // make the string read consume list data.
            parcel.writeString(this.title);
            parcel.writeTypedList(this.topicAppList);
        }

        public HomeTopicAppInfo(Parcel in) {
            this.title = in.readString();
            this.topicAppList = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public List<AppInfo> getTopicAppList() {
            return topicAppList;
        }

        public String getTitle() {
            return title;
        }

        public static final Parcelable.Creator<HomeTopicAppInfo> CREATOR = new Parcelable.Creator<HomeTopicAppInfo>() {
            @Override
            public HomeTopicAppInfo createFromParcel(Parcel source) {
                return new HomeTopicAppInfo(source);
            }

            @Override
            public HomeTopicAppInfo[] newArray(int size) {
                return new HomeTopicAppInfo[size];
            }
        };
    }
}
