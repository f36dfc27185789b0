/*
 * Describes one gift by id, name and content, filled by Gson. It uses the same pattern: the Parcel
 * constructor calls readFromParcel, which reads giftId, giftName, giftContent in write order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GameRecommendGiftInfo implements Parcelable {
    @SerializedName("id")
    private int giftId;
    @SerializedName("giftname")
    private String giftName;
    @SerializedName("giftcontent")
    private String giftContent;


    public String getGiftContent() {
        return giftContent;
    }


    public String getGiftName() {
        return giftName;
    }

    public GameRecommendGiftInfo() {
    }

    public GameRecommendGiftInfo(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameRecommendGiftInfo> CREATOR = new Creator<GameRecommendGiftInfo>() {

        @Override
        public GameRecommendGiftInfo[] newArray(int size) {
            return new GameRecommendGiftInfo[size];
        }

        @Override
        public GameRecommendGiftInfo createFromParcel(Parcel in) {
            return new GameRecommendGiftInfo(in);
        }
    };

    /**
     * Reads three values in the order that writeToParcel writes them. Calling it on a parcel that
     * is not positioned at the start of this object's data gives shifted or garbage fields.
     */
    public void readFromParcel(Parcel source) {
        this.giftId = source.readInt();
        this.giftName = source.readString();
        this.giftContent = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.giftId);
        dest.writeString(this.giftName);
        dest.writeString(this.giftContent);
    }
}
