/*
 * Holds a comment template (id, star level, text) that Gson fills from its SerializedName keys. It
 * is parcelled through writeToParcel and the Parcel constructor, and both use the order id, star
 * level, content.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 评论模板实体
 */

public class CommentTemplateInfo implements Parcelable {
    @SerializedName("id")
    private String templateId;
    @SerializedName("star_level")
    private int starLevel;
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    public String getTemplateId() {
        return templateId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.templateId);
        dest.writeInt(this.starLevel);
        dest.writeString(this.content);
    }

    public CommentTemplateInfo() {
    }

    /**
     * Mirrors writeToParcel as a string, an int, then a string. If the order differs, the star
     * level is read from the wrong bytes and content is read from the wrong position.
     */
    public CommentTemplateInfo(Parcel in) {
        this.templateId = in.readString();
        this.starLevel = in.readInt();
        this.content = in.readString();
    }

    public static final Creator<CommentTemplateInfo> CREATOR = new Creator<CommentTemplateInfo>() {
        @Override
        public CommentTemplateInfo createFromParcel(Parcel source) {
            return new CommentTemplateInfo(source);
        }

        @Override
        public CommentTemplateInfo[] newArray(int size) {
            return new CommentTemplateInfo[size];
        }
    };
}
