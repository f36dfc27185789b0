/*
 * Gathers many display strings, a price, an open type and two nested lists, VipProduct entries and
 * VipBenefit entries. It is decoded from JSON by fromJson and passed between components as a
 * Parcelable. Gson maps each field by its @SerializedName key. writeToParcel and the Parcel
 * constructor copy all twenty-five fields in one hand-kept order that differs from the declaration
 * order, and the nested lists travel as typed lists whose elements use their own CREATORs.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipInfo implements Parcelable {
    @SerializedName("qqtitle")
    public String qqTitle;

    @SerializedName("qqvip")
    public String qqVip;

    @SerializedName("qqviptip")
    public String qqVipTip;

    /**
     * Starts as an empty string. Gson builds the object through the no-arg constructor, so this
     * default survives when the key is missing, but an explicit JSON null replaces it with null.
     */
    @SerializedName("qqviptip2")
    public String qqVipTip2 = "";

    @SerializedName("introtitle")
    public String introTitle;

    @SerializedName("introcontent")
    public String introContent;

    /**
     * Carries the same empty-string default as qqVipTip2, as do levelTitle, levelContent and
     * welfareTitle below.
     */
    @SerializedName("leveldescription")
    public String levelDescription = "";

    @SerializedName("leveltitle")
    public String levelTitle = "";

    @SerializedName("levelcontent")
    public String levelContent = "";

    @SerializedName("welfaretitle")
    public String welfareTitle = "";

    /**
     * Gson reads the field's declared generic type, so the elements come out as VipProduct without
     * a TypeToken.
     */
    @SerializedName("viplist")
    public List<VipProduct> vipList;

    @SerializedName("coinicon")
    public String coinIcon;

    @SerializedName("signinicon")
    public String signinIcon;

    @SerializedName("qqvipurl")
    public String qqVipUrl;

    /**
     * These string arrays are written with writeStringArray and rebuilt by createStringArray; a
     * null array round-trips as null.
     */
    @SerializedName("coincontent")
    public String[] coinContent;

    @SerializedName("signincontent")
    public String[] signinContent;

    @SerializedName("viplisttitle")
    public String vipListTitle;

    @SerializedName("vip_expire_warn")
    public String vipExpireWarn;

    @SerializedName("additionscoretotal")
    public String additionScoreTotal;

    @SerializedName("price")
    public String price;

    /**
     * openType is the only int field. It is written between price and vipPackage, and its values
     * are not interpreted here.
     */
    @SerializedName("opentype")
    public int openType;

    @SerializedName("vippackage")
    public String vipPackage;

    @SerializedName("vipreturn")
    public String vipReturn;

    @SerializedName("vipicon")
    public String vipIcon;

    @SerializedName("vipprivilege")
    public List<VipBenefit> vipPrivilege;

    public VipInfo() {}

    public String getLevelDescription() {
        return levelDescription;
    }

    public String getIntroTitle() {
        return introTitle;
    }

    public int getOpenType() {
        return openType;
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

    public List<VipProduct> getVipList() {
        return vipList;
    }

    public String getVipPackage() {
        return vipPackage;
    }

    public List<VipBenefit> getVipPrivilege() {
        return vipPrivilege;
    }

    public String getVipReturn() {
        return vipReturn;
    }

    public String getWelfareTitle() {
        return welfareTitle;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * qqVipUrl is written third, right after qqVip, not where it is declared, and the constructor
     * reads it third as well. Any added field must go at matching positions in both methods.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.qqTitle);
        out.writeString(this.qqVip);
        out.writeString(this.qqVipUrl);
        out.writeString(this.qqVipTip);
        out.writeString(this.qqVipTip2);
        out.writeString(this.introTitle);
        out.writeString(this.introContent);
        out.writeString(this.levelDescription);
        out.writeString(this.levelTitle);
        out.writeString(this.levelContent);
        // writeTypedList writes the size and then each VipProduct through its own writeToParcel. A
        // null list is marked so that createTypedArrayList returns null on read.
        out.writeTypedList(this.vipList);
        out.writeString(this.welfareTitle);
        out.writeString(this.coinIcon);
        out.writeString(this.signinIcon);
        out.writeStringArray(this.coinContent);
        out.writeStringArray(this.signinContent);
        out.writeString(this.vipListTitle);
        out.writeString(this.vipExpireWarn);
        out.writeString(this.additionScoreTotal);
        out.writeString(this.price);
        out.writeInt(this.openType);
        out.writeString(this.vipPackage);
        out.writeString(this.vipReturn);
        out.writeString(this.vipIcon);
        out.writeTypedList(this.vipPrivilege);
    }

    public VipInfo(Parcel in) {
        this.qqTitle = in.readString();
        this.qqVip = in.readString();
        this.qqVipUrl = in.readString();
        this.qqVipTip = in.readString();
        this.qqVipTip2 = in.readString();
        this.introTitle = in.readString();
        this.introContent = in.readString();
        this.levelDescription = in.readString();
        this.levelTitle = in.readString();
        this.levelContent = in.readString();
        // createTypedArrayList rebuilds each element through VipProduct.CREATOR and returns an
        // ArrayList, or null for a list written as null.
        this.vipList = in.createTypedArrayList(VipProduct.CREATOR);
        this.welfareTitle = in.readString();
        this.coinIcon = in.readString();
        this.signinIcon = in.readString();
        this.coinContent = in.createStringArray();
        this.signinContent = in.createStringArray();
        this.vipListTitle = in.readString();
        this.vipExpireWarn = in.readString();
        this.additionScoreTotal = in.readString();
        this.price = in.readString();
        this.openType = in.readInt();
        this.vipPackage = in.readString();
        this.vipReturn = in.readString();
        this.vipIcon = in.readString();
        // vipPrivilege is the last value in the layout and is rebuilt through VipBenefit.CREATOR.
        this.vipPrivilege = in.createTypedArrayList(VipBenefit.CREATOR);
    }

    public String getAdditionScoreTotal() {
        return additionScoreTotal;
    }

    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel source) {
            return new VipInfo(source);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };

    public static VipInfo fromJson(String json) {
        return new Gson().fromJson(json, VipInfo.class);
    }
}
