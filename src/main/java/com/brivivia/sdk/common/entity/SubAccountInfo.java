/*
 * Describes one sub-account: its id, cpuid, nickname, status, login token and last login time. It
 * has getters but no setters, so its fields are set only by Gson in fromJson or by the Parcel
 * constructor. The parcel layout is string, string, string, int, string, long, and the constructor
 * and writeToParcel must keep that sequence in step.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 子账号信息
 */
public class SubAccountInfo implements Parcelable {
    /**
     * 子账号
     */
    @SerializedName("altid")
    private String altid;

    /**
     * cpuid
     */
    @SerializedName("cpuid")
    private String cpuid;

    /**
     * 昵称
     */
    @SerializedName("nickname")
    private String nickname;

    /**
     * 状态
     */
    @SerializedName("status")
    private int status;

    /**
     * 登陆子账号APPTOKEN
     */
    @SerializedName("apptoken")
    private String appToken;

    /**
     * 最后登录时间
     */
    @SerializedName(value = "last_login_time")
    private long lastLoginTime;


    public SubAccountInfo() {
    }

    /**
     * status is read as an int and lastLoginTime as a long. Each read must use the same type as
     * its write, since a mismatch misaligns every value that follows.
     */
    public SubAccountInfo(Parcel in) {
        altid = in.readString();
        cpuid = in.readString();
        nickname = in.readString();
        status = in.readInt();
        appToken = in.readString();
        lastLoginTime = in.readLong();
    }

    public static final Creator<SubAccountInfo> CREATOR = new Creator<SubAccountInfo>() {
        @Override
        public SubAccountInfo createFromParcel(Parcel in) {
            return new SubAccountInfo(in);
        }

        @Override
        public SubAccountInfo[] newArray(int size) {
            return new SubAccountInfo[size];
        }
    };

    public String getAltid() {
        return altid;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getCpuId() {
        return cpuid;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(altid);
        dest.writeString(cpuid);
        dest.writeString(nickname);
        dest.writeInt(status);
        dest.writeString(appToken);
        dest.writeLong(lastLoginTime);
    }

    /**
     * Numeric keys missing from the JSON leave status and lastLoginTime at 0, and missing string
     * keys leave their fields null.
     */
    public static SubAccountInfo fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, SubAccountInfo.class);
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }
}
