/*
 * Holds a message button's text and its JumpInfo target, filled by Gson through the SerializedName
 * keys or rebuilt from a Parcel. writeToParcel and the Parcel constructor must keep the same
 * order: the string first, then the nested parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 消息的按钮信息
 */
public class MsgButtonInfo implements Parcelable
{
    /**
     * 按钮文本
     */
    @SerializedName("buttontxt")
    private String buttonText;
    /**
     * 跳转信息
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;
    public JumpInfo getJumpInfo()
    {
        return jumpInfo;
    }

    public String getButtonText()
    {
        return buttonText;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(buttonText);
        parcel.writeParcelable(jumpInfo, i);
    }

    public static final Creator<MsgButtonInfo> CREATOR = new Creator<MsgButtonInfo>()
    {
        public MsgButtonInfo createFromParcel(Parcel in)
        {
            return new MsgButtonInfo(in);
        }

        public MsgButtonInfo[] newArray(int size)
        {
            return new MsgButtonInfo[size];
        }
    };

    public MsgButtonInfo()
    {

    }

    /**
     * readParcelable needs JumpInfo's class loader to find that type's CREATOR, and a null
     * jumpInfo written by writeParcelable comes back as null.
     */
    public MsgButtonInfo(Parcel in)
    {
        buttonText = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }
}
