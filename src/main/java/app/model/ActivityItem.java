/*
 * Holds one activity entry that Gson fills from JSON and that moves between Android components as
 * a Parcelable. Gson sets the public fields through their @SerializedName keys. writeToParcel and
 * the Parcel constructor copy the same four fields by hand, and the nested label and actObj travel
 * as their own Parcelables. parseList turns a JSON array into a list of these items.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ActivityItem implements Parcelable {

    @SerializedName("label")
    public TagItem label;

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("actobj")
    public ActionInfo actObj;

    public ActivityItem() {}

    public TagItem getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order is id, label, title, actObj, which differs from the declaration order. The
     * Parcel constructor must read in exactly this order, so a new field has to go at the same
     * position in both methods.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeParcelable(this.label, flags);
        out.writeString(this.title);
        out.writeParcelable(this.actObj,flags);
    }

    public ActivityItem(Parcel in) {
        this.id = in.readInt();
        this.label = in.readParcelable(TagItem.class.getClassLoader());
        this.title = in.readString();
        this.actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public ActionInfo getActObj() {
        return actObj;
    }

    public static final Creator<ActivityItem> CREATOR = new Creator<ActivityItem>() {
        public ActivityItem createFromParcel(Parcel source) {
            return new ActivityItem(source);
        }

        public ActivityItem[] newArray(int size) {
            return new ActivityItem[size];
        }
    };

    public static List<ActivityItem> parseList(String json) {
        // The anonymous TypeToken subclass keeps ArrayList<ActivityItem> at runtime, so Gson
        // builds ActivityItem elements instead of generic maps. The raw List cast only drops the
        // static generic type.
        Type listType = new TypeToken<ArrayList<ActivityItem>>() {}.getType();
        return (List)(new Gson()).fromJson(json, listType);
    }
}
