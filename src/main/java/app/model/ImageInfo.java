/*
 * Describes one image, with optional GIF and media variants, as Gson maps it from JSON, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * share one fixed field order that differs from the declaration order. gifHeight and gifSize
 * travel last, after the media strings, and mediaHeight comes before mediaWidth. Setters let
 * callers change dimensions and media fields after parsing.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ImageInfo implements Parcelable
{
    @SerializedName("type")
    public String type;

    /**
     * Gson fills this from "imgurl", or from "b" or "url" when those keys appear instead. If
     * several are present, the one parsed last wins. Serializing writes only "imgurl".
     */
    @SerializedName(value = "imgurl", alternate = {"b", "url"})
    public String bigImageUrl;
    @SerializedName("imgurlthumb")
    public String thumbUrl;

    @SerializedName("h")
    public int height;
    @SerializedName("w")
    public int width;

    public String extraInfo;

    @SerializedName("gifurl")
    public String gifUrl;
    @SerializedName("gifw")
    public int gifWidth;
    @SerializedName("gifh")
    public int gifHeight;
    @SerializedName("gifsize")
    public int gifSize;

    @SerializedName("media_source")
    public String mediaSource;
    /**
     * Unlike the int width and height, the media dimensions are strings, so any numeric use needs
     * parsing first.
     */
    @SerializedName("media_width")
    public String mediaWidth;
    @SerializedName("media_height")
    public String mediaHeight;
    @SerializedName("media_thumb_l")
    public String mediaThumbLow;
    @SerializedName("media_thumb_h")
    public String mediaThumbHigh;

    public ImageInfo()
    {
    }

    /**
     * 获取原始图片的URL
     */
    public String getBigImageUrl()
    {
        return bigImageUrl;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public int getGifSize()
    {
        return gifSize;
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

    public String getMediaHeight()
    {
        return mediaHeight;
    }

    public String getMediaSource()
    {
        return mediaSource;
    }

    public String getMediaThumbHigh()
    {
        return mediaThumbHigh;
    }

    public String getMediaThumbLow()
    {
        return mediaThumbLow;
    }

    public String getMediaWidth()
    {
        return mediaWidth;
    }

    /**
     * 获取缩略图的URL
     */
    public String getThumbUrl()
    {
        return thumbUrl;
    }

    public int getWidth()
    {
        return width;
    }

    /**
     * Prints only gifUrl, bigImageUrl, height and width, so two instances that differ in other
     * fields can print the same text.
     */
    @Override
    public String toString()
    {
        return "ImageInfo{" +
            "gifUrl='" + gifUrl + '\'' +
            ", bigImageUrl='" + bigImageUrl + '\'' +
            ", height=" + height +
            ", width=" + width +
            '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Strings and ints are interleaved at fixed positions that ImageInfo(Parcel) mirrors. A single
     * mismatch shifts every later read onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.type);
        out.writeString(this.bigImageUrl);
        out.writeString(this.thumbUrl);
        out.writeInt(this.height);
        out.writeInt(this.width);

        out.writeString(this.extraInfo);
        out.writeString(this.gifUrl);
        out.writeInt(this.gifWidth);

        out.writeString(this.mediaSource);
        out.writeString(this.mediaHeight);
        out.writeString(this.mediaWidth);
        out.writeString(this.mediaThumbHigh);
        out.writeString(this.mediaThumbLow);

        // gifHeight and gifSize are written after the media block rather than beside gifWidth, and
        // the reader expects them here.
        out.writeInt(this.gifHeight);
        out.writeInt(this.gifSize);
    }

    public static final Parcelable.Creator<ImageInfo> CREATOR = new Parcelable.Creator<ImageInfo>()
    {
        public ImageInfo createFromParcel(Parcel in)
        {
            return new ImageInfo(in);
        }

        public ImageInfo[] newArray(int size)
        {
            return new ImageInfo[size];
        }
    };

    /**
     * Mirrors writeToParcel step for step, including mediaHeight before mediaWidth and the two GIF
     * ints at the end.
     */
    public ImageInfo(Parcel in)
    {
        this.type = in.readString();
        this.bigImageUrl = in.readString();
        this.thumbUrl = in.readString();
        this.height = in.readInt();
        this.width = in.readInt();

        this.extraInfo = in.readString();
        this.gifUrl = in.readString();
        this.gifWidth = in.readInt();

        this.mediaSource = in.readString();
        this.mediaHeight = in.readString();
        this.mediaWidth = in.readString();
        this.mediaThumbHigh = in.readString();
        this.mediaThumbLow = in.readString();

        this.gifHeight = in.readInt();
        this.gifSize = in.readInt();
    }

    /**
     * Uses a new Gson per call. Null input returns null, malformed JSON throws
     * JsonSyntaxException, and absent keys leave ints at 0 and strings null.
     */
    public static ImageInfo fromJson(String json)
    {
        return new Gson().fromJson(json, ImageInfo.class);
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public int getGifHeight()
    {
        return gifHeight;
    }

    public void setMediaThumbHigh(String mediaThumbHigh)
    {
        this.mediaThumbHigh = mediaThumbHigh;
    }

    public void setMediaThumbLow(String mediaThumbLow)
    {
        this.mediaThumbLow = mediaThumbLow;
    }

    public void setMediaWidth(String mediaWidth)
    {
        this.mediaWidth = mediaWidth;
    }

    public void setMediaHeight(String mediaHeight)
    {
        this.mediaHeight = mediaHeight;
    }

    public void setMediaSource(String mediaSource)
    {
        this.mediaSource = mediaSource;
    }
}
