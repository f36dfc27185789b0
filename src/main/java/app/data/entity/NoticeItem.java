/*
 * Holds one notice: its type, its id, the icon and user who caused it, a time, the related
 * comment, the user's own comment and an action. Its SerializedName keys let Gson fill it from
 * JSON, but it has no parse method of its own. As a Parcelable it writes and reads fields in one
 * shared order. Both nested CommentItem objects carry their own reply trees through the Parcel.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ActionInfo;
import com.google.gson.annotations.SerializedName;

public class NoticeItem implements Parcelable {

    @SerializedName("type")
    public int type;
    @SerializedName("id")
    public String id;
    @SerializedName("icon")
    public String icon;
    @SerializedName("username")
    public String username;
    @SerializedName("userid")
    public String userId;
    @SerializedName("createtime")
    public long createTime;
    /**
     * The comment the notice refers to; myCommentInfo below holds the user's own comment with the
     * same structure.
     */
    @SerializedName("commentinfo")
    public CommentItem commentInfo;
    @SerializedName("mycommentinfo")
    public CommentItem myCommentInfo;
    @SerializedName("actobj")
    public ActionInfo actObj;

    /**
     * Reads the type, the strings and the long, then commentInfo, myCommentInfo and actObj, in the
     * order writeToParcel writes them; swapping the two comment reads would silently swap the
     * comments.
     */
    public NoticeItem(Parcel in) {
        type = in.readInt();
        id = in.readString();
        icon = in.readString();
        username = in.readString();
        userId = in.readString();
        createTime = in.readLong();
        // Rebuilding a CommentItem also rebuilds its images, replies, user, app and article, so
        // one notice can read a deep tree from the Parcel.
        commentInfo = in.readParcelable(CommentItem.class.getClassLoader());
        myCommentInfo = in.readParcelable(CommentItem.class.getClassLoader());
        actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public static final Creator<NoticeItem> CREATOR = new Creator<NoticeItem>() {
        @Override
        public NoticeItem createFromParcel(Parcel in) {
            return new NoticeItem(in);
        }

        @Override
        public NoticeItem[] newArray(int size) {
            return new NoticeItem[size];
        }
    };

    public NoticeItem() {

    }

    public CommentItem getCommentInfo() {
        return commentInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public ActionInfo getActObj() {
        return actObj;
    }

    public CommentItem getMyCommentInfo() {
        return myCommentInfo;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeString(username);
        dest.writeString(userId);
        dest.writeLong(createTime);
        // Each nested object is written with its class name, so a null comment or action is
        // written as a null marker and read back as null.
        dest.writeParcelable(commentInfo, flags);
        dest.writeParcelable(myCommentInfo, flags);
        dest.writeParcelable(actObj, flags);
    }
}
