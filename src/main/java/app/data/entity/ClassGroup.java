/*
 * Holds a class id and name together with the AppInfo list under the list key, so one parseList
 * call decodes a JSON array of groups that each carry their apps. Parcelling writes the two
 * strings and then the typed list. The Parcel constructor reads them in the same order and
 * rebuilds each app through AppInfo.CREATOR.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.AppInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class ClassGroup implements Parcelable{
    public static List<ClassGroup> parseList(String json){
        // Without the TypeToken subclass, Gson would see only a raw ArrayList and fill it with
        // generic maps instead of ClassGroup objects.
        Type type = new TypeToken<ArrayList<ClassGroup>>(){}.getType();
        Gson gson = new  Gson();
        return  gson.fromJson(json, type);
    }

    @SerializedName("classid")
    public String classId;

    @SerializedName("classname")
    public String className;

    @SerializedName("list")
    public List<AppInfo> list;

    public ClassGroup() {
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public List<AppInfo> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classId);
        dest.writeString(this.className);
        dest.writeTypedList(this.list);
    }

    public ClassGroup(Parcel in) {
        this.classId = in.readString();
        this.className = in.readString();
        this.list = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public static final Parcelable.Creator<ClassGroup> CREATOR = new Parcelable.Creator<ClassGroup>() {
        @Override
        public ClassGroup createFromParcel(Parcel source) {
            return new ClassGroup(source);
        }

        @Override
        public ClassGroup[] newArray(int size) {
            return new ClassGroup[size];
        }
    };
}
