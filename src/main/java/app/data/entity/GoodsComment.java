/*
 * Represents a comment on a listed item, with its author as a UserInfo, a score, a creation time
 * and a list of CommentDetail replies. parseJson builds one from a JSON object with Gson, mapping
 * the serialized keys. writeToParcel and the Parcel constructor carry it between Android
 * components. The author is parcelled by UserInfo's own code and the replies through
 * CommentDetail.CREATOR.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsComment implements Parcelable {
    @SerializedName("commentid")
    public String commentId;
    @SerializedName("appid")
    public String appId;
    @SerializedName("content")
    public String content;
    @SerializedName("score")
    public int score;
    @SerializedName("createtime")
    public long createTime;
    @SerializedName("isoperation")
    public int isOperation;

    @SerializedName("userinfo")
    public UserInfo userInfo;

    /**
     * Nothing in this class ties replyNum to the size of this list; the two are parsed and
     * parcelled as separate values.
     */
    @SerializedName("replylist")
    public List<CommentDetail> replyList;

    @SerializedName("replynum")
    public int replyNum;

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

    public int getReplyNum() {
        return replyNum;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public GoodsComment() {

    }

    /**
     * Returns null for a null or empty string. Keys absent from the JSON leave fields at their
     * defaults, such as 0 for score and null for replyList.
     */
    public static GoodsComment parseJson(String json) {
        return new Gson().fromJson(json, GoodsComment.class);
    }

    @Override
    public int describeContents() {
        return 0;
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
        dest.writeTypedList(this.replyList);
        dest.writeInt(this.replyNum);
    }

    /**
     * Reads in the write order. The long createTime must be read with readLong, because reading it
     * as an int would misalign every later field.
     */
    public GoodsComment(Parcel in) {
        this.commentId = in.readString();
        this.appId = in.readString();
        this.content = in.readString();
        this.score = in.readInt();
        this.createTime = in.readLong();
        this.isOperation = in.readInt();
        // Passing UserInfo's class loader lets readParcelable find the nested object's class when
        // unparcelling.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.replyList = in.createTypedArrayList(CommentDetail.CREATOR);
        this.replyNum = in.readInt();
    }

    public static final Parcelable.Creator<GoodsComment> CREATOR = new Parcelable.Creator<GoodsComment>() {
        @Override
        public GoodsComment createFromParcel(Parcel source) {
            return new GoodsComment(source);
        }

        @Override
        public GoodsComment[] newArray(int size) {
            return new GoodsComment[size];
        }
    };
}
