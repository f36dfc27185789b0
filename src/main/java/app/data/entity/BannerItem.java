/*
 * Describes one banner entry with an icon, a title and an ActionInfo that Gson fills from the
 * actobj key. parseList decodes a JSON array of them. writeToParcel stores the two strings and
 * then the nested ActionInfo, and the Parcel constructor reads them back in that order using
 * ActionInfo's class loader.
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

public class BannerItem implements Parcelable {
    public static List<BannerItem> parseList(String json) {
        Type type = new TypeToken<ArrayList<BannerItem>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    @SerializedName("icon")
    public String icon;

    @SerializedName("title")
    public String title;

    @SerializedName("actobj")
    public ActionInfo actObj;

    public BannerItem() {
    }

    public ActionInfo getActObj() {
        return actObj;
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
        dest.writeString(this.icon);
        dest.writeString(this.title);
        // writeParcelable records the concrete class name before the data. A null actObj is
        // written as null and comes back as null.
        dest.writeParcelable(this.actObj, flags);
    }

    public BannerItem(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<BannerItem> CREATOR = new Parcelable.Creator<BannerItem>() {
        @Override
        public BannerItem createFromParcel(Parcel source) {
            return new BannerItem(source);
        }

        @Override
        public BannerItem[] newArray(int size) {
            return new BannerItem[size];
        }
    };
}
