/*
 * Holds one comment message that Gson fills through the SerializedName keys and that Android
 * components pass to each other as a Parcelable. writeToParcel and the Parcel constructor handle
 * the fields in one fixed order: type, id, icon, user name, user id, create time, the two
 * CommentInfo objects, then the JumpInfo. CREATOR rebuilds an instance through that constructor.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * 评论消息信息
 */
public class CommentMsgInfo implements Parcelable {
    @SerializedName("type")
    private int msgType;
    @SerializedName("id")
    private String msgId;
    @SerializedName("icon")
    private String icon;
    @SerializedName("username")
    private String userName;
    @SerializedName("userid")
    private String userId;
    @SerializedName("createtime")
    private long createTime;
    @SerializedName("commentinfo")
    private CommentInfo commentInfo;
    @SerializedName("mycommentinfo")
    private CommentInfo myCommentInfo;
    @SerializedName("actobj")
    private JumpInfo actObj;

    public int getType() {
        return msgType;
    }

    public String getId() {
        return msgId;
    }

    public String getIcon() {
        return icon;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public CommentInfo getMyCommentInfo() {
        return myCommentInfo;
    }

    public JumpInfo getActObj() {
        return actObj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.msgType);
        dest.writeString(this.msgId);
        dest.writeString(this.icon);
        dest.writeString(this.userName);
        dest.writeString(this.userId);
        dest.writeLong(this.createTime);
        // writeParcelable records each nested object's class name ahead of its data so that
        // readParcelable can rebuild the right type, and a null field is written as a null marker
        // that reads back as null.
        dest.writeParcelable(this.commentInfo, flags);
        dest.writeParcelable(this.myCommentInfo, flags);
        dest.writeParcelable(this.actObj, flags);
    }

    public CommentMsgInfo() {
    }

    /**
     * Reads values in exactly the order that writeToParcel wrote them. Adding or moving a field in
     * only one of the two methods shifts every later read into the wrong field.
     */
    public CommentMsgInfo(Parcel in) {
        this.msgType = in.readInt();
        this.msgId = in.readString();
        this.icon = in.readString();
        this.userName = in.readString();
        this.userId = in.readString();
        this.createTime = in.readLong();
        // commentInfo and myCommentInfo both use the CommentInfo class loader, and each
        // readParcelable call consumes one entry, so these two lines must stay in write order.
        this.commentInfo = in.readParcelable(CommentInfo.class.getClassLoader());
        this.myCommentInfo = in.readParcelable(CommentInfo.class.getClassLoader());
        this.actObj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<CommentMsgInfo> CREATOR = new Creator<CommentMsgInfo>() {
        @Override
        public CommentMsgInfo createFromParcel(Parcel source) {
            return new CommentMsgInfo(source);
        }

        @Override
        public CommentMsgInfo[] newArray(int size) {
            return new CommentMsgInfo[size];
        }
    };
}
