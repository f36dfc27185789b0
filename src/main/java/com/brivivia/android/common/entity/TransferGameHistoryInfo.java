/*
 * Holds one transfer-request history record: an id, the AppInfo involved, a reason text, a plan
 * text, an int check status and a creation time string. Gson maps it from JSON keys, and Android
 * carries it as a Parcelable. writeToParcel and the Parcel constructor must list the six values in
 * the same order, with the AppInfo second.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;

public class TransferGameHistoryInfo implements Parcelable {

    /**
     * CREATOR is how Android rebuilds a record from a Parcel; newArray returns an array of nulls.
     */
    public static final Creator<TransferGameHistoryInfo> CREATOR = new Creator<TransferGameHistoryInfo>() {
        @Override
        public TransferGameHistoryInfo createFromParcel(Parcel in) {
            return new TransferGameHistoryInfo(in);
        }

        @Override
        public TransferGameHistoryInfo[] newArray(int size) {
            return new TransferGameHistoryInfo[size];
        }
    };

    // 记录的ID
    @SerializedName("id")
    private String id;

    // app对象
    @SerializedName("appinfo")
    private AppInfo appInfo;

    // 失败原因
    @SerializedName("reason")
    private String reason;

    // 方案提示文字
    @SerializedName("transfer_plan_text")
    private String transferPlanText;

    // 审核状态
    @SerializedName("check_status")
    private int checkStatus;

    // 创建时间
    @SerializedName("create_time")
    private String createTime;

    /**
     * Gson builds through this constructor, so an absent "check_status" leaves checkStatus at 0
     * and absent string or object keys leave them null.
     */
    public TransferGameHistoryInfo() {
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // The nested AppInfo sits between two strings, so the constructor must read it at exactly
        // this position.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeString(this.reason);
        dest.writeString(this.transferPlanText);
        dest.writeInt(this.checkStatus);
        dest.writeString(this.createTime);
    }

    public TransferGameHistoryInfo(Parcel in) {
        this.id = in.readString();
        // readParcelable uses the class loader of AppInfo and returns null when null was written.
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.reason = in.readString();
        this.transferPlanText = in.readString();
        // checkStatus is the only int, so it must be read with readInt here and not as a string.
        this.checkStatus = in.readInt();
        this.createTime = in.readString();
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getTransferPlanText() {
        return transferPlanText;
    }
}
