/*
 * Holds one level entry: an index, a type, a title, an icon and quota, score, tip and remark text.
 * parseList reads entries from a JSON array with Gson, and writeToParcel with the Parcel
 * constructor carries them between components. Only the icon has a getter; the other fields are
 * public and are read directly.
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

public class LevelInfo implements Parcelable {

    @SerializedName("index")
    public int index;

    @SerializedName("type")
    public int type;

    @SerializedName("title")
    public String title;

    @SerializedName("icon")
    public String icon;

    /**
     * quota, quotaLevel and score are kept as text, so any arithmetic on them needs parsing first.
     */
    @SerializedName("quota")
    public String quota;

    @SerializedName("quotalevel")
    public String quotaLevel;

    @SerializedName("score")
    public String score;

    @SerializedName("tip")
    public String tip;

    @SerializedName("remark")
    public String remark;

    public String getIcon() {
        return icon;
    }

    public LevelInfo() {

    }

    /**
     * The TypeToken subclass preserves the ArrayList<LevelInfo> element type for Gson; null or
     * empty input yields null.
     */
    public static List<LevelInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<LevelInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.quota);
        dest.writeString(this.quotaLevel);
        dest.writeString(this.score);
        dest.writeString(this.tip);
        dest.writeString(this.remark);
    }

    /**
     * Reads the two ints first and then the seven strings, matching writeToParcel; reordering
     * either side shifts values between fields.
     */
    public LevelInfo(Parcel in) {
        this.index = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.icon = in.readString();
        this.quota = in.readString();
        this.quotaLevel = in.readString();
        this.score = in.readString();
        this.tip = in.readString();
        this.remark = in.readString();
    }

    public static final Parcelable.Creator<LevelInfo> CREATOR = new Parcelable.Creator<LevelInfo>() {
        @Override
        public LevelInfo createFromParcel(Parcel source) {
            return new LevelInfo(source);
        }

        @Override
        public LevelInfo[] newArray(int size) {
            return new LevelInfo[size];
        }
    };
}
