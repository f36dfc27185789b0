/*
 * Plain Gson target for an app's id, name, type name, icon and description, mapped from the
 * lowercase JSON keys in the annotations. It does not implement Parcelable, so it cannot be
 * written into a Parcel as it stands.
 */
package app.data.entity;

import com.google.gson.annotations.SerializedName;

public class AppSummary {

    @SerializedName("appid")
    public int appId;

    @SerializedName("appname")
    public String appName;

    @SerializedName("apptypename")
    public String appTypeName;

    @SerializedName("icon")
    public String icon;

    @SerializedName("desc")
    public  String desc;

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppTypeName() {
        return appTypeName;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

}
