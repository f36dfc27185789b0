/*
 * Carries one transfer plan, filled from JSON by Gson and passed between screens as a Parcelable.
 * The Parcel constructor reads plan id, name and description in exactly the order writeToParcel
 * writes them. A new field must go at the same place in both.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One transfer plan a game offers: what the player gets for moving a role into it.
 */
public class TransferSchemeInfo implements Parcelable {

    /**
     * Rebuilds a plan from a parcel through the Parcel constructor, and makes typed arrays of
     * plans.
     */
    public static final Creator<TransferSchemeInfo> CREATOR = new Creator<TransferSchemeInfo>() {
        @Override
        public TransferSchemeInfo createFromParcel(Parcel in) {
            return new TransferSchemeInfo(in);
        }

        @Override
        public TransferSchemeInfo[] newArray(int size) {
            return new TransferSchemeInfo[size];
        }
    };

    // 方案ID
    @SerializedName("plan_id")
    private String planId;

    // 方案名称
    @SerializedName("plan_name")
    private String schemeName;

    // 方案说明
    @SerializedName("plan_desc")
    private String schemeDesc;

    /**
     * Gson uses this constructor and then sets the fields by their serialized names.
     */
    public TransferSchemeInfo() {
    }

    public TransferSchemeInfo(Parcel in) {
        planId = in.readString();
        schemeName = in.readString();
        schemeDesc = in.readString();
    }

    public String getPlanId() {
        return planId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getSchemeDesc() {
        return schemeDesc;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(planId);
        dest.writeString(schemeName);
        dest.writeString(schemeDesc);
    }
}
