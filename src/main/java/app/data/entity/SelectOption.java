/*
 * Holds one choice in a FormField's select list: a value, a display title, an icon and a recent
 * flag. Gson fills it from each element of FormField's select_val array. FormField's parcel code
 * writes it through writeToParcel and reads it back through CREATOR.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SelectOption implements Parcelable {

    @SerializedName("val")
    public String value;

    @SerializedName("title")
    public String title;

    @SerializedName("icon")
    public String icon;

    @SerializedName("recent")
    public boolean recent;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isRecent() {
        return recent;
    }

    public SelectOption() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        // The boolean travels as a single byte, 1 or 0; the constructor treats any non-zero byte
        // as true.
        dest.writeByte(this.recent ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in write order. FormField reads a list of these through CREATOR, so a mismatch here
     * also corrupts the enclosing form field.
     */
    public SelectOption(Parcel in) {
        this.value = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.recent = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SelectOption> CREATOR = new Parcelable.Creator<SelectOption>() {
        @Override
        public SelectOption createFromParcel(Parcel source) {
            return new SelectOption(source);
        }

        @Override
        public SelectOption[] newArray(int size) {
            return new SelectOption[size];
        }
    };
}
