/*
 * Holds one history record with a state, title, id and a time kept both as a long and as a
 * ready-made string. Gson parses it from JSON and it moves between components as a Parcelable.
 * Gson fills the fields by their @SerializedName keys, and the parcel methods copy them by hand in
 * declaration order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class HistoryItem implements Parcelable {

    @SerializedName("state")
    public int state;
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public String id;
    /**
     * time is a long and travels through writeLong and readLong. Using an int write for it would
     * truncate the value and shift every later read.
     */
    @SerializedName("time")
    public long time;
    @SerializedName("timestring")
    public String timeString;

    public HistoryItem() {}

    /**
     * Gson returns null for null input, and keys missing from the JSON leave fields at their Java
     * defaults.
     */
    public static HistoryItem fromJson(String js) {
        return new Gson().fromJson(js, HistoryItem.class);
    }

    public long getTime() {
        return time;
    }

    public String getTimeString() {
        return timeString;
    }

    public String getTitle() {
        return title;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.state);
        out.writeString(this.title);
        out.writeString(this.id);
        out.writeLong(this.time);
        out.writeString(this.timeString);
    }

    public HistoryItem(Parcel in) {
        this.state = in.readInt();
        this.title = in.readString();
        this.id = in.readString();
        this.time = in.readLong();
        this.timeString = in.readString();
    }

    public int getState() {
        return state;
    }

    public static final Creator<HistoryItem> CREATOR = new Creator<HistoryItem>() {
        public HistoryItem createFromParcel(Parcel source) {
            return new HistoryItem(source);
        }

        public HistoryItem[] newArray(int size) {
            return new HistoryItem[size];
        }
    };
}
