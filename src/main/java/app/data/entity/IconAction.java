/*
 * Pairs an icon string with an ActionInfo. It can be parsed from JSON in fromJson or passed
 * through a Parcel, writing icon first and then the action.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ActionInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class IconAction implements Parcelable {

    @SerializedName("icon")
    public String icon;
    @SerializedName("actobj")
    public ActionInfo actObj;

    public IconAction() {
    }

    /**
     * Reads icon and then actObj, the same order writeToParcel uses.
     */
    public IconAction(Parcel in) {
        icon = in.readString();
        actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public static final Creator<IconAction> CREATOR = new Creator<IconAction>() {
        @Override
        public IconAction createFromParcel(Parcel in) {
            return new IconAction(in);
        }

        @Override
        public IconAction[] newArray(int size) {
            return new IconAction[size];
        }
    };

    public static IconAction fromJson(String json){
        // Builds a new Gson on each call; keys that are missing leave the icon or action null.
        return new Gson().fromJson(json, IconAction.class);
    }

    public ActionInfo getActObj() {
        return actObj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        // writeParcelable stores the class name too, so the reader can rebuild a null or non-null
        // ActionInfo without knowing its class in advance.
        dest.writeParcelable(actObj, flags);
    }

    public String getIcon() {
        return icon;
    }
}
