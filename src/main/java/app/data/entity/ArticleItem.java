/*
 * Holds one article, parsed from JSON by fromJson and passed through a Parcel with a matching
 * write and read order. The praise and favorite flags and the praise count can also be changed in
 * place through setters, so the UI can show the result of a user action on an existing instance.
 * The nested ShareInfo is parceled as its own Parcelable.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ShareInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ArticleItem implements Parcelable {

    @SerializedName("id")
    public String articleId;
    @SerializedName("title")
    public String title;
    @SerializedName("simpledesc")
    public String simpleDesc;
    @SerializedName("content")
    public String content;
    @SerializedName("imageurl")
    public String imageUrl;
    @SerializedName("showtime")
    public long showTime;
    @SerializedName("praisenum")
    public int praiseNum;
    @SerializedName("favoritenum")
    public int favoriteNum;
    @SerializedName("ispraise")
    public int isPraise;
    /**
     * Gson matches keys exactly, so this field is only filled when the JSON key is spelled
     * "isfavonte".
     */
    @SerializedName("isfavonte")
    public int isFavorite;
    @SerializedName("sharedata")
    public ShareInfo shareData;

    /**
     * Reads fields in the same order writeToParcel writes them; showTime must stay a readLong to
     * match writeLong, or every later field would be misread.
     */
    public ArticleItem(Parcel in) {
        articleId = in.readString();
        title = in.readString();
        simpleDesc = in.readString();
        content = in.readString();
        imageUrl = in.readString();
        showTime = in.readLong();
        praiseNum = in.readInt();
        favoriteNum = in.readInt();
        isPraise = in.readInt();
        isFavorite = in.readInt();
        shareData = in.readParcelable(ShareInfo.class.getClassLoader());
    }

    public static final Creator<ArticleItem> CREATOR = new Creator<ArticleItem>() {
        @Override
        public ArticleItem createFromParcel(Parcel in) {
            return new ArticleItem(in);
        }

        @Override
        public ArticleItem[] newArray(int size) {
            return new ArticleItem[size];
        }
    };

    public static ArticleItem fromJson(String json) {
        return new Gson().fromJson(json, ArticleItem.class);
    }

    public ArticleItem() {
    }

    public String getContent() {
        return content;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the raw int from the JSON key "isfavonte"; the State and Count getters map onto
     * isFavorite, isPraise and praiseNum.
     */
    public int getFavorState() {
        return isFavorite;
    }

    public int getPraiseState() {
        return isPraise;
    }

    public int getPraiseCount() {
        return praiseNum;
    }

    public ShareInfo getShareInfo() {
        return shareData;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(articleId);
        dest.writeString(title);
        dest.writeString(simpleDesc);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeLong(showTime);
        dest.writeInt(praiseNum);
        dest.writeInt(favoriteNum);
        dest.writeInt(isPraise);
        dest.writeInt(isFavorite);
        dest.writeParcelable(shareData, flags);
    }

    public long getShowTime() {
        return showTime;
    }

    /**
     * Changes only this instance; a copy already sent through a Parcel keeps the value it had when
     * it was written.
     */
    public void setPraiseState(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseCount(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * Like the praise setters, it updates this instance only and sends nothing to the server.
     */
    public void setFavorState(int isFavorite) {
        this.isFavorite = isFavorite;
    }
}
