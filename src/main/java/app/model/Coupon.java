/*
 * Describes a coupon as sent by the server, with its value, conditions, sharing data and related
 * app, and travels between Android components as a Parcel. fromJsonList reads a whole JSON array
 * at once, and Gson parses the nested ShareInfo and AppInfo objects along with each coupon. The
 * two amount getters hand their int values to DisplayUtils.formatAmount for display text.
 * isReceived and surplusCount start at -1, so a key the server leaves out yields -1 rather than 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.sdk.utils.DisplayUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Coupon implements Parcelable {

    @SerializedName("coupon")
    public String coupon;

    @SerializedName("quota")
    public int quota;

    @SerializedName("quotalevel")
    public int quotaLevel;

    @SerializedName("use_cond")
    public String useCond;

    @SerializedName("content")
    public String content;

    @SerializedName("timestring")
    public String timeString;

    @SerializedName("range")
    public String range;

    @SerializedName("shareinfo")
    public ShareInfo shareInfo;

    @SerializedName("sharetag")
    public String shareTag;

    @SerializedName("coupontitle")
    public String couponTitle;

    @SerializedName("couponicon")
    public String couponIcon;

    @SerializedName("type")
    public String type;

    /**
     * Stays -1 when the JSON lacks is_received, because Gson builds the object through the public
     * no-arg constructor and keeps initializers for absent keys; setIsReceived overwrites it.
     */
    @SerializedName("is_received")
    public int isReceived = -1;

    /**
     * 对应相关子游信息
     */
    @SerializedName("app")
    public AppInfo app;

    @SerializedName("end_receive")
    public String endReceive;

    @SerializedName("ruleid")
    public String ruleId;

    @SerializedName("issued_count")
    public int issuedCount;

    /**
     * Same -1 default as isReceived when surplus_count is absent; issuedCount has no initializer
     * and falls back to 0.
     */
    @SerializedName("surplus_count")
    public int surplusCount = -1;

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

    public int getIsReceived() {
        return isReceived;
    }

    public String getQuotaLevelDesc() {
        // quotaLevel goes through the same formatter as quota in getQuotaText, so both amounts
        // render the same way.
        return DisplayUtils.formatAmount(this.quotaLevel);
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

    public String getUseCond() {
        return useCond;
    }

    public int getQuota() {
        return quota;
    }

    /**
     * 获取优惠券面值
     */
    public String getQuotaText() {
        return DisplayUtils.formatAmount(quota);
    }

    public static List<Coupon> fromJsonList(String json) {
        // The anonymous TypeToken subclass keeps ArrayList<Coupon> at runtime; with a plain
        // List.class, Gson would fill the list with generic maps instead of Coupon objects.
        Type type = new TypeToken<ArrayList<Coupon>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.coupon);
        out.writeInt(this.quota);
        out.writeInt(this.quotaLevel);
        out.writeString(this.useCond);
        out.writeString(this.content);
        out.writeString(this.timeString);
        out.writeString(this.range);
        // writeParcelable records the class name before the contents and accepts null, so a coupon
        // without shareInfo or app still round-trips.
        out.writeParcelable(this.shareInfo, flags);
        out.writeString(this.shareTag);
        out.writeString(this.couponTitle);
        out.writeString(this.couponIcon);
        out.writeString(this.type);
        out.writeInt(this.isReceived);
        out.writeParcelable(this.app, flags);
        out.writeString(this.endReceive);
        out.writeString(this.ruleId);
        out.writeInt(this.issuedCount);
        out.writeInt(this.surplusCount);
    }

    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    public Coupon() {

    }

    public Coupon(Parcel in) {
        this.coupon = in.readString();
        this.quota = in.readInt();
        this.quotaLevel = in.readInt();
        this.useCond = in.readString();
        this.content = in.readString();
        this.timeString = in.readString();
        this.range = in.readString();
        // Reads must follow the exact write order in writeToParcel. The class loaders let the
        // nested ShareInfo and AppInfo creators be found.
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        this.shareTag = in.readString();
        this.couponTitle = in.readString();
        this.couponIcon = in.readString();
        this.type = in.readString();
        // Overwrites the -1 default with whatever was parceled, so the default only matters for
        // Gson-built instances.
        this.isReceived = in.readInt();
        this.app = in.readParcelable(AppInfo.class.getClassLoader());
        this.endReceive = in.readString();
        this.ruleId = in.readString();
        this.issuedCount = in.readInt();
        this.surplusCount = in.readInt();
    }

    public void setIsReceived(int isReceived) {
        this.isReceived = isReceived;
    }

    public AppInfo getApp() {
        return app;
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }
}
