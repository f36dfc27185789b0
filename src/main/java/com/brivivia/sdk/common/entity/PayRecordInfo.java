/*
 * Holds one recharge record parsed by Gson: order id, float amount, payment and target
 * descriptions, a tip, and the trade time as both a number and a ready string. It crosses a Parcel
 * in one fixed field order, and getFormattedMoney turns the amount into display text.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 充值记录
 */
public class PayRecordInfo implements Parcelable
{
    /**
     * 订单id
     */
    @SerializedName("orderid")
    private String orderId;
    /***
     * 充值金额
     */
    @SerializedName("money")
    private float money;
    /**
     * 支付类型
     */
    @SerializedName("paytypedesc")
    private String payTypeDesc;
    /**
     * 充值目标描述
     */
    @SerializedName("targetdesc")
    private String targetDesc;
    /**
     * 附加信息
     */
    @SerializedName("tip")
    private String tip;
    /**
     * 交易时间的时间戳
     */
    @SerializedName("time")
    private long time;
    /**
     * 交易时间的字符串
     */
    @SerializedName("timestring")
    private String timeString;

    public String getOrderId()
    {
        return orderId;
    }

    public String getPayTypeDesc()
    {
        return payTypeDesc;
    }

    public String getTargetDesc()
    {
        return targetDesc;
    }

    /**
     * 根据是否整数返回不同的金额字符串
     */
    public String getFormattedMoney() {
        if (money - (int)money == 0) {
            return String.valueOf((int)money);
        } else {
            return String.valueOf(money);
        }
    }

    public String getTimeString()
    {
        return timeString;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The Parcel constructor reads these seven values in the same sequence; time is a long, so
        // writeLong must pair with readLong or every later string would be misaligned.
        parcel.writeString(orderId);
        parcel.writeFloat(money);
        parcel.writeString(payTypeDesc);
        parcel.writeString(targetDesc);
        parcel.writeString(tip);
        parcel.writeLong(time);
        parcel.writeString(timeString);
    }

    public PayRecordInfo(Parcel in)
    {
        orderId = in.readString();
        money = in.readFloat();
        payTypeDesc = in.readString();
        targetDesc = in.readString();
        tip = in.readString();
        time = in.readLong();
        timeString = in.readString();
    }

    public PayRecordInfo()
    {
    }

    public static final Creator<PayRecordInfo> CREATOR = new Creator<PayRecordInfo>()
    {
        public PayRecordInfo createFromParcel(Parcel in)
        {
            return new PayRecordInfo(in);
        }

        public PayRecordInfo[] newArray(int size)
        {
            return new PayRecordInfo[size];
        }
    };

    public String getTip() {
        return tip;
    }
}
