/*
 * Holds a rating summary: ascore as a string plus five float values keyed onestar to fivestar.
 * Gson parses them, and the Parcelable methods write them in a fixed order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StarRating implements Parcelable {
    /**
     * Kept as a string while the star fields are floats; no numeric conversion happens in this
     * class.
     */
    @SerializedName("ascore")
    public String ascore;

    @SerializedName("onestar")
    public float oneStar;

    @SerializedName("twostar")
    public float twoStar;

    @SerializedName("threestar")
    public float threeStar;

    @SerializedName("fourstar")
    public float fourStar;

    @SerializedName("fivestar")
    public float fiveStar;

    public String getAscore() {
        return ascore;
    }

    public float getFiveStar() {
        return fiveStar;
    }

    public float getFourStar() {
        return fourStar;
    }

    public float getOneStar() {
        return oneStar;
    }

    public float getThreeStar() {
        return threeStar;
    }

    public float getTwoStar() {
        return twoStar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All five star values start at 0.0, and ascore starts at null, until Gson or a parcel fills
     * them.
     */
    public StarRating() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is ascore first, then the star values from one to five. The Parcel
        // constructor must read them in exactly that sequence, because the floats carry no field
        // names.
        dest.writeString(this.ascore);
        dest.writeFloat(this.oneStar);
        dest.writeFloat(this.twoStar);
        dest.writeFloat(this.threeStar);
        dest.writeFloat(this.fourStar);
        dest.writeFloat(this.fiveStar);
    }

    public StarRating(Parcel in) {
        this.ascore = in.readString();
        this.oneStar = in.readFloat();
        this.twoStar = in.readFloat();
        this.threeStar = in.readFloat();
        this.fourStar = in.readFloat();
        this.fiveStar = in.readFloat();
    }

    public static final Parcelable.Creator<StarRating> CREATOR = new Parcelable.Creator<StarRating>() {
        @Override
        public StarRating createFromParcel(Parcel source) {
            return new StarRating(source);
        }

        @Override
        public StarRating[] newArray(int size) {
            return new StarRating[size];
        }
    };
}
