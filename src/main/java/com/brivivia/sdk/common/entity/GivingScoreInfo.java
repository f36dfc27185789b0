/*
 * Pairs two tip images with the JumpInfo each one leads to. fromJson parses it, and it is
 * parcelled as image, target, image, target. The class exposes no getters, so its fields are
 * reached by Gson's reflection or carried unchanged through parcels.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 *
 * 赠送积分结构信息
 *
 */
public class GivingScoreInfo implements Parcelable
{
    /**
     * 提示一
     */
    @SerializedName("tip1_img")
    private String tip1Img;

    /**
     * 跳转动作
     */
    @SerializedName("tip1_actobj")
    private JumpInfo tip1ActObj;

    /**
     * 提示二
     */
    @SerializedName("tip2_img")
    private String tip2Img;

    /**
     * 跳转动作
     */
    @SerializedName("tip2_actobj")
    private JumpInfo tip2ActObj;


    /**
     * Absent keys leave the image strings and jump targets null; a null input string makes Gson
     * return null.
     */
    public static GivingScoreInfo fromJson(String jsonString)
    {
        return new Gson().fromJson(jsonString, GivingScoreInfo.class);
    }

    /**
     * Each image string is written just before its own jump target, and the constructor reads the
     * four values in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(tip1Img);
        dest.writeParcelable(tip1ActObj, flags);
        dest.writeString(tip2Img);
        dest.writeParcelable(tip2ActObj, flags);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<GivingScoreInfo> CREATOR = new Creator<GivingScoreInfo>()
    {
        @Override
        public GivingScoreInfo createFromParcel(Parcel source)
        {
            return new GivingScoreInfo(source);
        }

        @Override
        public GivingScoreInfo[] newArray(int size)
        {
            return new GivingScoreInfo[size];
        }
    };

    /**
     * Both jump targets are read with JumpInfo's class loader; null targets round-trip as null.
     */
    public GivingScoreInfo(Parcel in)
    {
        this.tip1Img = in.readString();
        this.tip1ActObj = in.readParcelable(JumpInfo.class.getClassLoader());
        this.tip2Img = in.readString();
        this.tip2ActObj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public GivingScoreInfo() {}

}
