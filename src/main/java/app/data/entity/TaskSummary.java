/*
 * Summarises a task for display: an image, a title, a description, an int red flag, a state code
 * and its text, and an ActionInfo. parseList builds a list from a JSON array with Gson.
 * writeToParcel and the Parcel constructor move instances between components, and setIsRed is the
 * only setter.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ActionInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TaskSummary implements Parcelable {

    @SerializedName("imgurl")
    public String imgUrl;

    @SerializedName("tasktitle")
    public String taskTitle;

    @SerializedName("taskdesc")
    public String taskDesc;

    /**
     * Held as an int rather than a boolean, so callers compare numbers; no range is checked here.
     */
    @SerializedName("isred")
    public int isRed;

    @SerializedName("state")
    public int state;

    @SerializedName("statedesc")
    public String stateDesc;

    @SerializedName("actobj")
    public ActionInfo actObj;

    public String getTaskDesc() {
        return taskDesc;
    }

    public int getIsRed() {
        return isRed;
    }

    public ActionInfo getActObj() {
        return actObj;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    /**
     * Changes only this object; a copy already parcelled or parsed separately keeps its old value.
     */
    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    public TaskSummary() {

    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * The anonymous TypeToken carries the ArrayList<TaskSummary> element type to Gson; null or
     * empty input returns null.
     */
    public static List<TaskSummary> parseList(String json) {
        Type type = new TypeToken<ArrayList<TaskSummary>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.taskTitle);
        dest.writeString(this.taskDesc);
        dest.writeInt(this.isRed);
        dest.writeInt(this.state);
        dest.writeString(this.stateDesc);
        dest.writeParcelable(this.actObj, flags);
    }

    /**
     * The read order mirrors writeToParcel: three strings, two ints, one string and then the
     * ActionInfo.
     */
    public TaskSummary(Parcel in) {
        this.imgUrl = in.readString();
        this.taskTitle = in.readString();
        this.taskDesc = in.readString();
        this.isRed = in.readInt();
        this.state = in.readInt();
        this.stateDesc = in.readString();
        this.actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaskSummary> CREATOR = new Parcelable.Creator<TaskSummary>() {
        @Override
        public TaskSummary createFromParcel(Parcel source) {
            return new TaskSummary(source);
        }

        @Override
        public TaskSummary[] newArray(int size) {
            return new TaskSummary[size];
        }
    };
}
