/*
 * Holds switches and prompt texts sent by the server for registration, real-name checks,
 * payment-time phone binding, anti-addiction checks and quick phone login. fromJson builds it from
 * JSON through Gson, using the SerializedName keys. It also travels between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor move the eighteen fields in one fixed
 * order, because a Parcel carries values without names. The class has no setters, so callers only
 * read the values through getters.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 应用控制型信息
 */
public class ControlInfo implements Parcelable
{
    /**
     * 注册状态
     */
    @SerializedName("phoneregstate")
    private int phoneRegState;
    /**
     * 登录后认证
     */
    @SerializedName("realnameauth_loginafter")
    private int realNameAuthLoginAfter;
    /**
     * 付款认证
     */
    @SerializedName("realnameauth_pay")
    private int realNameAuthPay;
    /**
     * 支付前手机认证
     */
    @SerializedName("bindphonestate_pay")
    private int bindPhoneStatePay;
    /**
     * Prompt texts are plain strings; when a key is missing from the JSON, Gson leaves the field
     * null.
     */
    @SerializedName("realnameauth_loginaftertip")
    private String realNameAuthLoginAfterTip;
    @SerializedName("realnameauth_paybeforetip")
    private String realNameAuthPayBeforeTip;
    @SerializedName("phonebindtip")
    private String phoneBindTip;
    /**
     * 注册认证
     */
    @SerializedName("realnameauth_reg")
    private int realNameAuthReg;

    /**
     * 防沉迷是否开启
     */
    @SerializedName("fcmstate")
    private int fcmState;

    /**
     * 防沉迷检查时间间隔
     */
    @SerializedName("fcminterval")
    private int fcmInterval;

    /**
     * 实名认证相关
     */
    @SerializedName("realnameauth_guide")
    private String realNameAuthGuide;
    @SerializedName("realnameauth_introduce")
    private String realNameAuthIntroduce;
    @SerializedName("realnameauth_introduce_reg")
    private String realNameAuthIntroduceReg;
    @SerializedName("realnameauth_content")
    private String realNameAuthContent;
    @SerializedName("realnameauth_regtips")
    private String realNameAuthRegTips;
    @SerializedName("realnameauth_title")
    private String realNameAuthTitle;
    @SerializedName("realnameauth_header")
    private String realNameAuthHeader;
    /**
     * 手机号快捷登录总控
     */
    @SerializedName("phone_quicklogin")
    private int phoneQuickLogin;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Fields are written in a fixed sequence that the Parcel constructor reads back one by one. A
     * new field needs a write here and a read at the same position there; otherwise every later
     * value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(phoneRegState);
        dest.writeInt(realNameAuthLoginAfter);
        dest.writeInt(realNameAuthPay);
        dest.writeInt(bindPhoneStatePay);
        dest.writeString(realNameAuthLoginAfterTip);
        dest.writeString(realNameAuthPayBeforeTip);
        dest.writeString(phoneBindTip);
        dest.writeInt(realNameAuthReg);
        dest.writeInt(fcmState);
        dest.writeInt(fcmInterval);
        dest.writeString(realNameAuthGuide);
        dest.writeString(realNameAuthIntroduce);
        dest.writeString(realNameAuthIntroduceReg);
        dest.writeString(realNameAuthContent);
        dest.writeString(realNameAuthRegTips);
        dest.writeString(realNameAuthTitle);
        dest.writeString(realNameAuthHeader);
        dest.writeInt(phoneQuickLogin);
    }

    /**
     * The Android framework looks up this static CREATOR by name to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray allocates typed arrays
     * when ControlInfo arrays are parcelled.
     */
    public static final Parcelable.Creator<ControlInfo> CREATOR = new Parcelable.Creator<ControlInfo>()
    {
        @Override
        public ControlInfo createFromParcel(Parcel source)
        {
            return new ControlInfo(source);
        }

        @Override
        public ControlInfo[] newArray(int size)
        {
            return new ControlInfo[size];
        }
    };

    /**
     * Reads in exactly the writeToParcel order: four ints, three strings, three ints, seven
     * strings, then one int.
     */
    public ControlInfo(Parcel in)
    {
        phoneRegState = in.readInt();
        realNameAuthLoginAfter = in.readInt();
        realNameAuthPay = in.readInt();
        bindPhoneStatePay = in.readInt();
        realNameAuthLoginAfterTip = in.readString();
        realNameAuthPayBeforeTip = in.readString();
        phoneBindTip = in.readString();
        realNameAuthReg = in.readInt();
        fcmState = in.readInt();
        fcmInterval = in.readInt();
        realNameAuthGuide = in.readString();
        realNameAuthIntroduce = in.readString();
        realNameAuthIntroduceReg = in.readString();
        realNameAuthContent = in.readString();
        realNameAuthRegTips = in.readString();
        realNameAuthTitle = in.readString();
        realNameAuthHeader = in.readString();
        phoneQuickLogin = in.readInt();

    }

    /**
     * Parses a single JSON object. A missing key leaves its int at 0 and its string null, because
     * the no-arg constructor sets nothing. A null input string makes Gson return null rather than
     * an object.
     */
    public static ControlInfo fromJson(String jsonString)
    {
        return new Gson().fromJson(jsonString, ControlInfo.class);
    }

    /**
     * Gson calls this no-arg constructor before filling fields, so fields keep Java defaults
     * unless the JSON supplies them.
     */
    public ControlInfo()
    {
    }

    public int getBindPhoneStatePay() {
        return bindPhoneStatePay;
    }

    public String getPhoneBindTip() {
        return phoneBindTip;
    }

    public int getPhoneRegState() { return phoneRegState; }

    public int getRealNameAuthPay() { return realNameAuthPay; }

    public String getRealNameAuthContent() { return realNameAuthContent; }

    public String getRealNameAuthHeader() { return realNameAuthHeader; }

    public int getFcmInterval() {
        return fcmInterval;
    }

    public int getFcmState() {
        return fcmState;
    }

    public String getRealNameAuthIntroduce() {
        return realNameAuthIntroduce;
    }
    public String getRealNameAuthIntroduceReg() {
        return realNameAuthIntroduceReg;
    }

    public int getRealNameAuthLoginAfter() {
        return realNameAuthLoginAfter;
    }

    public String getRealNameAuthLoginAfterTip() {
        return realNameAuthLoginAfterTip;
    }

    public String getRealNameAuthPayBeforeTip() {
        return realNameAuthPayBeforeTip;
    }


    public int getRealNameAuthReg() {
        return realNameAuthReg;
    }

    public String getRealNameAuthRegTips() {
        return realNameAuthRegTips;
    }

    public int getPhoneQuickLogin() {
        return phoneQuickLogin;
    }

    public String getRealNameAuthTitle() {
        return realNameAuthTitle;
    }
}
