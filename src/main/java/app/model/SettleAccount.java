/*
 * Holds a settle account's id, account info string and ID-card photo string. parseList reads a
 * JSON array of them, and the Parcelable methods move the three strings in a fixed order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class SettleAccount implements Parcelable {

    /**
     * The TypeToken subclass keeps the ArrayList<SettleAccount> type, so Gson builds SettleAccount
     * elements; a null JSON string yields null.
     */
    public static List<SettleAccount> parseList(String json) {
        Type listType = new TypeToken<ArrayList<SettleAccount>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    @SerializedName("settleaccountid")
    public String settleAccountId;

    @SerializedName("accountinfo")
    public String accountInfo;

    @SerializedName("idcard_photos")
    public String idcardPhotos;

    public String getIdcardPhotos() {
        return idcardPhotos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the same three strings in this order.
        dest.writeString(this.settleAccountId);
        dest.writeString(this.accountInfo);
        dest.writeString(this.idcardPhotos);
    }

    public SettleAccount(Parcel in) {
        this.settleAccountId = in.readString();
        this.accountInfo = in.readString();
        this.idcardPhotos = in.readString();
    }

    public static final Parcelable.Creator<SettleAccount> CREATOR = new Parcelable.Creator<SettleAccount>() {
        @Override
        public SettleAccount createFromParcel(Parcel source) {
            return new SettleAccount(source);
        }

        @Override
        public SettleAccount[] newArray(int size) {
            return new SettleAccount[size];
        }
    };

    public String getAccountInfo() {
        return accountInfo;
    }

    /**
     * Gson uses this no-argument constructor; all three fields stay null until they are filled.
     */
    public SettleAccount() {
    }
}
