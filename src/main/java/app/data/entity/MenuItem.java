/*
 * Holds one menu entry: icon, title, an isShow int, a description and an ActionInfo. A JSON array
 * of entries is parsed into a list by fromJsonList. Each entry is passed through a Parcel in a
 * fixed field order.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ActionInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MenuItem implements Parcelable {

    @SerializedName("icon")
    public String icon;
    @SerializedName("title")
    public String title;
    /**
     * Kept as the raw int from the "isshow" key and parceled like the other fields.
     */
    @SerializedName("isshow")
    public int isShow;
    @SerializedName("desc")
    public String desc;
    @SerializedName("actobj")
    public ActionInfo actObj;

    public MenuItem() {
    }

    /**
     * Reads icon, title, isShow, desc and actObj in that order, matching writeToParcel.
     */
    public MenuItem(Parcel in) {
        icon = in.readString();
        title = in.readString();
        isShow = in.readInt();
        desc = in.readString();
        actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel in) {
            return new MenuItem(in);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };

    public static List<MenuItem> fromJsonList(String json) {
        // The anonymous TypeToken keeps the ArrayList<MenuItem> element type at runtime, so Gson
        // builds MenuItem objects and not generic maps.
        Type type = new TypeToken<ArrayList<MenuItem>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeInt(isShow);
        dest.writeString(desc);
        dest.writeParcelable(actObj, flags);
    }

    public ActionInfo getActObj() {
        return actObj;
    }
}
