/*
 * Carries modId, state, unreadNum and version values that Gson maps from the modid, state,
 * unreadnum and version keys, and parseList decodes a whole JSON array at once. The Parcelable
 * code writes the three ints before the version string and reads them in the same order. Swapping
 * any two writes without the matching reads would give wrong values with no error.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class ModuleState implements Parcelable {
    public static List<ModuleState> parseList(String json){
        // The anonymous TypeToken captures ArrayList<ModuleState>, so Gson creates ModuleState
        // objects. Null or empty input yields null.
        Type type = new TypeToken<ArrayList<ModuleState>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    @SerializedName("modid")
    public int modId;

    @SerializedName("state")
    public int state;

    @SerializedName("unreadnum")
    public int unreadNum;

    /**
     * version is kept as a String, so Gson accepts a JSON number or string here without converting
     * it to an int.
     */
    @SerializedName("version")
    public String version;

    public ModuleState() {
    }

    public int getModId() {
        return modId;
    }

    public int getState() {
        return state;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.modId);
        dest.writeInt(this.state);
        dest.writeInt(this.unreadNum);
        dest.writeString(this.version);
    }

    public ModuleState(Parcel in) {
        this.modId = in.readInt();
        this.state = in.readInt();
        this.unreadNum = in.readInt();
        this.version = in.readString();
    }

    public static final Parcelable.Creator<ModuleState> CREATOR = new Parcelable.Creator<ModuleState>() {
        @Override
        public ModuleState createFromParcel(Parcel source) {
            return new ModuleState(source);
        }

        @Override
        public ModuleState[] newArray(int size) {
            return new ModuleState[size];
        }
    };
}
