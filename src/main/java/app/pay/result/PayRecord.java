/*
 * Holds a payment type and a state that Gson reads from JSON and that Android passes between
 * components as a Parcelable.
 */
package app.pay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PayRecord implements Parcelable {

    /**
     * The JSON keys are "paytype" and "state", and a missing key leaves its field at 0.
     */
    @SerializedName("paytype")
    public int payType = 0;
    @SerializedName("state")
    public int state = 0;

    public PayRecord() {
    }

    public int getPayType() {
        return payType;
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
        // The write order must match the read order in the Parcel constructor: payType first, then
        // state.
        dest.writeInt(this.payType);
        dest.writeInt(this.state);
    }

    public PayRecord(Parcel in) {
        this.payType = in.readInt();
        this.state = in.readInt();
    }

    public static final Creator<PayRecord> CREATOR = new Creator<PayRecord>() {
        @Override
        public PayRecord createFromParcel(Parcel source) {
            return new PayRecord(source);
        }

        @Override
        public PayRecord[] newArray(int size) {
            return new PayRecord[size];
        }
    };

    public static List<PayRecord> parseList(String data) {
        // A TypeToken keeps the element type, so Gson builds PayRecord objects rather than generic
        // maps.
        Type type = new TypeToken<ArrayList<PayRecord>>() {}.getType();
        Gson serializer = new Gson();
        return (List<PayRecord>) serializer.fromJson(data, type);
    }


}
