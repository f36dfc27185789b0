/*
 * Holds one entry of a ranking list. Gson fills the fields from the JSON keys given in the
 * SerializedName annotations, and parseRankingList turns a whole JSON array into a list of
 * entries. An entry can also travel between Android components as a Parcelable. For that,
 * writeToParcel and the Parcel constructor must handle all ten fields in exactly the same order.
 * The string defaults apply to objects built through the no-argument constructor, which Gson uses,
 * so an entry whose JSON lacks those keys keeps them.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.MedalInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户排行信息
 */
public class UserRankingInfo implements Parcelable {

    @SerializedName("type")
    private int type;

    @SerializedName("userid")
    private String userId = "0";

    @SerializedName("username")
    private String userName = "";

    @SerializedName("headurl")
    private String headUrl = "";

    @SerializedName("vip")
    private int vip;

    @SerializedName("medallist")
    private List<MedalInfo> medalList;

    @SerializedName("no")
    private int rank;

    @SerializedName("score")
    private int score;

    @SerializedName("signintotal")
    private int signInTotal;

    @SerializedName("notitle")
    private String noTitle;


    /**
     * Parses a JSON array into entries. The anonymous TypeToken subclass keeps the generic element
     * type past erasure, so Gson builds UserRankingInfo elements instead of maps. Gson returns
     * null for a null or empty input and throws on malformed JSON.
     */
    public static List<UserRankingInfo> parseRankingList(String resp) {
        Type type = new TypeToken<ArrayList<UserRankingInfo>>() {
        }.getType();
        return new Gson().fromJson(resp, type);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is the read contract. Each value must be read back at the same position
        // in the Parcel constructor, so adding or reordering a field means editing both methods
        // together.
        parcel.writeInt(this.type);
        parcel.writeString(this.userId);
        parcel.writeString(this.userName);
        parcel.writeString(this.headUrl);
        parcel.writeInt(this.vip);
        // A null medal list is written as a length of -1. createTypedArrayList then gives back
        // null, not an empty list.
        parcel.writeTypedList(this.medalList);
        parcel.writeInt(this.rank);
        parcel.writeInt(this.score);
        parcel.writeInt(this.signInTotal);
        parcel.writeString(this.noTitle);
    }

    public UserRankingInfo(Parcel in) {
        this.type = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        this.headUrl = in.readString();
        this.vip = in.readInt();
        // The elements are rebuilt through MedalInfo.CREATOR, which must match the element type
        // written by writeTypedList.
        this.medalList = in.createTypedArrayList(MedalInfo.CREATOR);
        this.rank = in.readInt();
        this.score = in.readInt();
        this.signInTotal = in.readInt();
        this.noTitle = in.readString();
    }

    public List<MedalInfo> getMedalList() {
        return medalList;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public static final Creator<UserRankingInfo> CREATOR = new Creator<UserRankingInfo>() {
        @Override
        public UserRankingInfo createFromParcel(Parcel source) {
            return new UserRankingInfo(source);
        }

        @Override
        public UserRankingInfo[] newArray(int size) {
            return new UserRankingInfo[size];
        }
    };

    public int getSignInTotal() {
        return signInTotal;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVip() {
        return vip;
    }

    public UserRankingInfo() {

    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
