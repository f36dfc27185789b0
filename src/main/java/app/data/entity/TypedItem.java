package app.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the points record (command 11104): when, how many points, and what kind of gain or
 * spend.
 */
public class TypedItem {
    @SerializedName("timestring")
    public String time;
    public String score;
    @SerializedName("title")
    public String type;

    public String getTime() {
        return time;
    }

    public String getScore() {
        return score;
    }

    public String getType() {
        return type;
    }
}
