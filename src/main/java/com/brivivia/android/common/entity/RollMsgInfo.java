/*
 * Holds one rolling-message entry, made of an icon, a title and a JumpInfo. Gson fills it from
 * JSON, and Android can pass it between components as a Parcelable. parseList turns a JSON array
 * into a list of these entries. writeToParcel and the Parcel constructor must keep the same field
 * order (icon, then title, then jumpInfo), or values are read back into the wrong fields.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RollMsgInfo implements Parcelable {
    /**
     * Android rebuilds instances through CREATOR; newArray only allocates the array, so every slot
     * starts as null.
     */
    public static final Creator<RollMsgInfo> CREATOR = new Creator<RollMsgInfo>() {
        @Override
        public RollMsgInfo createFromParcel(Parcel in) {
            return new RollMsgInfo(in);
        }

        @Override
        public RollMsgInfo[] newArray(int size) {
            return new RollMsgInfo[size];
        }
    };

    /**
     * 图标
     */
    @SerializedName("icon")
    private String icon;

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 跳转配置信息
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * Gson cannot get an element type from a plain List class, so the anonymous TypeToken
     * subclass keeps ArrayList<RollMsgInfo> as a full generic Type.
     */
    public static List<RollMsgInfo> parseList(String jsonString) {
        Type type = new TypeToken<ArrayList<RollMsgInfo>>() {
        }.getType();

        Gson gson = new Gson();
        // Malformed JSON makes Gson throw JsonSyntaxException, and a null jsonString returns null
        // rather than an empty list.
        return gson.fromJson(jsonString, type);
    }

    /**
     * Gson uses this no-argument constructor, so any key missing from the JSON leaves its field
     * null.
     */
    public RollMsgInfo() {
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.title);
        // writeParcelable records the JumpInfo class name before its contents, so a null jumpInfo
        // is written as null and read back as null.
        dest.writeParcelable(this.jumpInfo, flags);
    }

    public RollMsgInfo(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        // The class loader of JumpInfo lets readParcelable find the class named in the parcel.
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }
}
