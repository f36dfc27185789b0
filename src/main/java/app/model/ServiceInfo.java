/*
 * Holds the tips, nickname, gender, avatar and the qq and wx values, mapped from JSON keys with a
 * service_ prefix, and passes them between components as a Parcelable. Every field has a plain
 * getter and no setter, so after parsing or unparcelling the values change only through the public
 * fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServiceInfo implements Parcelable {
    @SerializedName("service_tips")
    public String tips;

    @SerializedName("service_nickname")
    public String nickname;

    /**
     * gender is an int both in the JSON and in the parcel, and its values are not interpreted
     * here.
     */
    @SerializedName("service_gender")
    public int gender;

    @SerializedName("service_avatar")
    public String avatar;

    @SerializedName("service_qq")
    public String qq;

    @SerializedName("service_wx")
    public String wx;

    public ServiceInfo() {}

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQq() {
        return qq;
    }

    public String getTips() {
        return tips;
    }

    public String getWx() {
        return wx;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The single int, gender, sits third among the strings. The constructor must read it at that
     * same position, or every following string is misread.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.tips);
        out.writeString(this.nickname);
        out.writeInt(this.gender);
        out.writeString(this.avatar);
        out.writeString(this.qq);
        out.writeString(this.wx);
    }

    public ServiceInfo(Parcel in) {
        this.tips = in.readString();
        this.nickname = in.readString();
        this.gender = in.readInt();
        this.avatar = in.readString();
        this.qq = in.readString();
        this.wx = in.readString();
    }

    public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {
        public ServiceInfo createFromParcel(Parcel source) {
            return new ServiceInfo(source);
        }

        public ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }
    };
}
