/*
 * Groups the data of a lottery screen: a score with a tip, a user score, and a list of
 * LotteryItemInfo items. The outer holder has no SerializedName keys and is not Parcelable. It is
 * filled through its setters, or by Gson matching the field names literally. Only the two nested
 * score types can be parcelled. Each of them writes and reads its fields in the same order, and
 * the two sides must be changed together.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.LotteryItemInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 抽奖活动信息
 */
public class AppLotteryInfoResp {

    public LotteryScoreInfo lotteryScoreInfo;

    public UserScoreInfo userScoreInfo;

    public List<LotteryItemInfo> lotteryItems;


    public LotteryScoreInfo getLotteryScoreInfo() {
        return lotteryScoreInfo;
    }

    public List<LotteryItemInfo> getLotteryItems() {
        return lotteryItems;
    }

    public UserScoreInfo getUserScoreInfo() {
        return userScoreInfo;
    }

    /**
     * Score and tip come from the JSON keys "score" and "tip".
     */
    public static class LotteryScoreInfo implements Parcelable {

        @SerializedName("score")
        private int score;

        @SerializedName("tip")
        private String tip;

        @Override
        public int describeContents() {
            // Returns 0 because no parcelled field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The tip is written before the score, which is the reverse of the field declarations.
            // The Parcel constructor reads in this same order.
            parcel.writeString(this.tip);
            parcel.writeInt(this.score);
        }

        public LotteryScoreInfo() {

        }

        /**
         * Reading in any order other than writeToParcel's would mix up the string and int slots
         * and corrupt the rebuilt object.
         */
        public LotteryScoreInfo(Parcel in) {
            this.tip = in.readString();
            this.score = in.readInt();
        }


        public String getTip() {
            return this.tip;
        }

        public int getScore() {
            return score;
        }

        public static final Parcelable.Creator<LotteryScoreInfo> CREATOR = new Parcelable.Creator<LotteryScoreInfo>() {
            @Override
            public LotteryScoreInfo createFromParcel(Parcel source) {
                return new LotteryScoreInfo(source);
            }

            @Override
            public LotteryScoreInfo[] newArray(int size) {
                return new LotteryScoreInfo[size];
            }
        };

    }

    /**
     * Carries a single score read from the JSON key "score".
     */
    public static class UserScoreInfo implements Parcelable {

        @SerializedName("score")
        private int score;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The one score int is the whole parcelled state, so the constructor below reads
            // exactly one int back.
            parcel.writeInt(this.score);
        }

        public UserScoreInfo() {

        }

        public UserScoreInfo(Parcel in) {
            this.score = in.readInt();
        }


        public int getScore() {
            return this.score;
        }

        public static final Parcelable.Creator<UserScoreInfo> CREATOR = new Parcelable.Creator<UserScoreInfo>() {
            @Override
            public UserScoreInfo createFromParcel(Parcel source) {
                return new UserScoreInfo(source);
            }

            @Override
            public UserScoreInfo[] newArray(int size) {
                return new UserScoreInfo[size];
            }
        };

    }

    public void setLotteryItems(List<LotteryItemInfo> lotteryItems) {
        this.lotteryItems = lotteryItems;
    }

    public void setLotteryScoreInfo(LotteryScoreInfo lotteryScoreInfo) {
        this.lotteryScoreInfo = lotteryScoreInfo;
    }

    public void setUserScoreInfo(UserScoreInfo userScoreInfo) {
        this.userScoreInfo = userScoreInfo;
    }
}
