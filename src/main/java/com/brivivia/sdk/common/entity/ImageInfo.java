/*
 * Describes an image with an optional thumbnail, GIF variant and media preview fields. fromJson
 * builds it from JSON, it is parcelled for transfer, and setters adjust URLs, media fields and
 * dimensions after parsing. imgUrl is read from any of the keys imgurl, b or url, but Gson writes
 * it back only as imgurl. Declaration order, write order and read order differ; only the write and
 * read orders need to match.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 图片信息
 */
public class ImageInfo implements Parcelable
{
    /**
     * This field has no SerializedName, so Gson maps it under its own field name "imageTag". It is
     * parcelled as the sixth value, between width and gifUrl.
     */
    public String imageTag;
    /**
     * 图片类型
     */
    @SerializedName("type")
    private String type;
    /**
     * 图片链接
     */
    @SerializedName(value = "imgurl", alternate = {"b", "url"})
    private String imgUrl;
    /**
     * 缩略图地址
     */
    @SerializedName("imgurlthumb")
    private String imgUrlThumb;
    /**
     * 图片高度
     */
    @SerializedName("h")
    private int height;
    /**
     * 图片宽度
     */
    @SerializedName("w")
    private int width;

    /**
     * gif图地址
     */
    @SerializedName("gifurl")
    private String gifUrl;
    /**
     * GIF图宽度
     */
    @SerializedName("gifw")
    private int gifWidth;
    /**
     * 媒体来源
     */
    @SerializedName("media_source")
    private String mediaSource;
    /**
     * 媒体高度
     */
    @SerializedName("media_height")
    private String mediaHeight;
    /**
     * 媒体宽度
     */
    @SerializedName("media_width")
    private String mediaWidth;
    /**
     * 媒体预览图
     */
    @SerializedName("media_thumb_h")
    private String mediaThumbH;
    /**
     * 媒体预览图
     */
    @SerializedName("media_thumb_l")
    private String mediaThumbL;
    /**
     * GIF图高度
     */
    @SerializedName("gifh")
    private int gifHeight;
    /**
     * gifSize is the last value in the parcel, after gifHeight.
     */
    @SerializedName("gifsize")
    private int gifSize;

    public ImageInfo()
    {
    }

    /**
     * A missing key leaves its int at 0 and its string null; a null input string makes Gson return
     * null.
     */
    public static ImageInfo fromJson(String jsonString)
    {
        return new Gson().fromJson(jsonString, ImageInfo.class);
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public int getGifSize()
    {
        return gifSize;
    }

    public int getGifHeight()
    {
        return gifHeight;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The sequence is three strings, two ints, the imageTag and gifUrl strings, the gifWidth int,
     * five media strings, then the gifHeight and gifSize ints. The Parcel constructor must read
     * the same fifteen values in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(type);
        dest.writeString(imgUrl);
        dest.writeString(imgUrlThumb);
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeString(imageTag);
        dest.writeString(gifUrl);
        dest.writeInt(gifWidth);
        dest.writeString(mediaSource);
        dest.writeString(mediaHeight);
        dest.writeString(mediaWidth);
        dest.writeString(mediaThumbH);
        dest.writeString(mediaThumbL);
        dest.writeInt(gifHeight);
        dest.writeInt(gifSize);
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>()
    {
        @Override
        public ImageInfo createFromParcel(Parcel source)
        {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size)
        {
            return new ImageInfo[size];
        }
    };

    /**
     * Reads back in exactly the writeToParcel sequence, including imageTag at the sixth position.
     */
    public ImageInfo(Parcel in)
    {
        this.type = in.readString();
        this.imgUrl = in.readString();
        this.imgUrlThumb = in.readString();
        this.height = in.readInt();
        this.width = in.readInt();
        this.imageTag = in.readString();
        this.gifUrl = in.readString();
        this.gifWidth = in.readInt();
        this.mediaSource = in.readString();
        this.mediaHeight = in.readString();
        this.mediaWidth = in.readString();
        this.mediaThumbH = in.readString();
        this.mediaThumbL = in.readString();
        this.gifHeight = in.readInt();
        this.gifSize = in.readInt();
    }

    public String getGifUrl()
    {
        return gifUrl;
    }

    public int getGifWidth()
    {
        return gifWidth;
    }

    public int getHeight()
    {
        return height;
    }

    /**
     * The media dimensions are returned as raw strings, unlike getHeight and getWidth, which
     * return ints.
     */
    public String getMediaHeight()
    {
        return mediaHeight;
    }

    public String getMediaSource()
    {
        return mediaSource;
    }

    public String getMediaThumbH()
    {
        return mediaThumbH;
    }

    public String getMediaThumbL()
    {
        return mediaThumbL;
    }

    public String getMediaWidth()
    {
        return mediaWidth;
    }

    public String getImgUrlThumb()
    {
        return imgUrlThumb;
    }

    public int getWidth()
    {
        return width;
    }

    /**
     * Setters change only this object; the new values reach other components through the next
     * writeToParcel.
     */
    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public void setMediaHeight(String mediaHeight)
    {
        this.mediaHeight = mediaHeight;
    }

    public void setMediaSource(String mediaSource)
    {
        this.mediaSource = mediaSource;
    }

    public void setMediaThumbH(String mediaThumbH)
    {
        this.mediaThumbH = mediaThumbH;
    }

    public void setMediaThumbL(String mediaThumbL)
    {
        this.mediaThumbL = mediaThumbL;
    }

    /**
     * Reports imgUrl under the label bigImageUrl and leaves out the thumbnail, media and GIF size
     * fields.
     */
    @Override
    public String toString() {
        return "ImageInfo{" +
                "gifUrl='" + gifUrl + '\'' +
                ", bigImageUrl='" + imgUrl + '\'' +
                ", height=" + height +
                ", width=" + width +
                '}';
    }

    public void setMediaWidth(String mediaWidth)
    {
        this.mediaWidth = mediaWidth;
    }

    public void setImgUrlThumb(String imgUrlThumb)
    {
        this.imgUrlThumb = imgUrlThumb;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }
}
