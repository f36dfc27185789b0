/*
 * Holds a channel gift popup setting, read from JSON by fromJson and moved through a Parcel.
 * isValid decides whether the popup has enough data to be shown. The Parcel constructor delegates
 * to readFromParcel, which can also refill an existing instance.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

/**
 * 渠道礼包配置
 */
public class ChannelGiftConfig implements Parcelable {
    //是否开启礼包弹窗: 0 不是  1 是
    @SerializedName("is_popup_gift")
    private int isPopupGift;
    //渠道礼包图片
    @SerializedName("gift_img")
    private String giftImg;
    @SerializedName("appid")
    private String appId;

    public ChannelGiftConfig() {
    }

    //是否展示礼包弹窗
    public boolean isValid() {
        // All three conditions must hold: isPopupGift must be exactly 1, and appId and giftImg
        // must both be non-empty. For example, isPopupGift 1 with giftImg "" gives false, as does
        // any flag value other than 1.
        return isPopupGift == 1 &&
                !TextUtils.isEmpty(appId) &&
                !TextUtils.isEmpty(giftImg);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isPopupGift);
        dest.writeString(giftImg);
        dest.writeString(appId);
    }

    /**
     * Reads in writeToParcel's order: the int flag, then giftImg, then appId.
     */
    public void readFromParcel(Parcel source) {
        isPopupGift = source.readInt();
        giftImg = source.readString();
        appId = source.readString();
    }

    public ChannelGiftConfig(Parcel source) {
        readFromParcel(source);
    }

    public static ChannelGiftConfig fromJson(String json) {
        return new Gson().fromJson(json, ChannelGiftConfig.class);
    }

    public String getAppId() {
        return appId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelGiftConfig> CREATOR = new Creator<ChannelGiftConfig>() {

        @Override
        public ChannelGiftConfig createFromParcel(Parcel source) {
            return new ChannelGiftConfig(source);
        }

        @Override
        public ChannelGiftConfig[] newArray(int size) {
            return new ChannelGiftConfig[size];
        }
    };
}
