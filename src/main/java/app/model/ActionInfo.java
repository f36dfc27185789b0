/*
 * Holds one action record that Gson maps from JSON through the @SerializedName keys, and that
 * Android can carry between components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the five fields in one fixed order: actId, dataId, title, url, actData.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ActionInfo implements Parcelable
{
    @SerializedName("actid")
    public int actId;
    @SerializedName("dataid")
    public String dataId;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
    @SerializedName("actdata")
    public String actData;

    public ActionInfo()
    {
    }

    public String getActData()
    {
        return actData;
    }

    public String getDataId()
    {
        return dataId;
    }

    public String getTitle()
    {
        return title;
    }

    public int getActId()
    {
        return actId;
    }

    public String getUrl()
    {
        return url;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // A Parcel is read back by position, so this write order is the format; a new field must
        // go in at the same position in ActionInfo(Parcel).
        out.writeInt(this.actId);
        out.writeString(this.dataId);
        out.writeString(this.title);
        out.writeString(this.url);
        out.writeString(this.actData);
    }

    public static final Parcelable.Creator<ActionInfo> CREATOR = new Parcelable.Creator<ActionInfo>()
    {
        public ActionInfo createFromParcel(Parcel in)
        {
            return new ActionInfo(in);
        }

        public ActionInfo[] newArray(int size)
        {
            return new ActionInfo[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; strings written as null come
     * back as null.
     */
    public ActionInfo(Parcel in)
    {
        this.actId = in.readInt();
        this.dataId = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.actData = in.readString();
    }

    /**
     * Builds a new Gson on each call. A null argument returns null, malformed JSON throws
     * JsonSyntaxException, and keys missing from the JSON leave their fields at 0 or null.
     */
    public static ActionInfo fromJson(String json)
    {
        return new Gson().fromJson(json, ActionInfo.class);
    }

    public void setActId(int actId)
    {
        this.actId = actId;
    }
}
