/*
 * Holds one category entry, with a key, a title, an icon and an extra string. Categories arrive as
 * a JSON array and are parsed into a list by fromJsonList. Each entry can also be passed through a
 * Parcel as four strings, in a fixed order.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategoryItem implements Parcelable {

    @SerializedName("key")
    public String key;
    @SerializedName("title")
    public String title;
    @SerializedName("icon")
    public String icon;
    @SerializedName("ext")
    public String ext;

    /**
     * Reads key, title, icon and ext in the order writeToParcel writes them.
     */
    public CategoryItem(Parcel in) {
        key = in.readString();
        title = in.readString();
        icon = in.readString();
        ext = in.readString();
    }

    public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel in) {
            return new CategoryItem(in);
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };

    //反序列化
    public static List<CategoryItem> fromJsonList(String json) {
        // The anonymous TypeToken subclass keeps the generic type ArrayList<CategoryItem>, which
        // erasure would otherwise drop; without it Gson would not know to build CategoryItem
        // elements.
        Type type = new TypeToken<ArrayList<CategoryItem>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public CategoryItem() {
    }

    public String getIcon() {
        return icon;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getExt() {
        return ext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(ext);
    }
}
