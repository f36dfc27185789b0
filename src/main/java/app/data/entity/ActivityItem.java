/*
 * Holds one activity entry that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and makes it Parcelable so it can be passed between Android components. parseList
 * and fromJson are the JSON entry points. writeToParcel and the Parcel constructor must handle the
 * six fields in the same order, and CREATOR rebuilds objects through that constructor.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ActionInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class ActivityItem implements Parcelable {
    public static List<ActivityItem> parseList(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList<ActivityItem> element type that
        // erasure would otherwise drop, so Gson builds ActivityItem objects rather than maps. Gson
        // returns null for null or empty input and throws on malformed JSON.
        Type type = new TypeToken<ArrayList<ActivityItem>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static ActivityItem fromJson(String json){
        return new Gson().fromJson(json, ActivityItem.class);
    }

    @SerializedName("name")
    public String name;

    @SerializedName("title")
    public String title;

    @SerializedName("time")
    public long time;

    @SerializedName("type")
    public int type;

    @SerializedName("imageurl")
    public String imageUrl;

    @SerializedName("actobj")
    public ActionInfo actObj;

    /**
     * Gson creates instances through this constructor. Keys absent from the JSON leave their
     * fields at null or 0.
     */
    public ActivityItem() {
    }

    public ActionInfo getActObj() {
        return actObj;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeLong(this.time);
        dest.writeInt(this.type);
        dest.writeString(this.imageUrl);
        dest.writeParcelable(this.actObj, flags);
    }

    public ActivityItem(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.time = in.readLong();
        this.type = in.readInt();
        this.imageUrl = in.readString();
        this.actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ActivityItem> CREATOR = new Parcelable.Creator<ActivityItem>() {
        @Override
        public ActivityItem createFromParcel(Parcel source) {
            return new ActivityItem(source);
        }

        @Override
        public ActivityItem[] newArray(int size) {
            return new ActivityItem[size];
        }
    };
}
