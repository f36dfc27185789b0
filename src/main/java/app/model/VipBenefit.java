/*
 * Holds one privilege row, filled by Gson from the icon, title and desc keys and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * three strings in the same order, or the fields come back swapped.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One VIP privilege row (VipInfo's vipprivilege list): an icon, a title and a description, the
 * last two as HTML text.
 */
public class VipBenefit implements Parcelable {
    @SerializedName("icon")
    public String iconUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    public VipBenefit() {}

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * None of the fields are file descriptors, so 0.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.iconUrl);
        out.writeString(this.title);
        out.writeString(this.desc);
    }

    public VipBenefit(Parcel in) {
        this.iconUrl = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild rows, and arrays of rows, from a
     * parcel.
     */
    public static final Creator<VipBenefit> CREATOR = new Creator<VipBenefit>() {
        public VipBenefit createFromParcel(Parcel in) {
            return new VipBenefit(in);
        }

        public VipBenefit[] newArray(int size) {
            return new VipBenefit[size];
        }
    };
}
