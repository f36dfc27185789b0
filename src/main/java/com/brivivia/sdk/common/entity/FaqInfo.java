/*
 * Holds one FAQ entry as two strings, a title and its answer, which Gson fills through the
 * SerializedName keys. The entry is parcelled as title first, then content, and the Parcel
 * constructor reads them back in that order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 常见问题
 */
public class FaqInfo implements Parcelable
{
    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 问题答案
     */
    @SerializedName("content")
    private String content;

    /**
     * Title is written before content; if the order changes here, the Parcel constructor must
     * change with it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<FaqInfo> CREATOR = new Creator<FaqInfo>()
    {
        @Override
        public FaqInfo createFromParcel(Parcel source)
        {
            return new FaqInfo(source);
        }

        @Override
        public FaqInfo[] newArray(int size)
        {
            return new FaqInfo[size];
        }
    };

    public FaqInfo(Parcel in)
    {
        this.title = in.readString();
        this.content = in.readString();
    }

    /**
     * This no-arg constructor lets Gson create instances before it sets the two fields by
     * reflection.
     */
    public FaqInfo() {}


    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
