/*
 * Badge record that Gson fills from the "level", "title", "icon" and "smallicon" keys, and that
 * Android can carry between components as a Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BadgeInfo implements Parcelable
{
    @SerializedName("level")
    public int level;
    @SerializedName("title")
    public String title;
    @SerializedName("icon")
    public String icon;
    @SerializedName("smallicon")
    public String smallIcon;

    public BadgeInfo()
    {
    }

    public String getIcon()
    {
        return icon;
    }

    public String getSmallIcon()
    {
        return smallIcon;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // ImageInfo-style positional format: the Parcel constructor reads level, title and icon in
        // this same order, so the two sequences must change together.
        out.writeInt(this.level);
        out.writeString(this.title);
        out.writeString(this.icon);
    }

    public static final Parcelable.Creator<BadgeInfo> CREATOR = new Parcelable.Creator<BadgeInfo>()
    {
        public BadgeInfo createFromParcel(Parcel in)
        {
            return new BadgeInfo(in);
        }

        public BadgeInfo[] newArray(int size)
        {
            return new BadgeInfo[size];
        }
    };

    /**
     * Each read must match the type written at that position; reading a string where an int was
     * written would misread every field after it.
     */
    public BadgeInfo(Parcel in)
    {
        this.level = in.readInt();
        this.title = in.readString();
        this.icon = in.readString();
    }
}
