/*
 * Records one payment order: who paid, for which app, server and role, an integer money amount,
 * two timestamps each paired with a preformatted string, and a nested UserAccount. Gson maps the
 * fields through the SerializedName keys. The setters let callers fill in role, server, remark and
 * account afterwards, and the Parcelable methods copy all thirteen fields in a fixed order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.sdk.utils.DisplayUtils;
import com.google.gson.annotations.SerializedName;

public class PayOrder implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("username")
    public String username;

    @SerializedName("appname")
    public String appName;

    @SerializedName("servername")
    public String serverName;

    @SerializedName("role")
    public String role;

    @SerializedName("rolename")
    public String roleName;

    @SerializedName("remark")
    public String remark;

    /**
     * A whole integer amount; getMoneyText passes it to DisplayUtils.format instead of returning
     * it raw.
     */
    @SerializedName("money")
    public int money;

    /**
     * The numeric times are kept alongside payTimeString and timeString, and the getters here
     * return only the string forms.
     */
    @SerializedName("paytime")
    public long payTime;

    @SerializedName("paytimestring")
    public String payTimeString;

    @SerializedName("time")
    public long time;

    @SerializedName("timestring")
    public String timeString;

    @SerializedName("alt")
    public UserAccount alt;

    /**
     * 获取应用名称
     *
     * @return
     */
    public String getAppName() {
        return appName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * 设置区服名称
     *
     * @param serverName
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * 获取角色id
     *
     * @return
     */
    public String getRole() {
        return role;
    }

    /**
     * 获取角色名称
     *
     * @return
     */
    public String getRoleName() {
        return roleName;
    }

    /**
     * 获取区服名称
     *
     * @return
     */
    public String getServerName() {
        return serverName;
    }

    /**
     * 获取小号信息
     *
     * @return
     */
    public UserAccount getAlt() {
        return alt;
    }

    /**
     * 获取订单时间
     *
     * @return
     */
    public String getTimeString() {
        return timeString;
    }

    /**
     * 获取用户名
     *
     * @return
     */
    public String getUsername() {
        return username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PayOrder() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor: seven strings, an int,
        // a long, a string, a long, a string, then the account. Swapping two writes of different
        // types corrupts every later read.
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.appName);
        dest.writeString(this.serverName);
        dest.writeString(this.role);
        dest.writeString(this.roleName);
        dest.writeString(this.remark);
        dest.writeInt(this.money);
        dest.writeLong(this.payTime);
        dest.writeString(this.payTimeString);
        dest.writeLong(this.time);
        dest.writeString(this.timeString);
        // alt is written with its class name, so a null account survives as null, and the reader
        // must be able to load UserAccount.
        dest.writeParcelable(this.alt, flags);
    }

    public PayOrder(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.appName = in.readString();
        this.serverName = in.readString();
        this.role = in.readString();
        this.roleName = in.readString();
        this.remark = in.readString();
        this.money = in.readInt();
        this.payTime = in.readLong();
        this.payTimeString = in.readString();
        this.time = in.readLong();
        this.timeString = in.readString();
        // UserAccount's class loader resolves the nested account written by writeParcelable.
        this.alt = in.readParcelable(UserAccount.class.getClassLoader());
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Formatting is left to DisplayUtils.format, so the text depends on that helper's rules for
     * the int money value.
     */
    public String getMoneyText() {
        return DisplayUtils.format(money);
    }

    public String getPayTimeString() {
        return payTimeString;
    }

    public String getRemark() {
        return remark;
    }

    public void setAlt(UserAccount alt) {
        this.alt = alt;
    }

    public static final Parcelable.Creator<PayOrder> CREATOR = new Parcelable.Creator<PayOrder>() {
        @Override
        public PayOrder createFromParcel(Parcel source) {
            return new PayOrder(source);
        }

        @Override
        public PayOrder[] newArray(int size) {
            return new PayOrder[size];
        }
    };
}
