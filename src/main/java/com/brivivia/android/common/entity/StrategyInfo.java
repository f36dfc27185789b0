/*
 * Holds one strategy article: text content, an image, a long show time, praise and favorite
 * counts, the viewer's praise and favorite flags, and a ShareInfo. fromJson parses a single object
 * with Gson. The three setters let callers change the counts and flags in memory after a praise or
 * favorite action. writeToParcel and the Parcel constructor share one fixed order of eleven
 * values, which must stay aligned.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.ShareInfo;
import com.google.gson.Gson;

public class StrategyInfo implements Parcelable {
    /**
     * Android rebuilds articles from a Parcel through CREATOR; newArray leaves every slot null.
     */
    public static final Creator<StrategyInfo> CREATOR = new Creator<StrategyInfo>() {
        @Override
        public StrategyInfo createFromParcel(Parcel in) {
            return new StrategyInfo(in);
        }

        @Override
        public StrategyInfo[] newArray(int size) {
            return new StrategyInfo[size];
        }
    };

    /**
     * 攻略id
     */
    @SerializedName("id")
    private String id;

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 简介
     */
    @SerializedName("simpledesc")
    private String simpleDesc;

    /**
     * 内容
     */
    @SerializedName("content")
    private String content;

    /**
     * 图片地址
     */
    @SerializedName("imageurl")
    private String imageUrl;

    /**
     * 发布时间
     */
    @SerializedName("showtime")
    private long showTime;

    /**
     * 点赞数
     */
    @SerializedName("praisenum")
    private int praiseNum;

    /**
     * 收藏数
     */
    @SerializedName("favoritenum")
    private int favoriteNum;

    /**
     * 是否点赞
     */
    @SerializedName("ispraise")
    private int isPraise;

    /**
     * 是否被收藏
     */
    @SerializedName("isfavonte")
    private int isFavorite;

    /**
     * 分享对象
     */
    @SerializedName("sharedata")
    private ShareInfo shareInfo;

    /**
     * Gson builds through this constructor, so a missing key leaves an int or long field at 0 and
     * an object field null.
     */
    public StrategyInfo() {
    }

    public static StrategyInfo fromJson(String jsonString) {
        Gson gson = new Gson();

        // A null jsonString returns null, and malformed JSON makes Gson throw JsonSyntaxException.
        return gson.fromJson(jsonString, StrategyInfo.class);
    }

    public long getShowTime() {
        return showTime;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The setters change only this object. Nothing is sent anywhere, and the new values travel on
     * only when the object is parcelled again.
     */
    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * The value is stored as given, with no check for a negative count.
     */
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.simpleDesc);
        dest.writeString(this.content);
        dest.writeString(this.imageUrl);
        // showTime is a long and must be read with readLong; reading it as an int would shift
        // every later field.
        dest.writeLong(this.showTime);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.favoriteNum);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.isFavorite);
        // ShareInfo goes last, written with its class name, so a null shareInfo round-trips as
        // null.
        dest.writeParcelable(this.shareInfo, flags);
    }

    public StrategyInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.simpleDesc = in.readString();
        this.content = in.readString();
        this.imageUrl = in.readString();
        this.showTime = in.readLong();
        this.praiseNum = in.readInt();
        this.favoriteNum = in.readInt();
        this.isPraise = in.readInt();
        this.isFavorite = in.readInt();
        // readParcelable uses the class loader of ShareInfo to find the class recorded by
        // writeParcelable.
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
    }
}
