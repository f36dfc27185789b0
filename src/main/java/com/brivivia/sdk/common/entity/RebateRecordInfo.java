/*
 * Models one rebate record from the server: id, user, game, server and role details, a remark, an
 * int amount, pay and apply times each as a number and a string, an optional SubAccountInfo, an
 * int status and a reason. Gson fills it through the SerializedName keys, and the Creator rebuilds
 * it from a Parcel in the order writeToParcel uses. Setters exist only for remark, role, roleName,
 * serverName and subAccount.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.sdk.utils.DisplayUtils;

/**
 * 返利记录
 */
public class RebateRecordInfo implements Parcelable
{
    /**
     * 返利ID
     */
    @SerializedName("id")
    private String id;
    /**
     * SDK用户名称
     */
    @SerializedName("username")
    private String userName;
    /**
     * 游戏名称
     */
    @SerializedName("appname")
    private String appName;
    /**
     * 游戏区服
     */
    @SerializedName("servername")
    private String serverName;
    /**
     * 角色
     */
    @SerializedName("role")
    private String role;
    /**
     * 角色名称
     */
    @SerializedName("rolename")
    private String roleName;
    /**
     * 备注
     */
    @SerializedName("remark")
    private String remark;
    /**
     * 返利金额
     */
    @SerializedName("money")
    private int money;

    /**
     * Long value from the paytime key, carried through the Parcel between money and payTimeString;
     * its text form is payTimeString.
     */
    @SerializedName("paytime")
    private long payTime;
    /**
     * 充值时间字符串
     */
    @SerializedName("paytimestring")
    private String payTimeString;
    /**
     * 申请返利时间
     */
    @SerializedName("time")
    private long time;
    /**
     * 申请时间字符串
     */
    @SerializedName("timestring")
    private String timeString;
    /**
     * 分身账号信息
     */
    @SerializedName("alt")
    private SubAccountInfo subAccount;
    /**
     * 分配状态
     */
    @SerializedName("status")
    private int status;
    /**
     * Text from the reason key, returned by getReason; it is the last value written to and read
     * from the Parcel.
     */
    @SerializedName("reason")
    private String reason;


    public String getAppName()
    {
        return appName;
    }

    public String getId()
    {
        return id;
    }

    /**
     * Returns the raw int, while getMoneyText passes the same value to DisplayUtils.formatMoney
     * for display.
     */
    public int getMoney()
    {
        return money;
    }

    /**
     * 根据money金额返回划分单位后的字符串
     */
    public String getMoneyText()
    {
        // Shares the unit formatting used by RebateInfo.getMoneyText, through
        // DisplayUtils.formatMoney.
        return DisplayUtils.formatMoney(money) ;
    }

    public String getPayTimeString()
    {
        return payTimeString;
    }

    public String getReason()
    {
        return reason;
    }

    public String getRemark()
    {
        return remark;
    }

    public String getRole()
    {
        return role;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public String getServerName()
    {
        return serverName;
    }

    /**
     * Raw int from the status key; the class defines no constants for it, and a missing key leaves
     * 0.
     */
    public int getStatus()
    {
        return status;
    }

    public SubAccountInfo getSubAccount()
    {
        return subAccount;
    }

    public String getTimeString()
    {
        return timeString;
    }

    public String getUserName()
    {
        return userName;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Here the order matches the field declarations, from id through reason; the Parcel
     * constructor reads the same fifteen values in the same sequence, and a new field must go at
     * the same spot in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(id);
        parcel.writeString(userName);
        parcel.writeString(appName);
        parcel.writeString(serverName);
        parcel.writeString(role);
        parcel.writeString(roleName);
        parcel.writeString(remark);
        parcel.writeInt(money);
        parcel.writeLong(payTime);
        parcel.writeString(payTimeString);
        parcel.writeLong(time);
        parcel.writeString(timeString);
        parcel.writeParcelable(subAccount, i);
        parcel.writeInt(status);
        parcel.writeString(reason);
    }

    public RebateRecordInfo(Parcel in)
    {
        id = in.readString();
        userName = in.readString();
        appName = in.readString();
        serverName = in.readString();
        role = in.readString();
        roleName = in.readString();
        remark = in.readString();
        money = in.readInt();
        payTime = in.readLong();
        payTimeString = in.readString();
        time = in.readLong();
        timeString = in.readString();
        // A null subAccount written by writeParcelable reads back as null here.
        subAccount = in.readParcelable(SubAccountInfo.class.getClassLoader());
        status = in.readInt();
        reason = in.readString();
    }

    public RebateRecordInfo()
    {
    }

    public static final Creator<RebateRecordInfo> CREATOR = new Creator<RebateRecordInfo>()
    {
        public RebateRecordInfo createFromParcel(Parcel in)
        {
            return new RebateRecordInfo(in);
        }

        public RebateRecordInfo[] newArray(int size)
        {
            return new RebateRecordInfo[size];
        }
    };

    /**
     * Setters change the field in place; no other field is recomputed from it.
     */
    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setRole(String role)
    {
        this.role = role;
    }

    public void setRoleName(String roleName)
    {
        this.roleName = roleName;
    }

    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }

    /**
     * Replacing the SubAccountInfo affects only later writeToParcel calls; Parcels already written
     * keep the old value.
     */
    public void setSubAccount(SubAccountInfo subAccount)
    {
        this.subAccount = subAccount;
    }

}
