/*
 * Holds one account's id, nickname and float money total. Gson fills the three fields from the
 * altid, altnickname and alttotalmoney keys, and the Parcelable methods carry the same three
 * values between Android components in a fixed order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AltAccount implements Parcelable {

    @SerializedName("altid")
    public String altId;

    @SerializedName("altnickname")
    public String altNickname;

    @SerializedName("alttotalmoney")
    public float altTotalMoney;

    public String getAltId() {
        return altId;
    }

    public String getAltNickname() {
        return altNickname;
    }

    public float getAltTotalMoney() {
        return altTotalMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AltAccount() {
    }

    /**
     * Leaves altTotalMoney at its default 0, so an account built here parcels a total of 0.0.
     */
    public AltAccount(String altId, String altNickname) {
        this.altId = altId;
        this.altNickname = altNickname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back string, string, float in exactly this order; changing
        // one side without the other shifts every later value.
        dest.writeString(this.altId);
        dest.writeString(this.altNickname);
        dest.writeFloat(this.altTotalMoney);
    }

    public AltAccount(Parcel in) {
        this.altId = in.readString();
        this.altNickname = in.readString();
        this.altTotalMoney = in.readFloat();
    }

    public static final Parcelable.Creator<AltAccount> CREATOR = new Parcelable.Creator<AltAccount>() {
        @Override
        public AltAccount createFromParcel(Parcel source) {
            return new AltAccount(source);
        }

        @Override
        public AltAccount[] newArray(int size) {
            return new AltAccount[size];
        }
    };
}
