/*
 * Models a listed item for sale: its title, images, price, status, owning app, server and role
 * details, and a list of related items of the same type. parseJson and parseList build instances
 * from a JSON object or array with Gson, matching the key on each field. writeToParcel and the
 * Parcel constructor let instances move through Intents and Bundles. Because relateList nests
 * GoodsItem inside GoodsItem, both JSON parsing and parcelling recurse into each related item, and
 * every level repeats the full field sequence. setGoodsStatus is the only setter.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GoodsItem implements Parcelable {
    @SerializedName("goodsid")
    public String goodsId;
    @SerializedName("altid")
    public String altId;
    @SerializedName("goodstitle")
    public String goodsTitle;
    @SerializedName("imgurl")
    public String imgUrl;
    @SerializedName("appid")
    public String appId;
    @SerializedName("appname")
    public String appName;
    @SerializedName("classid")
    public int classId;
    @SerializedName("classname")
    public String className;
    @SerializedName("goodstime")
    public long goodsTime;

    @SerializedName("goodsmoney")
    public int goodsMoney;
    @SerializedName("goodsstatusdesc")
    public String goodsStatusDesc;

    @SerializedName("goodsstatus")
    public int goodsStatus;

    @SerializedName("rolename")
    public String roleName;

    @SerializedName("appinfo")
    public AppInfo appInfo;

    @SerializedName("altnickname")
    public String altNickname;

    @SerializedName("servername")
    public String serverName;

    @SerializedName("hassecretinfo")
    public int hasSecretInfo;

    @SerializedName("secretinfo")
    public String secretInfo;

    @SerializedName("isverify")
    public int isVerify;

    @SerializedName("verifydesc")
    public String verifyDesc;

    @SerializedName("goodsdesc")
    public String goodsDesc;

    @SerializedName("photolist")
    public List<String> photoList;

    @SerializedName("isselfstate")
    public int isSelfState;

    @SerializedName("hasrename")
    public int hasRename;

    @SerializedName("cause")
    public String cause;

    /**
     * Gson builds each element as a full GoodsItem, so a related item can carry its own
     * relateList; nothing here limits that depth.
     */
    @SerializedName("relatelist")
    public List<GoodsItem> relateList;
    @SerializedName("icon")
    public String icon;
    @SerializedName("totalpay")
    public int totalPay;

    /**
     * Maps a JSON array of numbers to an int array. A missing key leaves it null, and the parcel
     * code writes and reads that null as well.
     */
    @SerializedName("platformid")
    public int[] platformIds;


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

    public List<GoodsItem> getRelateList() {
        return relateList;
    }

    public int getGoodsMoney() {
        return goodsMoney;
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
     * Returns the array itself, so changes made by the caller show up in this object.
     */
    public int[] getPlatformIds() {
        return platformIds;
    }

    public String getRoleName() {
        return roleName;
    }


    public String getSecretInfo() {
        return secretInfo;
    }

    public String getServerName() {
        return serverName;
    }

    public int getTotalPay() {
        return totalPay;
    }

    public String getVerifyDesc() {
        return verifyDesc;
    }


    public GoodsItem() {

    }


    /**
     * The anonymous TypeToken keeps ArrayList<GoodsItem> as the target type past erasure. Null or
     * empty input gives null rather than an empty list.
     */
    public static List<GoodsItem> parseList(String json) {
        Type type = new TypeToken<ArrayList<GoodsItem>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * Returns null for a null or empty string; keys missing from the JSON leave ints at 0 and
     * references at null.
     */
    public static GoodsItem parseJson(String json) {
        return new Gson().fromJson(json, GoodsItem.class);
    }

    /**
     * Changes only this instance; a copy already written to a Parcel or obtained by separate
     * parsing keeps its old status.
     */
    public void setGoodsStatus(int status) {
        this.goodsStatus = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 29 values in a fixed order that the Parcel constructor mirrors, so a new field must
     * be added at the same position in both places.
     */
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
        dest.writeInt(this.goodsMoney);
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
        // Writes the count and then each string. createStringArrayList on the read side returns a
        // new ArrayList, or null when null was written.
        dest.writeStringList(this.photoList);
        dest.writeInt(this.isSelfState);
        dest.writeInt(this.hasRename);
        dest.writeString(this.cause);
        // Writes each related item through its own writeToParcel, without class names, and the
        // constructor reads them back with this class's CREATOR. The recursion stops only where a
        // list is empty or null.
        dest.writeTypedList(this.relateList);
        dest.writeString(this.icon);
        dest.writeInt(this.totalPay);
        dest.writeIntArray(this.platformIds);
    }

    /**
     * Each read must match the type written at the same position, for example readLong for
     * goodsTime followed by readInt for goodsMoney.
     */
    public GoodsItem(Parcel in) {
        this.goodsId = in.readString();
        this.altId = in.readString();
        this.goodsTitle = in.readString();
        this.imgUrl = in.readString();
        this.appId = in.readString();
        this.appName = in.readString();
        this.classId = in.readInt();
        this.className = in.readString();
        this.goodsTime = in.readLong();
        this.goodsMoney = in.readInt();
        this.goodsStatusDesc = in.readString();
        this.goodsStatus = in.readInt();
        this.roleName = in.readString();
        // AppInfo's class loader lets readParcelable find the class of the nested object.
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
        this.relateList = in.createTypedArrayList(GoodsItem.CREATOR);
        this.icon = in.readString();
        this.totalPay = in.readInt();
        this.platformIds = in.createIntArray();
    }

    /**
     * Android looks up this static field by name to unparcel the class, and the constructor also
     * uses it for the nested relateList.
     */
    public static final Creator<GoodsItem> CREATOR = new Creator<GoodsItem>() {
        @Override
        public GoodsItem createFromParcel(Parcel source) {
            return new GoodsItem(source);
        }

        @Override
        public GoodsItem[] newArray(int size) {
            return new GoodsItem[size];
        }
    };
}
