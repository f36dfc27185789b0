/*
 * Holds two strings, apply and history. parse reads them from JSON, and the Parcelable methods
 * pass them between components, writing and reading them in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ApplyRecord implements Parcelable {

    /**
     * Builds a new Gson per call. A null JSON string gives null, and keys other than apply and
     * history are ignored.
     */
    public static ApplyRecord parse(String json) {
        return new Gson().fromJson(json, ApplyRecord.class);
    }

    @SerializedName("apply")
    public String apply;

    @SerializedName("history")
    public String history;

    public String getApply() {
        return apply;
    }

    public String getHistory() {
        return history;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apply);
        dest.writeString(this.history);
    }

    public ApplyRecord() {
    }

    /**
     * Reads apply before history, mirroring writeToParcel.
     */
    public ApplyRecord(Parcel in) {
        this.apply = in.readString();
        this.history = in.readString();
    }

    public static final Parcelable.Creator<ApplyRecord> CREATOR = new Parcelable.Creator<ApplyRecord>() {
        @Override
        public ApplyRecord createFromParcel(Parcel source) {
            return new ApplyRecord(source);
        }

        @Override
        public ApplyRecord[] newArray(int size) {
            return new ApplyRecord[size];
        }
    };
}
