/*
 * Gathers the customer service contact channels delivered in one JSON object: WeChat, several QQ
 * entries, phone, an online link, a qiyu service flag, a group id and working hours. fromJson maps
 * the snake_case and lowercase keys onto the fields. The Parcelable methods let the whole set
 * travel between Android components. Most values are strings left null when their key is absent;
 * qiyuService and qiyuGroupId are primitives that default to 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CustomerService implements Parcelable {
    @SerializedName("wechat_number")
    public String wechatNumber;   //微信号
    @SerializedName("wechat_field")
    public String wechatField;
    @SerializedName("qqfanli")
    public String qqFanli;        //QQ 返利
    @SerializedName("qqfanliurl")
    public String qqFanliUrl;    //QQ 返利
    @SerializedName("qqfanlitip")
    public String qqFanliTip;    //QQ 返利
    @SerializedName("qq")
    public String qq;            // QQ
    @SerializedName("qqurl")
    public String qqUrl;
    @SerializedName("qqtip")
    public String qqTip;
    @SerializedName("online")
    public String online;
    @SerializedName("online2")
    public String online2;
    @SerializedName("phone")
    public String phone;
    @SerializedName("phonetip")
    public String phoneTip;
    @SerializedName("phoneonline")
    public String phoneOnline;
    @SerializedName("qqgroup")
    public String qqGroup;
    @SerializedName("qqgroupkey")
    public String qqGroupKey;
    @SerializedName("qqgrouptip")
    public String qqGroupTip;
    @SerializedName("qqvip")
    public String qqVip;
    @SerializedName("qqviptip")
    public String qqVipTip;
    /**
     * This is an int rather than a boolean, and it is read back with readInt, so its Parcel slot
     * between qqVipTip and workTime must stay an int.
     */
    @SerializedName("qiyu_service")
    public int qiyuService;
    @SerializedName("work_time")
    public String workTime;
    /**
     * A long group id, written with writeLong as the last value in the Parcel, so the constructor
     * must also finish with readLong.
     */
    @SerializedName("qiyu_groupid")
    public long qiyuGroupId;

    public String getPhoneTip() {
        return phoneTip;
    }

    public long getQiyuGroupId() {
        return qiyuGroupId;
    }

    public int getQiyuService() {
        return qiyuService;
    }

    public String getQq() {
        return qq;
    }

    public String getQqUrl() {
        return qqUrl;
    }

    public String getQqFanli() {
        return qqFanli;
    }

    public String getQqFanliTip() {
        return qqFanliTip;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public String getQqGroupKey() {
        return qqGroupKey;
    }

    public String getQqGroupTip() {
        return qqGroupTip;
    }

    public String getQqTip() {
        return qqTip;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getWechatNumber() {
        return wechatNumber;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns a fresh instance per call; keys absent from json leave strings null and numbers 0.
     */
    public static CustomerService fromJson(String json) {
        return new Gson().fromJson(json, CustomerService.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order follows declaration order: eighteen strings, the qiyuService int, workTime,
        // then the qiyuGroupId long. Any field inserted here must be read at the same position in
        // the Parcel constructor, because a Parcel stores no field names.
        out.writeString(this.wechatNumber);
        out.writeString(this.wechatField);
        out.writeString(this.qqFanli);
        out.writeString(this.qqFanliUrl);
        out.writeString(this.qqFanliTip);
        out.writeString(this.qq);
        out.writeString(this.qqUrl);
        out.writeString(this.qqTip);
        out.writeString(this.online);
        out.writeString(this.online2);
        out.writeString(this.phone);
        out.writeString(this.phoneTip);
        out.writeString(this.phoneOnline);
        out.writeString(this.qqGroup);
        out.writeString(this.qqGroupKey);
        out.writeString(this.qqGroupTip);
        out.writeString(this.qqVip);
        out.writeString(this.qqVipTip);
        out.writeInt(this.qiyuService);
        out.writeString(this.workTime);
        out.writeLong(this.qiyuGroupId);
    }

    public static final Creator<CustomerService> CREATOR = new Creator<CustomerService>() {
        public CustomerService createFromParcel(Parcel source) {
            return new CustomerService(source);
        }

        public CustomerService[] newArray(int size) {
            return new CustomerService[size];
        }
    };

    public CustomerService() {

    }

    /**
     * Reads values back in the exact sequence written by writeToParcel. The blank lines only group
     * the reads into blocks that mirror the field groups.
     */
    public CustomerService(Parcel in) {
        this.wechatNumber = in.readString();
        this.wechatField = in.readString();
        this.qqFanli = in.readString();
        this.qqFanliUrl = in.readString();
        this.qqFanliTip = in.readString();

        this.qq = in.readString();
        this.qqUrl = in.readString();
        this.qqTip = in.readString();
        this.online = in.readString();
        this.online2 = in.readString();

        this.phone = in.readString();
        this.phoneTip = in.readString();
        this.phoneOnline = in.readString();

        this.qqGroup = in.readString();
        this.qqGroupKey = in.readString();
        this.qqGroupTip = in.readString();
        this.qqVip = in.readString();
        this.qqVipTip = in.readString();

        this.qiyuService = in.readInt();
        this.workTime = in.readString();
        this.qiyuGroupId = in.readLong();
    }

}
