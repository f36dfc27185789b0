/*
 * Holds one entry in a money-making task list, parsed by Gson from the keys in the annotations.
 * Each entry has an id, title, image, description, state, bonus text, a JumpInfo and two counters.
 * parseList turns a JSON array into a list of these entries, and each entry can be written to and
 * rebuilt from a Parcel in one fixed order.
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

/**
 * 赚钱列表
 */
public class MakeMoneyTaskInfo implements Parcelable {

    @SerializedName("taskitemid")
    private int taskItemId;

    @SerializedName("tasktitle")
    private String taskTitle;

    @SerializedName("imgurl")
    private String imgUrl;

    @SerializedName("taskdesc")
    private String taskDesc;

    @SerializedName("taskstate")
    private int taskState;

    @SerializedName("taskstatedesc")
    private String taskStateDesc;

    @SerializedName("bonusdesc")
    private String bonusDesc;

    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    @SerializedName("num")
    private int num;

    @SerializedName("numlevel")
    private int numLevel;

    /**
     * Parses a JSON array such as [{"taskitemid":1,"tasktitle":"a"}] into a list with one entry
     * whose id is 1 and whose title is a. Keys that are not present keep their defaults, 0 or
     * null. A null or empty json string gives null, and malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static List<MakeMoneyTaskInfo> parseList(String json) {
        // The anonymous TypeToken subclass keeps the generic type ArrayList<MakeMoneyTaskInfo>. A
        // plain List.class would leave Gson without the element type, so the elements would not be
        // built as MakeMoneyTaskInfo.
        Type type = new TypeToken<ArrayList<MakeMoneyTaskInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public String getBonusDesc() {
        return bonusDesc;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public int getTaskItemId() {
        return taskItemId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskItemId);
        dest.writeString(this.taskTitle);
        dest.writeString(this.imgUrl);
        dest.writeString(this.taskDesc);
        dest.writeInt(this.taskState);
        dest.writeString(this.taskStateDesc);
        dest.writeString(this.bonusDesc);
        // The JumpInfo sits between bonusDesc and num in the layout, and the constructor reads it
        // at the same point with JumpInfo's class loader.
        dest.writeParcelable(this.jumpInfo, flags);
        dest.writeInt(this.num);
        dest.writeInt(this.numLevel);
    }

    public MakeMoneyTaskInfo() {
    }

    public MakeMoneyTaskInfo(Parcel in) {
        this.taskItemId = in.readInt();
        this.taskTitle = in.readString();
        this.imgUrl = in.readString();
        this.taskDesc = in.readString();
        this.taskState = in.readInt();
        this.taskStateDesc = in.readString();
        this.bonusDesc = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        this.num = in.readInt();
        this.numLevel = in.readInt();
    }

    public static final Creator<MakeMoneyTaskInfo> CREATOR = new Creator<MakeMoneyTaskInfo>() {
        @Override
        public MakeMoneyTaskInfo createFromParcel(Parcel in) {
            return new MakeMoneyTaskInfo(in);
        }

        @Override
        public MakeMoneyTaskInfo[] newArray(int size) {
            return new MakeMoneyTaskInfo[size];
        }
    };

    public int getNumLevel() {
        return numLevel;
    }

    public int getNum() {
        return num;
    }

    public int getTaskState() {
        return taskState;
    }

    public String getTaskStateDesc() {
        return taskStateDesc;
    }

    public String getTaskTitle() {
        return taskTitle;
    }
}
