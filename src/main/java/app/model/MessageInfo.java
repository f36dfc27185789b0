/*
 * A message record parsed from JSON, with title, time, text and a button label, that may hold one
 * ActionInfo and a list of ServiceInfo2 entries, each with its own button and action. As a
 * Parcelable it nests those objects. The action is written with writeParcelable and the list with
 * writeTypedList. The Parcel constructor reads them back in the same order, using ActionInfo's
 * class loader and ServiceInfo2.CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageInfo implements Parcelable
{
    @SerializedName("id")
    public String messageId;
    @SerializedName("title")
    public String title;
    /**
     * time travels through writeLong and readLong. timeString is separate display text and is not
     * derived from time in this class.
     */
    @SerializedName("time")
    public long time;
    @SerializedName("timestring")
    public String timeString;
    @SerializedName("content")
    public String content;
    @SerializedName("buttontxt")
    public String buttonText;
    @SerializedName("actobj")
    public ActionInfo action;
    @SerializedName("services")
    public List<ServiceInfo2> services;

    public MessageInfo()
    {
    }

    public ActionInfo getAction()
    {
        return action;
    }

    public String getButtonText()
    {
        return buttonText;
    }

    public String getContent()
    {
        return content;
    }

    public List<ServiceInfo2> getServices()
    {
        return services;
    }

    public long getTime()
    {
        return time;
    }

    public String getTimeString()
    {
        return timeString;
    }

    public String getTitle()
    {
        return title;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.messageId);
        out.writeString(this.title);
        out.writeLong(this.time);
        out.writeString(this.timeString);
        out.writeString(this.content);
        out.writeString(this.buttonText);
        // writeParcelable also stores the class name, which is why the reader needs a class
        // loader. A null action round-trips as null.
        out.writeParcelable(this.action, flags);
        // A null list is written as a -1 length marker, so createTypedArrayList returns null
        // rather than an empty list. An empty list comes back empty.
        out.writeTypedList(this.services);
    }

    public static final Parcelable.Creator<MessageInfo> CREATOR = new Parcelable.Creator<MessageInfo>()
    {
        public MessageInfo createFromParcel(Parcel in)
        {
            return new MessageInfo(in);
        }

        public MessageInfo[] newArray(int size)
        {
            return new MessageInfo[size];
        }
    };

    public MessageInfo(Parcel in)
    {
        this.messageId = in.readString();
        this.title = in.readString();
        this.time = in.readLong();
        this.timeString = in.readString();
        this.content = in.readString();
        this.buttonText = in.readString();
        this.action = in.readParcelable(ActionInfo.class.getClassLoader());
        this.services = in.createTypedArrayList(ServiceInfo2.CREATOR);
    }
}
