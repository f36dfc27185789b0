/*
 * Holds one comment with its id, app id, text, counts, flags and author, filled by Gson from the
 * lowercase keys and passed between components as a Parcelable. The parcel layout differs from the
 * field declaration order: first the strings commentId, appId, content and level, then the ints
 * isPraise, praiseNum, isGreat and score, then the nested UserInfo. writeToParcel and the Parcel
 * constructor must keep that exact sequence. setIsPraise and setPraiseNum let the two praise
 * values be updated after parsing.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;

import com.google.gson.annotations.SerializedName;

public class CommentDetail implements Parcelable{
    @SerializedName("commentid")
    public String commentId;

    @SerializedName("appid")
    public String appId;

    @SerializedName("content")
    public String content;

    @SerializedName("praisenum")
    public int praiseNum;

    @SerializedName("userinfo")
    public UserInfo userInfo;

    @SerializedName("ispraise")
    public int isPraise; //是否支持过

    @SerializedName("isgreat")
    public int isGreat;//是否精华评论

    @SerializedName("score")
    public int score;

    @SerializedName("level")
    public String level;

    public CommentDetail() {
    }

    public CommentDetail(Parcel in) {
        commentId = in.readString();
        appId = in.readString();
        content = in.readString();
        // level is read here, before the ints, because writeToParcel writes it right after
        // content. Moving it to match the field order would misread every following value.
        level = in.readString();
        isPraise = in.readInt();
        praiseNum = in.readInt();
        isGreat = in.readInt();
        score = in.readInt();

        // userInfo comes last on both sides. UserInfo's class loader lets readParcelable find its
        // CREATOR.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Creator<CommentDetail> CREATOR = new Creator<CommentDetail>() {
        @Override
        public CommentDetail createFromParcel(Parcel in) {
            return new CommentDetail(in);
        }

        @Override
        public CommentDetail[] newArray(int size) {
            return new CommentDetail[size];
        }
    };

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public int getIsGreat() {
        return isGreat;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getLevel() {
        return level;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getScore() {
        return score;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * isPraise and praiseNum are set independently, and neither setter updates the other.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentId);
        dest.writeString(appId);
        dest.writeString(content);
        dest.writeString(level);
        dest.writeInt(isPraise);
        dest.writeInt(praiseNum);
        dest.writeInt(isGreat);
        dest.writeInt(score);
        dest.writeParcelable(userInfo,flags);
    }
}
