/*
 * Holds the full detail of one transfer request. It stores an id and creation time, then the game,
 * icon, area id, server and role on the source side ("out_" keys). After those come the game,
 * icon, account, server, role id and role name on the target side, followed by an int check
 * status, a reason, a plan text and an explanation text. Gson fills it from JSON, and Android
 * passes it as a Parcelable. Its seventeen values are read in the same order they are written.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransferHistoryDetailInfo implements Parcelable {

    /**
     * Android uses CREATOR to rebuild a detail object; newArray gives an array of nulls.
     */
    public static final Creator<TransferHistoryDetailInfo> CREATOR = new Creator<TransferHistoryDetailInfo>() {
        @Override
        public TransferHistoryDetailInfo createFromParcel(Parcel in) {
            return new TransferHistoryDetailInfo(in);
        }

        @Override
        public TransferHistoryDetailInfo[] newArray(int size) {
            return new TransferHistoryDetailInfo[size];
        }
    };

    // 申诉id
    @SerializedName("id")
    private String id;

    // 创建时间
    @SerializedName("create_time")
    private String createTime;

    // (原服)游戏
    @SerializedName("out_app_name")
    private String outAppName;

    // (原服)游戏icon
    @SerializedName("out_app_icon")
    private String outAppIcon;

    // (原服)区ID
    @SerializedName("out_alt_id")
    private String outAltId;

    // (原服)区名
    @SerializedName("out_server_name")
    private String outServerName;

    // (原服)角色
    @SerializedName("out_role_name")
    private String outRoleName;

    // (目标服)游戏
    @SerializedName("app_name")
    private String appName;

    // (目标服)游戏 icon
    @SerializedName("app_icon")
    private String appIcon;

    // (目标服)账号
    @SerializedName("account")
    private String account;

    // (目标服)区名
    @SerializedName("server_name")
    private String serverName;

    // (目标服)角色ID
    @SerializedName("role_id")
    private String roleId;

    // (目标服)角色名
    @SerializedName("role_name")
    private String roleName;

    // 审核状态
    @SerializedName("check_status")
    private int checkStatus;

    // 备注
    @SerializedName("reason")
    private String reason;

    // （目标服）方案提示文字
    @SerializedName("transfer_plan_text")
    private String transferPlanText;

    // （目标服）说明文字
    @SerializedName("explain_text")
    private String explainText;

    /**
     * Gson builds through this constructor, so missing keys leave the strings null and checkStatus
     * at 0.
     */
    public TransferHistoryDetailInfo() {
    }

    /**
     * This read list appears above writeToParcel, so the two lists must be compared side by side
     * when a field is added. Thirteen strings, an int, then three strings must match one for one.
     */
    public TransferHistoryDetailInfo(Parcel in) {
        id = in.readString();
        createTime = in.readString();
        outAppName = in.readString();
        outAppIcon = in.readString();
        outAltId = in.readString();
        outServerName = in.readString();
        outRoleName = in.readString();
        appName = in.readString();
        appIcon = in.readString();
        account = in.readString();
        serverName = in.readString();
        roleId = in.readString();
        roleName = in.readString();
        // checkStatus is the only non-string value, read with readInt at position fourteen to
        // match writeInt.
        checkStatus = in.readInt();
        reason = in.readString();
        transferPlanText = in.readString();
        explainText = in.readString();
    }

    public String getAccount() {
        return account;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExplainText() {
        return explainText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOutAltId() {
        return outAltId;
    }

    public String getOutAppIcon() {
        return outAppIcon;
    }

    public String getOutAppName() {
        return outAppName;
    }

    public String getOutRoleName() {
        return outRoleName;
    }

    public String getOutServerName() {
        return outServerName;
    }

    public String getReason() {
        return reason;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getTransferPlanText() {
        return transferPlanText;
    }

    /**
     * Writes the values in the same sequence the Parcel constructor reads them. Moving any line
     * here without moving its read shifts every later field into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.createTime);
        dest.writeString(this.outAppName);
        dest.writeString(this.outAppIcon);
        dest.writeString(this.outAltId);
        dest.writeString(this.outServerName);
        dest.writeString(this.outRoleName);
        dest.writeString(this.appName);
        dest.writeString(this.appIcon);
        dest.writeString(this.account);
        dest.writeString(this.serverName);
        dest.writeString(this.roleId);
        dest.writeString(this.roleName);
        // The int goes between roleName and reason, matching the readInt in the constructor.
        dest.writeInt(this.checkStatus);
        dest.writeString(this.reason);
        dest.writeString(this.transferPlanText);
        dest.writeString(this.explainText);
    }
}
