/*
 * Describes a traded goods listing with its game, alternate-account, price, status, verification
 * and photo data. Gson fills it from the SerializedName keys, and it is parcelled as one flat
 * sequence of 33 values. writeToParcel and the Parcel constructor must list the fields in the same
 * order with matching types, since the parcel carries no names. relateList holds further GoodsInfo
 * objects, so a listing and its related listings are written recursively through the same CREATOR.
 * goodsStatus is the only field with a setter; all other fields are set by Gson or by the parcel.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;

import java.util.List;

/**
 * 商品交易信息
 */

public class GoodsInfo implements Parcelable {
    // 商品ID
    @SerializedName("goodsid")
    private String goodsId;
    // 小号ID
    @SerializedName("altid")
    private String altId;
    // 商品标题
    @SerializedName("goodstitle")
    private String goodsTitle;
    // 商品图片
    @SerializedName("imgurl")
    private String imgUrl;
    // 应用ID
    @SerializedName("appid")
    private String appId;
    // 应用名称
    @SerializedName("appname")
    private String appName;
    // 商品分类ID
    @SerializedName("classid")
    private int classId;
    // 商品分类名称
    @SerializedName("classname")
    private String className;
    // 商品时间
    @SerializedName("goodstime")
    private long goodsTime;
    // 价格
    @SerializedName("goodsmoney")
    private double goodsMoney;
    // 交易状态
    @SerializedName("goodsstatusdesc")
    private String goodsStatusDesc;
    // 当前状态
    @SerializedName("goodsstatus")
    private int goodsStatus;
    // 角色名称
    @SerializedName("rolename")
    private String roleName;
    // 应用对象
    @SerializedName("appinfo")
    private AppInfo appInfo;
    // 小号名称
    @SerializedName("altnickname")
    private String altNickname;
    // 游戏区服
    @SerializedName("servername")
    private String serverName;
    // 是否有密码信息
    @SerializedName("hassecretinfo")
    private int hasSecretInfo;
    // 密码信息
    @SerializedName("secretinfo")
    private String secretInfo;
    // 是否已经认证
    @SerializedName("isverify")
    private int isVerify;
    // 认证描述
    @SerializedName("verifydesc")
    private String verifyDesc;
    // 商品描述
    @SerializedName("goodsdesc")
    private String goodsDesc;
    // 商品照片列表
    @SerializedName("photolist")
    private List<String> photoList;
    // 用来区分是否是自己的商品
    @SerializedName("isselfstate")
    private int isSelfState;
    // 是否可以重命名提交
    @SerializedName("hasrename")
    private int hasRename;
    // 原因
    @SerializedName("cause")
    private String cause;
    // 相似商品列表
    @SerializedName("relatelist")
    private List<GoodsInfo> relateList;
    // 图标
    @SerializedName("icon")
    private String icon;
    // 充值总额
    @SerializedName("totalpay")
    private int totalPay;
    // 平台id
    @SerializedName("platformid")
    private int[] platformId;
    // 游戏安装包大小
    @SerializedName("packagebytes")
    private long packageBytes;
    /**
     * starinfo maps to a ScoreInfo, which is written with writeParcelable and read back with
     * ScoreInfo's class loader near the end of the sequence.
     */
    @SerializedName("starinfo")
    private ScoreInfo starInfo;
    //商品价格
    @SerializedName("goodsprice")
    private String goodsPrice;
    //区分是否为寄售号
    @SerializedName("is_transfer")
    private int isTransfer;

    public long getPackageBytes() {
        return packageBytes;
    }

    public int getTotalPay() {
        return totalPay;
    }

    public String getVerifyDesc() {
        return verifyDesc;
    }

    /**
     * This setter changes only goodsStatus; goodsStatusDesc keeps whatever text it already had.
     */
    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getAltId() {
        return altId;
    }

    public String getAltNickname() {
        return altNickname;
    }

    public String getAppId() {
        return appId;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppName() {
        return appName;
    }

    public String getCause() {
        return cause;
    }

    public String getClassName() {
        return className;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public List<GoodsInfo> getRelateList() {
        return relateList;
    }

    /**
     * goodsMoney is a double that is parcelled with writeDouble, while goodsPrice is a separate
     * String field. The two are stored and returned independently.
     */
    public double getGoodsMoney() {
        return goodsMoney;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public String getGoodsStatusDesc() {
        return goodsStatusDesc;
    }

    public long getGoodsTime() {
        return goodsTime;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public int getIsTransfer() {
        return isTransfer;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsSelfState() {
        return isSelfState;
    }

    /**
     * Returns the array field itself, so changes made by a caller are visible in this object.
     */
    public int[] getPlatformId() {
        return platformId;
    }

    public String getRoleName() {
        return roleName;
    }

    public ScoreInfo getStarInfo() {
        return starInfo;
    }

    public String getSecretInfo() {
        return secretInfo;
    }

    public String getServerName() {
        return serverName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        dest.writeString(this.altId);
        dest.writeString(this.goodsTitle);
        dest.writeString(this.imgUrl);
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeInt(this.classId);
        dest.writeString(this.className);
        dest.writeLong(this.goodsTime);
        // writeDouble and readDouble carry the full double value, so goodsMoney comes back
        // unchanged.
        dest.writeDouble(this.goodsMoney);
        dest.writeString(this.goodsStatusDesc);
        dest.writeInt(this.goodsStatus);
        dest.writeString(this.roleName);
        dest.writeParcelable(this.appInfo, flags);
        dest.writeString(this.altNickname);
        dest.writeString(this.serverName);
        dest.writeInt(this.hasSecretInfo);
        dest.writeString(this.secretInfo);
        dest.writeInt(this.isVerify);
        dest.writeString(this.verifyDesc);
        dest.writeString(this.goodsDesc);
        // writeStringList writes a length followed by each string, and createStringArrayList in
        // the constructor rebuilds the list. A null list is written as a negative length and reads
        // back as null.
        dest.writeStringList(this.photoList);
        dest.writeInt(this.isSelfState);
        dest.writeInt(this.hasRename);
        dest.writeString(this.cause);
        // Each related GoodsInfo writes its own full 33-value sequence, including its own
        // relateList, so nested listings grow the parcel by one full record each.
        dest.writeTypedList(this.relateList);
        dest.writeString(this.icon);
        dest.writeInt(this.totalPay);
        // writeIntArray stores the length before the values, and createIntArray returns null when
        // a null array was written.
        dest.writeIntArray(this.platformId);
        dest.writeLong(this.packageBytes);
        dest.writeParcelable(this.starInfo, flags);
        dest.writeString(this.goodsPrice);
        dest.writeInt(this.isTransfer);
    }

    public GoodsInfo() {
    }

    /**
     * Reads the same 33 values in write order. To add a field, put it at the same position in both
     * this constructor and writeToParcel, with matching read and write methods.
     */
    public GoodsInfo(Parcel in) {
        this.goodsId = in.readString();
        this.altId = in.readString();
        this.goodsTitle = in.readString();
        this.imgUrl = in.readString();
        this.appId = in.readString();
        this.appName = in.readString();
        this.classId = in.readInt();
        this.className = in.readString();
        this.goodsTime = in.readLong();
        this.goodsMoney = in.readDouble();
        this.goodsStatusDesc = in.readString();
        this.goodsStatus = in.readInt();
        this.roleName = in.readString();
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.altNickname = in.readString();
        this.serverName = in.readString();
        this.hasSecretInfo = in.readInt();
        this.secretInfo = in.readString();
        this.isVerify = in.readInt();
        this.verifyDesc = in.readString();
        this.goodsDesc = in.readString();
        this.photoList = in.createStringArrayList();
        this.isSelfState = in.readInt();
        this.hasRename = in.readInt();
        this.cause = in.readString();
        // Uses this class's own CREATOR, which calls back into this constructor, so each nested
        // listing is read with the full field sequence.
        this.relateList = in.createTypedArrayList(CREATOR);
        this.icon = in.readString();
        this.totalPay = in.readInt();
        this.platformId = in.createIntArray();
        this.packageBytes = in.readLong();
        this.starInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
        this.goodsPrice = in.readString();
        this.isTransfer = in.readInt();
    }

    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel source) {
            return new GoodsInfo(source);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };
}
