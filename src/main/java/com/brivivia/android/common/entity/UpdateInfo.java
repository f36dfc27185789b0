/*
 * Holds an app update notice: an id, an update type, a force flag, the content text, a download
 * type, an AppInfo, a title and a download URL. fromJson parses one notice from JSON with Gson.
 * The Parcelable methods write and read the eight values in one fixed order, which both sides must
 * keep.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;

public class UpdateInfo implements Parcelable {
    /**
     * Android rebuilds notices through CREATOR; newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel in) {
            return new UpdateInfo(in);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };

    /**
     * ID
     */
    @SerializedName("id")
    private String id;

    /**
     * 更新类型
     */
    @SerializedName("tipsnum")
    private int tipsNum;

    /**
     * 是否强制
     */
    @SerializedName("isforce")
    private int isForce;

    /**
     * 更新内容
     */
    @SerializedName("content")
    private String content;

    /**
     * downType is an int taken from the "downtype" key and left at 0 when the key is absent.
     */
    @SerializedName("downtype")
    private int downType;

    /**
     * 软件信息
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;

    /**
     * title maps to the "title" key and stays null when the key is absent.
     */
    @SerializedName("title")
    private String title;

    /**
     * downloadUrl maps to the "downloadurl" key and is kept as the plain string from the JSON.
     */
    @SerializedName("downloadurl")
    private String downloadUrl;

    /**
     * Gson builds through this constructor, so missing int keys leave 0 and missing string or
     * object keys leave null.
     */
    public UpdateInfo() {
    }

    /**
     * Returns null for a null jsonString and throws JsonSyntaxException for malformed JSON, so
     * callers should handle both.
     */
    public static UpdateInfo fromJson(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, UpdateInfo.class);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getContent() {
        return content;
    }

    public int getDownType() {
        return downType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw int from "isforce" with no conversion to a boolean.
     */
    public int getIsForce() {
        return isForce;
    }

    public int getTipsNum() {
        return tipsNum;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.tipsNum);
        dest.writeInt(this.isForce);
        dest.writeString(this.content);
        dest.writeInt(this.downType);
        // The AppInfo is written with its class name between downType and title, so the
        // constructor must read it at that point.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeString(this.title);
        dest.writeString(this.downloadUrl);
    }

    public UpdateInfo(Parcel in) {
        this.id = in.readString();
        this.tipsNum = in.readInt();
        this.isForce = in.readInt();
        this.content = in.readString();
        this.downType = in.readInt();
        // readParcelable uses the class loader of AppInfo and gives back null when null was
        // written.
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        // The two strings after the AppInfo are read as title, then downloadUrl, matching the
        // write order.
        this.title = in.readString();
        this.downloadUrl = in.readString();
    }
}
