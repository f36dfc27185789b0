/*
 * Describes a navigation action: an action id, a data id, a title, a URL, action data, extra data
 * and an open mode. fromJson parses it, and it is parcelled field by field. GameActivityInfo,
 * GivingScoreInfo and HomeFloatInfo embed it as a nested Parcelable. setActId and setUrl change
 * the action or URL after parsing.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 跳转类
 */

public class JumpInfo implements Parcelable
{
    /**
     * 动作 id
     */
    @SerializedName("actid")
    private int actId;

    /**
     * 数据 id
     */
    @SerializedName("dataid")
    private String dataId;

    /**
     * 动作标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 自定义url
     */
    @SerializedName("url")
    private String url;

    /**
     * 动作数据
     */
    @SerializedName("actdata")
    private String actData;

    /**
     * 扩展数据
     */
    @SerializedName("ext")
    private String ext;

    /**
     * This field has no SerializedName, so Gson reads and writes it under the key "actParams". It
     * is parcelled between ext and openBox.
     */
    public String actParams;

    /**
     * Gson does not depend on where fields are declared, so openBox is filled even though it is
     * declared below this method. A missing "actid" or "open_box" key leaves the value at 0.
     */
    public static JumpInfo fromJson(String jsonString)
    {
        return new Gson().fromJson(jsonString, JumpInfo.class);
    }

    /**
     * 打开方式
     */
    @SerializedName("open_box")
    private int openBox;

    /**
     * The sequence is one int, five strings, actParams, then the openBox int; the Parcel
     * constructor mirrors it exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(actId);
        dest.writeString(dataId);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(actData);
        dest.writeString(ext);
        dest.writeString(actParams);
        dest.writeInt(openBox);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<JumpInfo> CREATOR = new Creator<JumpInfo>()
    {
        @Override
        public JumpInfo createFromParcel(Parcel source)
        {
            return new JumpInfo(source);
        }

        @Override
        public JumpInfo[] newArray(int size)
        {
            return new JumpInfo[size];
        }
    };

    /**
     * Reads back in writeToParcel order, so actParams comes after ext and before openBox.
     */
    public JumpInfo(Parcel in)
    {
        this.actId = in.readInt();
        this.dataId = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.actData = in.readString();
        this.ext = in.readString();
        this.actParams = in.readString();
        this.openBox = in.readInt();
    }

    public JumpInfo() {}

    public String getActData() {
        return actData;
    }

    public String getExt() {
        return ext;
    }

    public String getDataId() {
        return dataId;
    }

    public int getOpenBox() {
        return openBox;
    }

    public String getTitle() {
        return title;
    }

    public int getActId() {
        return actId;
    }

    public String getUrl() {
        return url;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
