/*
 * Pairs a level string with an int payMoney amount, readable by Gson through the level and
 * paymoney keys and transferable as a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayLevel implements Parcelable {
    @SerializedName("level")
    public String level;
    /**
     * A plain int from the paymoney key, 0 if absent; no formatting or unit conversion is applied
     * here.
     */
    @SerializedName("paymoney")
    public int payMoney;

    public String getLevel() {
        return level;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel constructor reads level then payMoney, matching this order; swapping them
        // would misread both.
        out.writeString(this.level);
        out.writeInt(this.payMoney);
    }

    public static final Parcelable.Creator<PayLevel> CREATOR = new Parcelable.Creator<PayLevel>() {
        public PayLevel createFromParcel(Parcel source) {
            return new PayLevel(source);
        }

        public PayLevel[] newArray(int size) {
            return new PayLevel[size];
        }
    };

    public PayLevel() {

    }

    public PayLevel(Parcel in) {
        this.level = in.readString();
        this.payMoney = in.readInt();
    }
}
