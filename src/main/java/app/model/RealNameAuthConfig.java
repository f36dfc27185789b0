/*
 * Holds the server settings for real-name authentication, phone registration and binding, fcm
 * state and interval, and quick phone login, along with the prompt texts shown for them. fromJson
 * fills it from one JSON object, and the Parcelable methods carry it between Android components.
 * The int fields are numeric settings with no constants defined here, and each defaults to 0 when
 * its key is missing; the texts default to null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 实名认证配置
 */
public class RealNameAuthConfig implements Parcelable {
    @SerializedName("phoneregstate")
    public int phoneRegState;

    @SerializedName("realnameauth_loginafter")
    public int realNameLoginAfter;

    @SerializedName("realnameauth_pay")
    public int realNamePay;

    @SerializedName("bindphonestate_pay")
    public int bindPhoneStatePay;

    @SerializedName("realnameauth_loginaftertip")
    public String realNameLoginAfterTip;

    @SerializedName("realnameauth_paybeforetip")
    public String realNamePayBeforeTip;

    @SerializedName("phonebindtip")
    public String phoneBindTip;

    /**
     * Parceled between phoneBindTip and fcmState, not next to the other real-name ints declared
     * above.
     */
    @SerializedName("realnameauth_reg")
    public int realNameReg;

    @SerializedName("fcmstate")
    public int fcmState;

    /**
     * Raw int from fcminterval; no unit is applied in this class.
     */
    @SerializedName("fcminterval")
    public int fcmInterval;

    @SerializedName("realnameauth_guide")
    public String realNameGuide;

    @SerializedName("realnameauth_introduce")
    public String realNameIntroduce;

    @SerializedName("realnameauth_introduce_reg")
    public String realNameIntroduceReg;

    @SerializedName("realnameauth_content")
    public String realNameContent;

    @SerializedName("realnameauth_regtips")
    public String realNameRegTips;

    @SerializedName("realnameauth_title")
    public String realNameTitle;

    @SerializedName("realnameauth_header")
    public String realNameHeader;

    /**
     * Parceled last with writeInt, after all the strings, and read last in the Parcel constructor.
     */
    @SerializedName("phone_quicklogin")
    public int phoneQuickLogin;

    //快速登录
    public int getPhoneQuickLogin() {
        return phoneQuickLogin;
    }

    public int getFcmInterval() {
        return fcmInterval;
    }

    public int getFcmState() {
        return fcmState;
    }

    public String getPhoneBindTip() {
        return phoneBindTip;
    }

    public int getPhoneRegState() {
        return phoneRegState;
    }

    public String getRealNameContent() {

        return realNameContent;
    }

    public String getRealNameGuide() {
        return realNameGuide;
    }

    public String getRealNameHeader() {
        return realNameHeader;
    }

    public String getRealNameIntroduce() {
        return realNameIntroduce;
    }

    public String getRealNameIntroduceReg() {
        return realNameIntroduceReg;
    }

    public int getRealNameLoginAfter() {
        return realNameLoginAfter;
    }

    public String getRealNameLoginAfterTip() {
        return realNameLoginAfterTip;
    }

    public int getRealNamePay() {
        return realNamePay;
    }

    public String getRealNamePayBeforeTip() {
        return realNamePayBeforeTip;
    }

    public int getRealNameReg() {
        return realNameReg;
    }

    public String getRealNameRegTips() {
        return realNameRegTips;
    }

    public String getRealNameTitle() {
        return realNameTitle;
    }

    /**
     * Keys absent from json leave ints at 0 and strings null; each call returns a new object.
     */
    public static RealNameAuthConfig fromJson(String json) {
        return new Gson().fromJson(json, RealNameAuthConfig.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Ints and strings are interleaved in declaration order: four ints, three strings, three
        // ints, seven strings, then phoneQuickLogin. A Parcel keeps no field names, so the
        // constructor below has to repeat this exact sequence of types.
        out.writeInt(this.phoneRegState);
        out.writeInt(this.realNameLoginAfter);
        out.writeInt(this.realNamePay);
        out.writeInt(this.bindPhoneStatePay);
        out.writeString(this.realNameLoginAfterTip);
        out.writeString(this.realNamePayBeforeTip);
        out.writeString(this.phoneBindTip);
        out.writeInt(this.realNameReg);
        out.writeInt(this.fcmState);
        out.writeInt(this.fcmInterval);
        out.writeString(this.realNameGuide);
        out.writeString(this.realNameIntroduce);
        out.writeString(this.realNameIntroduceReg);
        out.writeString(this.realNameContent);
        out.writeString(this.realNameRegTips);
        out.writeString(this.realNameTitle);
        out.writeString(this.realNameHeader);
        out.writeInt(this.phoneQuickLogin);
    }

    public static final Parcelable.Creator<RealNameAuthConfig> CREATOR = new Parcelable.Creator<RealNameAuthConfig>() {
        public RealNameAuthConfig createFromParcel(Parcel source) {
            return new RealNameAuthConfig(source);
        }

        public RealNameAuthConfig[] newArray(int size) {
            return new RealNameAuthConfig[size];
        }
    };

    /**
     * Gson uses this no-arg constructor, so fields keep their Java defaults until JSON overwrites
     * them.
     */
    public RealNameAuthConfig() {

    }

    /**
     * Reading an int where a string was written would shift every later value, so any new field
     * must be added at the same position here and in writeToParcel.
     */
    public RealNameAuthConfig(Parcel in) {
        this.phoneRegState = in.readInt();
        this.realNameLoginAfter = in.readInt();
        this.realNamePay = in.readInt();
        this.bindPhoneStatePay = in.readInt();
        this.realNameLoginAfterTip = in.readString();
        this.realNamePayBeforeTip = in.readString();
        this.phoneBindTip = in.readString();
        this.realNameReg = in.readInt();
        this.fcmState = in.readInt();
        this.fcmInterval = in.readInt();
        this.realNameGuide = in.readString();
        this.realNameIntroduce = in.readString();
        this.realNameIntroduceReg = in.readString();
        this.realNameContent = in.readString();
        this.realNameRegTips = in.readString();
        this.realNameTitle = in.readString();
        this.realNameHeader = in.readString();
        this.phoneQuickLogin = in.readInt();
    }

    public int getBindPhoneStatePay() {
        return bindPhoneStatePay;
    }
}
