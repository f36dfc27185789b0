/*
 * Carries one gift offered to new users, filled from JSON by Gson through the serialized names and
 * passed between screens as a Parcelable. writeToParcel and the Parcel constructor must keep the
 * same field order: gift id, icon, then game name. If the orders differ, the values read back land
 * in the wrong fields.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 新人福利：可选游戏的礼包（礼包 id、游戏图标和游戏名）
 */
public class AppGiftInfo implements Parcelable {

    @SerializedName("gift_id")
    private String giftId;

    @SerializedName("icon")
    private String icon;

    @SerializedName("game_name")
    private String gameName;

    public AppGiftInfo() {
    }

    /**
     * CREATOR calls this, and it reads the three strings in the order writeToParcel wrote them.
     */
    public AppGiftInfo(Parcel in) {
        giftId = in.readString();
        icon = in.readString();
        gameName = in.readString();
    }

    public String getGiftId() {
        return giftId;
    }

    public String getIcon() {
        return icon;
    }

    public String getGameName() {
        return gameName;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftId);
        dest.writeString(icon);
        dest.writeString(gameName);
    }

    public static final Creator<AppGiftInfo> CREATOR = new Creator<AppGiftInfo>() {
        @Override
        public AppGiftInfo createFromParcel(Parcel source) {
            return new AppGiftInfo(source);
        }

        @Override
        public AppGiftInfo[] newArray(int size) {
            return new AppGiftInfo[size];
        }
    };
}
