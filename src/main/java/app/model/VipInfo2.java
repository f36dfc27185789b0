/*
 * A record of tip texts, flags and two nested objects: a ServiceInfo under "vip_service_conf" and
 * an ActionInfo under "recommend_act_actobj", parsed from one JSON object by fromJson. As a
 * Parcelable it writes its fourteen fields in declaration order, nesting both objects with
 * writeParcelable. The Parcel constructor reads them back in the same order, using each nested
 * type's class loader.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class VipInfo2 implements Parcelable
{
    @SerializedName("android_btgo_pkgname")
    public String packageName;
    @SerializedName("box_recommend_title")
    public String boxRecommendTitle;
    @SerializedName("box_recommend_desc")
    public String boxRecommendDesc;
    /**
     * Parceled like the other fields but with no getter here, so it is read through the public
     * field.
     */
    @SerializedName("apply_fanli_insdk")
    public int applyFanliInSdk;
    @SerializedName("apply_fanli_tips")
    public String applyFanliTips;
    @SerializedName("apply_fanli_downloadtips")
    public String applyFanliDownloadTips;
    @SerializedName("warning_tip")
    public String warningTip;
    @SerializedName("recharge_tips")
    public String rechargeTips;
    @SerializedName("vip_service_conf")
    public ServiceInfo vipServiceConf;
    @SerializedName("coupon_tips")
    public String couponTips;
    @SerializedName("vip_sla")
    public String vipSla;
    @SerializedName("recommend_act_imageurl")
    public String recommendActImageUrl;
    @SerializedName("recommend_act_actobj")
    public ActionInfo recommendAction;
    /**
     * 是否允许黑币购买优惠券
     */
    @SerializedName("allow_blackcoin_coupon")
    public int allowBlackCoinCoupon;

    public VipInfo2()
    {
    }

    /**
     * Uses a new Gson per call. Null input returns null, malformed JSON throws
     * JsonSyntaxException, and absent keys leave ints at 0 and the nested objects null.
     */
    public static VipInfo2 fromJson(String json)
    {
        return new Gson().fromJson(json, VipInfo2.class);
    }

    public int getAllowBlackCoinCoupon()
    {
        return allowBlackCoinCoupon;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public String getBoxRecommendDesc()
    {
        return boxRecommendDesc;
    }

    public String getBoxRecommendTitle()
    {
        return boxRecommendTitle;
    }

    public String getCouponTips()
    {
        return couponTips;
    }

    public String getApplyFanliDownloadTips()
    {
        return applyFanliDownloadTips;
    }

    public String getApplyFanliTips()
    {
        return applyFanliTips;
    }

    public String getRechargeTips()
    {
        return rechargeTips;
    }

    public ActionInfo getRecommendAction()
    {
        return recommendAction;
    }

    public String getRecommendActImageUrl()
    {
        return recommendActImageUrl;
    }

    public String getVipSla()
    {
        return vipSla;
    }

    public ServiceInfo getVipServiceConf()
    {
        return vipServiceConf;
    }

    public String getWarningTip()
    {
        return warningTip;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.packageName);
        out.writeString(this.boxRecommendTitle);
        out.writeString(this.boxRecommendDesc);
        out.writeInt(this.applyFanliInSdk);
        out.writeString(this.applyFanliTips);
        out.writeString(this.applyFanliDownloadTips);
        out.writeString(this.warningTip);
        out.writeString(this.rechargeTips);
        // Writes the class name followed by the object's own fields, or a null marker, and the
        // reader must call readParcelable at the same position.
        out.writeParcelable(this.vipServiceConf, flags);
        out.writeString(this.couponTips);
        out.writeString(this.vipSla);
        out.writeString(this.recommendActImageUrl);
        out.writeParcelable(this.recommendAction, flags);
        // The last field written; a new field appended after it must also be read after
        // allowBlackCoinCoupon in the constructor.
        out.writeInt(this.allowBlackCoinCoupon);
    }

    public static final Parcelable.Creator<VipInfo2> CREATOR = new Parcelable.Creator<VipInfo2>()
    {
        public VipInfo2 createFromParcel(Parcel in)
        {
            return new VipInfo2(in);
        }

        public VipInfo2[] newArray(int size)
        {
            return new VipInfo2[size];
        }
    };

    public VipInfo2(Parcel in)
    {
        this.packageName = in.readString();
        this.boxRecommendTitle = in.readString();
        this.boxRecommendDesc = in.readString();
        this.applyFanliInSdk = in.readInt();
        this.applyFanliTips = in.readString();
        this.applyFanliDownloadTips = in.readString();
        this.warningTip = in.readString();
        this.rechargeTips = in.readString();
        // The class loader lets readParcelable resolve the class name stored by writeParcelable. A
        // null written value comes back as null.
        this.vipServiceConf = in.readParcelable(ServiceInfo.class.getClassLoader());
        this.couponTips = in.readString();
        this.vipSla = in.readString();
        this.recommendActImageUrl = in.readString();
        this.recommendAction = in.readParcelable(ActionInfo.class.getClassLoader());
        // Matches the final writeInt, so the reader consumes exactly what writeToParcel produced.
        this.allowBlackCoinCoupon = in.readInt();
    }
}
