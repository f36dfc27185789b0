/*
 * Represents a user account record returned in JSON: alt id, cpu id, nickname, an int status, an
 * app token and the last login time as a long. fromJson parses it. writeToParcel and the Parcel
 * constructor pass it between Android components in a fixed order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public
class UserAccount implements Parcelable {
    @SerializedName("altid")
    public String altId;

    @SerializedName("cpuid")
    public String cpuId;

    @SerializedName("nickname")
    public String nickname;

    /**
     * Int code from the status key, 0 when absent; no values are defined here.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("apptoken")
    public String appToken;

    /**
     * Stored as received, with no conversion between seconds and milliseconds in this class.
     */
    @SerializedName("last_login_time")
    public long lastLoginTime;

    public String getAltId() {
        return altId;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getCpuId() {
        return cpuId;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Strings and the status int are written in declaration order, ending with the
        // lastLoginTime long; the Parcel constructor reads the same sequence.
        out.writeString(this.altId);
        out.writeString(this.cpuId);
        out.writeString(this.nickname);
        out.writeInt(this.status);
        out.writeString(this.appToken);
        out.writeLong(this.lastLoginTime);
    }

    public static final Parcelable.Creator<UserAccount> CREATOR = new Parcelable.Creator<UserAccount>() {
        public UserAccount createFromParcel(Parcel source) {
            return new UserAccount(source);
        }

        public UserAccount[] newArray(int size) {
            return new UserAccount[size];
        }
    };

    public UserAccount() {

    }

    public UserAccount(Parcel in) {
        this.altId   = in.readString();
        this.cpuId   = in.readString();
        this.nickname = in.readString();
        this.status   = in.readInt();
        this.appToken    = in.readString();
        this.lastLoginTime = in.readLong();
    }

    public static UserAccount fromJson(String json) {
        return new Gson().fromJson(json, UserAccount.class);
    }
}
