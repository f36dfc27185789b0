/*
 * Carries the data for a download prompt: a package name, a nested BtgoAppInfo under the
 * "download_url" key, a channel flag, a support contact, button text and tip text. fromJson fills
 * it from JSON. It is parcelled between components in one fixed field order. The class exposes
 * only getters.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DownloadAppTipInfo implements Parcelable
{
    /**
     * 包名
     */
    @SerializedName("android_btgo_pkgname")
    private String packageName;

    /**
     * 下载地址
     */
    @SerializedName("download_url")
    private BtgoAppInfo downloadUrl;

    /**
     * 是否是「买量渠道」
     */
    @SerializedName("is_mailiang_channel")
    private int mailiangChannel;

    /**
     * qq客服
     */
    @SerializedName("service_qq")
    private String serviceQq;

    /**
     * 按钮文案
     */
    @SerializedName("button_label")
    private String buttonLabel;

    /**
     * 提示
     */
    @SerializedName("tips")
    private String tips;

    /**
     * The sequence is a string, the nested parcelable, an int, then three strings, and the Parcel
     * constructor reads it in that order. The flags argument is handed on to the nested object's
     * own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(packageName);
        dest.writeParcelable(downloadUrl, flags);

        dest.writeInt(mailiangChannel);
        dest.writeString(serviceQq);
        dest.writeString(buttonLabel);
        dest.writeString(tips);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<DownloadAppTipInfo> CREATOR = new Creator<DownloadAppTipInfo>()
    {
        @Override
        public DownloadAppTipInfo createFromParcel(Parcel source)
        {
            return new DownloadAppTipInfo(source);
        }

        @Override
        public DownloadAppTipInfo[] newArray(int size)
        {
            return new DownloadAppTipInfo[size];
        }
    };

    public DownloadAppTipInfo(Parcel in)
    {
        this.packageName = in.readString();
        // The nested object is restored with BtgoAppInfo's class loader; a null written by
        // writeToParcel reads back as null.
        this.downloadUrl = in.readParcelable(BtgoAppInfo.class.getClassLoader());
        this.mailiangChannel = in.readInt();
        this.serviceQq = in.readString();
        this.buttonLabel = in.readString();
        this.tips = in.readString();
    }

    public DownloadAppTipInfo() {}

    /**
     * A missing "is_mailiang_channel" key leaves mailiangChannel at 0, and missing text keys leave
     * their fields null.
     */
    public static DownloadAppTipInfo fromJson(String jsonString)
    {
        return new Gson().fromJson(jsonString, DownloadAppTipInfo.class);
    }

    public BtgoAppInfo getDownloadUrl() {
        return downloadUrl;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public int getMailiangChannel() {
        return mailiangChannel;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getServiceQq() {
        return serviceQq;
    }

    public String getTips() {
        return tips;
    }
}
