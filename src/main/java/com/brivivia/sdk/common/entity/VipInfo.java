/*
 * Gathers the VIP page configuration: titles and tip texts, level texts, a list of purchasable VIP
 * options, coin and sign-in icons and text arrays, price, open type, package and return values,
 * and a list of benefits. Gson fills it in fromJson, and the Parcel constructor and writeToParcel
 * move the same 25 fields in one fixed order. Only some fields have getters, so the others can be
 * reached only through these two serialization paths.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.VipBenefit;

/**
 * VIP会员信息
 */
public class VipInfo implements Parcelable {
    /**
     * Vip会员说明标题
     */
    @SerializedName("qqtitle")
    private String qqTitle;
    /**
     * Vip会员标签是否开启
     */
    @SerializedName("qqvip")
    private String qqVip;
    /**
     * VIP标签点击地址
     */
    @SerializedName("qqvipurl")
    private String qqVipUrl;
    /**
     * VIP标签点击文字
     */
    @SerializedName("qqviptip")
    private String qqVipTip;
    /**
     * VIP标签点击文字
     */
    @SerializedName("qqviptip2")
    private String qqVipTip2 = "";
    /**
     * 体验币中心Vip会员权益简介标题
     */
    @SerializedName("introtitle")
    private String introTitle;
    /**
     * 体验币中心Vip会员权益简介内容
     */
    @SerializedName("introcontent")
    private String introContent;
    /**
     * 级别描述
     */
    @SerializedName("leveldescription")
    private String levelDescription = "";
    /**
     * 级别标题
     */
    @SerializedName("leveltitle")
    private String levelTitle = "";
    /**
     * 级别内容
     */
    @SerializedName("levelcontent")
    private String levelContent = "";
    /**
     * VIP会员级别升级
     */
    @SerializedName("viplist")
    private List<VipOptionInfo> vipList;
    /**
     * VIP会员福利专区标题
     */
    @SerializedName("welfaretitle")
    private String welfareTitle = "";
    /**
     * 体验币图标
     */
    @SerializedName("coinicon")
    private String coinIcon;
    /**
     * 签到图标
     */
    @SerializedName("signinicon")
    private String signinIcon;
    /**
     * 体验币内容
     */
    @SerializedName("coincontent")
    private String[] coinContent;
    /**
     * 签到内容
     */
    @SerializedName("signincontent")
    private String[] signinContent;

    /**
     * VIP列表标题
     */
    @SerializedName("viplisttitle")
    private String vipListTitle;

    /**
     * VIP有效日期剩余天数过少提示
     */
    @SerializedName("vip_expire_warn")
    private String vipExpireWarn;
    /**
     * VIP附加积分总数
     */
    @SerializedName("additionscoretotal")
    private String additionScoreTotal;

    /**
     * VIP升级价格
     */
    @SerializedName("price")
    private String price;

    /**
     * VIP开放类型
     */
    @SerializedName("opentype")
    private int openType;

    /**
     * VIP默认升级礼包
     */
    @SerializedName("vippackage")
    private String vipPackage;

    /**
     * VIP默认升级赠送额度
     */
    @SerializedName("vipreturn")
    private String vipReturn;

    /**
     * VIP会员标签
     */
    @SerializedName("vipicon")
    private String vipIcon;

    /**
     * VIP特权列表
     */
    @SerializedName("vipprivilege")
    private List<VipBenefit> vipPrivilege;

    public VipInfo() {
    }

    /**
     * Each field is read in the order writeToParcel writes it. Adding a field to one method but
     * not the other shifts every value after it.
     */
    public VipInfo(Parcel in) {
        qqTitle = in.readString();
        qqVip = in.readString();
        qqVipUrl = in.readString();
        qqVipTip = in.readString();
        qqVipTip2 = in.readString();
        introTitle = in.readString();
        introContent = in.readString();
        levelDescription = in.readString();
        levelTitle = in.readString();
        levelContent = in.readString();
        // List elements are rebuilt with VipOptionInfo.CREATOR. A list written as null is read
        // back as null, not as an empty list.
        vipList = in.createTypedArrayList(VipOptionInfo.CREATOR);
        welfareTitle = in.readString();
        coinIcon = in.readString();
        signinIcon = in.readString();
        // Both arrays come back as new String arrays, or as null if null was written.
        coinContent = in.createStringArray();
        signinContent = in.createStringArray();
        vipListTitle = in.readString();
        vipExpireWarn = in.readString();
        additionScoreTotal = in.readString();
        price = in.readString();
        // openType is the only int among the strings and lists, so its position between price and
        // vipPackage must match writeToParcel exactly.
        openType = in.readInt();
        vipPackage = in.readString();
        vipReturn = in.readString();
        vipIcon = in.readString();
        // This is the final field; VipBenefit.CREATOR must be present for it to decode.
        vipPrivilege = in.createTypedArrayList(VipBenefit.CREATOR);
    }

    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel in) {
            return new VipInfo(in);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };


    /**
     * additionScoreTotal is kept as the string received from JSON; no numeric parsing happens in
     * this class.
     */
    public String getAdditionScoreTotal() {
        return additionScoreTotal;
    }

    public String getLevelDescription() {
        return levelDescription;
    }

    public String getIntroTitle() {
        return introTitle;
    }

    /**
     * Comes from the "opentype" key and is 0 when that key is absent.
     */
    public int getOpenType() {
        return openType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qqTitle);
        dest.writeString(qqVip);
        dest.writeString(qqVipUrl);
        dest.writeString(qqVipTip);
        dest.writeString(qqVipTip2);
        dest.writeString(introTitle);
        dest.writeString(introContent);
        dest.writeString(levelDescription);
        dest.writeString(levelTitle);
        dest.writeString(levelContent);
        // writeTypedList calls each VipOptionInfo's writeToParcel, so a layout change in that
        // class also changes this parcel.
        dest.writeTypedList(vipList);
        dest.writeString(welfareTitle);
        dest.writeString(coinIcon);
        dest.writeString(signinIcon);
        dest.writeStringArray(coinContent);
        dest.writeStringArray(signinContent);
        dest.writeString(vipListTitle);
        dest.writeString(vipExpireWarn);
        dest.writeString(additionScoreTotal);
        dest.writeString(price);
        dest.writeInt(openType);
        dest.writeString(vipPackage);
        dest.writeString(vipReturn);
        dest.writeString(vipIcon);
        dest.writeTypedList(vipPrivilege);
    }

    /**
     * The no-argument constructor runs before Gson sets any fields. Keys absent from the JSON
     * therefore keep the "" defaults of qqVipTip2, levelDescription, levelTitle, levelContent and
     * welfareTitle, while other missing strings stay null.
     */
    public static VipInfo fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, VipInfo.class);
    }

    public String getPrice() {
        return price;
    }

    public String getVipExpireWarn() {
        return vipExpireWarn;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes to it also
     * change this object.
     */
    public List<VipOptionInfo> getVipList() {
        return vipList;
    }

    public String getVipPackage() {
        return vipPackage;
    }

    /**
     * As with getVipList, the returned list is this object's own field, built from the
     * "vipprivilege" key.
     */
    public List<VipBenefit> getVipPrivilegeList() {
        return vipPrivilege;
    }

    public String getVipReturn() {
        return vipReturn;
    }

    public String getWelfareTitle() {
        return welfareTitle;
    }
}
