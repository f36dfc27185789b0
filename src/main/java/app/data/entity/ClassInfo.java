/*
 * Represents a class as an id and name. It can be decoded from JSON through parseList or built by
 * hand with the setters. It is passed around as a Parcelable whose write and read sides both
 * handle classId first and then className.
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

public class ClassInfo implements Parcelable{
    public static List<ClassInfo> parseList(String json){
        Type type = new TypeToken<ArrayList<ClassInfo>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    @SerializedName("classid")
    public String classId;

    @SerializedName("classname")
    public String className;

    /**
     * Gson creates instances through this constructor, and it also allows building an instance
     * that is then filled with the setters.
     */
    public ClassInfo() {
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classId);
        dest.writeString(this.className);
    }

    public ClassInfo(Parcel in) {
        this.classId = in.readString();
        this.className = in.readString();
    }

    public static final Parcelable.Creator<ClassInfo> CREATOR = new Parcelable.Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel source) {
            return new ClassInfo(source);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };

    /**
     * The setters change the fields in place. A ClassInfo that was already written to a Parcel
     * keeps the old values in that Parcel.
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
