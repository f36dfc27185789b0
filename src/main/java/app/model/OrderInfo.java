/*
 * An order record that Gson fills from JSON and that Android carries between components as a
 * Parcelable. writeToParcel and the Parcel constructor move all seven fields in the order orderId,
 * money, payTypeDesc, targetDesc, tip, time, timeString. The Parcel is positional, so both
 * sequences must stay in step.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderInfo implements Parcelable
{
    @SerializedName("orderid")
    public String orderId;
    /**
     * money is a plain int; this class applies no unit or formatting to it.
     */
    @SerializedName("money")
    public int money;
    @SerializedName("paytypedesc")
    public String payTypeDesc;
    @SerializedName("targetdesc")
    public String targetDesc;
    @SerializedName("tip")
    public String tip;
    /**
     * time has no getter here, and only timeString is exposed, yet both travel through the Parcel.
     */
    @SerializedName("time")
    public long time;
    @SerializedName("timestring")
    public String timeString;

    public OrderInfo()
    {
    }

    public int getMoney()
    {
        return money;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public String getPayTypeDesc()
    {
        return payTypeDesc;
    }

    public String getTargetDesc()
    {
        return targetDesc;
    }

    public String getTimeString()
    {
        return timeString;
    }

    public String getTip()
    {
        return tip;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.orderId);
        out.writeInt(this.money);
        out.writeString(this.payTypeDesc);
        out.writeString(this.targetDesc);
        out.writeString(this.tip);
        out.writeLong(this.time);
        out.writeString(this.timeString);
    }

    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>()
    {
        public OrderInfo createFromParcel(Parcel in)
        {
            return new OrderInfo(in);
        }

        public OrderInfo[] newArray(int size)
        {
            return new OrderInfo[size];
        }
    };

    public OrderInfo(Parcel in)
    {
        this.orderId = in.readString();
        this.money = in.readInt();
        this.payTypeDesc = in.readString();
        this.targetDesc = in.readString();
        this.tip = in.readString();
        // The long must be read with readLong at the same spot it was written with writeLong; an
        // int read here would shift timeString.
        this.time = in.readLong();
        this.timeString = in.readString();
    }
}
