/*
 * Carries a reward summary made of a display name, a float coin amount and an int total. Gson
 * reads it from JSON through the serialized keys, and it passes between Android components as a
 * Parcelable.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardSummary implements Parcelable {

    @SerializedName("showname")
    public String showName;

    /**
     * Stored as a float, so an amount like 0.1 is an approximation; writeFloat and readFloat carry
     * the same float value through the parcel.
     */
    @SerializedName("coin")
    public float coin;

    @SerializedName("total")
    public int total;


    public float getCoin() {
        return coin;
    }

    public String getShowName() {
        return showName;
    }

    public int getTotal() {
        return total;
    }

    public RewardSummary() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showName);
        dest.writeFloat(this.coin);
        dest.writeInt(this.total);
    }

    /**
     * Reads the string, the float and the int in writeToParcel's order.
     */
    public RewardSummary(Parcel in) {
        this.showName = in.readString();
        this.coin = in.readFloat();
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<RewardSummary> CREATOR = new Parcelable.Creator<RewardSummary>() {
        @Override
        public RewardSummary createFromParcel(Parcel source) {
            return new RewardSummary(source);
        }

        @Override
        public RewardSummary[] newArray(int size) {
            return new RewardSummary[size];
        }
    };
}
