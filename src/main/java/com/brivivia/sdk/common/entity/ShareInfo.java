/*
 * Holds the title, intro text, image and link of a share, filled either by Gson from the JSON keys
 * in the annotations or from a Parcel. The Parcel constructor reads the four strings in the same
 * order that writeToParcel writes them, so adding or moving a field means changing both methods
 * together.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 分享信息
 */
public class ShareInfo implements Parcelable {
    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 内容
     */
    @SerializedName("intro")
    private String intro;

    /**
     * 图片
     */
    @SerializedName("img")
    private String img;

    /**
     * 链接
     */
    @SerializedName("url")
    private String url;

    public ShareInfo() {
    }

    /**
     * Reads title, intro, img and url in that order; a string written as null comes back as null.
     */
    public ShareInfo(Parcel in) {
        title = in.readString();
        intro = in.readString();
        img = in.readString();
        url = in.readString();
    }

    /**
     * Android finds this public static field by name when it rebuilds the object, for example in
     * the nested readParcelable call of UserWelfareConfigInfo.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(intro);
        dest.writeString(img);
        dest.writeString(url);
    }

    /**
     * A new Gson is built on every call. Null input gives null, and malformed JSON makes Gson
     * throw a JsonSyntaxException.
     */
    public static ShareInfo fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, ShareInfo.class);
    }

}
