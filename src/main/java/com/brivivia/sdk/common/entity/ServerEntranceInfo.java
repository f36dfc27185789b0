/*
 * Describes an entry point for a server tag: icon, title and its color, description, image, button
 * title, an int count and a JumpInfo action. Gson fills it by key and the Creator rebuilds it from
 * a Parcel, with writeToParcel and the Parcel constructor sharing the field declaration order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 区服标签人数的入口
 */
public class ServerEntranceInfo implements Parcelable
{
    /**
     * 图标
     */
    @SerializedName("icon")
    private String icon;
    /**
     * 标题
     */
    @SerializedName("title")
    private String title;
    /**
     * 描述
     */
    @SerializedName("desc")
    private String desc;
    /**
     * 图片地址
     */
    @SerializedName("imgurl")
    private String imgUrl;
    /**
     * 按钮标题
     */
    @SerializedName("act_title")
    private String actTitle;
    /**
     * 人数
     */
    @SerializedName("count")
    private int count;

    /**
     * 动作
     */
    @SerializedName("actobj")
    private JumpInfo actObj;

    /**
     * 标题颜色
     */
    @SerializedName("title_color")
    private String titleColor;

    public String getActTitle() {
        return actTitle;
    }

    /**
     * Raw int from the count key; a missing key or the empty constructor gives 0.
     */
    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Eight values in a fixed sequence: six strings, an int in sixth place and the parcelable
     * seventh; a field added here must be read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(icon);
        parcel.writeString(title);
        parcel.writeString(desc);
        parcel.writeString(imgUrl);
        parcel.writeString(actTitle);
        parcel.writeInt(count);
        parcel.writeParcelable(actObj, i);
        parcel.writeString(titleColor);
    }
    public static final Creator<ServerEntranceInfo> CREATOR = new Creator<ServerEntranceInfo>()
    {
        public ServerEntranceInfo createFromParcel(Parcel in)
        {
            return new ServerEntranceInfo(in);
        }

        public ServerEntranceInfo[] newArray(int size)
        {
            return new ServerEntranceInfo[size];
        }
    };
    public ServerEntranceInfo()
    {

    }
    public ServerEntranceInfo(Parcel in)
    {
        icon = in.readString();
        title = in.readString();
        desc = in.readString();
        imgUrl = in.readString();
        actTitle = in.readString();
        count = in.readInt();
        // readParcelable needs JumpInfo's class loader and returns null when actObj was null at
        // write time.
        actObj = in.readParcelable(JumpInfo.class.getClassLoader());
        titleColor = in.readString();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public JumpInfo getActObj() {
        return actObj;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returned as the raw string from title_color; nothing parses it here, so callers handle a
     * missing or unparseable value.
     */
    public String getTitleColor() {
        return titleColor;
    }
}
