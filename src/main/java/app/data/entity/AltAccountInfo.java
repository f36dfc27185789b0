/*
 * Groups an AppInfo with a list of AltAccount records, as Gson parses them from the appinfo and
 * altaccountlist keys. Both are flattened into a Parcel: the app first as a nested Parcelable,
 * then the accounts as a typed list that is rebuilt through AltAccount.CREATOR.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.AppInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AltAccountInfo implements Parcelable{

    @SerializedName("appinfo")
    public AppInfo appInfo;

    @SerializedName("altaccountlist")
    public List<AltAccount> altAccountList;

    public AltAccountInfo() {
    }

    public List<AltAccount> getAltAccountList() {
        return altAccountList;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appInfo, flags);
        // writeTypedList writes -1 for a null list, and createTypedArrayList reads that back as
        // null, so a missing list survives the round trip.
        dest.writeTypedList(this.altAccountList);
    }

    public AltAccountInfo(Parcel in) {
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.altAccountList = in.createTypedArrayList(AltAccount.CREATOR);
    }

    public static final Parcelable.Creator<AltAccountInfo> CREATOR = new Parcelable.Creator<AltAccountInfo>() {
        @Override
        public AltAccountInfo createFromParcel(Parcel source) {
            return new AltAccountInfo(source);
        }

        @Override
        public AltAccountInfo[] newArray(int size) {
            return new AltAccountInfo[size];
        }
    };
}
