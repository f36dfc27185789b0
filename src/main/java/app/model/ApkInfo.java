/*
 * Holds one downloadable package's metadata. It is filled either by Gson from JSON through
 * fromJson, or from an Android Parcel through CREATOR. The JSON keys come from the SerializedName
 * annotations. The Parcel layout is fixed by writeToParcel and the Parcel constructor, and each
 * must read exactly what the other writes.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ApkInfo implements Parcelable {
    @SerializedName("hash")
    public String hash;
    @SerializedName("versioncode")
    public int versionCode;
    @SerializedName("packagename")
    public String packageName;
    @SerializedName("version")
    public String version;
    @SerializedName("apksize")
    public long apkSize;
    // 短域名
    @SerializedName("shorturl")
    public String shortUrl;

    public ApkInfo() {
    }

    public static ApkInfo fromJson(String json) {
        return new Gson().fromJson(json, ApkInfo.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcel order differs from field order: apkSize goes first as a long, then the strings
        // and versionCode. The Parcel constructor must mirror this sequence and these types, or
        // every later field is misread.
        out.writeLong(this.apkSize);
        out.writeString(this.hash);
        out.writeInt(this.versionCode);
        out.writeString(this.version);
        out.writeString(this.packageName);
        out.writeString(this.shortUrl);
    }

    public ApkInfo(Parcel in) {
        this.apkSize = in.readLong();
        this.hash = in.readString();
        this.versionCode = in.readInt();
        this.version = in.readString();
        this.packageName = in.readString();
        this.shortUrl = in.readString();
    }

    public static final Creator<ApkInfo> CREATOR = new Creator<ApkInfo>() {
        public ApkInfo createFromParcel(Parcel source) {
            return new ApkInfo(source);
        }

        public ApkInfo[] newArray(int size) {
            return new ApkInfo[size];
        }
    };

    public String getShortUrl() {
        return shortUrl;
    }

}
