/*
 * Describes a points-mall goods item (id, type, title, image, points cost, description, remark,
 * stock status and text, remaining time, discount money, minimum spend) that Gson fills from its
 * keys. It is parcelled as twelve values in a fixed order. serverTime sits outside both JSON and
 * the parcel.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 积分商城商品数据
 */

public class IntegralGoodsInfo implements Parcelable {
    // 商品ID
    @SerializedName("id")
    private int id;
    // 类型
    @SerializedName("type")
    private int type;
    // 商品名称
    @SerializedName("title")
    private String title;
    // 商品图片地址
    @SerializedName("imgurl")
    private String imgUrl;
    // 兑换所需积分
    @SerializedName("cost")
    private long cost;
    // 描述列表
    @SerializedName("desclist")
    private String descList;
    // 说明
    @SerializedName("remark")
    private String remark;
    // 库存状态
    @SerializedName("status")
    private int status;
    // 状态文字
    @SerializedName("statustxt")
    private String statusText;
    // 剩余时效
    @SerializedName("remaining_time")
    private long remainingTime;
    // 优惠金额
    @SerializedName("money")
    private String money;
    // 最低消费
    @SerializedName("limit_money")
    private String limitMoney;

    //当前服务器时间
    public long serverTime;

    /**
     * serverTime has no SerializedName and is not written to the parcel, so it must be set again after
     * parsing or unparcelling; it is 0 until then.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getCost() {
        return cost;
    }

    /**
     * desclist maps to a single String, so Gson expects a JSON string at that key and fails with
     * JsonSyntaxException if it finds an array.
     */
    public String getDescList() {
        return descList;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImgUrl() {
        return imgUrl;
    }


    public String getLimitMoney() {
        return limitMoney;
    }


    /**
     * money and limitMoney are Strings, so any numeric parsing or comparison is left to callers.
     */
    public String getMoney() {
        return money;
    }


    public long getRemainingTime() {
        return remainingTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.imgUrl);
        // cost and remainingTime are longs written with writeLong, so the constructor must use
        // readLong at the same positions. An int read there would shift every later value.
        dest.writeLong(this.cost);
        dest.writeString(this.descList);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeString(this.statusText);
        dest.writeLong(this.remainingTime);
        dest.writeString(this.money);
        dest.writeString(this.limitMoney);
    }

    public IntegralGoodsInfo() {
    }

    /**
     * Reads the twelve parcelled values in write order, ending with limitMoney.
     */
    public IntegralGoodsInfo(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.imgUrl = in.readString();
        this.cost = in.readLong();
        this.descList = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.statusText = in.readString();
        this.remainingTime = in.readLong();
        this.money = in.readString();
        this.limitMoney = in.readString();
    }

    public static final Creator<IntegralGoodsInfo> CREATOR = new Creator<IntegralGoodsInfo>() {
        @Override
        public IntegralGoodsInfo createFromParcel(Parcel source) {
            return new IntegralGoodsInfo(source);
        }

        @Override
        public IntegralGoodsInfo[] newArray(int size) {
            return new IntegralGoodsInfo[size];
        }
    };
}
