/*
 * Carries one account record whose fields Gson fills from the keys named in the @SerializedName
 * annotations, and makes it Parcelable so it can travel between components. writeToParcel and the
 * Parcel constructor go through the same seven fields in the same order, and CREATOR routes
 * unparcelling through that constructor.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AltAccount implements Parcelable {

    @SerializedName("altid")
    public String altId;

    @SerializedName("altnickname")
    public String altNickname;

    /**
     * This is held as a String, like price, so Gson takes the JSON value without numeric
     * conversion. coin is the only float field.
     */
    @SerializedName("alttotalmoney")
    public String altTotalMoney;

    @SerializedName("overtime")
    public int overtime;

    @SerializedName("coin")
    public float coin;

    @SerializedName("price")
    public String price;

    @SerializedName("tip")
    public String tip;

    public AltAccount() {
    }

    public String getAltId() {
        return altId;
    }

    public float getCoin() {
        return coin;
    }

    public String getAltNickname() {
        return altNickname;
    }

    public int getOvertime() {
        return overtime;
    }

    public String getPrice() {
        return price;
    }

    public String getTip() {
        return tip;
    }

    public String getAltTotalMoney() {
        return altTotalMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. Adding or reordering a
        // field on one side without the other shifts every later value.
        dest.writeString(this.altId);
        dest.writeString(this.altNickname);
        dest.writeString(this.altTotalMoney);
        dest.writeInt(this.overtime);
        dest.writeFloat(this.coin);
        dest.writeString(this.price);
        dest.writeString(this.tip);
    }

    public AltAccount(Parcel in) {
        this.altId = in.readString();
        this.altNickname = in.readString();
        this.altTotalMoney = in.readString();
        this.overtime = in.readInt();
        this.coin = in.readFloat();
        this.price = in.readString();
        this.tip = in.readString();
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
