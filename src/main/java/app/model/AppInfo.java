/*
 * Describes one app entry read from JSON: parse and parseList turn a single object or an array
 * into instances, with nested lists of tags, servers, pay levels, images, gifts, activities and
 * alt accounts. toJiasuApp derives a second entry from the same record by cloning it, swapping in
 * the jiasu package fields and linking the copy back through relatedApp. The entry travels between
 * Android components as a Parcelable, where writeToParcel and the Parcel constructor must list
 * every field in the same order. A locally generated uuid serves as its identifier.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

/**
 * Cloneable is what lets clone use Object.clone; without it super.clone would throw
 * CloneNotSupportedException.
 */
public class AppInfo implements Parcelable, Cloneable {

    /**
     * Creates a new Gson per call, and a null JSON string yields null. Gson builds the instance
     * through the public no-argument constructor, so the uuid initializer runs for each parsed
     * object.
     */
    public static AppInfo parse(String json) {
        return new Gson().fromJson(json, AppInfo.class);
    }

    public static List<AppInfo> parseList(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList<AppInfo> element type at runtime,
        // so Gson creates AppInfo elements instead of generic maps.
        Type listType = new TypeToken<ArrayList<AppInfo>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    @SerializedName("appid")
    public String appId;

    @SerializedName("platform")
    public int platform;

    @SerializedName("apptype")
    public int appType;

    @SerializedName("icon")
    public String icon;

    @SerializedName("appname")
    public String appName;

    @SerializedName("classname")
    public String className;

    @SerializedName("margename")
    public String margeName;

    @SerializedName("traitclassname")
    public String traitClassName;

    @SerializedName("packagename")
    public String packageName;

    @SerializedName("packageaddress")
    public String packageAddress;

    /**
     * Byte count held as a long; toJiasuApp overwrites it on the copy with jiasuPackageBytes.
     */
    @SerializedName("packagebytes")
    public long packageBytes;

    @SerializedName("filehash")
    public String fileHash;

    @SerializedName("versioncode")
    public int versionCode;

    @SerializedName("versionname")
    public String versionName;

    @SerializedName("oldversionname")
    public String oldVersionName;

    @SerializedName("tag")
    public List<TagItem> tagList;

    @SerializedName("weltag")
    public String welTag;

    @SerializedName("welcolor")
    public String welColor;

    @SerializedName("ratiotip")
    public List<String> ratioTips;

    @SerializedName("simpledesc")
    public String simpleDesc;

    @SerializedName("introduce")
    public String introduce;

    @SerializedName("fanliinfo")
    public RebateInfo fanliInfo;

    @SerializedName("simplefuli")
    public String simpleFuli;

    @SerializedName("summary")
    public String summary;

    @SerializedName("introducefuli")
    public String introduceFuli;

    @SerializedName("download")
    public int download;

    @SerializedName("updatecontent")
    public String updateContent;

    /**
     * getOpenTimeMillis treats this value as seconds and multiplies it by 1000.
     */
    @SerializedName("opentime")
    public long openTime;

    @SerializedName("updatetime")
    public long updateTime;

    @SerializedName("acttype")
    public int actType;

    @SerializedName("serverlist")
    public List<ServerInfo> serverList;

    @SerializedName("viptableinfo")
    public List<PayLevel> vipTableInfo;

    @SerializedName("fanliusernum")
    public int fanliUserNum;

    @SerializedName("totaluser")
    public int totalUser;

    @SerializedName("serverclass")
    public int serverClass;

    @SerializedName("typeid")
    public int typeId;

    @SerializedName("iswdapp")
    public int wdApp;

    @SerializedName("qq")
    public String qq;

    @SerializedName("qqurl")
    public String qqUrl;

    @SerializedName("qqtip")
    public String qqTip;

    @SerializedName("imglist")
    public List<ImageInfo> imgList;

    @SerializedName("shareinfo")
    public ShareInfo shareInfo;

    @SerializedName("giftlist")
    public List<GiftItem> giftList;

    @SerializedName("activitylist")
    public List<ActivityItem> activityList;

    @SerializedName("warmupstate")
    public int warmupState;

    @SerializedName("warmups")
    public int warmups;

    @SerializedName("media_source")
    public String mediaSource;

    @SerializedName("media_height")
    public String mediaHeight;

    @SerializedName("media_width")
    public String mediaWidth;

    @SerializedName("media_thumb_h")
    public String mediaThumbH;

    @SerializedName("media_thumb_l")
    public String mediaThumbL;

    @SerializedName("coupon")
    public Coupon coupon;

    /**
     * Has no SerializedName, so Gson matches it by the Java field name couponTip. It is also set
     * through setCouponTip and is parceled right after coupon.
     */
    public String couponTip;

    /**
     * Like couponTip, it is keyed by its field name when parsed; setCouponCount changes it, and
     * writeToParcel carries it.
     */
    public int couponCount;

    @SerializedName("state")
    public int appState;

    @SerializedName("warmuptime")
    public String warmupTime;

    @SerializedName("show_thumb")
    public int showThumb;

    @SerializedName("give_coupon")
    public int giveCoupon;

    @SerializedName("h5url")
    public String h5Url;

    /**
     * The four jiasu fields feed toJiasuApp, which copies them over appId, packageAddress,
     * packageBytes and fileHash on a clone.
     */
    @SerializedName("jiasu_packageaddress")
    public String jiasuPackageAddress;

    @SerializedName("jiasu_packagebytes")
    public long jiasuPackageBytes;

    @SerializedName("jiasu_appid")
    public String jiasuAppId;

    @SerializedName("jiasu_filehash")
    public String jiasuFileHash;

    @SerializedName("altaccountlist")
    public List<AltAccount> altAccountList;

    @SerializedName("starinfo")
    public StarRating starInfo;

    @SerializedName("discount_desc")
    public String discountDesc;

    @SerializedName("video_source")
    public String videoSource;

    @SerializedName("video_desc")
    public String videoDesc;

    @SerializedName("video_icon")
    public String videoIcon;

    @SerializedName("dynamic_opening")
    public int dynamicOpening;

    /**
     * A fresh random UUID string for each constructed instance. Gson replaces it only when the
     * JSON has a uuid key, and the Parcel constructor overwrites it with the parceled value, so
     * the identifier survives parceling. Clones share the same string.
     */
    public String uuid = UUID.randomUUID().toString();
    /**
     * Set by toJiasuApp to point back at the source entry. It is parceled last as a nested
     * AppInfo, so parceling a copy also parcels its source.
     */
    public AppInfo relatedApp;

    public String getPackageName() {
        return packageName;
    }

    public String getQq() {
        return qq;
    }

    public String getQqUrl() {
        return qqUrl;
    }

    public String getJiasuAppId() {
        return jiasuAppId;
    }

    /**
     * Returns null when jiasuAppId is null or empty. Otherwise the result is a shallow clone that
     * keeps the name, icon, version and all other fields, with appId, packageAddress, fileHash and
     * packageBytes replaced by the jiasu values. For example, with appId A and jiasuAppId B, the
     * copy reports appId B, and its getRelatedApp returns the original with A. The copy's uuid
     * equals the original's, so the uuid does not tell them apart.
     */
    public AppInfo toJiasuApp() {
        if (TextUtils.isEmpty(getJiasuAppId())) {
            return null;
        } else {
            // The clone is shallow, so the copy shares the original's lists and nested objects;
            // editing one of those lists changes both entries.
            AppInfo app = this.clone();
            app.setAppId(getJiasuAppId());
            app.setPackageAddress(this.getJiasuPackageAddress());
            app.setFileHash(this.getJiasuFileHash());
            app.setPackageBytes(getJiasuPackageBytes());
            // Overwrites the relatedApp inherited from the clone, so the copy's link points to the
            // entry this method was called on.
            app.setRelatedApp(this);
            return app;
        }
    }

    public String getJiasuPackageAddress() {
        return jiasuPackageAddress;
    }

    public String getJiasuFileHash() {
        return jiasuFileHash;
    }

    public long getJiasuPackageBytes() {
        return jiasuPackageBytes;
    }

    public List<String> getRatioTips() {
        return ratioTips;
    }

    public StarRating getStarInfo() {
        return starInfo;
    }

    public List<ImageInfo> getImgList() {
        return imgList;
    }

    public List<ServerInfo> getServerList() {
        return serverList;
    }

    public String getSimpleFuli() {
        return simpleFuli;
    }

    public List<PayLevel> getVipTableInfo() {
        return vipTableInfo;
    }

    public long getPackageBytes() {
        return packageBytes;
    }

    public int getAppState() {
        return appState;
    }

    public String getSummary() {
        return summary;
    }

    public List<TagItem> getTagList() {
        return tagList;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * 获取视频描述
     *
     * @return
     */
    public String getDiscountVideoDesc() {
        return this.videoDesc;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getWarmups() {
        return warmups;
    }

    public int getWarmupState() {
        return warmupState;
    }

    public void setActivityList(List<ActivityItem> activityList) {
        this.activityList = activityList;
    }

    /**
     * Replaces the random identifier; getUuid then returns this value, and writeToParcel carries
     * it.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;

    }

    public void setWarmupState(int warmupState) {
        this.warmupState = warmupState;
    }

    public String getAppName() {
        return appName;
    }

    public void setClassName(String className) {
        this.className = className;

    }

    public String getClassName() {
        return className;
    }

    public void setPackageAddress(String packageAddress) {
        this.packageAddress = packageAddress;
    }

    public String getIntroduceFuli() {
        return introduceFuli;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;

    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setCouponTip(String couponTip) {
        this.couponTip = couponTip;
    }

    public String getPackageAddress() {
        return packageAddress;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getDynamicOpening() {
        return dynamicOpening;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;

    }

    public String getFileHash() {
        return fileHash;
    }

    public void setJiasuPackageAddress(String jiasuPackageAddress) {
        this.jiasuPackageAddress = jiasuPackageAddress;

    }

    public List<ActivityItem> getActivityList() {
        return activityList;
    }

    public void setJiasuFileHash(String jiasuFileHash) {
        this.jiasuFileHash = jiasuFileHash;

    }

    public RebateInfo getFanliInfo() {
        return fanliInfo;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;

    }

    public List<GiftItem> getGiftList() {
        return giftList;
    }

    public List<AltAccount> getAltAccountList() {
        return altAccountList;
    }

    public int getGiveCoupon() {
        return giveCoupon;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getIcon() {
        return icon;
    }

    public int getWdApp() {
        return wdApp;
    }

    public String getMargeName() {
        return margeName;
    }

    public String getMediaHeight() {
        return mediaHeight;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public String getMediaThumbH() {
        return mediaThumbH;
    }

    public String getMediaThumbL() {
        return mediaThumbL;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    public long getOpenTime() {
        return openTime;
    }

    /**
     * @return 开服时间
     */
    public long getOpenTimeMillis() {
        // Treats openTime as seconds: an openTime of 1,500 becomes 1,500,000 milliseconds.
        return openTime * 1000L;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AppInfo getRelatedApp() {
        return relatedApp;
    }

    public void setJiasuPackageBytes(long jiasuPackageBytes) {
        this.jiasuPackageBytes = jiasuPackageBytes;
    }

    public void setPackageBytes(long packageBytes) {
        this.packageBytes = packageBytes;
    }

    @Override
    public AppInfo clone() {
        // Object.clone copies field values only, so strings, lists, nested records, relatedApp and
        // uuid are shared with the copy. Because the class implements Cloneable, the catch branch
        // and its null return are not reached for AppInfo.
        try {
            return (AppInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取 uuid 作为唯一标识
     *
     * @return
     */
    public String getUuid() {
        // toJiasuApp does not change this value, unlike appId, so a jiasu copy and its source
        // return the same uuid.
        return this.uuid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor reads the same sequence,
        // so a new field must be added at the same position in both methods, or every later value
        // shifts.
        dest.writeString(this.appId);
        dest.writeInt(this.platform);
        dest.writeInt(this.appType);
        dest.writeString(this.icon);
        dest.writeString(this.appName);
        dest.writeString(this.className);
        dest.writeString(this.margeName);
        dest.writeString(this.traitClassName);
        dest.writeString(this.packageName);
        dest.writeString(this.packageAddress);
        dest.writeLong(this.packageBytes);
        dest.writeString(this.fileHash);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.oldVersionName);
        // writeTypedList records a null list as a marker, and createTypedArrayList then rebuilds
        // null, so absent lists stay null after parceling.
        dest.writeTypedList(this.tagList);
        dest.writeString(this.welTag);
        dest.writeString(this.welColor);
        dest.writeStringList(this.ratioTips);
        dest.writeString(this.simpleDesc);
        dest.writeString(this.introduce);
        // writeParcelable stores the class name with the object, so the reader needs a class
        // loader that can find RebateInfo. A null value is written as a null marker and read back
        // as null.
        dest.writeParcelable(this.fanliInfo, flags);
        dest.writeString(this.simpleFuli);
        dest.writeString(this.summary);
        dest.writeString(this.introduceFuli);
        dest.writeInt(this.download);
        dest.writeString(this.updateContent);
        dest.writeLong(this.openTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.actType);
        dest.writeTypedList(this.serverList);
        dest.writeTypedList(this.vipTableInfo);
        dest.writeInt(this.fanliUserNum);
        dest.writeInt(this.totalUser);
        dest.writeInt(this.serverClass);
        dest.writeInt(this.typeId);
        dest.writeInt(this.wdApp);
        dest.writeString(this.qq);
        dest.writeString(this.qqUrl);
        dest.writeString(this.qqTip);
        dest.writeTypedList(this.imgList);
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeTypedList(this.giftList);
        dest.writeTypedList(this.activityList);
        dest.writeInt(this.warmupState);
        dest.writeInt(this.warmups);
        dest.writeString(this.mediaSource);
        dest.writeString(this.mediaHeight);
        dest.writeString(this.mediaWidth);
        dest.writeString(this.mediaThumbH);
        dest.writeString(this.mediaThumbL);
        dest.writeParcelable(this.coupon, flags);
        dest.writeString(this.couponTip);
        dest.writeInt(this.couponCount);
        // The uuid is parceled so that the receiving copy keeps the sender's identifier instead of
        // generating a new one.
        dest.writeString(this.uuid);
        dest.writeInt(this.appState);
        dest.writeString(this.warmupTime);
        dest.writeInt(this.showThumb);
        dest.writeInt(this.giveCoupon);
        dest.writeString(this.h5Url);
        dest.writeString(this.jiasuPackageAddress);
        dest.writeLong(this.jiasuPackageBytes);
        dest.writeString(this.jiasuAppId);
        dest.writeString(this.jiasuFileHash);
        dest.writeTypedList(this.altAccountList);
        dest.writeParcelable(this.starInfo, flags);
        dest.writeString(this.discountDesc);
        dest.writeString(this.videoSource);
        dest.writeString(this.videoDesc);
        dest.writeString(this.videoIcon);
        dest.writeInt(this.dynamicOpening);
        // The nested AppInfo is written last. If it has its own relatedApp, that chain is parceled
        // recursively.
        dest.writeParcelable(this.relatedApp, flags);
    }

    public void setRelatedApp(AppInfo relatedApp) {
        this.relatedApp = relatedApp;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setAppId(String appId) {
        this.appId = appId;

    }

    /**
     * CREATOR calls this constructor, which reads fields in the order writeToParcel wrote them.
     * The uuid field initializer still runs first, so a random uuid is generated and then replaced
     * at the uuid read.
     */
    public AppInfo(Parcel in) {
        this.appId = in.readString();
        this.platform = in.readInt();
        this.appType = in.readInt();
        this.icon = in.readString();
        this.appName = in.readString();
        this.className = in.readString();
        this.margeName = in.readString();
        this.traitClassName = in.readString();
        this.packageName = in.readString();
        this.packageAddress = in.readString();
        this.packageBytes = in.readLong();
        this.fileHash = in.readString();
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.oldVersionName = in.readString();
        // Each list is rebuilt with its element type's CREATOR, which must match the type passed
        // to writeTypedList.
        this.tagList = in.createTypedArrayList(TagItem.CREATOR);
        this.welTag = in.readString();
        this.welColor = in.readString();
        this.ratioTips = in.createStringArrayList();
        this.simpleDesc = in.readString();
        this.introduce = in.readString();
        this.fanliInfo = in.readParcelable(RebateInfo.class.getClassLoader());
        this.simpleFuli = in.readString();
        this.summary = in.readString();
        this.introduceFuli = in.readString();
        this.download = in.readInt();
        this.updateContent = in.readString();
        this.openTime = in.readLong();
        this.updateTime = in.readLong();
        this.actType = in.readInt();
        this.serverList = in.createTypedArrayList(ServerInfo.CREATOR);
        this.vipTableInfo = in.createTypedArrayList(PayLevel.CREATOR);
        this.fanliUserNum = in.readInt();
        this.totalUser = in.readInt();
        this.serverClass = in.readInt();
        this.typeId = in.readInt();
        this.wdApp = in.readInt();
        this.qq = in.readString();
        this.qqUrl = in.readString();
        this.qqTip = in.readString();
        this.imgList = in.createTypedArrayList(ImageInfo.CREATOR);
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        this.giftList = in.createTypedArrayList(GiftItem.CREATOR);
        this.activityList = in.createTypedArrayList(ActivityItem.CREATOR);
        this.warmupState = in.readInt();
        this.warmups = in.readInt();
        this.mediaSource = in.readString();
        this.mediaHeight = in.readString();
        this.mediaWidth = in.readString();
        this.mediaThumbH = in.readString();
        this.mediaThumbL = in.readString();
        this.coupon = in.readParcelable(Coupon.class.getClassLoader());
        this.couponTip = in.readString();
        this.couponCount = in.readInt();
        // Read at the same position where writeToParcel wrote uuid, between couponCount and
        // appState.
        this.uuid = in.readString();
        this.appState = in.readInt();
        this.warmupTime = in.readString();
        this.showThumb = in.readInt();
        this.giveCoupon = in.readInt();
        this.h5Url = in.readString();
        this.jiasuPackageAddress = in.readString();
        this.jiasuPackageBytes = in.readLong();
        this.jiasuAppId = in.readString();
        this.jiasuFileHash = in.readString();
        this.altAccountList = in.createTypedArrayList(AltAccount.CREATOR);
        this.starInfo = in.readParcelable(StarRating.class.getClassLoader());
        this.discountDesc = in.readString();
        this.videoSource = in.readString();
        this.videoDesc = in.readString();
        this.videoIcon = in.readString();
        this.dynamicOpening = in.readInt();
        // AppInfo's own class loader resolves the nested AppInfo written by writeParcelable.
        this.relatedApp = in.readParcelable(AppInfo.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling AppInfo, including
     * nested relatedApp values.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel source) {
            return new AppInfo(source);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    /**
     * Public no-argument constructor used by Gson and by callers that fill fields through setters;
     * the only work done here is the uuid initializer.
     */
    public AppInfo() {
    }
}
