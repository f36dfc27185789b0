/*
 * Holds an icon, a guide image and an ActionInfo taken from the JSON key actobj. It is decoded by
 * fromJson and passed between components as a Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class HomeFloatInfo implements Parcelable {

    @SerializedName("icon")
    public String icon;

    @SerializedName("guide_img")
    public String guideImg;

    /**
     * The Java name differs from the JSON key actobj; Gson matches by the annotation, so only the
     * key string ties this field to the JSON.
     */
    @SerializedName("actobj")
    public ActionInfo jumpData;

    public HomeFloatInfo() {}

    public static HomeFloatInfo fromJson(String s1) {
        return new Gson().fromJson(s1,HomeFloatInfo.class);
    }

    public ActionInfo getJumpData() {
        return jumpData;
    }

    @Override
    public String toString() {
        // jumpData is printed through string concatenation, so its text comes from ActionInfo's
        // toString, and null fields print as null.
        return "HomeFloatInfo{" +
                "icon='" + icon + '\'' +
                ", guideImg='" + guideImg + '\'' +
                ", jumpData=" + jumpData +
                '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.icon);
        out.writeString(this.guideImg);
        // jumpData is written after the two strings and read back last with the ActionInfo class
        // loader; a null value round-trips as null.
        out.writeParcelable(this.jumpData,flags);
    }

    public HomeFloatInfo(Parcel in) {
        this.icon = in.readString();
        this.guideImg = in.readString();
        this.jumpData = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public String getIcon() {
        return icon;
    }

    public static final Creator<HomeFloatInfo> CREATOR = new Creator<HomeFloatInfo>() {
        public HomeFloatInfo createFromParcel(Parcel source) {
            return new HomeFloatInfo(source);
        }

        public HomeFloatInfo[] newArray(int size) {
            return new HomeFloatInfo[size];
        }
    };

}
