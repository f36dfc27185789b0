/*
 * Holds a user's public profile: id, name, avatar URL, type, vip level, medals, a number with its
 * title, score and sign-in total. A JSON array of profiles is parsed into a list by fromJsonList.
 * A profile can also be passed through a Parcel. Setters let callers change the id, name, avatar
 * and number on an existing instance.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BadgeInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserProfile implements Parcelable {

    /**
     * The defaults "0" and "" hold only when the no-arg constructor runs, which Gson uses when a
     * key is absent; the Parcel constructor overwrites them with whatever was written, including
     * null.
     */
    @SerializedName("userid")
    public String userId = "0";
    @SerializedName("username")
    public String userName = "";
    @SerializedName("headurl")
    public String headUrl = "";
    @SerializedName("type")
    public int type;
    @SerializedName("vip")
    public int vip;
    @SerializedName("medallist")
    public List<BadgeInfo> medalList;
    @SerializedName("no")
    public int no;
    @SerializedName("score")
    public int score;
    @SerializedName("signintotal")
    public int signInTotal;
    @SerializedName("notitle")
    public String noTitle;

    /**
     * Reads type first, although it is declared after userId, because writeToParcel writes it
     * first; the order of writes, not of declarations, decides the order of reads.
     */
    public UserProfile(Parcel in) {
        type = in.readInt();
        userId = in.readString();
        userName = in.readString();
        headUrl = in.readString();
        vip = in.readInt();
        // Medals are read with BadgeInfo.CREATOR to match writeTypedList; a list written as null
        // comes back as null.
        medalList = in.createTypedArrayList(BadgeInfo.CREATOR);
        no = in.readInt();
        score = in.readInt();
        signInTotal = in.readInt();
        noTitle = in.readString();
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    //反序列化
    public static List<UserProfile> fromJsonList(String json) {
        // The TypeToken keeps the ArrayList<UserProfile> element type at runtime, so each element
        // gets its defaults from the no-arg constructor before JSON values are applied.
        Type type = new TypeToken<ArrayList<UserProfile>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public UserProfile() {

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

    public List<BadgeInfo> getMedalList() {
        return medalList;
    }

    public int getNo() {
        return no;
    }

    public int getScore() {
        return score;
    }

    /**
     * Changes only the local number; noTitle is not updated along with it.
     */
    public void setNo(int no) {
        this.no = no;
    }

    public int getSignInTotal() {
        return signInTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(headUrl);
        dest.writeInt(vip);
        // Written between vip and no; the Parcel constructor reads the list at the same position.
        dest.writeTypedList(medalList);
        dest.writeInt(no);
        dest.writeInt(score);
        dest.writeInt(signInTotal);
        dest.writeString(noTitle);
    }
}
