/*
 * An update notice parsed from JSON: message ids and flags, text, and the package file's size,
 * hash, version and download URL. As a Parcelable, its sixteen fields go through writeToParcel and
 * the Parcel constructor in declaration order, so both sequences match the field list line for
 * line. Flags such as isForce, showType and actType are plain ints, and this class does not
 * interpret them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo implements Parcelable
{
    @SerializedName("msgtype")
    public int msgType;
    @SerializedName("msgid")
    public int msgId;
    @SerializedName("time")
    public long time;
    @SerializedName("showtype")
    public int showType;
    /**
     * Stored as an int rather than a boolean, so Gson needs a JSON number here; a JSON true or
     * false fails to parse.
     */
    @SerializedName("isforce")
    public int isForce;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("name")
    public String name;
    /**
     * A long, so sizes beyond the int range fit; it travels through writeLong and readLong.
     */
    @SerializedName("filesize")
    public long fileSize;
    @SerializedName("filehash")
    public String fileHash;
    /**
     * versionCode has a getter. versionName, packageName, icon and actType are parceled but have
     * no getters, so they are reached through the public fields.
     */
    @SerializedName("versioncode")
    public int versionCode;
    @SerializedName("versionname")
    public String versionName;
    @SerializedName("packagename")
    public String packageName;
    @SerializedName("downloadurl")
    public String downloadUrl;
    @SerializedName("icon")
    public String icon;
    @SerializedName("acttype")
    public int actType;

    public UpdateInfo()
    {
    }

    public String getName()
    {
        return name;
    }

    public String getContent()
    {
        return content;
    }

    public String getDownloadUrl()
    {
        return downloadUrl;
    }

    public String getFileHash()
    {
        return fileHash;
    }

    public long getFileSize()
    {
        return fileSize;
    }

    public int getIsForce()
    {
        return isForce;
    }

    public int getMsgId()
    {
        return msgId;
    }

    public int getMsgType()
    {
        return msgType;
    }

    public int getShowType()
    {
        return showType;
    }

    public String getTitle()
    {
        return title;
    }

    public int getVersionCode()
    {
        return versionCode;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Write order equals declaration order, mixing ints, longs and strings at fixed positions, and
     * the constructor below reads them in that same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(this.msgType);
        out.writeInt(this.msgId);
        out.writeLong(this.time);
        out.writeInt(this.showType);
        out.writeInt(this.isForce);
        out.writeString(this.title);
        out.writeString(this.content);
        out.writeString(this.name);
        out.writeLong(this.fileSize);
        out.writeString(this.fileHash);
        out.writeInt(this.versionCode);
        out.writeString(this.versionName);
        out.writeString(this.packageName);
        out.writeString(this.downloadUrl);
        out.writeString(this.icon);
        out.writeInt(this.actType);
    }

    public static final Parcelable.Creator<UpdateInfo> CREATOR = new Parcelable.Creator<UpdateInfo>()
    {
        public UpdateInfo createFromParcel(Parcel in)
        {
            return new UpdateInfo(in);
        }

        public UpdateInfo[] newArray(int size)
        {
            return new UpdateInfo[size];
        }
    };

    public UpdateInfo(Parcel in)
    {
        this.msgType = in.readInt();
        this.msgId = in.readInt();
        this.time = in.readLong();
        this.showType = in.readInt();
        this.isForce = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.name = in.readString();
        this.fileSize = in.readLong();
        this.fileHash = in.readString();
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.packageName = in.readString();
        this.downloadUrl = in.readString();
        this.icon = in.readString();
        this.actType = in.readInt();
    }
}
