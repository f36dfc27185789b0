/*
 * Represents one task: its id, title, image, description, state code and state text, bonus text
 * and an ActionInfo for the action tied to it. parseJson and parseList build single items or lists
 * from JSON with Gson. writeToParcel and the Parcel constructor carry items between components,
 * leaving actObj to ActionInfo's own parcel code.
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

public class TaskItem implements Parcelable {
    @SerializedName("taskitemid")
    public int taskItemId;

    @SerializedName("tasktitle")
    public String taskTitle;

    @SerializedName("imgurl")
    public String imgUrl;

    @SerializedName("taskdesc")
    public String taskDesc;

    @SerializedName("taskstate")
    public int taskState;

    @SerializedName("taskstatedesc")
    public String taskStateDesc;

    @SerializedName("bonusdesc")
    public String bonusDesc;

    /**
     * Uses the same "actobj" key and ActionInfo type as ActionCard and TaskSummary, so all three
     * parse that object the same way.
     */
    @SerializedName("actobj")
    public ActionInfo actObj;

    public int getTaskItemId() {
        return taskItemId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ActionInfo getActObj() {
        return actObj;
    }

    public int getTaskState() {
        return taskState;
    }

    public String getTaskStateDesc() {
        return taskStateDesc;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getBonusDesc() {
        return bonusDesc;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public TaskItem() {

    }

    /**
     * Returns null for a null or empty string; absent keys leave ints at 0 and references at null.
     */
    public static TaskItem parseJson(String json) {
        return new Gson().fromJson(json, TaskItem.class);
    }

    /**
     * The TypeToken keeps ArrayList<TaskItem> as the target type past erasure; null or empty input
     * gives null.
     */
    public static List<TaskItem> parseList(String json) {
        Type type = new TypeToken<ArrayList<TaskItem>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskItemId);
        dest.writeString(this.taskTitle);
        dest.writeString(this.imgUrl);
        dest.writeString(this.taskDesc);
        dest.writeInt(this.taskState);
        dest.writeString(this.taskStateDesc);
        dest.writeString(this.bonusDesc);
        // Written last; a null actObj is written as a null marker and read back as null.
        dest.writeParcelable(this.actObj, flags);
    }

    /**
     * Reads in write order: one int, three strings, one int, two strings and then the ActionInfo.
     */
    public TaskItem(Parcel in) {
        this.taskItemId = in.readInt();
        this.taskTitle = in.readString();
        this.imgUrl = in.readString();
        this.taskDesc = in.readString();
        this.taskState = in.readInt();
        this.taskStateDesc = in.readString();
        this.bonusDesc = in.readString();
        this.actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaskItem> CREATOR = new Parcelable.Creator<TaskItem>() {
        @Override
        public TaskItem createFromParcel(Parcel source) {
            return new TaskItem(source);
        }

        @Override
        public TaskItem[] newArray(int size) {
            return new TaskItem[size];
        }
    };
}
