/*
 * Models a comment or reply with counters, flags, images, nested replies and linked user, app and
 * article objects. It is built from JSON by Gson or fromJson and passed through a Parcel. Replies
 * are themselves CommentInfo objects, so both Gson and the Parcel code recurse through replyList
 * to any depth. Only isPraise and praiseNum have setters, so a praise toggle can update the held
 * object in place while every other field stays as parsed.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import java.util.List;

/**
 * 评论回复信息
 */
public class CommentInfo implements Parcelable {

    /**
     * Gson fills this from either the key typeid or the key type; when serializing, it writes
     * typeid.
     */
    @SerializedName(alternate = "type", value = "typeid")
    private int typeId;

    @SerializedName("commentid")
    private String commentId;

    @SerializedName("content")
    private String content;

    @SerializedName("touserid")
    private String toUserId;

    @SerializedName("tousername")
    private String toUserName;

    @SerializedName("isgreat")
    private int isGreat;

    @SerializedName("score")
    private int score;

    @SerializedName("createtime")
    private long createTime;

    @SerializedName("praisenum")
    private int praiseNum;

    @SerializedName("replynum")
    private int replyNum;

    @SerializedName("ispraise")
    private int isPraise;

    @SerializedName("isoperation")
    private int isOperation;

    @SerializedName("imagelist")
    private List<ImageInfo> imageList;

    /**
     * Each reply is a full CommentInfo, with its own replyList, images and linked objects.
     */
    @SerializedName("replylist")
    private List<CommentInfo> replyList;

    @SerializedName("actobj")
    private JumpInfo actObj;

    @SerializedName("userinfo")
    private UserInfo userInfo;

    @SerializedName("appinfo")
    private AppInfo appInfo;

    @SerializedName("articleinfo")
    private StrategyInfo articleInfo;

    @SerializedName("online_time")
    private String onlineTime;

    @SerializedName("star_level")
    private int starLevel;

    public CommentInfo() {
    }

    /**
     * Reads the twenty fields in exactly the order writeToParcel writes them. createTime is the
     * only long. Changing a field's type or position in one method without the other shifts every
     * later read.
     */
    public CommentInfo(Parcel in) {
        typeId = in.readInt();
        commentId = in.readString();
        content = in.readString();
        toUserId = in.readString();
        toUserName = in.readString();
        isGreat = in.readInt();
        score = in.readInt();
        createTime = in.readLong();
        praiseNum = in.readInt();
        replyNum = in.readInt();
        isPraise = in.readInt();
        isOperation = in.readInt();
        imageList = in.createTypedArrayList(ImageInfo.CREATOR);
        // Uses CommentInfo.CREATOR on itself, so each nested reply is rebuilt through this same
        // constructor. A null list comes back as null.
        replyList = in.createTypedArrayList(CommentInfo.CREATOR);
        // The four nested objects are read with their own class loaders and come back as null if
        // they were written as null.
        actObj = in.readParcelable(JumpInfo.class.getClassLoader());
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        articleInfo = in.readParcelable(StrategyInfo.class.getClassLoader());
        onlineTime = in.readString();
        starLevel = in.readInt();
    }

    /**
     * Parses one comment with a fresh Gson. Null input returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static CommentInfo fromJson(String jsonStr) {
        return new Gson().fromJson(jsonStr, CommentInfo.class);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeId);
        dest.writeString(commentId);
        dest.writeString(content);
        dest.writeString(toUserId);
        dest.writeString(toUserName);
        dest.writeInt(isGreat);
        dest.writeInt(score);
        dest.writeLong(createTime);
        dest.writeInt(praiseNum);
        dest.writeInt(replyNum);
        dest.writeInt(isPraise);
        dest.writeInt(isOperation);
        // The lists are written before the nested objects, and onlineTime and starLevel come last,
        // matching the constructor. starLevel must stay an int on both sides.
        dest.writeTypedList(imageList);
        dest.writeTypedList(replyList);
        dest.writeParcelable(actObj, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(articleInfo, flags);
        dest.writeString(onlineTime);
        dest.writeInt(starLevel);
    }

    public List<ImageInfo> getImageList() {
        return imageList;
    }

    public int getIsGreat() {
        return isGreat;
    }

    public int getIsOperation() {
        return isOperation;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public JumpInfo getActObj() {
        return actObj;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    /**
     * Together with setPraiseNum, this is one of only two mutators. Both change only this object,
     * and neither adjusts the other.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public List<CommentInfo> getReplyList() {
        return replyList;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getScore() {
        return score;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public StrategyInfo getArticleInfo() {
        return articleInfo;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getTypeId() {
        return typeId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };
}
