/*
 * A payment record that Gson fills from JSON, including a nested UserAccount under "alt", and that
 * Android carries as a Parcelable. writeToParcel and the Parcel constructor handle all fourteen
 * fields in one fixed order. The order ends with altInfo, which is written with writeParcelable
 * and read back through UserAccount's class loader. fromJson builds an instance from a JSON
 * string, and setters let callers override money, app name, order id, time text and user name
 * afterwards.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PayInfo implements Parcelable
{
    @SerializedName("icon")
    public String icon;
    @SerializedName("orderid")
    public String orderId;
    @SerializedName("username")
    public String userName;
    @SerializedName("paytime")
    public long payTime;
    @SerializedName("timestring")
    public String timeString;
    @SerializedName("money")
    public int money;
    @SerializedName("appid")
    public String appId;
    @SerializedName("appname")
    public String appName;
    @SerializedName("content")
    public String content;
    @SerializedName("rolename")
    public String roleName;
    @SerializedName("role")
    public String role;
    @SerializedName("servername")
    public String serverName;
    @SerializedName("needrole")
    public int needRole;
    /**
     * Gson parses this nested object from the "alt" key. It is null when the key is absent, and
     * null survives the Parcel round trip.
     */
    @SerializedName("alt")
    public UserAccount altInfo;

    public PayInfo()
    {
    }

    public String getAppId()
    {
        return appId;
    }

    public String getAppName()
    {
        return appName;
    }

    public String getContent()
    {
        return content;
    }

    public String getIcon()
    {
        return icon;
    }

    /**
     * Hands the raw int to DisplayUtils.formatMoney each time it is called. The stored money value
     * itself is never changed.
     */
    public String getMoneyText()
    {
        return app.sdk.utils.DisplayUtils.formatMoney(money);
    }

    public int getNeedRole()
    {
        return needRole;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public long getPayTime()
    {
        return payTime;
    }

    public String getRole()
    {
        return role;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public String getServerName()
    {
        return serverName;
    }

    public UserAccount getAltInfo()
    {
        return altInfo;
    }

    public String getTimeString()
    {
        return timeString;
    }

    public String getUserName()
    {
        return userName;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.icon);
        out.writeString(this.orderId);
        out.writeString(this.userName);
        out.writeLong(this.payTime);
        out.writeString(this.timeString);
        out.writeInt(this.money);
        out.writeString(this.appId);
        out.writeString(this.appName);
        out.writeString(this.content);

        // The role and server fields follow content in the Parcel. The constructor reads them at
        // the same positions, so a field inserted here must be inserted there too.
        out.writeString(this.roleName);
        out.writeString(this.role);
        out.writeString(this.serverName);
        out.writeInt(this.needRole);
        // Stores the class name before the nested fields, or a null marker, and the reader must
        // call readParcelable at this same position.
        out.writeParcelable(this.altInfo, flags);
    }

    public static final Parcelable.Creator<PayInfo> CREATOR = new Parcelable.Creator<PayInfo>()
    {
        public PayInfo createFromParcel(Parcel in)
        {
            return new PayInfo(in);
        }

        public PayInfo[] newArray(int size)
        {
            return new PayInfo[size];
        }
    };

    public PayInfo(Parcel in)
    {
        this.icon = in.readString();
        this.orderId = in.readString();
        this.userName = in.readString();
        this.payTime = in.readLong();
        this.timeString = in.readString();
        this.money = in.readInt();
        this.appId = in.readString();
        this.appName = in.readString();
        this.content = in.readString();
        this.roleName = in.readString();
        this.role = in.readString();
        this.serverName = in.readString();
        this.needRole = in.readInt();
        this.altInfo = in.readParcelable(UserAccount.class.getClassLoader());
    }

    /**
     * Uses a new Gson per call. Null input returns null, malformed JSON throws
     * JsonSyntaxException, and missing keys leave defaults such as money 0 and altInfo null.
     */
    public static PayInfo fromJson(String json)
    {
        return new Gson().fromJson(json, PayInfo.class);
    }

    /**
     * Replaces the value that getMoneyText formats and that writeToParcel writes.
     */
    public void setMoney(int money)
    {
        this.money = money;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public void setTimeString(String timeString)
    {
        this.timeString = timeString;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }
}
