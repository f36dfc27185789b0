/*
 * Holds one app update notice, parsed from JSON by Gson in fromJson and passed between Android
 * components as a Parcelable. The Parcel constructor rebuilds an instance by reading fields in
 * exactly the order writeToParcel writes them, so the two must always change together. The nested
 * AppInfo travels as its own Parcelable, found through its class loader. The fields are public, so
 * the getters are not the only access path.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AppUpdateInfo implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("tipsnum")
    public int tipsNum;
    @SerializedName("isforce")
    public int isForce;
    @SerializedName("content")
    public String content;
    @SerializedName("downtype")
    public int downType;
    @SerializedName("appinfo")
    public AppInfo appInfo;
    @SerializedName("downloadurl")
    public String downloadUrl;
    @SerializedName("title")
    public String title;

    public AppUpdateInfo() {
    }

    /**
     * Reads id, tipsNum, isForce, content, downType, appInfo, downloadUrl and title in that order,
     * mirroring writeToParcel; a read out of step shifts every later value.
     */
    public AppUpdateInfo(Parcel in) {
        id = in.readString();
        tipsNum = in.readInt();
        isForce = in.readInt();
        content = in.readString();
        downType = in.readInt();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        downloadUrl = in.readString();
        title = in.readString();
    }

    public static final Creator<AppUpdateInfo> CREATOR = new Creator<AppUpdateInfo>() {
        @Override
        public AppUpdateInfo createFromParcel(Parcel in) {
            return new AppUpdateInfo(in);
        }

        @Override
        public AppUpdateInfo[] newArray(int size) {
            return new AppUpdateInfo[size];
        }
    };

    //反序列化
    public static AppUpdateInfo fromJson(String json) {
        // A new Gson is built on each call; a key missing from the JSON leaves its field at the
        // Java default, null for strings and objects and 0 for ints.
        return new Gson().fromJson(json, AppUpdateInfo.class);
    }

    public String getContent() {
        return content;
    }

    public int getDownType() {
        return downType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getId() {
        return id;
    }

    public int getIsForce() {
        return isForce;
    }

    public int getTipsNum() {
        return tipsNum;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(tipsNum);
        dest.writeInt(isForce);
        dest.writeString(content);
        dest.writeInt(downType);
        // writeParcelable records the object's class name before its data, so a null appInfo is
        // written as a null marker and read back as null.
        dest.writeParcelable(appInfo, flags);
        dest.writeString(downloadUrl);
        dest.writeString(title);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
