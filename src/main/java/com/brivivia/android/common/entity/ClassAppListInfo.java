/*
 * Holds one category, its id and name, together with its AppInfo list. Gson fills these from
 * classid, classname and list, and they travel through a Parcel.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 游戏分类列表信息
 */
public class ClassAppListInfo implements Parcelable {
    @SerializedName("classid")
    private String classId;

    @SerializedName("classname")
    private String className;

    @SerializedName("list")
    private List<AppInfo> appList;

    public ClassAppListInfo() {
    }

    /**
     * Reads the two strings and then the typed list, in the order writeToParcel writes them. A
     * null list is read back as null, so getAppList can return null as well as an empty list.
     */
    public ClassAppListInfo(Parcel in) {
        classId = in.readString();
        className = in.readString();
        appList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public List<AppInfo> getAppList() {
        return appList;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classId);
        dest.writeString(className);
        dest.writeTypedList(appList);
    }

    public static final Creator<ClassAppListInfo> CREATOR = new Creator<ClassAppListInfo>() {
        @Override
        public ClassAppListInfo createFromParcel(Parcel in) {
            return new ClassAppListInfo(in);
        }

        @Override
        public ClassAppListInfo[] newArray(int size) {
            return new ClassAppListInfo[size];
        }
    };
}
