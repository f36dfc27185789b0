/*
 * Holds one entry of a reward task list, with a type, progress text, title, description and
 * status. Gson builds a list of them through parseList, and each entry is carried through a Parcel
 * as an int, three strings and an int.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 返利攻略
 */

public class RewardsTaskInfo implements Parcelable {

    @SerializedName("type")
    private int type; // 类型

    @SerializedName("speed")
    private String speed; // 进度文字

    @SerializedName("title")
    private String title; // 标题

    @SerializedName("desc")
    private String desc; // 描述文字

    @SerializedName("status")
    private int status; // 状态

    /**
     * The TypeToken subclass gives Gson the type ArrayList<RewardsTaskInfo>, so each array element
     * becomes a RewardsTaskInfo. For example, [{"type":2,"status":1}] yields one entry with type
     * 2, status 1 and null texts. A null or empty string gives null.
     */
    public static List<RewardsTaskInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<RewardsTaskInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public String getDesc() {
        return desc;
    }

    public String getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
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
        // type is written first and status last, and the Parcel constructor reads the same five
        // values in this order.
        dest.writeInt(this.type);
        dest.writeString(this.speed);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeInt(this.status);
    }

    public RewardsTaskInfo() {
    }

    public RewardsTaskInfo(Parcel in) {
        this.type = in.readInt();
        this.speed = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.status = in.readInt();
    }

    public static final Creator<RewardsTaskInfo> CREATOR = new Creator<RewardsTaskInfo>() {
        @Override
        public RewardsTaskInfo createFromParcel(Parcel in) {
            return new RewardsTaskInfo(in);
        }

        @Override
        public RewardsTaskInfo[] newArray(int size) {
            return new RewardsTaskInfo[size];
        }
    };

    public int getType() {
        return type;
    }
}
