/*
 * Holds one question-and-answer comment: its ids, text, score, time and operator flag, the
 * author's UserInfo, and a list of CommentDetail replies with a separate reply count. parse builds
 * it from a JSON object through Gson. writeToParcel and the Parcel constructor carry it between
 * Android components as nine values in a fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import app.data.entity.CommentDetail;

import java.util.List;

/**
 * 问答信息
 */

public class QaInfo implements Parcelable {

    @SerializedName("commentid")
    private String commentId; // 评论ID

    @SerializedName("appid")
    private String appId;

    @SerializedName("content")
    private String content; // 评论内容

    @SerializedName("score")
    private int score;

    @SerializedName("createtime")
    private long createTime; // 发布时间戳

    @SerializedName("isoperation")
    private int isOperation; //是否是运营账号回复

    @SerializedName("userinfo")
    private UserInfo userInfo; // 用户信息

    @SerializedName("replylist")
    private List<CommentDetail> replyList; //回复列表

    /**
     * replyNum is read from its own replynum key and is not computed from replyList's size; the
     * two are filled independently.
     */
    @SerializedName("replynum")
    private int replyNum; //回复总数

    /**
     * Returns null for a null or empty json string and throws Gson's JsonSyntaxException for
     * malformed JSON. Keys missing from the object leave fields at null or 0.
     */
    public static QaInfo parse(String json) {
        return new Gson().fromJson(json, QaInfo.class);
    }

    public String getAppId() {
        return appId;
    }

    public String getContent() {
        return content;
    }

    public String getCommentId() {
        return commentId;
    }

    public List<CommentDetail> getReplyList() {
        return replyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.appId);
        dest.writeString(this.content);
        dest.writeInt(this.score);
        dest.writeLong(this.createTime);
        dest.writeInt(this.isOperation);
        dest.writeParcelable(this.userInfo, flags);
        // Each CommentDetail is written by its own writeToParcel after a count. A null list goes
        // out as a marker, so createTypedArrayList in the constructor gives null back.
        dest.writeTypedList(this.replyList);
        dest.writeInt(this.replyNum);
    }

    public QaInfo() {
    }

    /**
     * The order must match writeToParcel. The nested UserInfo and the CommentDetail list are read
     * with their own loader and CREATOR.
     */
    public QaInfo(Parcel in) {
        this.commentId = in.readString();
        this.appId = in.readString();
        this.content = in.readString();
        this.score = in.readInt();
        this.createTime = in.readLong();
        this.isOperation = in.readInt();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.replyList = in.createTypedArrayList(CommentDetail.CREATOR);
        this.replyNum = in.readInt();
    }

    public static final Creator<QaInfo> CREATOR = new Creator<QaInfo>() {
        @Override
        public QaInfo createFromParcel(Parcel in) {
            return new QaInfo(in);
        }

        @Override
        public QaInfo[] newArray(int size) {
            return new QaInfo[size];
        }
    };
}
