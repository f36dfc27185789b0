/*
 * Describes one gift entry with its counts, state, type, card text and expiry, decoded from JSON
 * by Gson and moved between components as a Parcelable. fromJson parses a single object and
 * parseList parses an array. Both depend on the @SerializedName keys, so renaming a Java field
 * keeps parsing intact but changing a key string does not. writeToParcel and the Parcel
 * constructor copy all fourteen fields by hand in one fixed order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GiftItem implements Parcelable {

    /**
     * id and appId are Strings; Gson's string adapter also accepts a JSON number here and stores
     * its text.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("appid")
    public String appId;

    @SerializedName("giftname")
    public String giftName;

    @SerializedName("giftcontent")
    public String giftContent;

    /**
     * totalNumber has no getter and is reached only through the public field, while leftNumber has
     * getLeftNumber.
     */
    @SerializedName("totalnumber")
    public int totalNumber;

    @SerializedName("leftnumber")
    public int leftNumber;

    @SerializedName("state")
    public int state;

    @SerializedName("type")
    public int type;

    @SerializedName("desc")
    public String desc;

    @SerializedName("card")
    public String card;

    @SerializedName("method")
    public String method;

    @SerializedName("icon")
    public String icon;

    /**
     * expireTime stays the raw string from the JSON, and nothing here parses it into a date.
     */
    @SerializedName("expiretime")
    public String expireTime;

    @SerializedName("single_recharge")
    public int singleRecharge;

    public GiftItem() {}

    public String getExpireTime() {
        return expireTime;
    }

    public String getCard() {
        return card;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getId() {
        return id;
    }

    public String getMethod(){
        return method;
    }

    public int getLeftNumber() {
        return leftNumber;
    }

    public int getSingleRecharge() {
        return singleRecharge;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Strings and ints are interleaved exactly as the constructor below reads them. The Parcel
     * stores no field names, so if totalNumber and leftNumber were read in swapped order, say 100
     * and 7, the item would silently come back with 7 total and 100 left.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.appId);
        out.writeString(this.giftName);
        out.writeString(this.giftContent);
        out.writeInt(this.totalNumber);
        out.writeInt(this.leftNumber);
        out.writeInt(this.state);
        out.writeInt(this.type);
        out.writeString(this.desc);
        out.writeString(this.card);
        out.writeString(this.method);
        out.writeString(this.icon);
        out.writeString(this.expireTime);
        out.writeInt(this.singleRecharge);
    }

    public GiftItem(Parcel in) {
        this.id = in.readString();
        this.appId = in.readString();
        this.giftName = in.readString();
        this.giftContent = in.readString();
        this.totalNumber = in.readInt();
        this.leftNumber = in.readInt();
        this.state = in.readInt();
        this.type = in.readInt();
        this.desc = in.readString();
        this.card = in.readString();
        this.method = in.readString();
        this.icon = in.readString();
        this.expireTime = in.readString();
        this.singleRecharge = in.readInt();
    }

    public String getDesc() {
        return desc;
    }

    public String getAppId() {
        return appId;
    }

    public static final Creator<GiftItem> CREATOR = new Creator<GiftItem>() {
        public GiftItem createFromParcel(Parcel source) {
            return new GiftItem(source);
        }

        public GiftItem[] newArray(int size) {
            return new GiftItem[size];
        }
    };

    /**
     * The TypeToken subclass captures ArrayList<GiftItem>, so Gson creates GiftItem elements
     * rather than maps; Gson returns null for null input.
     */
    public static List<GiftItem> parseList(String json) {
        Type listType = new TypeToken<ArrayList<GiftItem>>() {}.getType();
        return (List)(new Gson()).fromJson(json, listType);
    }

    public static GiftItem fromJson(String json) {
        return new Gson().fromJson(json, GiftItem.class);
    }
}
