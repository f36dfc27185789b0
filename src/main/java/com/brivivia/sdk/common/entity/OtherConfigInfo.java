/*
 * Carries extended configuration from the server: package names, notice and tip texts, a VIP
 * ServiceInfo, a recommend card with its JumpInfo, and int switches. fromJson builds it from a
 * JSON string with Gson, and the Creator rebuilds it from a Parcel. writeToParcel and the Parcel
 * constructor share one sequence that does not follow the field declaration order, since
 * pkgNameUser, useWelfareCoinPay and serviceNotice come last. No method changes a field after
 * construction; the getters only read.
 */
package com.brivivia.sdk.common.entity;

import app.model.ServiceInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

/**
 * 扩展配置信息
 */
public class OtherConfigInfo implements Parcelable
{
    /**
     * 安卓官方渠道包名（官服）
     */
    @SerializedName("android_btgo_pkgname")
    private String pkgName;

    /**
     * 安卓官方渠道包名（用户）
     */
    @SerializedName("android_btgo_pkgname_user")
    private String pkgNameUser;
    /**
     * 联系客服页的公告（HTML）
     */
    @SerializedName("service_notice")
    private String serviceNotice;
    /**
     * 盒子首页推荐框标题
     */
    @SerializedName("box_recommend_title")
    private String boxRecommendTitle;
    /**
     * 盒子首页推荐框描述
     */
    @SerializedName("box_recommend_desc")
    private String boxRecommendDesc;
    /**
     * 申请返利功能是否在SDK中启动
     */
    @SerializedName("apply_fanli_insdk")
    private int applyFanliInSdk;
    /**
     * 申请返利标题描述提示
     */
    @SerializedName("apply_fanli_tips")
    private String applyFanliTips;
    /**
     * 申请返利下载页标题描述提示
     */
    @SerializedName("apply_fanli_downloadtips")
    private String applyFanliDownloadTips;
    /**
     * 警告提示
     */
    @SerializedName("warning_tip")
    private String warningTip;

    /**
     * 充值提示
     */
    @SerializedName("recharge_tips")
    private String rechargeTips;

    /**
     * 会员服务配置
     */
    @SerializedName("vip_service_conf")
    private ServiceInfo vipServiceConfig;

    /**
     * 红包提示文字
     */
    @SerializedName("coupon_tips")
    private String couponTips;

    /**
     * VIP的SLA文字
     */
    @SerializedName("vip_sla")
    private String vipSla;

    /**
     * 推荐卡片图
     */
    @SerializedName("recommend_act_imageurl")
    private String recommendActImageUrl;

    /**
     * 推荐卡片的跳转
     */
    @SerializedName("recommend_act_actobj")
    private JumpInfo recommendActJump;

    /**
     * 是否允许使用黑币红包
     */
    @SerializedName("allow_blackcoin_coupon")
    private int allowBlackcoinCoupon;

    /**
     * 统计上报配置
     */
    @SerializedName("pushaddata")
    private int pushAdData;
    /**
     * 福利币支付开关
     */
    @SerializedName("use_welfarecoin_pay")
    private int useWelfareCoinPay;

    /**
     * 支付宝提示文案
     */
    @SerializedName("alipay_tips")
    private String alipayTips;

    /**
     * 广告上报开关
     */
    @SerializedName("is_pushadlog")
    private int isPushAdLog;

    /*
     * 是否隐藏功能
     * */
    @SerializedName("is_hide_function")
    private int hideFunction = -1;

    /*
     * 应用宝上架开关
     * */
    @SerializedName("yyb_sh")
    private int yybSh;
    /**
     * Read from android_btgo_pkgname; getPkgNameUser reads a separate key,
     * android_btgo_pkgname_user, and neither getter falls back to the other.
     */
    public String getPkgName()
    {
        return pkgName;
    }

    public String getPkgNameUser() {return pkgNameUser;}

    public String getServiceNotice() {
        return serviceNotice;
    }

    public String getBoxRecommendTitle()
    {
        return boxRecommendTitle;
    }

    public String getBoxRecommendDesc()
    {
        return boxRecommendDesc;
    }

    public String getWarningTip()
    {
        return warningTip;
    }

    public String getRechargeTips() {
        return rechargeTips;
    }

    public ServiceInfo getVipServiceConfig() {
        return vipServiceConfig;
    }

    public String getCouponTips() {
        return couponTips;
    }

    public String getVipSla() {
        return vipSla;
    }

    public String getRecommendActImageUrl() {
        return recommendActImageUrl;
    }

    public JumpInfo getRecommendActJump() {
        return recommendActJump;
    }

    public int getAllowBlackcoinCoupon()
    {
        return allowBlackcoinCoupon;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * This order is the wire format: each write pairs with the read at the same position in the
     * Parcel constructor, so the twentieth write, pkgNameUser, is the twentieth read. Inserting a
     * field on only one side shifts every later value, so a string would be read where an int was
     * written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(pkgName);
        parcel.writeString(boxRecommendTitle);
        parcel.writeString(boxRecommendDesc);
        parcel.writeInt(applyFanliInSdk);
        parcel.writeString(applyFanliTips);
        parcel.writeString(applyFanliDownloadTips);
        parcel.writeString(warningTip);
        parcel.writeString(rechargeTips);
        // writeParcelable stores the object's class name before its contents and a null marker
        // when the config is absent, which readParcelable turns back into null.
        parcel.writeParcelable(vipServiceConfig, i);
        parcel.writeString(couponTips);
        parcel.writeString(vipSla);
        parcel.writeString(recommendActImageUrl);
        parcel.writeParcelable(recommendActJump, i);
        parcel.writeInt(allowBlackcoinCoupon);
        parcel.writeInt(pushAdData);
        parcel.writeString(alipayTips);
        parcel.writeInt(isPushAdLog);
        parcel.writeInt(hideFunction);
        parcel.writeInt(yybSh);
        parcel.writeString(pkgNameUser);
        parcel.writeInt(useWelfareCoinPay);
        parcel.writeString(serviceNotice);
    }

    /**
     * Reads in exactly the order writeToParcel writes; the two nested parcelables take their own
     * class loaders so their CREATOR fields can be found.
     */
    public OtherConfigInfo(Parcel in)
    {
        pkgName = in.readString();
        boxRecommendTitle = in.readString();
        boxRecommendDesc = in.readString();
        applyFanliInSdk = in.readInt();
        applyFanliTips = in.readString();
        applyFanliDownloadTips = in.readString();
        warningTip = in.readString();
        rechargeTips = in.readString();
        vipServiceConfig = in.readParcelable(ServiceInfo.class.getClassLoader());
        couponTips = in.readString();
        vipSla = in.readString();
        recommendActImageUrl = in.readString();
        recommendActJump = in.readParcelable(JumpInfo.class.getClassLoader());
        allowBlackcoinCoupon = in.readInt();
        pushAdData = in.readInt();
        alipayTips = in.readString();
        isPushAdLog = in.readInt();
        hideFunction = in.readInt();
        yybSh = in.readInt();
        pkgNameUser = in.readString();
        useWelfareCoinPay = in.readInt();
        serviceNotice = in.readString();
    }

    public OtherConfigInfo()
    {
    }


    /**
     * Gson maps keys through the SerializedName names and leaves fields whose keys are missing at
     * their defaults; a null argument returns null, and malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static OtherConfigInfo fromJson(String otherConfig)
    {
        return new Gson().fromJson(otherConfig, OtherConfigInfo.class);
    }

    public static final Creator<OtherConfigInfo> CREATOR = new Creator<OtherConfigInfo>()
    {
        public OtherConfigInfo createFromParcel(Parcel in)
        {
            return new OtherConfigInfo(in);
        }

        public OtherConfigInfo[] newArray(int size)
        {
            return new OtherConfigInfo[size];
        }
    };

    public String getApplyFanliDownloadTips() {
        return applyFanliDownloadTips;
    }

    public String getApplyFanliTips() {
        return applyFanliTips;
    }

    public String getAlipayTips()
    {
        return alipayTips;
    }

    // The pay screens' name for the same tip.
    public String getPayTips() {
        return alipayTips;
    }

    /**
     * The -1 comes from the field initializer: the class has a no-argument constructor, which Gson
     * runs, so JSON without is_hide_function leaves -1 and an absent key stays distinct from an
     * explicit 0, while the other int switches fall back to 0.
     */
    public int getHideFunction() {
        return hideFunction;
    }

    /**
     * Int switches like this one are returned raw; the class does not interpret them, so callers
     * decide which values mean on.
     */
    public int getIsPushAdLog() {
        return isPushAdLog;
    }

    public int getYybSh()
    {
        return yybSh;
    }

    public int getPushAdData() {
        return pushAdData;
    }

    public int getUseWelfareCoinPay() {
        return useWelfareCoinPay;
    }


}
