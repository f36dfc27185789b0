/*
 * Holds the home-screen floating icon, a guide image and the JumpInfo to follow, parsed by
 * fromJson and parcelled as icon, guideImg, then jumpInfo. guideImg has no getter and is used only
 * by the parcel methods and toString.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 首页浮窗信息
 */
public class HomeFloatInfo implements Parcelable
{
    /**
     * 浮窗图标
     */
    @SerializedName("icon")
    private String icon;

    /**
     * 浮窗说明图
     */
    @SerializedName("guide_img")
    private String guideImg;

    /**
     * 跳转对象
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public HomeFloatInfo() { }

    /**
     * The Parcel constructor is declared ahead of writeToParcel but reads the same sequence: two
     * strings, then the nested JumpInfo.
     */
    public HomeFloatInfo(Parcel in)
    {
        icon = in.readString();
        guideImg = in.readString();
        jumpInfo=in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<HomeFloatInfo> CREATOR = new Creator<HomeFloatInfo>()
    {
        @Override
        public HomeFloatInfo createFromParcel(Parcel in)
        {
            return new HomeFloatInfo(in);
        }

        @Override
        public HomeFloatInfo[] newArray(int size)
        {
            return new HomeFloatInfo[size];
        }
    };

    public static HomeFloatInfo fromJson(String jsonString)
    {
        return new Gson().fromJson(jsonString, HomeFloatInfo.class);
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(icon);
        dest.writeString(guideImg);
        dest.writeParcelable(jumpInfo, flags);
    }

    /**
     * Reports jumpInfo under the label jumpData. JumpInfo does not override toString, so that part
     * prints the class name and hash code.
     */
    @Override
    public String toString() {
        return "HomeFloatInfo{" +
                "icon='" + icon + '\'' +
                ", guideImg='" + guideImg + '\'' +
                ", jumpData=" + jumpInfo +
                '}';
    }
}
