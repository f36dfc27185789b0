/*
 * Holds one comment together with its images, nested replies, author, action, app and article,
 * parsed from JSON in fromJson and passed through a Parcel. A reply is itself a CommentItem, so
 * both parsing and parceling recurse through replyList to whatever depth the data has. The Parcel
 * constructor and writeToParcel share one field order. Plain values come first, then the typed
 * lists, then the nested Parcelables. The praise flag and count have setters, so a praise action
 * can be shown on the existing instance.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ActionInfo;
import app.model.AppInfo;
import app.model.ImageInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentItem implements Parcelable {

    /**
     * Gson fills this field from either the "typeid" or the "type" key, and writes it back out as
     * "typeid".
     */
    @SerializedName(value = "typeid", alternate = "type")
    public int commentType;
    @SerializedName("commentid")
    public String commentId;
    @SerializedName("content")
    public String content;
    @SerializedName("touserid")
    public String toUserId;
    @SerializedName("tousername")
    public String toUserName;
    @SerializedName("isgreat")
    public int isGreat;
    @SerializedName("score")
    public int score;
    @SerializedName("createtime")
    public long createTime;
    @SerializedName("praisenum")
    public int praiseNum;
    @SerializedName("replynum")
    public int replyNum;
    @SerializedName("ispraise")
    public int isPraise;
    @SerializedName("isoperation")
    public int isOperation;
    @SerializedName("imagelist")
    public List<ImageInfo> imageList;
    /**
     * Holds replies of the same type, so each reply can carry its own replyList.
     */
    @SerializedName("replylist")
    public List<CommentItem> replyList;
    @SerializedName("actobj")
    public ActionInfo actObj;
    @SerializedName("userinfo")
    public UserInfo userInfo;
    @SerializedName("appinfo")
    public AppInfo appInfo;
    @SerializedName("articleinfo")
    public ArticleItem articleInfo;


    /**
     * Reads in the order writeToParcel writes; the typed lists and nested objects must stay in the
     * same sequence and after the twelve plain values.
     */
    public CommentItem(Parcel in) {
        commentType = in.readInt();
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
        // createTypedArrayList matches writeTypedList, which stores elements without class names,
        // so the element CREATOR has to be given here; a list written as null comes back as null.
        imageList = in.createTypedArrayList(ImageInfo.CREATOR);
        // Uses this class's own CREATOR, which is already set once any instance is being built, to
        // rebuild each nested reply recursively.
        replyList = in.createTypedArrayList(CREATOR);
        // The four nested objects are read with readParcelable, which reads the class name stored
        // by writeParcelable and needs a loader that can find that class.
        actObj = in.readParcelable(ActionInfo.class.getClassLoader());
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        articleInfo = in.readParcelable(ArticleItem.class.getClassLoader());
    }

    public static final Creator<CommentItem> CREATOR = new Creator<CommentItem>() {
        @Override
        public CommentItem createFromParcel(Parcel in) {
            return new CommentItem(in);
        }

        @Override
        public CommentItem[] newArray(int size) {
            return new CommentItem[size];
        }
    };

    //反序列化
    public static CommentItem fromJson(String json) {
        return new Gson().fromJson(json, CommentItem.class);
    }

    public CommentItem() {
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

    public ActionInfo getActObj() {
        return actObj;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public List<CommentItem> getReplyList() {
        return replyList;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getScore() {
        return score;
    }

    public ArticleItem getArticleInfo() {
        return articleInfo;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getCommentType() {
        return commentType;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Changes only this instance, without updating any copy already written to a Parcel.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commentType);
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
        // Each element is written through its own writeToParcel; a null list is recorded so that
        // the reader gets null rather than an empty list.
        dest.writeTypedList(imageList);
        dest.writeTypedList(replyList);
        dest.writeParcelable(actObj, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(articleInfo, flags);
    }
}
