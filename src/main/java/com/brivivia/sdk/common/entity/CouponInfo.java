/*
 * Describes one coupon: its value and level, usage text, validity strings, scope, share data, the
 * app it belongs to, and claim counters and flags. fromJsonList builds a list of coupons from a
 * JSON array, and Parcelable support passes them between components, with ShareInfo and AppInfo
 * travelling as nested Parcelables. Four int fields start at -1 so that a value the server omitted
 * can be told apart from a real 0. getQuotaText and getQuotaLevelText pass the numeric values to
 * DisplayUtils.formatQuota for display. setApp, setReceived and setUtimeStr are the only mutators.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import app.sdk.utils.DisplayUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券信息
 */
public class CouponInfo implements Parcelable
{
    /**
     * 优惠券价值
     */
    @SerializedName("coupon")
    private String coupon;

    /**
     * 优惠券价值
     */
    @SerializedName("quota")
    private int quota;

    /**
     * 优惠券等级
     */
    @SerializedName("quotalevel")
    private int quotaLevel;

    /**
     * 限制说明
     */
    @SerializedName("use_cond")
    private String useCond;

    /**
     * 内容
     */
    @SerializedName("content")
    private String content;

    /**
     * 有效期
     */
    @SerializedName("timestring")
    private String timeString;

    /**
     * 有效期
     */
    @SerializedName("utime_str")
    private String utimeStr;

    /**
     * 范围
     */
    @SerializedName("range")
    private String range;

    /**
     * 分享信息
     */
    @SerializedName("shareinfo")
    private ShareInfo shareInfo;

    /**
     * 分享标签
     */
    @SerializedName("sharetag")
    private String shareTag;

    /**
     * 抵用券标题
     */
    @SerializedName("coupontitle")
    private String couponTitle;

    /**
     * 抵用券图标
     */
    @SerializedName("couponicon")
    private String couponIcon;

    /**
     * 抵用券类型
     */
    @SerializedName("type")
    private String type;

    /**
     * 抵用券对应的游戏
     */
    @SerializedName("app")
    private AppInfo app;

    /**
     * 领取截止时间
     */
    @SerializedName("end_receive")
    private String endReceive;

    /**
     * 规则Id
     */
    @SerializedName("ruleid")
    private String ruleId;

    /**
     * 领取次数
     */
    @SerializedName("issued_count")
    private int issuedCount;

    /**
     * 剩余领取次数
     */
    @SerializedName("surplus_count")
    private int surplusCount = -1;//-1代表后台没返回这个参数

    /**
     * 是否是特权卡优惠券
     */
    @SerializedName("is_card_coupon")
    private int cardCoupon = -1;//-1代表后台没返回这个参数

    /**
     * 是否购买特权卡
     */
    @SerializedName("is_buy_card")
    private int buyCard = -1;//-1代表后台没返回这个参数

    /**
     * 是否领取
     */
    @SerializedName("is_received")
    private int received = -1;//-1代表后台没返回这个参数


    /**
     * The anonymous TypeToken subclass captures the generic type ArrayList<CouponInfo>, which a
     * plain Class object cannot express; without it Gson would not know the element type. Gson
     * runs the no-arg constructor for each element, so the -1 defaults survive absent keys. For
     * example, an element {"quota":5} yields quota 5, issuedCount 0, and surplusCount, cardCoupon,
     * buyCard and received all -1.
     */
    public static List<CouponInfo> fromJsonList(String jsonList)
    {
        Type type = new TypeToken<ArrayList<CouponInfo>>()
        {
        }.getType();
        return new Gson().fromJson(jsonList, type);
    }

    /**
     * received is written right after type, not with the other flags at the end. The Parcel
     * constructor reads it at that same position, so any reordering must change both methods
     * together. writeParcelable also accepts a null shareInfo or app, which reads back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(this.coupon);
        parcel.writeInt(this.quota);
        parcel.writeInt(this.quotaLevel);
        parcel.writeString(this.useCond);
        parcel.writeString(this.content);
        parcel.writeString(this.timeString);
        parcel.writeString(this.utimeStr);
        parcel.writeString(this.range);
        parcel.writeParcelable(this.shareInfo, i);
        parcel.writeString(this.shareTag);

        parcel.writeString(this.couponTitle);
        parcel.writeString(this.couponIcon);
        parcel.writeString(this.type);
        parcel.writeInt(this.received);
        parcel.writeParcelable(this.app, i);
        parcel.writeString(this.endReceive);
        parcel.writeString(this.ruleId);
        parcel.writeInt(this.issuedCount);
        parcel.writeInt(this.surplusCount);
        parcel.writeInt(this.cardCoupon);
        parcel.writeInt(this.buyCard);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The framework uses CREATOR to rebuild coupons, delegating to the Parcel constructor;
     * newArray serves parcelled arrays.
     */
    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>()
    {
        @Override
        public CouponInfo createFromParcel(Parcel source)
        {
            return new CouponInfo(source);
        }

        @Override
        public CouponInfo[] newArray(int size)
        {
            return new CouponInfo[size];
        }
    };

    /**
     * Restores the fields in writeToParcel order. The nested objects are read with ShareInfo's and
     * AppInfo's class loaders so that readParcelable can resolve their classes.
     */
    public CouponInfo(Parcel in)
    {
        this.coupon = in.readString();
        this.quota = in.readInt();
        this.quotaLevel = in.readInt();
        this.useCond = in.readString();
        this.content = in.readString();
        this.timeString = in.readString();
        this.utimeStr = in.readString();
        this.range = in.readString();
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        this.shareTag = in.readString();

        this.couponTitle = in.readString();
        this.couponIcon = in.readString();
        this.type = in.readString();
        this.received = in.readInt();
        this.app = in.readParcelable(AppInfo.class.getClassLoader());
        this.endReceive = in.readString();
        this.ruleId = in.readString();
        this.issuedCount = in.readInt();
        this.surplusCount = in.readInt();
        this.cardCoupon = in.readInt();
        this.buyCard = in.readInt();
    }

    /**
     * Gson uses this no-arg constructor, which is why the -1 initializers on the flag fields take
     * effect during parsing.
     */
    public CouponInfo() {}

    public AppInfo getApp() {
        return app;
    }

    public String getContent() {
        return content;
    }

    public int getIssuedCount() {
        return issuedCount;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getEndReceive() {
        return endReceive;
    }

    public int getBuyCard() {
        return buyCard;
    }

    public int getCardCoupon() {
        return cardCoupon;
    }

    public int getReceived() {
        return received;
    }

    /**
     * The level goes through the same formatter as the quota, so both texts follow one display
     * rule.
     */
    public String getQuotaLevelText() {
        return DisplayUtils.formatQuota(quotaLevel);
    }

    public String getRange() {
        return range;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public String getRuleId() {
        return ruleId;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getShareTag() {
        return shareTag;
    }

    public String getTimeString() {
        return timeString;
    }

    public String getType() {
        return type;
    }

    public String getUtimeStr() {
        return utimeStr;
    }

    public int getQuota() {
        return quota;
    }

    /**
     * Returns the formatted form of quota, while getQuota returns the raw int.
     */
    public String getQuotaText() {
        return DisplayUtils.formatQuota(quota);
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }

    /**
     * Overwrites the server value or the -1 default in place; the new value is carried by any
     * later writeToParcel.
     */
    public void setReceived(int received) {
        this.received = received;
    }

    public void setUtimeStr(String utimeStr) {
        this.utimeStr = utimeStr;
    }
}
