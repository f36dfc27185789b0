/*
 * Describes one server entry: its name, a preformatted time string and an open time kept as a
 * string, with Parcel support and no fromJson of its own.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServerInfo implements Parcelable {
    @SerializedName("opentime")
    public String openTime;

    @SerializedName("servertimestring")
    public String serverTimeString;

    @SerializedName("servername")
    public String serverName;

    public long getOpenTimeMillis() {
        // openTime is parsed as seconds and scaled to milliseconds; for example, "90" gives 90000.
        // A null or non-numeric value throws, is caught and logged, and leaves time at 0, so the
        // result is 0.
        long time = 0;
        try {
            time = Long.valueOf(openTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time * 1000;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerTimeString() {
        return serverTimeString;
    }

    public ServerInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written name, time string, open time, which is the reverse of declaration order; the
        // Parcel constructor reads in this same order.
        out.writeString(this.serverName);
        out.writeString(this.serverTimeString);
        out.writeString(this.openTime);
    }

    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        public ServerInfo createFromParcel(Parcel source) {
            return new ServerInfo(source);
        }

        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };

    public ServerInfo(Parcel in) {
        this.serverName = in.readString();
        this.serverTimeString = in.readString();
        this.openTime = in.readString();
    }
}
