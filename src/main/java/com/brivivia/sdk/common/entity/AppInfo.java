/*
 * Maps one app record from server JSON onto fields through Gson's SerializedName keys, and carries
 * it between Android components as a Parcelable. parseList and parseOne turn JSON text into
 * instances and absorb parse errors, returning an empty list or null instead of throwing.
 * copyWithPackage derives a second record that points at the alternate package fields, using a
 * shallow clone() plus a sourceInfo back-reference to the original. The Parcel constructor and
 * writeToParcel must list the same fields in the same order and with the same types. They share no
 * state beyond the instance itself.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Cloneable is declared so that clone() can use Object.clone without it throwing; the resulting
 * copy is shallow.
 */
public class AppInfo implements Parcelable, Cloneable {

    /**
     * Each new instance starts with a fresh random UUID, including one Gson builds through the
     * public no-arg constructor. The Parcel constructor overwrites it with the sent value, so a
     * record keeps its id across a parcel round trip.
     */
    public String requestId = UUID.randomUUID().toString();

    @SerializedName("platform")
    private int platform;
    @SerializedName("apptype")
    private int appType; //应用类型
    @SerializedName("version_features")
    private String versionFeatures;//新版特性
    @SerializedName("user_recommend")
    private String userRecommend;
    @SerializedName("warmuptime")
    private String warmupTime; //预热时间
    @SerializedName("appid")
    private String appId;
    @SerializedName("icon")
    private String icon; // 游戏icon地址
    @SerializedName("appname")
    private String appName; // 游戏名称
    @SerializedName("introducefuli")
    private String introduceFuli; // 福利剖析
    @SerializedName("introduce")
    private String introduce; // 游戏介绍
    @SerializedName("tag")
    private List<TagInfo> tag; // 标签
    @SerializedName("coupon")
    private CouponInfo coupon; //模板优惠券

    @SerializedName("classname")
    private String className; // 分类名称
    @SerializedName("packagename")
    private String packageName; // 包名
    @SerializedName("giftlist")
    private List<GiftInfo> giftList; // 礼包列表
    @SerializedName("tags")
    private List<TagInfo> tags; // 新标签
    @SerializedName("typeid")
    private int typeId; // 分类
    @SerializedName("ratiotip")
    private List<String> ratioTip; //充值返利说明信息
    @SerializedName("fanliinfo")
    private GameRebateInfo fanliInfo; // 游戏返利信息
    @SerializedName("summary")
    private String summary; //简介
    /**
     * Not a SerializedName field, so it is set locally through setRemark and survives only through the
     * parcel, not through JSON.
     */
    public String remark; //游戏备注名

    @SerializedName("versionname")
    private String versionName;
    @SerializedName("versioncode")
    private int versionCode;
    @SerializedName("isrebate")
    private int isRebate;
    @SerializedName("show_thumb")
    private int showThumb; //预约和预热
    @SerializedName("packagebytes")
    private long packageBytes; //包大小
    @SerializedName("updatetime")
    private long updateTime; //更新时间
    @SerializedName("updatecontent")
    private String updateContent; //更新内容

    @SerializedName("filehash")
    private String fileHash; //软件包hash

    @SerializedName("jiasu_filehash")
    private String jiasuFileHash; //软件包hash
    @SerializedName("serverlist")
    private List<ServerInfo> serverList; //开服列表
    @SerializedName("imglist")
    private List<ImageInfo> imgList; // 游戏图片列表
    @SerializedName("sharedata")
    private ShareInfo shareData; //分享
    @SerializedName("iswdapp")
    private int isWdApp; //是否微端应用
    @SerializedName("weltag")
    private String welTag; //标签左上角显示的
    @SerializedName("welcolor")
    private String welColor; // 标签左上角背景色
    @SerializedName("qq")
    private String qq;
    @SerializedName("qqurl")
    private String qqUrl;
    @SerializedName("qqtip")
    private String qqTip;
    @SerializedName("simpledesc")
    private String simpleDesc; //简介
    @SerializedName("simplefuli")
    private String simpleFuli; // 福利信息

    @SerializedName("h5url")
    private String h5Url;
    @SerializedName("opentime")
    private long openTime;
    @SerializedName("oldversionname")
    private String oldVersionName;
    @SerializedName("download")
    private int download;
    @SerializedName("state")
    private int state; //状态

    @SerializedName("altaccountlist")
    private List<AccountRoleInfo> altAccountList; //分账列表

    @SerializedName("starinfo")
    private ScoreInfo starInfo; //游戏评论总评分及每个分数的人数
    @SerializedName("serverclass")
    private int serverClass; // 分类

    @SerializedName("media_source")
    private String mediaSource; //视频路径
    @SerializedName("media_height")
    private String mediaHeight; //媒体高度
    @SerializedName("media_width")
    private String mediaWidth; //媒体宽度
    @SerializedName("media_thumb_h")
    private String mediaThumbH; //高封面
    @SerializedName("media_thumb_l")
    private String mediaThumbL; //低封面

    @SerializedName("packageaddress")
    private String packageAddress; //安装包下载地址
    @SerializedName("traitclassname")
    private String traitClassName; //游戏分类名
    @SerializedName("acttype")
    private int actType; //游戏活动类型

    /**
     * Public and set locally through setInstallFlag; writeToParcel carries it, so the install
     * state survives a transfer between components.
     */
    public int installFlag; //安装状态
    @SerializedName("fanliusernum")
    private int fanliUserNum; //返利发放人数
    @SerializedName("viptableinfo")
    private List<SimpleVipInfo> vipTableInfo; //VIP信息列表
    @SerializedName("discount_desc")
    private String discountDesc; //折扣描述文本
    /**
     * copyWithPackage points this at the record it was copied from. writeToParcel nests that
     * record in full, so after a round trip it is an equal but separate object, not the same
     * instance.
     */
    public AppInfo sourceInfo; //源信息
    /**
     * This field, jiasuPackageBytes, jiasuAppId and jiasuFileHash describe the alternate package
     * that copyWithPackage swaps into its copy.
     */
    @SerializedName("jiasu_packageaddress")
    private String jiasuPackageAddress; //加速器软件包下载地址
    @SerializedName("jiasu_packagebytes")
    private long jiasuPackageBytes;
    /**
     * Its emptiness decides whether copyWithPackage produces a copy at all.
     */
    @SerializedName("jiasu_appid")
    private String jiasuAppId; //加速器包appId

    @SerializedName("margename")
    private String margeName;
    @SerializedName("warmups")
    private int warmups; //预热数量
    @SerializedName("warmupstate")
    private int warmupState; //预热状态
    @SerializedName("totaluser")
    private int totalUser; //总下载人数

    @SerializedName("video_source")
    private String videoSource; //视频源
    @SerializedName("video_desc")
    private String videoDesc; //视频文案
    @SerializedName("video_icon")
    private String videoIcon; //视频icon
    @SerializedName("dynamic_opening")
    private int dynamicOpening; //是否有开服动态
    @SerializedName("recommend_desc")
    private String recommendDesc; //大家都在玩标题titel
    @SerializedName("game_features")
    private String gameFeatures; //游戏特色标签
    @SerializedName("open_server_tag")
    private String openServerTag; //开服标签
    @SerializedName("like_num")
    private int likeNum; //喜欢数
    @SerializedName("comment_num")
    private int commentNum; //评论数
    @SerializedName("is_like")
    private int isLike; //是否喜欢
    @SerializedName("is_task")
    private int isTask; //是否有任务
    @SerializedName("preheating_text")
    private String preheatingText; //预热文本
    @SerializedName("danmu_config")
    private DanmuConfig danmuConfig; //弹幕配置
    @SerializedName("support_coupon")
    private int supportCoupon; //是否支持优惠券

    public AppInfo() {
    }

    /**
     * The anonymous TypeToken subclass captures ArrayList<AppInfo>, so Gson builds AppInfo
     * elements rather than generic maps. Any exception from Gson, such as malformed JSON, is
     * printed and replaced by a new empty list, so callers never see the exception.
     */
    public static List<AppInfo> parseList(String jsonData) {
        try {
            Type list = new TypeToken<ArrayList<AppInfo>>() {
            }.getType();
            return new Gson().fromJson(jsonData, list);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Unlike parseList, a parse failure here yields null instead of an empty value, so callers
     * must null-check the result.
     */
    public static AppInfo parseOne(String jsonData) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonData, AppInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 从普通包信息中创建加速器软件包信息
     */
    public AppInfo copyWithPackage() {
        // TextUtils.isEmpty treats both null and an empty string as having no alternate package.
        // In that case no copy is made and null is returned.
        if (TextUtils.isEmpty(getJiasuAppId())) {
            return null;
        }
        // The clone is shallow: the copy shares lists and nested objects such as tags, giftList
        // and fanliInfo with this record, so changing a list's contents through one shows in the
        // other. requestId is copied as well, so both records carry the same id.
        AppInfo info = clone();
        // Only these four package fields are replaced; the name, packageName, versionCode and all
        // other fields stay those of the original. Example: appId "100" with jiasuAppId "200"
        // gives a copy whose appId is "200" and whose sourceInfo.getAppId() is still "100".
        info.setAppId(getJiasuAppId());
        info.setPackageAddress(getJiasuPackageAddress());
        info.setFileHash(getJiasuFileHash());
        info.setPackageBytes(getJiasuPackageBytes());
        // This back-reference lets callers reach the original record from the copy.
        info.setSourceInfo(this);
        return info;
    }

    @Override
    public AppInfo clone() {
        AppInfo infoClone = null;
        try {
            // Object.clone copies every field value as is. The catch branch, which would leave
            // infoClone null, is not taken because the class implements Cloneable.
            infoClone = (AppInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return infoClone;
    }

    public String getMargeName() {
        return margeName;
    }


    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMediaHeight() {
        return mediaHeight;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getMediaThumbH() {
        return mediaThumbH;
    }

    public void setSourceInfo(AppInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public String getMediaThumbL() {
        return mediaThumbL;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    public void setJiasuPackageAddress(String jiasuPackageAddress) {
        this.jiasuPackageAddress = jiasuPackageAddress;
    }

    public String getOpenServerTag() {
        return openServerTag;
    }

    public void setJiasuFileHash(String jiasuFileHash) {
        this.jiasuFileHash = jiasuFileHash;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setJiasuPackageBytes(long jiasuPackageBytes) {
        this.jiasuPackageBytes = jiasuPackageBytes;
    }

    /**
     * openTime is treated as seconds here. The product is computed in long because openTime is a
     * long, so 86400 becomes 86400000 without int overflow.
     */
    public long getOpenTimeMillis() {
        return openTime * 1000;
    }

    public void setPackageBytes(long packageBytes) {
        this.packageBytes = packageBytes;
    }

    public AppInfo getSourceInfo() {
        return sourceInfo;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPreheatingText() {
        return preheatingText;
    }

    public void setInstallFlag(int installFlag) {
        this.installFlag = installFlag;
    }

    public String getQq() {
        return qq;
    }

    public void setWarmupState(int warmupState) {
        this.warmupState = warmupState;
    }

    public String getQqUrl() {
        return qqUrl;
    }

    public String getJiasuAppId() {
        return jiasuAppId;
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

    public List<String> getRatioTip() {
        return ratioTip;
    }

    public ScoreInfo getStarInfo() {
        return starInfo;
    }


    public List<ImageInfo> getImgList() {
        return imgList;
    }

    public List<ServerInfo> getServerList() {
        return serverList;
    }

    public ShareInfo getShareData() {
        return shareData;
    }

    public String getSimpleFuli() {
        return simpleFuli;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public List<SimpleVipInfo> getVipTableInfo() {
        return vipTableInfo;
    }

    public long getPackageBytes() {
        return packageBytes;
    }

    public List<AccountRoleInfo> getAltAccountList() {
        return altAccountList;
    }

    public int getState() {
        return state;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppId() {
        return appId;
    }

    public List<TagInfo> getTag() {
        return tag;
    }

    public String getAppName() {
        return appName;
    }

    public List<TagInfo> getTags() {
        return tags;
    }

    public String getClassName() {
        return className;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getIntroduceFuli() {
        return introduceFuli;
    }

    public String getUserRecommend() {
        return userRecommend;
    }

    public DanmuConfig getDanmuConfig() {
        return danmuConfig;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public String getVersionFeatures() {
        return versionFeatures;
    }

    public String getPackageAddress() {
        return packageAddress;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getFileHash() {
        return fileHash;
    }

    public int getDynamicOpening() {
        return dynamicOpening;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public List<GameActivityInfo> getActivityList() {
        return activityList;
    }

    public int getInstallFlag() {
        return installFlag;
    }

    public String getGameFeatures() {
        return gameFeatures;
    }

    public int getWarmups() {
        return warmups;
    }

    public GameRebateInfo getFanliInfo() {
        return fanliInfo;
    }

    public int getWarmupState() {
        return warmupState;
    }

    public List<GiftInfo> getGiftList() {
        return giftList;
    }

    public int getGiveCoupon() {
        return giveCoupon;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getIcon() {
        return icon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getIsTask() {
        return isTask;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setPackageAddress(String packageAddress) {
        this.packageAddress = packageAddress;
    }

    public int getSupportCoupon() {
        return supportCoupon;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public int getIsWdApp() {
        return isWdApp;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setActivityList(List<GameActivityInfo> activityList) {
        this.activityList = activityList;
    }

    /**
     * Declared below the methods, but Gson binds it through its annotation just like the fields
     * above. Both this field and giveCoupon are also carried in the parcel.
     */
    @SerializedName("activitylist")
    private List<GameActivityInfo> activityList; //游戏详情活动
    @SerializedName("give_coupon")
    private int giveCoupon;//赠送优惠券状态

    /**
     * Reads fields in exactly the order and with exactly the types that writeToParcel writes them.
     * Inserting, removing or reordering a read without the matching write shifts every later value
     * and corrupts the rest of the record. Fields are assigned only from the parcel.
     */
    public AppInfo(Parcel in) {
        appId = in.readString();
        platform = in.readInt();
        appType = in.readInt();
        icon = in.readString();
        appName = in.readString();
        className = in.readString();
        margeName = in.readString();
        traitClassName = in.readString();
        packageName = in.readString();
        packageAddress = in.readString();
        packageBytes = in.readLong();
        fileHash = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
        oldVersionName = in.readString();
        // createTypedArrayList returns null where writeTypedList was given null, so a missing list
        // stays null instead of becoming empty.
        tag = in.createTypedArrayList(TagInfo.CREATOR);
        tags = in.createTypedArrayList(TagInfo.CREATOR);
        welTag = in.readString();
        welColor = in.readString();
        ratioTip = in.createStringArrayList();
        simpleDesc = in.readString();
        introduce = in.readString();
        // readParcelable resolves the nested type through the given class loader and returns null
        // where writeParcelable stored null.
        fanliInfo = in.readParcelable(GameRebateInfo.class.getClassLoader());
        simpleFuli = in.readString();
        summary = in.readString();
        introduceFuli = in.readString();
        download = in.readInt();
        updateContent = in.readString();
        openTime = in.readLong();
        updateTime = in.readLong();
        actType = in.readInt();
        serverList = in.createTypedArrayList(ServerInfo.CREATOR);
        vipTableInfo = in.createTypedArrayList(SimpleVipInfo.CREATOR);
        fanliUserNum = in.readInt();
        totalUser = in.readInt();
        serverClass = in.readInt();
        typeId = in.readInt();
        isWdApp = in.readInt();
        qq = in.readString();
        qqUrl = in.readString();
        qqTip = in.readString();
        imgList = in.createTypedArrayList(ImageInfo.CREATOR);
        shareData = in.readParcelable(ShareInfo.class.getClassLoader());
        giftList = in.createTypedArrayList(GiftInfo.CREATOR);
        activityList = in.createTypedArrayList(GameActivityInfo.CREATOR);
        warmupState = in.readInt();
        warmups = in.readInt();
        mediaSource = in.readString();
        mediaHeight = in.readString();
        mediaWidth = in.readString();
        mediaThumbH = in.readString();
        mediaThumbL = in.readString();
        coupon = in.readParcelable(CouponInfo.class.getClassLoader());
        remark = in.readString();
        installFlag = in.readInt();
        // Replaces the UUID generated by the field initializer with the sender's id.
        requestId = in.readString();
        state = in.readInt();
        warmupTime = in.readString();
        showThumb = in.readInt();
        giveCoupon = in.readInt();
        h5Url = in.readString();
        jiasuPackageAddress = in.readString();
        jiasuPackageBytes = in.readLong();
        jiasuAppId = in.readString();
        jiasuFileHash = in.readString();
        altAccountList = in.createTypedArrayList(AccountRoleInfo.CREATOR);
        starInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
        discountDesc = in.readString();
        videoSource = in.readString();
        videoDesc = in.readString();
        videoIcon = in.readString();
        dynamicOpening = in.readInt();
        isTask = in.readInt();
        recommendDesc = in.readString();
        userRecommend = in.readString();
        gameFeatures = in.readString();
        openServerTag = in.readString();
        likeNum = in.readInt();
        commentNum = in.readInt();
        isLike = in.readInt();
        preheatingText = in.readString();
        // The nested record is rebuilt through CREATOR and this same constructor, so a chain of
        // sourceInfo links is read until it reaches null.
        sourceInfo = in.readParcelable(AppInfo.class.getClassLoader());
        isRebate = in.readInt();
        supportCoupon = in.readInt();
        danmuConfig = in.readParcelable(AppInfo.class.getClassLoader());
        versionFeatures = in.readString();
    }

    /**
     * The write order here is the format the Parcel constructor mirrors. A new field needs a write
     * here and a read at the same position there. flags is passed on to every nested
     * writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeInt(platform);
        dest.writeInt(appType);
        dest.writeString(icon);
        dest.writeString(appName);
        dest.writeString(className);
        dest.writeString(margeName);
        dest.writeString(traitClassName);
        dest.writeString(packageName);
        dest.writeString(packageAddress);
        dest.writeLong(packageBytes);
        dest.writeString(fileHash);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(oldVersionName);
        dest.writeTypedList(tag);
        dest.writeTypedList(tags);
        dest.writeString(welTag);
        dest.writeString(welColor);
        dest.writeStringList(ratioTip);
        dest.writeString(simpleDesc);
        dest.writeString(introduce);
        dest.writeParcelable(fanliInfo, flags);
        dest.writeString(simpleFuli);
        dest.writeString(summary);
        dest.writeString(introduceFuli);
        dest.writeInt(download);
        dest.writeString(updateContent);
        dest.writeLong(openTime);
        dest.writeLong(updateTime);
        dest.writeInt(actType);
        dest.writeTypedList(serverList);
        dest.writeTypedList(vipTableInfo);
        dest.writeInt(fanliUserNum);
        dest.writeInt(totalUser);
        dest.writeInt(serverClass);
        dest.writeInt(typeId);
        dest.writeInt(isWdApp);
        dest.writeString(qq);
        dest.writeString(qqUrl);
        dest.writeString(qqTip);
        dest.writeTypedList(imgList);
        dest.writeParcelable(shareData, flags);
        dest.writeTypedList(giftList);
        dest.writeTypedList(activityList);
        dest.writeInt(warmupState);
        dest.writeInt(warmups);
        dest.writeString(mediaSource);
        dest.writeString(mediaHeight);
        dest.writeString(mediaWidth);
        dest.writeString(mediaThumbH);
        dest.writeString(mediaThumbL);
        dest.writeParcelable(coupon, flags);
        dest.writeString(remark);
        dest.writeInt(installFlag);
        dest.writeString(requestId);
        dest.writeInt(state);
        dest.writeString(warmupTime);
        dest.writeInt(showThumb);
        dest.writeInt(giveCoupon);
        dest.writeString(h5Url);
        dest.writeString(jiasuPackageAddress);
        dest.writeLong(jiasuPackageBytes);
        dest.writeString(jiasuAppId);
        dest.writeString(jiasuFileHash);
        dest.writeTypedList(altAccountList);
        dest.writeParcelable(starInfo, flags);
        dest.writeString(discountDesc);
        dest.writeString(videoSource);
        dest.writeString(videoDesc);
        dest.writeString(videoIcon);
        dest.writeInt(dynamicOpening);
        dest.writeInt(isTask);
        dest.writeString(recommendDesc);
        dest.writeString(userRecommend);
        dest.writeString(gameFeatures);
        dest.writeString(openServerTag);
        dest.writeInt(likeNum);
        dest.writeInt(commentNum);
        dest.writeInt(isLike);
        dest.writeString(preheatingText);
        // Nests the entire source record, so parceling a copy made by copyWithPackage also carries
        // all of the original's fields.
        dest.writeParcelable(sourceInfo, flags);
        dest.writeInt(isRebate);
        dest.writeInt(supportCoupon);
        dest.writeParcelable(danmuConfig, flags);
        dest.writeString(versionFeatures);
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array filled with nulls.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
