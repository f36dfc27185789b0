/*
 * Holds a tag text and a color string that Gson maps from the keys tag and color, and is embedded
 * as a Parcelable inside ActivityItem.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TagItem implements Parcelable {

    @SerializedName("tag")
    public String tag;

    /**
     * color stays a string, and nothing here turns it into a color value.
     */
    @SerializedName("color")
    public String color;

    public TagItem() {}

    public String getColor() {
        return color;
    }

    public String getTag() {
        return tag;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes tag then color, matching the order of the constructor's reads.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.tag);
        out.writeString(this.color);
    }

    public TagItem(Parcel in) {
        this.tag = in.readString();
        this.color = in.readString();
    }

    public static final Creator<TagItem> CREATOR = new Creator<TagItem>() {
        public TagItem createFromParcel(Parcel source) {
            return new TagItem(source);
        }

        public TagItem[] newArray(int size) {
            return new TagItem[size];
        }
    };
}
