/*
 * Carries one push payload: Gson fills it from JSON using the names given in SerializedName, and
 * it travels between components as a Parcelable. Fields missing from the JSON keep Java defaults,
 * so a missing type reads as 0.
 */
package app.push.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 推送消息体
 */
public class PushMessage implements Parcelable
{
    /**
     * Has no SerializedName, so Gson matches it by the field name "key"; setKey can also set it
     * afterwards.
     */
    public String key;
    @SerializedName("type")
    public int type;
    @SerializedName("uid")
    public String uid;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("jumpdata")
    public String jumpData;

    public PushMessage()
    {

    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public String getJumpData()
    {
        return jumpData;
    }

    public String getKey()
    {
        return key;
    }

    public String getTitle()
    {
        return title;
    }

    public int getType()
    {
        return type;
    }

    public String getUid()
    {
        return uid;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i)
    {
        // Write order must match the read order in PushMessage(Parcel); changing one without the
        // other shifts values into the wrong fields.
        out.writeString(key);
        out.writeInt(type);
        out.writeString(uid);
        out.writeString(title);
        out.writeString(content);
        out.writeString(jumpData);
    }

    public PushMessage(Parcel in)
    {
        key = in.readString();
        type = in.readInt();
        uid = in.readString();
        title = in.readString();
        content = in.readString();
        jumpData = in.readString();
    }

    /**
     * Required by Parcelable so Android can rebuild messages, and arrays of them, from a Parcel.
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>()
    {
        @Override
        public PushMessage createFromParcel(Parcel in)
        {
            return new PushMessage(in);
        }

        @Override
        public PushMessage[] newArray(int i)
        {
            return new PushMessage[i];
        }
    };

    public static PushMessage fromJson(String json)
    {
        Gson gson = new Gson();
        return gson.fromJson(json, PushMessage.class);
    }

    public String getContent()
    {
        return content;
    }
}
