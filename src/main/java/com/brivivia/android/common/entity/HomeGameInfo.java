/*
 * Represents one row of the home-screen game list: an item type and title, plus the app, banner,
 * topic apps, class list, H5 recommendations and playing-H5 list. Gson fills those fields, while
 * rankingInfo and enabled are set in code. The parcel order ends with the enabled byte and then
 * rankingInfo, and the Parcel constructor reads them in that same order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 首页游戏列表信息
 */
public class HomeGameInfo implements Parcelable {

    // 数据条目类型
    @SerializedName("itemtype")
    private int itemType;
    // 类型标题
    @SerializedName("title")
    private String title;
    // 应用信息
    @SerializedName("app")
    private AppInfo app;
    // 广告横幅信息
    @SerializedName("banner")
    private BannerInfo banner;
    // 专题应用列表
    @SerializedName("topicapplist")
    private List<AppInfo> topicAppList;
    // 类型列表
    @SerializedName("classlist")
    private List<ClassInfo> classList;
    //H5选项推荐
    @SerializedName("h5recommend")
    private List<AppInfo> h5Recommend;
    // H5选项中的正在玩
    @SerializedName("playingh5list")
    private List<AppInfo> playingH5List;
    // 排行信息
    public HomeRankingInfo rankingInfo;
    // 是否显示
    public boolean enabled = true;


    public HomeGameInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this.title);
        dest.writeParcelable(this.app, flags);
        dest.writeParcelable(this.banner, flags);
        dest.writeTypedList(this.topicAppList);
        dest.writeTypedList(this.classList);
        dest.writeTypedList(this.h5Recommend);
        dest.writeTypedList(this.playingH5List);
        // The boolean is written as one byte, 1 for true and 0 for false, and the constructor
        // reads it back as readByte() != 0.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        // rankingInfo and enabled carry no SerializedName, so they are never filled from JSON and come
        // only from code or a parcel; enabled starts true.
        dest.writeParcelable(this.rankingInfo, flags);
    }

    public HomeGameInfo(Parcel in) {
        this.itemType = in.readInt();
        this.title = in.readString();
        this.app = in.readParcelable(AppInfo.class.getClassLoader());
        this.banner = in.readParcelable(BannerInfo.class.getClassLoader());
        // Each list is rebuilt with its element type's CREATOR. topicAppList, h5Recommend and
        // playingH5List use AppInfo.CREATOR, and classList uses ClassInfo.CREATOR.
        this.topicAppList = in.createTypedArrayList(AppInfo.CREATOR);
        this.classList = in.createTypedArrayList(ClassInfo.CREATOR);
        this.h5Recommend = in.createTypedArrayList(AppInfo.CREATOR);
        this.playingH5List = in.createTypedArrayList(AppInfo.CREATOR);
        // enabled is read before rankingInfo because writeToParcel writes the byte first. Swapping
        // the order on either side misreads both values.
        this.enabled = in.readByte() != 0;
        this.rankingInfo = in.readParcelable(HomeRankingInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeGameInfo> CREATOR = new Creator<HomeGameInfo>() {
        @Override
        public HomeGameInfo createFromParcel(Parcel source) {
            return new HomeGameInfo(source);
        }

        @Override
        public HomeGameInfo[] newArray(int size) {
            return new HomeGameInfo[size];
        }
    };
}
