/*
 * Pairs two image strings, each with its own ActionInfo, decoded from JSON by Gson and passed
 * between components as a Parcelable. Each tip's image and action are written and read as adjacent
 * pairs, tip 1 first, so the parcel layout is string, Parcelable, string, Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class HomeTipPair implements Parcelable {

    @SerializedName("tip1_img")
    public String tip1Img;

    /**
     * Both actions are read back with ActionInfo's class loader so the nested class can be found
     * during unparcelling.
     */
    @SerializedName("tip1_actobj")
    public ActionInfo tip1Action;

    @SerializedName("tip2_img")
    public String tip2Img;

    @SerializedName("tip2_actobj")
    public ActionInfo tip2Action;

    public HomeTipPair() {}

    public static HomeTipPair fromJson(String json){
        return new Gson().fromJson(json,HomeTipPair.class);
    }

    public String getTip1Img() {
        return tip1Img;
    }

    public ActionInfo getTip2Action() {
        return tip2Action;
    }

    public String getTip2Img() {
        return tip2Img;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Swapping the two pairs on one side only would give tip 1's image and action to tip 2 without
     * any error, because the types at each position still match.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.tip1Img);
        out.writeParcelable(this.tip1Action,flags);
        out.writeString(this.tip2Img);
        out.writeParcelable(this.tip2Action,flags);
    }

    public HomeTipPair(Parcel in) {
        this.tip1Img = in.readString();
        this.tip1Action = in.readParcelable(ActionInfo.class.getClassLoader());
        this.tip2Img = in.readString();
        this.tip2Action = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public ActionInfo getTip1Action() {
        return tip1Action;
    }

    public static final Creator<HomeTipPair> CREATOR = new Creator<HomeTipPair>() {
        public HomeTipPair createFromParcel(Parcel source) {
            return new HomeTipPair(source);
        }

        public HomeTipPair[] newArray(int size) {
            return new HomeTipPair[size];
        }
    };
}
