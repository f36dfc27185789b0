/*
 * Holds a notice's title and content as a Parcelable. The @SerializedName keys let Gson fill it,
 * though no JSON parsing method is defined here.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NoticeItem implements Parcelable {

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;

    public NoticeItem() {}

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes title then content; the Parcel constructor reads the same two strings in the same
     * order, and null strings round-trip as null.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.content);
    }

    public NoticeItem(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Creator<NoticeItem> CREATOR = new Creator<NoticeItem>() {
        public NoticeItem createFromParcel(Parcel source) {
            return new NoticeItem(source);
        }

        public NoticeItem[] newArray(int size) {
            return new NoticeItem[size];
        }
    };
}
