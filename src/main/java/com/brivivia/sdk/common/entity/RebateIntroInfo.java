package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

/**
 * 返利介绍
 */
public class RebateIntroInfo implements Parcelable
{
    /**
     * 申请说明
     */
    @SerializedName("apply")
    private String apply;
    /**
     * 历史记录说明
     */
    @SerializedName("history")
    private String history;

    public RebateIntroInfo()
    {
    }

    public String getApply()
    {
        return apply;
    }

    public String getHistory()
    {
        return history;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(apply);
        parcel.writeString(history);
    }
    public static final Creator<RebateIntroInfo> CREATOR = new Creator<RebateIntroInfo>()
    {
        public RebateIntroInfo createFromParcel(Parcel in)
        {
            return new RebateIntroInfo(in);
        }

        public RebateIntroInfo[] newArray(int size)
        {
            return new RebateIntroInfo[size];
        }
    };
    public RebateIntroInfo(Parcel in)
    {
        apply = in.readString();
        history = in.readString();
    }

    /**
     * Returns whatever Gson builds from the string; the keys are matched by the fields'
     * SerializedName names.
     */
    public static RebateIntroInfo fromJson(String rebateIntroInfo)
    {
        return new Gson().fromJson(rebateIntroInfo, RebateIntroInfo.class);
    }
}
