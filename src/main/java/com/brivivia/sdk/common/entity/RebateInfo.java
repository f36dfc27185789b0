/*
 * Models one rebate application: the payment it refers to (order id, user, pay time, int amount),
 * the game, the chosen server and role, whether a role box is needed, an optional SubAccountInfo
 * and a remark. It is built either by fromJson from server JSON or through the empty constructor
 * and setters, and it crosses a Parcel in one fixed order. Setters exist for ten fields; icon,
 * payTime, content, appId and needRole have none, so they come only from Gson or a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import app.sdk.utils.DisplayUtils;

/**
 * 返利信息
 */
public class RebateInfo implements Parcelable
{
    /**
     * 游戏图标
     */
    @SerializedName("icon")
    private String icon;
    /**
     * SDK支付的订单号
     */
    @SerializedName("orderid")
    private String orderId;
    /**
     * SDK用户名称
     */
    @SerializedName("username")
    private String userName;
    /**
     * 支付时间
     */
    @SerializedName("paytime")
    private long payTime;
    /**
     * 支付时间的字符串版本
     */
    @SerializedName("timestring")
    private String timeString;
    /**
     * 申请返利的金额
     */
    @SerializedName("money")
    private int money;
    /**
     * 返利内容
     */
    @SerializedName("content")
    private String content;
    /**
     * 游戏ID
     */
    @SerializedName("appid")
    private String appId;
    /**
     * 游戏名称
     */
    @SerializedName("appname")
    private String appName;
    /**
     * 用户选择的区服
     */
    @SerializedName("servername")
    private String serverName;
    /**
     * 角色名称
     */
    @SerializedName("rolename")
    private String roleName;
    /**
     * 用户填写的角色
     */
    @SerializedName("role")
    private String role;
    /**
     * 是否需要提供角色信息框
     */
    @SerializedName("needrole")
    private int needRole;
    /**
     * 分身账号信息
     */
    @SerializedName("alt")
    private SubAccountInfo subAccount;
    /**
     * 备注说明
     */
    @SerializedName("remark")
    private String remark;

    /**
     * Like the other fromJson helpers, this uses plain Gson, which maps JSON keys by the
     * fields' SerializedName names.
     */
    public static RebateInfo fromJson(String rebateInfo)
    {
        // A null argument yields null, and malformed JSON throws JsonSyntaxException; fields
        // without a matching key keep Java defaults, such as needRole 0.
        return new Gson().fromJson(rebateInfo, RebateInfo.class);
    }

    public String getAppId()
    {
        return appId;
    }

    public String getAppName()
    {
        return appName;
    }

    public String getContent() {
        return content;
    }

    public String getIcon()
    {
        return icon;
    }

    /**
     * 根据money金额返回划分单位后的字符串
     */
    public String getMoneyText()
    {
        // Formatting of the int amount into units is left to DisplayUtils.formatMoney.
        return DisplayUtils.formatMoney(money) ;
    }

    /**
     * Returned as the raw int from needrole; a missing key or the empty constructor leaves 0.
     */
    public int getNeedRole()
    {
        return needRole;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public long getPayTime()
    {
        return payTime;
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
     * This order differs from the field declarations: appId and appName come before content, and
     * serverName after role. The Parcel constructor must follow this method, not the field list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(icon);
        parcel.writeString(orderId);
        parcel.writeString(userName);
        parcel.writeLong(payTime);
        parcel.writeString(timeString);
        parcel.writeInt(money);
        parcel.writeString(appId);
        parcel.writeString(appName);
        parcel.writeString(content);
        parcel.writeString(roleName);
        parcel.writeString(role);
        parcel.writeString(serverName);
        parcel.writeInt(needRole);
        // subAccount may be null; writeParcelable records that and readParcelable returns null, so
        // a null passed to the setter survives the round trip.
        parcel.writeParcelable(subAccount, i);
        parcel.writeString(remark);
    }

    public RebateInfo(Parcel in)
    {
        icon = in.readString();
        orderId = in.readString();
        userName = in.readString();
        payTime = in.readLong();
        timeString = in.readString();
        money = in.readInt();
        appId = in.readString();
        appName = in.readString();
        content = in.readString();
        roleName = in.readString();
        role = in.readString();
        serverName = in.readString();
        needRole = in.readInt();
        // readParcelable resolves the class name stored by writeParcelable through
        // SubAccountInfo's class loader to reach its CREATOR.
        subAccount = in.readParcelable(SubAccountInfo.class.getClassLoader());
        remark = in.readString();
    }

    public RebateInfo()
    {
    }

    public static final Creator<RebateInfo> CREATOR = new Creator<RebateInfo>()
    {
        public RebateInfo createFromParcel(Parcel in)
        {
            return new RebateInfo(in);
        }

        public RebateInfo[] newArray(int size)
        {
            return new RebateInfo[size];
        }
    };

    /**
     * Only the name changes; appId keeps its value, so the two are not kept in step.
     */
    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    /**
     * Stores the int amount that getMoneyText later passes to DisplayUtils.formatMoney; the same
     * value goes to the Parcel through writeInt.
     */
    public void setMoney(int money)
    {
        this.money = money;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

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

    public void setSubAccount(SubAccountInfo subAccount)
    {
        this.subAccount = subAccount;
    }

    /**
     * Sets only the display string; payTime is left unchanged, so the two can disagree after this
     * call.
     */
    public void setTimeString(String timeString)
    {
        this.timeString = timeString;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }
}
