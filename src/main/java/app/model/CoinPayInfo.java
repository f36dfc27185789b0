/*
 * Carries the text and icon values for a coin payment option, built from JSON by fromJson or
 * rebuilt from a Parcel by CREATOR. All five fields are strings, so an absent JSON key leaves
 * null, and that null survives the Parcel round trip because writeString and readString both
 * accept it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CoinPayInfo implements Parcelable {

    @SerializedName("title")
    public String title;

    @SerializedName("coinname")
    public String coinName;

    @SerializedName("sdkicon")
    public String sdkIcon;

    @SerializedName("coin_pay_able_icon")
    public String coinPayAbleIcon;

    @SerializedName("msg_header")
    public String msgHeader;

    public String getCoinName() {
        return coinName;
    }

    public String getCoinPayAbleIcon() {
        return coinPayAbleIcon;
    }

    public String getMsgHeader() {
        return msgHeader;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order title, coinName, sdkIcon, coinPayAbleIcon, msgHeader matches the read
        // order in the Parcel constructor; a field added here must be read at the same position
        // there.
        out.writeString(this.title);
        out.writeString(this.coinName);
        out.writeString(this.sdkIcon);
        out.writeString(this.coinPayAbleIcon);
        out.writeString(this.msgHeader);
    }

    public static final Parcelable.Creator<CoinPayInfo> CREATOR = new Parcelable.Creator<CoinPayInfo>() {
        public CoinPayInfo createFromParcel(Parcel source) {
            return new CoinPayInfo(source);
        }

        public CoinPayInfo[] newArray(int size) {
            return new CoinPayInfo[size];
        }
    };

    public CoinPayInfo() {

    }

    public CoinPayInfo(Parcel in) {
        this.title = in.readString();
        this.coinName = in.readString();
        this.sdkIcon = in.readString();
        this.coinPayAbleIcon = in.readString();
        this.msgHeader = in.readString();
    }

    /**
     * Each call makes a new Gson instance; keys missing from json leave the fields null.
     */
    public static CoinPayInfo fromJson(String json) {
        return new Gson().fromJson(json, CoinPayInfo.class);
    }
}
