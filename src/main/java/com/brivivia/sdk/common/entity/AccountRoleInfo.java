/*
 * Holds one alt account role record that Gson fills from JSON keys such as altid and
 * transfer_desc, and that moves between components as a Parcelable. The parcel is written and read
 * field by field in one fixed order, so a field added on one side must be added at the same place
 * on the other.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：账号角色信息
 */
public class AccountRoleInfo implements Parcelable {

    public static final Creator<AccountRoleInfo> CREATOR = new Creator<AccountRoleInfo>() {
        @Override
        public AccountRoleInfo createFromParcel(Parcel in) {
            return new AccountRoleInfo(in);
        }

        @Override
        public AccountRoleInfo[] newArray(int size) {
            return new AccountRoleInfo[size];
        }
    };

    // 小号ID
    @SerializedName("altid")
    private String altId;
    // 小号昵称
    @SerializedName("altnickname")
    private String altNickname;
    // 小号总余额
    @SerializedName("alttotalmoney")
    private float altTotalMoney;
    // 角色转移描述文案
    @SerializedName("transfer_desc")
    private String transferDesc;

    /**
     * Sets only the id and nickname; altTotalMoney stays 0 and transferDesc stays null.
     */
    public AccountRoleInfo(String altId, String altNickname) {
        this.altId = altId;
        this.altNickname = altNickname;
    }

    /**
     * 描述内容
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 保存对象数据
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, nickname, total money, then description, and the Parcel
        // constructor reads the fields back in exactly this order.
        dest.writeString(altId);
        dest.writeString(altNickname);
        dest.writeFloat(altTotalMoney);
        dest.writeString(transferDesc);
    }

    /**
     * Used by CREATOR; each read must match the type and position of the matching write in
     * writeToParcel.
     */
    public AccountRoleInfo(Parcel in) {
        altId = in.readString();
        altNickname = in.readString();
        altTotalMoney = in.readFloat();
        transferDesc = in.readString();
    }

    public String getAltId() {
        return altId;
    }

    public String getAltNickname() {
        return altNickname;
    }

    public float getAltTotalMoney() {
        return altTotalMoney;
    }

    public String getTransferDesc() {
        return transferDesc;
    }
}
