/*
 * Holds one choice in a form's selection list, with its value, title, icon and recent flag. It is
 * the element type that IssueConfigInfo parcels through writeTypedList and this class's CREATOR.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 选框参数
 */
public class IssueSelectInfo implements Parcelable {

    // 值
    @SerializedName("val")
    private String value;

    // 标题
    @SerializedName("title")
    private String title;

    // Icon
    @SerializedName("icon")
    private String icon;

    // 是否为推荐
    @SerializedName("recent")
    private boolean recent;

    public boolean isRecent() {
        return recent;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        // recent travels as a byte, 1 or 0, and the Parcel constructor turns any nonzero byte back
        // into true.
        dest.writeByte(this.recent ? (byte) 1 : (byte) 0);
    }

    public IssueSelectInfo() {
    }

    public IssueSelectInfo(Parcel in) {
        this.value = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.recent = in.readByte() != 0;
    }

    /**
     * IssueConfigInfo's Parcel constructor calls createFromParcel once per list element, so this
     * CREATOR must read exactly what writeToParcel writes.
     */
    public static final Creator<IssueSelectInfo> CREATOR = new Creator<IssueSelectInfo>() {
        @Override
        public IssueSelectInfo createFromParcel(Parcel in) {
            return new IssueSelectInfo(in);
        }

        @Override
        public IssueSelectInfo[] newArray(int size) {
            return new IssueSelectInfo[size];
        }
    };
}
