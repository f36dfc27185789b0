/*
 * Holds the title, intro, image and url used for sharing, built by fromJson, by the setters or
 * from a Parcel. Coupon embeds it and parcels it with writeParcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ShareInfo implements Parcelable {

    @SerializedName("title")
    public String title;

    @SerializedName("intro")
    public String intro;

    @SerializedName("img")
    public String img;

    @SerializedName("url")
    public String url;

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order title, intro, img, url must match the reads in the Parcel constructor; null
        // strings round-trip as null.
        out.writeString(this.title);
        out.writeString(this.intro);
        out.writeString(this.img);
        out.writeString(this.url);
    }

    public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public ShareInfo() {

    }

    public ShareInfo(Parcel in) {
        this.title = in.readString();
        this.intro = in.readString();
        this.img = in.readString();
        this.url = in.readString();
    }

    /**
     * The setters let callers build or adjust a share payload by hand instead of parsing JSON.
     */
    public void setImg(String img) {
        this.img = img;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns a new instance per call, with any missing key left null.
     */
    public static ShareInfo fromJson(String json) {
        return new Gson().fromJson(json, ShareInfo.class);
    }
}
