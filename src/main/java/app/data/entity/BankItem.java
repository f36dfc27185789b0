/*
 * Represents one bank as an id and name pair that Gson reads from the bankid and bankname keys.
 * parseList turns a JSON array into a list of them. The Parcelable methods write and read the two
 * strings in the same order.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class BankItem implements Parcelable{
    public static List<BankItem> parseList(String json){
        // The TypeToken subclass preserves the element type, so the list holds BankItem objects.
        // Null or empty input gives null, and malformed JSON throws.
        Type type = new TypeToken<ArrayList<BankItem>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    @SerializedName("bankid")
    public String bankId;
    @SerializedName("bankname")
    public String bankName;

    public BankItem() {
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankId() {
        return bankId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankId);
        dest.writeString(this.bankName);
    }

    public BankItem(Parcel in) {
        this.bankId = in.readString();
        this.bankName = in.readString();
    }

    public static final Parcelable.Creator<BankItem> CREATOR = new Parcelable.Creator<BankItem>() {
        @Override
        public BankItem createFromParcel(Parcel source) {
            return new BankItem(source);
        }

        @Override
        public BankItem[] newArray(int size) {
            return new BankItem[size];
        }
    };
}
