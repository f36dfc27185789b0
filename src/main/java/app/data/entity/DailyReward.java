/*
 * Holds an entry made of a day string and three int values that Gson reads from the day,
 * ismoneytag, state and sorceobtain keys. parseList decodes a JSON array of entries. The
 * Parcelable side writes day first and then the three ints in declaration order, and the Parcel
 * constructor reads them the same way.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class DailyReward implements Parcelable{
    public static List<DailyReward> parseList(String json){
        // Gson needs the TypeToken subclass to know that the list elements are DailyReward. Null
        // or empty JSON returns null rather than an empty list.
        Type type = new TypeToken<ArrayList<DailyReward>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    @SerializedName("day")
    public String day;

    @SerializedName("ismoneytag")
    public int isMoneyTag;

    /**
     * Ints that are absent from the JSON stay 0, so a 0 cannot be told apart from a missing key.
     */
    @SerializedName("state")
    public int state;

    @SerializedName("sorceobtain")
    public int sorceObtain;

    public DailyReward() {
    }

    public int getIsMoneyTag() {
        return isMoneyTag;
    }

    public int getSorceObtain() {
        return sorceObtain;
    }

    public String getDay() {
        return day;
    }

    public int getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        dest.writeInt(this.isMoneyTag);
        dest.writeInt(this.state);
        dest.writeInt(this.sorceObtain);
    }

    public DailyReward(Parcel in) {
        this.day = in.readString();
        this.isMoneyTag = in.readInt();
        this.state = in.readInt();
        this.sorceObtain = in.readInt();
    }

    public static final Parcelable.Creator<DailyReward> CREATOR = new Parcelable.Creator<DailyReward>() {
        @Override
        public DailyReward createFromParcel(Parcel source) {
            return new DailyReward(source);
        }

        @Override
        public DailyReward[] newArray(int size) {
            return new DailyReward[size];
        }
    };
}
