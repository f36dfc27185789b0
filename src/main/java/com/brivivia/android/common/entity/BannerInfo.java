/*
 * Describes one banner: its title, name, time, type, two image URLs and a JumpInfo, which Gson
 * maps from the JSON keys. It passes through a Parcel. The Parcel constructor reads the seven
 * fields in the same order writeToParcel writes them, ending with the nested JumpInfo.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * Banner信息
 */
public class BannerInfo implements Parcelable {
    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    /**
     * Stays a long on both sides of the Parcel. writeLong and readLong must stay paired, since
     * reading an int here would shift every later field.
     */
    @SerializedName("time")
    private long time;

    @SerializedName("type")
    private int type;

    @SerializedName("imageurl")
    private String imageUrl;

    /**
     * Filled from the snake_case key top_img_url, unlike the other keys, which are single
     * lower-case words.
     */
    @SerializedName("top_img_url")
    private String topImgUrl;

    /**
     * A nested Parcelable written last and read back with JumpInfo's class loader; null survives
     * the round trip as null.
     */
    @SerializedName("actobj")
    private JumpInfo actObj;

    public BannerInfo() {
    }

    public BannerInfo(Parcel in) {
        name = in.readString();
        title = in.readString();
        time = in.readLong();
        type = in.readInt();
        imageUrl = in.readString();
        topImgUrl = in.readString();
        actObj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public String getTopImgUrl () {
        return topImgUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getActObj() {
        return actObj;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeLong(time);
        dest.writeInt(type);
        dest.writeString(imageUrl);
        dest.writeString(topImgUrl);
        dest.writeParcelable(actObj, flags);
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            return new BannerInfo(in);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };
}
