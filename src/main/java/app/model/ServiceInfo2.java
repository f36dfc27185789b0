/*
 * Pairs a button label with an optional ActionInfo, both read by Gson from "buttontxt" and
 * "actobj", and parcels them in that order. MessageInfo carries a list of these through this
 * class's CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServiceInfo2 implements Parcelable
{
    @SerializedName("buttontxt")
    public String buttonText;
    @SerializedName("actobj")
    public ActionInfo action;

    public ServiceInfo2()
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

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.buttonText);
        // A null action is written as a null marker and read back as null by the constructor
        // below.
        out.writeParcelable(this.action, flags);
    }

    public static final Parcelable.Creator<ServiceInfo2> CREATOR = new Parcelable.Creator<ServiceInfo2>()
    {
        public ServiceInfo2 createFromParcel(Parcel in)
        {
            return new ServiceInfo2(in);
        }

        public ServiceInfo2[] newArray(int size)
        {
            return new ServiceInfo2[size];
        }
    };

    public ServiceInfo2(Parcel in)
    {
        this.buttonText = in.readString();
        this.action = in.readParcelable(ActionInfo.class.getClassLoader());
    }
}
