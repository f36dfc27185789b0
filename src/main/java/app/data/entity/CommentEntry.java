/*
 * Bundles the AppInfo, UserInfo and CommentItem that belong to one displayed comment, as Gson
 * decodes them from the appinfo, userinfo and comment keys. parseList handles a JSON array of such
 * entries. Each of the three is written as a nested Parcelable in that order and read back in the
 * same order, so adding a field means changing both writeToParcel and the Parcel constructor.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

/**
 * 应用评论 展示实体类
 */

public class CommentEntry implements Parcelable {
    public static List<CommentEntry> parseList(String json){
        // The TypeToken subclass keeps the CommentEntry element type through erasure, so Gson
        // builds entries with their nested objects rather than maps.
        Type type = new TypeToken<ArrayList<CommentEntry>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    @SerializedName("appinfo")
    public AppInfo appInfo;

    @SerializedName("userinfo")
    public UserInfo userInfo;

    @SerializedName("comment")
    public CommentItem comment;

    public CommentEntry() {
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public CommentItem getComment() {
        return comment;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appInfo, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.comment, flags);
    }

    public CommentEntry(Parcel in) {
        this.appInfo = in.readParcelable(CommentEntry.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.comment = in.readParcelable(CommentItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommentEntry> CREATOR = new Parcelable.Creator<CommentEntry>() {
        @Override
        public CommentEntry createFromParcel(Parcel source) {
            return new CommentEntry(source);
        }

        @Override
        public CommentEntry[] newArray(int size) {
            return new CommentEntry[size];
        }
    };
}
