/*
 * Bundles a download button's label and tips, a service QQ value, a mailiang channel flag, a
 * package name and a nested ApkInfo, all parsed from one JSON object by fromJson. The download_url
 * key holds an object rather than a URL string, and Gson maps it into ApkInfo. Parceling nests the
 * ApkInfo through its own CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DownloadConfig implements Parcelable {

    @SerializedName("button_label")
    public String buttonLabel;

    @SerializedName("tips")
    public String tips;

    @SerializedName("service_qq")
    public String serviceQq;

    /**
     * An int flag, read and written with readInt and writeInt; it is 0 when the key is absent.
     */
    @SerializedName("is_mailiang_channel")
    public int mailiangChannel;

    @SerializedName("download_url")
    public ApkInfo downloadInfo;

    @SerializedName("android_btgo_pkgname")
    public String packageName;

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

    public static DownloadConfig fromJson(String json) {
        return new Gson().fromJson(json, DownloadConfig.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written in reverse of declaration order, starting with packageName; the Parcel
        // constructor reads in this same reversed order.
        out.writeString(this.packageName);
        out.writeParcelable(this.downloadInfo, flags);
        out.writeInt(this.mailiangChannel);
        out.writeString(this.serviceQq);
        out.writeString(this.buttonLabel);
        out.writeString(this.tips);
    }

    public static final Parcelable.Creator<DownloadConfig> CREATOR = new Parcelable.Creator<DownloadConfig>() {
        public DownloadConfig createFromParcel(Parcel source) {
            return new DownloadConfig(source);
        }

        public DownloadConfig[] newArray(int size) {
            return new DownloadConfig[size];
        }
    };

    public DownloadConfig() {

    }

    public DownloadConfig(Parcel in) {
        this.packageName  = in.readString();
        // Uses ApkInfo's class loader so readParcelable can locate ApkInfo.CREATOR; it returns
        // null when null was written.
        this.downloadInfo = in.readParcelable(ApkInfo.class.getClassLoader());
        this.mailiangChannel    = in.readInt();
        this.serviceQq  = in.readString();
        this.buttonLabel   = in.readString();
        this.tips = in.readString();
    }

    public ApkInfo getDownloadInfo() {
        return downloadInfo;
    }
}
