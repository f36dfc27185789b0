/*
 * Holds two strings, a time and a text, mapped from the JSON keys fanlitime and fanlitxt, and
 * passes them between components as a Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RebateInfo implements Parcelable {
    @SerializedName("fanlitime")
    public String time;

    @SerializedName("fanlitxt")
    public String text;

    public RebateInfo() {}

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes time before text to match the read order in the Parcel constructor. Both are Strings,
     * so a swap on one side would go unnoticed.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.time);
        out.writeString(this.text);
    }

    public RebateInfo(Parcel in) {
        this.time = in.readString();
        this.text = in.readString();
    }

    public static final Creator<RebateInfo> CREATOR = new Creator<RebateInfo>() {
        public RebateInfo createFromParcel(Parcel source) {
            return new RebateInfo(source);
        }

        public RebateInfo[] newArray(int size) {
            return new RebateInfo[size];
        }
    };
}
