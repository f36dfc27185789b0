/*
 * Pairs one image URL with an ActionInfo, which Gson fills from the imageurl1 and actobj keys, and
 * parseList decodes a JSON array of them. The URL string is parcelled first and the ActionInfo
 * second. The Parcel constructor must read them in that order, using ActionInfo's class loader so
 * its CREATOR can be found.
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

public class ImageEntry implements Parcelable {
    public static List<ImageEntry> parseList(String json) {
        Type type = new TypeToken<ArrayList<ImageEntry>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    @SerializedName("imageurl1")
    public String imageUrl1;

    @SerializedName("actobj")
    public ActionInfo actObj;

    public ImageEntry() {
    }

    public ActionInfo getActObj() {
        return actObj;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl1);
        // writeParcelable writes a null actObj as null, and it is read back as null, so entries
        // without one round-trip unchanged.
        dest.writeParcelable(this.actObj, flags);
    }

    public ImageEntry(Parcel in) {
        this.imageUrl1 = in.readString();
        this.actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ImageEntry> CREATOR = new Parcelable.Creator<ImageEntry>() {
        @Override
        public ImageEntry createFromParcel(Parcel source) {
            return new ImageEntry(source);
        }

        @Override
        public ImageEntry[] newArray(int size) {
            return new ImageEntry[size];
        }
    };
}
