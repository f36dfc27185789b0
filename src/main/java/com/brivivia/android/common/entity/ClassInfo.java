/*
 * Holds one tag with an id, a name and an int selection flag. Gson parses it singly or as a JSON
 * array, and it passes through a Parcel. It has setters for all three fields, so an entry can be
 * built or changed in code and then parceled.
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
 * 游戏标签信息
 */
public class ClassInfo implements Parcelable {
    @SerializedName("classid")
    private String classId;

    @SerializedName("classname")
    private String className;

    @SerializedName("is_selected")
    private int isSelected;

    public ClassInfo() {
    }

    public ClassInfo(Parcel in) {
        classId = in.readString();
        className = in.readString();
        isSelected = in.readInt();
    }

    /**
     * The TypeToken keeps ArrayList<ClassInfo> at runtime, so Gson builds ClassInfo elements. Null
     * input returns null, and a missing is_selected key leaves isSelected at 0.
     */
    public static List<ClassInfo> parseList(String jsonStr) {
        Type type = new TypeToken<ArrayList<ClassInfo>>() {
        }.getType();
        return new Gson().fromJson(jsonStr, type);
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getIsSelected() {
        return isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classId);
        dest.writeString(className);
        dest.writeInt(isSelected);
    }

    public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel in) {
            return new ClassInfo(in);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Changes only the in-memory value; the new flag travels with the next writeToParcel.
     */
    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
