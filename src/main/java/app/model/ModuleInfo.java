/*
 * Carries one module's int id, int state and version string, mapped from the modid, state and
 * version JSON keys and parceled in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 模块信息
 */
public class ModuleInfo implements Parcelable {

    @SerializedName("modid")
    public int modId;

    @SerializedName("state")
    public int state;

    @SerializedName("version")
    public String version;

    /**
     * Leaves modId and state at 0 and version null until Gson or direct field writes fill them.
     */
    public ModuleInfo() {
    }

    /**
     * 获取模块状态
     *
     * @return
     */
    public int getState() {
        return state;
    }

    /**
     * 获取模块版本
     *
     * @return
     */
    public String getVersion() {
        return version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads int, int, string in this same order. modId is parceled even
        // though only state and version have getters.
        dest.writeInt(this.modId);
        dest.writeInt(this.state);
        dest.writeString(this.version);
    }

    public ModuleInfo(Parcel in) {
        this.modId = in.readInt();
        this.state = in.readInt();
        this.version = in.readString();
    }

    public static final Creator<ModuleInfo> CREATOR = new Creator<ModuleInfo>() {
        @Override
        public ModuleInfo createFromParcel(Parcel source) {
            return new ModuleInfo(source);
        }

        @Override
        public ModuleInfo[] newArray(int size) {
            return new ModuleInfo[size];
        }
    };
}
